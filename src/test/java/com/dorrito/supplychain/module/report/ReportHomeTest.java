/*
 * Tests the report home's links. Three web reports open WebViewActivity with the chosen company
 * and a page url built from the menu code. After switching company from the dropdown, sales margin
 * opens in landscape with the new tenant. Decision analysis opens a template with its id, and
 * feedback query lists entries and opens one. fetch reads the report pages straight from the app's
 * BaseUrl to check their figures.
 */
package com.dorrito.supplychain.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.dorrito.supplychain.R;
import com.dorrito.supplychain.WebViewActivity;
import com.dorrito.supplychain.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ReportHomeTest extends ReportTestBase {

    /**
     * Clicks the menu text on the main screen and returns the next intent it started, or null if
     * it started none.
     */
    private static Intent tap(MainActivity main, String menu) {
        clickText(main.getWindow().getDecorView(), menu);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void webReportsOpenTheirPagesWithTheChosenCompanyAndSalesMarginInLandscape() throws Exception {
        MainActivity main = reportHome();
        View root = main.getWindow().getDecorView();
        assertEquals("华东示例电器有限公司", text(root, R.id.ddv_stock));
        // Each of these reports goes to WebViewActivity for CP01 with a url ending in
        // /reportpage/<menuCode>, and none sets an orientation.
        for (String menu : new String[]{"资产负债", "利润", "预提费用"}) {
            Intent i = tap(main, menu);
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("CP01", i.getStringExtra("companyId"));
            assertTrue(i.getStringExtra("url").endsWith("/reportpage/" + i.getStringExtra("menuCode")));
            assertTrue(!i.hasExtra("orientation"));
        }
        // The dropdown is driven through its click listener; item 1 is the second company, CP02,
        // of tenant T02.
        root.findViewById(R.id.ddv_stock).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        Intent i = tap(main, "销售毛利");
        assertEquals("CP02", i.getStringExtra("companyId"));
        assertEquals("T02", i.getStringExtra("tenantId"));
        // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, i.getIntExtra("orientation", -1));
        // the page's profit of this month: shipped sales 18562.00 less their cost 13360.00
        assertTrue(fetch("/reportpage/C-2?companyId=CP01").contains("<td>毛利</td><td>5202.00</td>"));
        // Company CP02 has nothing on page C-4, so its total is 0.00.
        assertTrue(fetch("/reportpage/C-4?companyId=CP02").contains("<td>合计</td><td>0.00</td>"));
    }

    @Test
    public void decisionAnalysisListsTheCompanyTemplatesAndOpensThemWithTheirId() throws Exception {
        Activity a = open("决策分析");
        // The company has two templates, and the list shows both before one is picked.
        waitRows(a.getWindow().getDecorView(), R.id.rvSecondaryMenu, 2);
        clickText(a.getWindow().getDecorView(), "预提费用明细表");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("TP01", i.getStringExtra("TemplateId"));
        assertEquals(0, i.getIntExtra("orientation", -1));
        // the template's page: this month's accrued (unposted) expenses per account
        assertTrue(fetch("/reportpage/C-5?companyId=CP01&TemplateId=TP01").contains("<td>管理费用</td><td>12000.00</td>"));
    }

    @Test
    public void feedbackQueryListsThisWeeksFeedbackNewestFirstAndOpensOne() {
        Activity a = open("反馈查询");
        View root = a.getWindow().getDecorView();
        // Three feedback entries, newest first; the newest is the only one still without a reply.
        waitRows(root, R.id.rv_shop_turnover, 3);
        assertEquals(Arrays.asList("部分产品外包装破损。", "希望增加对账提醒。", "上周订单到货延迟三天，请核实物流情况。"),
                column(root, R.id.rv_shop_turnover, R.id.tv_item_problem_feedback_fankuineirong));
        assertEquals(Arrays.asList(a.getString(R.string.feedback_history_unreply), a.getString(R.string.feedback_history_reply), a.getString(R.string.feedback_history_reply)),
                column(root, R.id.rv_shop_turnover, R.id.tv_item_problem_feedback_huifuzhuangtai));
        ((android.view.ViewGroup) ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_shop_turnover)).getChildAt(0))
                .findViewById(R.id.ll_item_problem_feedback_chakanxiangqing).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("FB02", i.getStringExtra("feedbackId"));
    }

    static String fetch(String path) throws Exception {
        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in.
        String base = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo(org.robolectric.RuntimeEnvironment.getApplication().getPackageName(), 128).metaData.getString("BaseUrl");
        // Resolving a path that starts with "/" against the base replaces the base's own path, so
        // the base contributes only its scheme, host and port.
        try (InputStream in = new URL(new URL(base), path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
