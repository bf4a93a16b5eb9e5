package com.dorrito.supplychain.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.FinishActivity;
import com.dorrito.supplychain.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OpenOrderTest extends OrderTestBase {

    @Test
    public void newOpenOrderFromHomeIsPlacedAndCounted() {
        Activity a = openOrderScreen();
        assertTrue(a instanceof NewOpenOrderActivity);
        View r = a.getWindow().getDecorView();
        ViewGroup cats = r.findViewById(R.id.rv_goods_classify);
        int[] expect = {R.string.m_main_openorder_zhuangong, R.string.m_main_openorder_subuhuo, R.string.m_main_openorder_kucun,
                R.string.m_main_openorder_xucuxiao, R.string.m_main_openorder_qiangguangle};
        assertEquals(expect.length, cats.getChildCount());
        for (int i = 0; i < expect.length; i++) assertEquals(s(expect[i]), text(cats.getChildAt(i), R.id.tv_classify_name));

        add(goods(a, "示例手机 A1", "黑色"));
        add(goods(a, "示例手机 A1", "黑色"));
        edit(goods(a, "示例耳机 E2", "黑色"), "3");
        reduce(goods(a, "示例手机 A1", "黑色"));
        assertEquals("1", text(goods(a, "示例手机 A1", "黑色"), R.id.tv_goods_cartnum));
        assertEquals("4", text(r, R.id.tv_cartnum));
        assertEquals("1,896.00", text(r, R.id.tv_totalmoney));

        submit(a);
        View pop = popup();
        waitFor("queue dialog", () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s(R.string.m_main_main_deal_order)) != null);
        waitFor("success page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Activity fin = follow(a);
        assertTrue(fin instanceof FinishActivity);
        assertTrue(findText(fin.getWindow().getDecorView(), s(R.string.openorder_succeed)) != null);
        assertEquals("0", text(r, R.id.tv_cartnum));
        assertEquals("54758.4", text(r, R.id.tv_remainmoney));

        // the server stored the order, took the goods from stock and the money from the balance
        List<JSONObject> outs = StubServer.store().where("SaleOuts", o -> o.getIntValue("State") == 0 && o.getString("OutId").length() > 10);
        assertEquals(1, outs.size());
        assertEquals(2, outs.get(0).getJSONArray("Detail").size());
        assertEquals(29, row("GoodsStocks", "MaterialId", "MA01").getIntValue("Amount"));
        assertEquals(97, row("GoodsStocks", "MaterialId", "MA02").getIntValue("Amount"));
        assertEquals(12345.6 + 1896, row("CustomerMoney", "CustomerId", "C1001").getDoubleValue("OutMoney"), 0.001);

        // home reloads its month sums on the order's event
        View home = main.getWindow().getDecorView();
        home.findViewById(R.id.iv_show_hide_account).performClick();
        waitFor("month sums", () -> "39".equals(text(home, R.id.tv_total_order_count)));
        assertEquals("25,361.00", text(home, R.id.tv_total_order_money));
        assertEquals("54,758.40", text(home, R.id.tv_remain_money).replaceAll("[^0-9.,]", ""));
    }
}
