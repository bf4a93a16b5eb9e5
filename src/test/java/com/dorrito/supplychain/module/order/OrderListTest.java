/*
 * Checks the order list opened from the home query shortcut: the month tab with states, counts,
 * money and logistics traces; the today tab, whose empty page reloads on a tap or a pull; the
 * detail of a just-placed order from both tabs; and an order detail destroyed before its requests
 * return. The helpers switch tabs by title and read the current page from the ViewPager's adapter,
 * and they send a drag to the visible refresh layout. Today's orders are added straight into
 * StubServer's SaleOuts, so reloads can be tested without the ordering screen.
 */
package com.dorrito.supplychain.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.logistic.LogisticsActivity;
import com.dorrito.supplychain.net.RetrofitUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class OrderListTest extends OrderTestBase {

    /** Taps the home "query orders" shortcut; returns the order list. */
    Activity openOrderList() {
        // The main screen left by openOrderScreen is reused, so an order just placed and the list
        // belong to the same login.
        if (main == null) main = loginDealer();
        View home = main.getWindow().getDecorView();
        waitFor("query shortcut", () -> home.findViewById(R.id.layoutQueryOrder).isShown());
        home.findViewById(R.id.layoutQueryOrder).performClick();
        return follow(main);
    }

    /** Selects a tab; returns the page it shows. */
    static View tab(Activity list, int title) {
        // The tab is clicked by its title text; thirty frames let the pager settle before the
        // current page is read.
        clickText(list.getWindow().getDecorView(), s(title));
        for (int i = 0; i < 30; i++) frame();
        ViewPager vp = list.findViewById(R.id.vp_content);
        // The page is the view of the fragment that the FragmentPagerAdapter holds at the pager's
        // current item.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
    }

    /** Drags the shown list down from its top and lets go. */
    static void pull(Activity list) {
        // Each page has its own smartrefresh_layout, and only the visible one should receive the
        // drag.
        List<View> all = new ArrayList<>();
        collect(list.getWindow().getDecorView(), R.id.smartrefresh_layout, all);
        View srl = all.stream().filter(View::isShown).findFirst().get();
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then move and up at y 400, all at x 50 and the same timestamp: a 390 px
        // pull.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent m = MotionEvent.obtain(t, t, e[0], 50, e[1], 0);
            srl.dispatchTouchEvent(m);
            // Each event is recycled back to the pool once it has been dispatched.
            m.recycle();
        }
    }

    @Test
    public void orderListShowsThisMonthByStateAndRefreshesToday() {
        // on the 1st of a month the seeded orders were made today: move them back, so today's tab loads empty
        for (JSONObject o : StubServer.store().rows("SaleOuts")) if (o.getString("CreateDate").startsWith(Store.now().substring(0, 10))) o.put("CreateDate", "2000-01-01T00:00:00");
        Activity list = openOrderList();
        View r = list.getWindow().getDecorView();
        tab(list, R.string.m_main_orderlist_historical_billing);
        waitFor("month orders", () -> frame() && findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO1002") != null);
        // The order number text sits directly in its row, so its parent is the row used for the
        // status, count and money checks.
        View waiting = (View) findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO1002").getParent();
        View delivered = (View) findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO1001").getParent();
        assertEquals(s(R.string.m_main_orderlist_type_wait), text(waiting, R.id.tv_order_status));
        assertEquals(s(R.string.m_main_orderlist_goodscount) + "30", text(delivered, R.id.tv_order_count));
        assertEquals(s(R.string.m_main_orderlist_money) + "16970.00", text(delivered, R.id.tv_order_money));
        assertTrue(delivered.findViewById(R.id.tvLogistic).isShown() && !waiting.findViewById(R.id.tvLogistic).isShown());
        // XSO0901 and XSO1003 are in the store but must not be listed, because of their month or
        // their customer.
        assertNull("last month's and other customers' orders are not listed", findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO0901"));
        assertNull(findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO1003"));

        // the delivered order's trace, newest first, with the carrier's logo and the time it took
        delivered.findViewById(R.id.tvLogistic).performClick();
        Activity trace = follow(list);
        assertTrue(trace instanceof LogisticsActivity);
        View t = trace.getWindow().getDecorView();
        // The bill number arrives with the trace, and the duration must read 0 days 19 hours.
        waitFor("trace", () -> "SF1302458871".equals(text(t, R.id.tvBillNo)));
        assertEquals(s(R.string.logistics_costtime) + "0" + s(R.string.logistics_day) + "19" + s(R.string.logistics_hour), text(t, R.id.tvDuration));
        waitFor("rows", () -> frame() && findText(t, "快件已签收，签收人：张伟") != null);
        // The newest step is the first child of the trace list.
        assertEquals("快件已签收，签收人：张伟", text(((ViewGroup) t.findViewById(R.id.recyclerView)).getChildAt(0), R.id.tvOpeRemark));

        // today's tab loaded empty; its empty page gives way to an order placed meanwhile, on a tap or a pull
        View today = tab(list, R.string.m_main_orderlist_bill_today);
        View empty = today.findViewById(com.dorrito.baselib.R.id.baselib_empty_view);
        waitFor("today's empty page", empty::isShown);
        // O2001 is inserted after today's tab loaded empty; a tap on the empty page must reload,
        // show the order and hide the empty page.
        placeToday("O2001");
        empty.performClick();
        waitFor("today's new order", () -> frame() && findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO2001") != null && !empty.isShown());
        assertEquals(s(R.string.m_main_orderlist_goodscount) + "4", text((View) findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO2001").getParent(), R.id.tv_order_count));
        // Removing the order again means the next pull loads nothing and brings back the empty
        // page.
        StubServer.store().table("SaleOuts").remove(row("SaleOuts", "OutId", "O2001"));
        pull(list);
        waitFor("today's empty page again", empty::isShown);
        placeToday("O2002");
        pull(list);
        waitFor("the next order", () -> frame() && findText(r, s(R.string.m_main_orderlist_delivery_no) + "XSO2002") != null && !empty.isShown());
    }

    /** Adds an order of four speakers, made now, as the seeded dealer's. */
    static void placeToday(String id) {
        // Store.now() fills both dates so the order falls in today's tab. BillNumber is "XS" + id,
        // so "O2001" is listed as XSO2001 after the delivery-no label. The single line of Amount 4
        // is the count of 4 the list shows.
        String now = Store.now();
        StubServer.store().table("SaleOuts").add(JSON.parseObject("{\"OutId\":\"" + id + "\",\"BillNumber\":\"XS" + id + "\",\"CustomerId\":\"C1001\",\"CompanyId\":\"CP01\",\"State\":0,"
                + "\"AccountDate\":\"" + now + "\",\"CreateDate\":\"" + now + "\",\"Detail\":[{\"MaterialId\":\"MA06\",\"FullName\":\"示例音箱 S5\",\"Color\":\"白色\",\"Standard\":\"标准\",\"Amount\":4,\"SellMoney\":1596}]}"));
    }

    @Test
    public void justPlacedOrderShowsItsDetailAndLogistics() {
        // Two A1 are placed through the ordering screen: 2 × 1,299 = 2,598.00.
        Activity order = openOrderScreen();
        add(goods(order, "示例手机 A1", "黑色"));
        add(goods(order, "示例手机 A1", "黑色"));
        submit(order);
        waitFor("success page", () -> shadowOf(order).peekNextStartedActivity() != null);
        follow(order);
        // An OutId made by the server contains a dash, unlike seeded ids such as O1001; the list
        // shows the delivery-no label followed by the BillNumber.
        String bill = s(R.string.m_main_orderlist_delivery_no) + StubServer.store().where("SaleOuts", o -> o.getString("OutId").contains("-")).get(0).getString("BillNumber");

        // today's list passes the order itself to the detail: lines without money, nothing fetched
        Activity list = openOrderList();
        View r = list.getWindow().getDecorView();
        waitFor("today's order", () -> frame() && findText(r, bill) != null);
        clickText(r, bill);
        Activity today = follow(list);
        assertTrue(today instanceof OrderDetailActivity);
        assertNotNull(findText(today.getWindow().getDecorView(), "示例手机 A1 黑色 标准"));
        assertNotNull(findText(today.getWindow().getDecorView(), s(R.string.m_main_order_total_count) + "2"));
        assertNull(StubServer.last("billapi/saleout/getsaleoutinfoapplyw"));

        // Opened from the month tab, the detail is loaded from the server and shows the order's
        // money and its latest logistics step.
        View month = tab(list, R.string.m_main_orderlist_historical_billing);
        waitFor("month order", () -> frame() && findText(month, bill) != null);
        assertEquals(s(R.string.m_main_orderlist_type_wait), text((View) findText(month, bill).getParent(), R.id.tv_order_status));
        clickText(month, bill);
        Activity detail = follow(list);
        View d = detail.getWindow().getDecorView();
        waitFor("detail", () -> frame() && findText(d, "2,598.00") != null);
        // The order number line shows the bill number without the list's label.
        assertEquals(s(R.string.m_main_order_orderno) + bill.substring(s(R.string.m_main_orderlist_delivery_no).length()), text(d, R.id.tv_order_num));
        assertNotNull(findText(d, s(R.string.m_main_order_total_money) + "¥2,598.00"));
        waitFor("latest logistics", () -> "订单已提交，仓库正在备货".equals(text(d, R.id.tvLogisticAddress)));
        d.findViewById(R.id.layoutLogistics).performClick();
        Activity trace = follow(detail);
        assertTrue(trace instanceof LogisticsActivity);
        waitFor("trace row", () -> frame() && findText(trace.getWindow().getDecorView(), "订单已提交，仓库正在备货") != null);
    }

    @Test
    public void detailClosedBeforeItsRepliesTakesNoHarm() throws Exception {
        // The detail is opened for order O1001 with state 9.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("state", 9).putExtra("outId", "O1001");
        // The lifecycle runs through postCreate, then stop and destroy at once, before the
        // detail's requests have replies.
        Robolectric.buildActivity(OrderDetailActivity.class, i).create().start().postCreate(null).stop().destroy();
        // RetrofitUtil keeps its Retrofit in a private static field; reflection reaches the OkHttp
        // dispatcher, which tells when the calls have ended.
        Field f = RetrofitUtil.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        OkHttpClient http = (OkHttpClient) ((Retrofit) f.get(null)).callFactory();
        // The wait ends once StubServer has seen both requests and no call is still running.
        waitFor("both replies", () -> StubServer.last("billapi/saleout/getlogisticsinfo") != null
                && StubServer.last("billapi/saleout/getsaleoutinfoapplyw") != null && http.dispatcher().runningCallsCount() == 0);
        // idle runs whatever the replies posted to the main looper; the test passes as long as
        // none of it throws against the destroyed screen.
        idle();
    }
}
