/*
 * Tests the shipment and gross-profit lists of the report role. The goods list shows totals and
 * sorting, and a row opens the clients of that goods. The client list can be filtered by a client
 * picked through the search screen, and paging stops after the last page. Gross profit by goods is
 * filtered in the same way. pick carries the search screen's result back to the screen that opened
 * it by hand and then applies the filter.
 */
package com.dorrito.supplychain.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class ReportSalesTest extends ReportTestBase {

    /**
     * LIST is the shipment list; NAME and QTY are the name and quantity texts in each of its rows.
     */
    private static final int LIST = R.id.rv_shop_turnover, NAME = R.id.tv_shipment_statistics_name, QTY = R.id.tv_shipment_statistics_number;

    /**
     * Waits until the adapter holds exactly the given number of items and returns the screen's
     * root view.
     */
    private static View shipments(Activity a, int rows) {
        View root = a.getWindow().getDecorView();
        waitRows(root, LIST, rows);
        return root;
    }

    /** Picks in a search screen opened for result and hands the pick back to the screen that opened it. */
    private static void pick(Activity from, String keyword, int rows, String row) {
        Activity search = follow(from);
        View root = search.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.et_search_for_goods_edtext)).setText(keyword);
        root.findViewById(R.id.tv_search_for_goods_search).performClick();
        waitRows(root, R.id.rv_search_for_goods_list, rows);
        clickText(root, row);
        // The pick is delivered by hand: the for-result intent the opener started is answered with
        // RESULT_OK and the search screen's own result intent.
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The opener applies the picked filter only when its confirm button is tapped.
        from.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void shipmentsByGoodsTotalFirstSortByMoneyAndOpenTheClientsOfARow() {
        Activity goods = open("开单统计");
        View root = shipments(goods, 2);
        // this month's shipped orders (the open one is left out): 28 earphones, 10 phones
        assertEquals("38", text(root, R.id.tv_shipment_statistics_heji_number));
        assertEquals("18,562.00", text(root, R.id.tv_shipment_statistics_heji_money));
        assertEquals(Arrays.asList("28", "10"), column(root, LIST, QTY));
        // Tapping the money header sorts rows by shipped money, descending, and marks the header
        // with "↓".
        clickText(root, "出货金额");
        waitFor("by money", () -> column(root, LIST, NAME).get(0).equals("示例手机 A1 黑色"));
        assertEquals("出货金额↓", text(root, R.id.tvJinE));
        clickText(root, "示例耳机 E2 黑色");
        // The earphone row's 28 splits into 20 and 8 across two clients.
        View clients = shipments(follow(goods), 2);
        assertEquals(Arrays.asList("杭州示例电器商行", "宁波示例电器门店"), column(clients, LIST, NAME));
        assertEquals(Arrays.asList("20", "8"), column(clients, LIST, QTY));
    }

    @Test
    public void shipmentsByClientFilterByAPickedClientAndOpenItsGoods() {
        Activity goods = open("开单统计");
        shipments(goods, 2).findViewById(R.id.tv_client_report).performClick();
        Activity clients = follow(goods);
        View root = shipments(clients, 2);
        // The client screen hides the client-report switch, and so does the goods screen opened
        // from a client.
        assertEquals(View.GONE, root.findViewById(R.id.tv_client_report).getVisibility());
        root.findViewById(R.id.ll_material).performClick();
        pick(clients, "宁波", 1, "宁波示例电器门店");
        waitFor("one client", () -> column(root, LIST, NAME).equals(Arrays.asList("宁波示例电器门店")));
        clickText(root, "宁波示例电器门店");
        View itsGoods = shipments(follow(clients), 1);
        assertEquals(Arrays.asList("示例耳机 E2 黑色"), column(itsGoods, LIST, NAME));
        assertEquals(View.GONE, itsGoods.findViewById(R.id.tv_client_report).getVisibility());
    }

    @Test
    public void shipmentPagesStopAtTheLastPage() {
        // Adds 25 shipments of the speaker for distinct customers X0 to X24, dated Store.now()
        // with State 1, with amounts 1 to 25 at 399 each.
        for (int i = 0; i < 25; i++) {
            JSONObject o = JSONObject.parseObject("{CompanyId:'CP01',State:1,CustomerId:'X" + i + "',AccountDate:'" + com.dorrito.stub.Store.now()
                    + "',Detail:[{MaterialId:'MA06',FullName:'示例音箱 S5',Color:'白色',Amount:" + (i + 1) + ",SellPrice:399}]}");
            StubServer.store().table("SaleOuts").add(o);
        }
        Activity goods = open("开单统计");
        // The goods list now has three rows, because the speaker joins the earlier two.
        shipments(goods, 3).findViewById(R.id.tv_client_report).performClick();
        Activity clients = follow(goods);
        // The client list's first page holds 20 rows; 2 earlier clients + 25 new ones = 27, so the
        // second page adds 7.
        View root = shipments(clients, 20);
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh_shop_turnover);
        refresh.autoLoadMore();
        waitRows(root, LIST, 27);
        assertEquals("2", StubServer.last("billapi/saleout/getbillstatisticslist").o("pagination").getString("page"));
        // autoLoadMore returns false once the last page has been loaded.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void grossProfitByGoodsShowsTheDealersSalesAndFiltersByAPickedGoods() {
        loginDealer();
        // GrossProfitActivity is started directly with its name and companyId extras, after a
        // dealer login.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GrossProfitActivity.class).putExtra("name", "毛利").putExtra("companyId", "CP01");
        Activity a = Robolectric.buildActivity(GrossProfitActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        waitRows(root, LIST, 2);
        // Gross profit per row is shown with thousands separators.
        assertEquals(Arrays.asList("2,990.00", "1,580.00"), column(root, LIST, R.id.tv_item_gross_profit_maoli));
        root.findViewById(R.id.ll_material).performClick();
        pick(a, "耳机", 1, "示例耳机 E2标准黑色");
        waitFor("one goods", () -> column(root, LIST, R.id.tv_item_gross_profit_maolilv).size() == 1);
        assertEquals("示例耳机 E2标准黑色", text(root, R.id.tv_material));
        // With the earphones picked, one row is left, showing its margin.
        assertEquals(Arrays.asList("39.70%"), column(root, LIST, R.id.tv_item_gross_profit_maolilv));
    }
}
