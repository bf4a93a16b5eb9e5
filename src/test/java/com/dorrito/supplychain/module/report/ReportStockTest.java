/*
 * Tests two stock reports. Stock state shows totals per model, sorts by a column header and
 * expands a model into its goods. The inventory summary first checks the date range it requests by
 * default. It then rolls stock through last month as a chosen range and narrows to one picked
 * goods. Expected figures come from StubServer's store, and the requests are read back with
 * StubServer.last.
 */
package com.dorrito.supplychain.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

public class ReportStockTest extends ReportTestBase {

    private static final int LIST = R.id.rv_shop_turnover, NAME = R.id.tv_item_stock_analysis_huopin;

    /**
     * Returns the texts of the given views in the same order as the ids.
     */
    private static String[] totals(View root, int... ids) {
        String[] t = new String[ids.length];
        for (int i = 0; i < ids.length; i++) t[i] = text(root, ids[i]);
        return t;
    }

    @Test
    public void stockStateSumsStockPerModelSortsByAColumnAndListsAModelsGoods() {
        Activity a = open("库存状态分析");
        View root = a.getWindow().getDecorView();
        waitRows(root, LIST, 5);
        // on hand 165, in open orders 5, frozen 12, allocated 11: 137 left
        assertEquals(Arrays.asList("165", "5", "12", "11", "137"), Arrays.asList(totals(root, R.id.tv_stock_analysis_xitongkucun,
                R.id.tv_stock_analysis_dingdanzhanyong, R.id.tv_stock_analysis_dongjiezhanyong, R.id.tv_stock_analysis_fenpeizhanyong, R.id.tv_stock_analysis_shijikeyong)));
        assertEquals(Arrays.asList("示例耳机 E2", "示例手机 A1", "示例音箱 S5", "示例平板 P3", "示例手表 W4"), column(root, LIST, NAME));
        // The first row's share of the total stock, as a percentage with two decimals.
        assertEquals("62.04%", column(root, LIST, R.id.tv_item_stock_analysis_kucunzhanbi).get(0));
        // Tapping the order-occupancy header sorts by that column, descending, and adds "↓" to its
        // title.
        root.findViewById(R.id.tvDingDanTitle).performClick();
        waitFor("by open orders", () -> column(root, LIST, NAME).get(0).equals("示例手机 A1"));
        assertEquals("订单占用↓", text(root, R.id.tvDingDanTitle));
        clickText(root, "示例手机 A1");
        // Tapping a model lists its goods by colour and version.
        waitFor("goods of the model", () -> findText(root, "示例手机 A1 白色 标准") != null);
        assertNotNull(findText(root, "示例手机 A1 黑色 标准"));
    }

    @Test
    public void inventorySummaryDefaultsToTheMonthSoFarAndRollsStockThroughAChosenRange() {
        Activity a = open("库存分析");
        View root = a.getWindow().getDecorView();
        waitRows(root, LIST, 5);
        Calendar c = Calendar.getInstance();
        // The default range runs from the first day of this month to yesterday. On the 1st,
        // yesterday is in last month, so the start moves back a month.
        if (c.get(Calendar.DATE) == 1) c.add(Calendar.MONTH, -1);
        String from = String.format("%tY-%<tm-01", c);
        c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        assertEquals(from, StubServer.last("scmaterialapi/stockreport/getstockanalysisreportlistbymodel").s("beginDate"));
        assertEquals(String.format("%tF", c), StubServer.last("scmaterialapi/stockreport/getstockanalysisreportlistbymodel").s("endDate"));

        // Setting the day to 1 and stepping back one day gives the last day of last month.
        Calendar end = Calendar.getInstance();
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.DATE, -1);
        ((SuperTextView) root.findViewById(R.id.stv_start_time)).setRightString(month(-1) + "-01");
        ((SuperTextView) root.findViewById(R.id.stv_end_time)).setRightString(String.format("%tF", end));
        root.findViewById(R.id.btn_confirm).performClick();
        // last month: 20 earphones out of 50 in... start 142, in 60, out 19, end 183
        waitFor("last month", () -> text(root, R.id.tv_jiecun).equals("183"));
        assertEquals(Arrays.asList("142", "60", "19"), Arrays.asList(totals(root, R.id.tv_qichu, R.id.tv_ruku, R.id.tv_chuku)));
        assertEquals(Arrays.asList("示例耳机 E2", "示例手机 A1", "示例音箱 S5", "示例平板 P3", "示例手表 W4"), column(root, LIST, NAME));
        // Per-model figures, in the same order as the models.
        assertEquals(Arrays.asList("88", "26", "12", "16", "0"), column(root, LIST, R.id.tv_item_stock_analysis_xitongkucun));

        root.findViewById(R.id.ll_material).performClick();
        // The goods search is driven by hand here, in the same way as ReportSalesTest.pick.
        Activity search = follow(a);
        View s = search.getWindow().getDecorView();
        ((EditText) s.findViewById(R.id.et_search_for_goods_edtext)).setText("音箱");
        s.findViewById(R.id.tv_search_for_goods_search).performClick();
        waitRows(s, R.id.rv_search_for_goods_list, 1);
        clickText(s, "示例音箱 S5标准白色");
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        root.findViewById(R.id.btn_confirm).performClick();
        // Speaker only: 12 + 10 − 2 = 20 at the end of the range.
        waitFor("one model", () -> text(root, R.id.tv_jiecun).equals("20"));
        assertEquals(Arrays.asList("12", "10", "2"), Arrays.asList(totals(root, R.id.tv_qichu, R.id.tv_ruku, R.id.tv_chuku)));
    }
}
