/*
 * Places open orders through the ordering screens and checks StubServer's records afterwards. It
 * covers the default screen, the allotment-based screen used when the company's ReplenishmentModel
 * is 2, quantity steps and limits, and each refusal the submit chain can give. Each test edits
 * store rows to set up its case, drives goods rows with add, reduce and edit from OrderTestBase,
 * then reads the cart totals, the toasts and the store's SaleOuts, stock, money and allotment
 * rows. Orders made by the server are told apart from the seeded ones by an OutId longer than ten
 * characters.
 */
package com.dorrito.supplychain.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // With default settings the home shortcut opens NewOpenOrderActivity; the model 2 tests
        // below get OpenOrderActivity instead.
        Activity a = openOrderScreen();
        assertTrue(a instanceof NewOpenOrderActivity);
        View r = a.getWindow().getDecorView();
        ViewGroup cats = r.findViewById(R.id.rv_goods_classify);
        // The five category names must appear in exactly this order as the category list's
        // children.
        int[] expect = {R.string.m_main_openorder_zhuangong, R.string.m_main_openorder_subuhuo, R.string.m_main_openorder_kucun,
                R.string.m_main_openorder_xucuxiao, R.string.m_main_openorder_qiangguangle};
        assertEquals(expect.length, cats.getChildCount());
        for (int i = 0; i < expect.length; i++) assertEquals(s(expect[i]), text(cats.getChildAt(i), R.id.tv_classify_name));

        // Two adds and one reduce leave one A1, and the edit sets three E2, so the cart holds 1 +
        // 3 = 4 pieces; with A1 at 1,299 (two cost 2,598.00 in OrderListTest) and E2 at 199, the
        // total is 1,299 + 597 = 1,896.00.
        add(goods(a, "示例手机 A1", "黑色"));
        add(goods(a, "示例手机 A1", "黑色"));
        edit(goods(a, "示例耳机 E2", "黑色"), "3");
        reduce(goods(a, "示例手机 A1", "黑色"));
        assertEquals("1", text(goods(a, "示例手机 A1", "黑色"), R.id.tv_goods_cartnum));
        assertEquals("4", text(r, R.id.tv_cartnum));
        assertEquals("1,896.00", text(r, R.id.tv_totalmoney));

        submit(a);
        View pop = popup();
        // While the order queue works, a dialog shows m_main_main_deal_order; the success page is
        // started only after the queue has answered.
        waitFor("queue dialog", () -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s(R.string.m_main_main_deal_order)) != null);
        waitFor("success page", () -> shadowOf(a).peekNextStartedActivity() != null);
        Activity fin = follow(a);
        assertTrue(fin instanceof FinishActivity);
        assertTrue(findText(fin.getWindow().getDecorView(), s(R.string.openorder_succeed)) != null);
        // After success the order screen's cart is emptied.
        assertEquals("0", text(r, R.id.tv_cartnum));
        assertEquals("54758.4", text(r, R.id.tv_remainmoney));

        // the server stored the order, took the goods from stock and the money from the balance
        List<JSONObject> outs = StubServer.store().where("SaleOuts", o -> o.getIntValue("State") == 0 && o.getString("OutId").length() > 10);
        assertEquals(1, outs.size());
        assertEquals(2, outs.get(0).getJSONArray("Detail").size());
        assertEquals(29, row("GoodsStocks", "MaterialId", "MA01").getIntValue("Amount"));
        assertEquals(97, row("GoodsStocks", "MaterialId", "MA02").getIntValue("Amount"));
        // OutMoney grows by exactly the order total: 12,345.6 + 1,896 = 14,241.6.
        assertEquals(12345.6 + 1896, row("CustomerMoney", "CustomerId", "C1001").getDoubleValue("OutMoney"), 0.001);

        // home reloads its month sums on the order's event
        View home = main.getWindow().getDecorView();
        // The eye button reveals the account sums, so the month count and money are read only
        // after it is tapped.
        home.findViewById(R.id.iv_show_hide_account).performClick();
        waitFor("month sums", () -> "39".equals(text(home, R.id.tv_total_order_count)));
        assertEquals("25,361.00", text(home, R.id.tv_total_order_money));
        // Everything but digits, dots and commas, such as a currency sign, is stripped before
        // comparing.
        assertEquals("54,758.40", text(home, R.id.tv_remain_money).replaceAll("[^0-9.,]", ""));
    }

    @Test
    public void openOrderOfModelTwoStartsWithTheAllotmentAndIsPlaced() {
        // ReplenishmentModel 2 on the company makes the shortcut open OpenOrderActivity, where
        // allotted goods start already in the cart.
        StubServer.store().company("CP01").put("ReplenishmentModel", 2);
        Activity a = openOrderScreen();
        assertTrue(a instanceof OpenOrderActivity);
        View r = a.getWindow().getDecorView();
        // The allotted P3 sits under the zhuangong category with its allotment of 2 already in the
        // cart, while A1 sits under kucun.
        View allotted = goods(a, "示例平板 P3", "黑色");
        assertEquals(s(R.string.m_main_openorder_zhuangong), text((View) allotted.getParent(), R.id.tv_classify));
        assertEquals(s(R.string.m_main_openorder_zhuangong_count) + "2", text(allotted, R.id.tv_goods_num));
        assertEquals("2", text(allotted, R.id.tv_goods_cartnum));
        assertEquals(s(R.string.m_main_openorder_kucun), text((View) goods(a, "示例手机 A1", "黑色").getParent(), R.id.tv_classify));
        // One A1 added to the two allotted P3 gives 3 pieces, and 2 × 2,499 + 1,299 = 6,297.00.
        add(goods(a, "示例手机 A1", "黑色"));
        assertEquals("3", text(r, R.id.tv_cartnum));
        assertEquals("6,297.00", text(r, R.id.tv_totalmoney));

        // in the cart a row taken down to 0 can be raised again
        a.findViewById(R.id.layoutConfirm).performClick();
        idle();
        // Climbs two parents from the name text to the cart row that holds the buttons and the
        // count field.
        View phone = (View) findText(popup(), "示例手机 A1").getParent().getParent();
        phone.findViewById(R.id.btn_subtract).performClick();
        idle();
        assertEquals("0", ((TextView) phone.findViewById(R.id.etCount)).getText().toString());
        phone.findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals("1", ((TextView) phone.findViewById(R.id.etCount)).getText().toString());

        submit(a);
        // The popup still counts 3 pieces, because the A1 was raised back to 1.
        assertEquals("（共3件）", ((TextView) byId(popup(), R.id.tvSelectedCount)).getText().toString());
        waitFor("success page", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(follow(a) instanceof FinishActivity);
        JSONObject sent = StubServer.last("billapi/shopping/ordersubmit").p.getJSONObject("input");
        // The two detail lines' OrderSendWay values add up to 1, so the two lines carry different
        // send ways.
        assertEquals(1, sent.getJSONArray("Details").getJSONObject(0).getIntValue("OrderSendWay") + sent.getJSONArray("Details").getJSONObject(1).getIntValue("OrderSendWay"));
        // The submit used up the MA03 allotment, down to 0.
        assertEquals(0, row("Allotments", "MaterialId", "MA03").getIntValue("Amount"));
        assertEquals(1, StubServer.store().where("SaleOuts", o -> o.getString("OutId").length() > 10).size());
    }

    @Test
    public void openOrderStepsByMinimumAmountAndAllotment() {
        StubServer.store().company("CP01").put("ReplenishmentModel", 2);
        Activity a = openOrderScreen();
        View r = a.getWindow().getDecorView();
        View stepped = goods(a, "示例耳机 E2", "黑色");
        // E2 moves in steps of 5 here: two adds give 5, then 10, and two reduces return it to 0.
        add(stepped);
        assertEquals("5", text(stepped, R.id.tv_goods_cartnum));
        add(stepped);
        assertEquals("10", text(stepped, R.id.tv_goods_cartnum));
        reduce(stepped);
        reduce(stepped);
        assertEquals("0", text(stepped, R.id.tv_goods_cartnum));
        // 7 is refused as not a multiple of 5, 3 as below the minimum of 5, and 15 then passes
        // both checks.
        edit(stepped, "7");
        waitForToast(s(R.string.m_main_openorder_count_min) + "(5)" + s(R.string.m_main_openorder_multiple));
        edit(stepped, "3");
        waitForToast(s(R.string.m_main_openorder_too_little) + "(5)");
        edit(goods(a, "示例耳机 E2", "黑色"), "15");
        // free steps for a row sent by its own way, but never above what is allotted
        add(goods(a, "示例平板 P3", "黑色"));
        waitForToast(s(R.string.m_main_openorder_out_distribution));
        reduce(goods(a, "示例手机 A1", "黑色"));
        assertEquals("0", text(goods(a, "示例手机 A1", "黑色"), R.id.tv_goods_cartnum));
        idle();
        // The cart is 15 E2 plus the 2 allotted P3, the A1 having gone to 0: 17 pieces, and 15 ×
        // 199 + 2 × 2,499 = 7,983.00.
        assertEquals("17", text(r, R.id.tv_cartnum));
        assertEquals("7,983.00", text(r, R.id.tv_totalmoney));
    }

    @Test
    public void submitChainRefusesWithItsMessages() {
        // The refusals are tried in order. Each case is set up on the store's rows and undone
        // before the next one, so every submit meets a single blocker: too few pieces, ordering
        // time closed, ordering not allowed, frozen balance, stock gone, then delisted goods.
        Activity a = openOrderScreen();
        add(goods(a, "示例手机 A1", "黑色"));
        submit(a);
        waitForToast(s(R.string.m_main_openorder_too_little) + "(2)");
        // A white A1 brings the cart up to the minimum of 2.
        add(goods(a, "示例手机 A1", "白色"));

        JSONObject settings = row("OrderSettings", "CompanyId", "CP01"), customer = StubServer.store().customer("C1001");
        // An end time of "00:00" puts the present outside the ordering window; "24:00" opens it
        // again.
        settings.put("OrderEndTime", "00:00");
        submit(a);
        waitForToast(s(R.string.m_main_openorder_notattime));
        settings.put("OrderEndTime", "24:00");

        // IsCreateOrder 0 denies the customer ordering; it is set back to 1 right after the
        // refusal.
        customer.put("IsCreateOrder", 0);
        submit(a);
        waitForToast(s(R.string.m_main_home_refuse_create_order));
        customer.put("IsCreateOrder", 1);

        // a balance-limited customer whose money is frozen: the queue answers 20
        customer.put("SendWay", 1);
        row("CustomerMoney", "CustomerId", "C1001").put("FrozenMoney", 60000);
        submit(a);
        waitForToast(s(R.string.m_main_openorder_balance_low));
        customer.put("SendWay", 0);

        // stock sold elsewhere since the list was loaded: the queue answers 30 naming the goods
        row("GoodsStocks", "MaterialId", "MA01").put("Amount", 0);
        submit(a);
        waitForToast("示例手机 A1 黑色 标准 " + s(R.string.m_main_openorder_noenough_goods));

        // With MA04 disabled, the refusal names the white A1, and the screen reloads its goods
        // without that row.
        row("Goods", "MaterialId", "MA04").put("EnabledMark", 0);
        submit(a);
        waitForToast(s(R.string.m_main_openorder_error_undercarriage) + "\n示例手机 A1 白色 标准");
        // frame() inside the condition advances the looper on every poll.
        waitFor("list without the delisted goods", () -> frame() && find(a, "示例手机 A1", "白色") == null);
        // Only the two queue answers, balance (20) and then stock (30), were stored as
        // OrderSubmits rows; the other refusals stop before the queue, and no SaleOut was created.
        assertEquals("20,30", StubServer.store().rows("OrderSubmits").stream().map(o -> o.getString("OrderStatus")).reduce((x, y) -> x + "," + y).get());
        assertEquals(0, StubServer.store().where("SaleOuts", o -> o.getString("OutId").length() > 10).size());
    }

    @Test
    public void newOpenOrderLimitsEachCategoryAndWantsWholeModelsInAllOpenMode() {
        // IsAllOpenOrder 1 labels the goods as full billing, and confirming a cart that holds only
        // white A1 is refused.
        row("OrderSettings", "CompanyId", "CP01").put("IsAllOpenOrder", 1);
        Activity a = openOrderScreen();
        View r = a.getWindow().getDecorView();
        assertEquals(s(R.string.m_main_openorder_full_billing), text((View) goods(a, "示例手机 A1", "黑色").getParent().getParent(), R.id.tvType));
        View white = goods(a, "示例手机 A1", "白色");
        // The third add goes past the white A1's single-goods limit, is refused, and leaves the
        // row at 2.
        add(white);
        add(white);
        add(white);
        waitForToast(s(R.string.m_main_openorder_out_distribution_single_goods));
        assertEquals("2", text(white, R.id.tv_goods_cartnum));
        a.findViewById(R.id.layoutConfirm).performClick();
        waitForToast(s(R.string.m_main_newopenorder_full_billing));

        View black = goods(a, "示例手机 A1", "黑色");
        for (int i = 0; i < 4; i++) add(black);
        waitForToast(s(R.string.m_main_openorder_out_distribution));
        // The quantity field holds at most 9999 of the typed 123456, and even that is refused by
        // the single-goods limit.
        assertEquals("9999", edit(black, "123456"));
        waitForToast(s(R.string.m_main_openorder_out_distribution_single_goods));
        // a quick-replenishment model may take what is left of its maximum after this month's orders (60 - 20)
        edit(goods(a, "示例耳机 E2", "黑色"), "41");
        waitForToast(s(R.string.m_main_openorder_too_many));
        // 40 is exactly the 60 - 20 left and passes; the P3 edit to 9 is refused as out of stock.
        edit(goods(a, "示例耳机 E2", "黑色"), "40");
        edit(goods(a, "示例平板 P3", "黑色"), "9");
        waitForToast(s(R.string.m_main_newopenorder_Out_of_stock));
        idle();
        // The 40 E2 account for 40 × 199 = 7,960.00 of the 14,455.00 total.
        assertEquals("45", text(r, R.id.tv_cartnum));
        assertEquals("14,455.00", text(r, R.id.tv_totalmoney));

        // The cart popup's count must match the 45 pieces on the order screen.
        a.findViewById(R.id.layoutConfirm).performClick();
        idle();
        assertEquals("（共45件）", ((TextView) byId(popup(), R.id.tvSelectedCount)).getText().toString());
    }
}
