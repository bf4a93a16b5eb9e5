/*
 * Drives the message tab end to end against StubServer: notifications with paging, read marking, a
 * detail and a PDF attachment; communications that open either a subsidy or a feedback detail; and
 * the failure paths of a missing notification and a refresh with the server stopped. The static
 * helpers open the tab after login, then scroll, lay out and tap list rows. The tests follow each
 * started activity with follow and poll with waitFor until the views or StubServer's store reach
 * the expected state.
 */
package com.dorrito.supplychain.module.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.feedback.FeedbackInfoActivity;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.subsidy.SubsidyDetailActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MsgTest extends AppTestBase {

    /** Logs in and opens the Msg tab (index 2: Home, Community, Msg, Mine). */
    static MainActivity openMsgTab() {
        // loginDealer yields the main screen; idle then lets the queued tab switch and the loads
        // it triggers run before the caller reads any view.
        MainActivity main = loginDealer();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        idle();
        return main;
    }

    /**
     * The notification and communication screens both keep their list under recyclerView, so one
     * lookup serves both.
     */
    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Scrolls the list to a row and returns its view. */
    public static View row(RecyclerView rv, int position) {
        // Scrolling only requests a layout, so the exact 1080×1920 measure and layout below force
        // the RecyclerView to bind the target position; without them
        // findViewHolderForAdapterPosition can return null for a row not yet laid out, and reading
        // itemView would throw.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView rv, int position) {
        // idle lets the click start its activity or its requests before the caller follows or
        // asserts.
        row(rv, position).performClick();
        idle();
    }

    @Test
    public void notificationsListDetailAndPdfAttachment() {
        MainActivity main = openMsgTab();
        TabLayout tabs = main.findViewById(R.id.tablayout);
        // The badge is the third child of the Msg tab's custom view and shows the sum of both
        // unread counts, 3 + 2 = 5.
        TextView badge = (TextView) ((ViewGroup) tabs.getTabAt(2).getCustomView()).getChildAt(2);
        // 3 unread notifications and 2 unread communications of the dealer; the newest notification as preview
        waitFor("unread counts", () -> "3".equals(text(main.getWindow().getDecorView(), R.id.tvNotifyCount)));
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tvFeedbackCount));
        assertEquals("5", badge.getText().toString());
        waitFor("preview", () -> "促销活动第16期".equals(text(main.getWindow().getDecorView(), R.id.tvNotifyContent)));

        main.findViewById(R.id.layoutNotify).performClick();
        // follow returns the activity the main screen just started; the notify row opens
        // NotifyActivity, hence the cast.
        NotifyActivity notify = (NotifyActivity) follow(main);
        RecyclerView rv = list(notify);
        // 15 rows make the first page; the second pull below adds the remaining 2 to reach 17.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 15);
        // opening the list marks all of the dealer's notifications read (N17 is for another user)
        waitFor("read", () -> StubServer.store().where("Notifications", n -> !n.getJSONArray("ReadBy").contains("U001")).size() == 1);
        assertTrue(findText(notify.getWindow().getDecorView(), "促销活动第16期") != null);
        // paging ends by the page count: 17 rows are 2 pages, a third pull asks nothing
        SmartRefreshLayout refresh = notify.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 17);
        refresh.autoLoadMore();
        // Once the page count is reached, autoLoadMore returns false because the layout no longer
        // starts a load.
        assertFalse(refresh.autoLoadMore());
        // The last list request StubServer saw still asked for page 2, which shows the third pull
        // sent nothing.
        assertEquals(2, StubServer.last("messageapi/message/gethomemessagelistbyapp").o("pagination").getIntValue("page"));

        // the oldest one has a cover, a long text cut to 39 characters + "…", and a PDF attachment
        View row = row(rv, 16);
        assertEquals(40, text(row, R.id.tvDescription).length());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivIcon).getVisibility());
        tapRow(rv, 16);
        NotifyDetailActivity detail = (NotifyDetailActivity) follow(notify);
        View d = detail.getWindow().getDecorView();
        waitFor("detail", () -> "关于调整年度返利政策的通知".equals(text(d, R.id.tvTitle)));
        assertEquals("市场部", text(d, R.id.tvCreateUser));
        assertEquals("阅读：1.2万", text(d, R.id.tvReadNum));
        // The stored ReadNum reaches 12346 only once the addreadcount request has been handled, so
        // it is polled rather than asserted.
        waitFor("read count", () -> StubServer.store().one("Notifications", "MsgId", "N18").getIntValue("ReadNum") == 12346);
        // the swapped arguments of addReadCount cancel out on the wire
        JSONObject p = StubServer.last("messageapi/message/addreadcount").p;
        assertEquals("U001", p.getString("userId"));
        assertEquals("N18", p.getString("msgId"));
        assertEquals("rebate_policy.pdf", text(d, R.id.tvAnnexName));

        // Storage permissions are granted before the tap so the attachment can be downloaded and
        // opened in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.layoutAnnex).performClick();
        Activity pdf = follow(detail);
        PDFView view = pdf.findViewById(R.id.pdfViewer);
        // The viewer reports 2 pages only after the file has been downloaded and loaded.
        waitFor("pdf downloaded and opened", () -> view.getPageCount() == 2);
        assertTrue(findText(pdf.getWindow().getDecorView(), "rebate_policy") != null);

        // back on the Msg tab the notifications are read: only the 2 communications count
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        waitFor("badge", () -> "2".equals(badge.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.tvNotifyCount).getVisibility());
    }

    @Test
    public void communicationsOpenSubsidyOrFeedbackDetail() {
        MainActivity main = openMsgTab();
        main.findViewById(R.id.layoutFeedback).performClick();
        MsgFeedbackActivity a = (MsgFeedbackActivity) follow(main);
        RecyclerView rv = list(a);
        waitFor("list", () -> rv.getAdapter().getItemCount() == 4);
        // Opening the list marks the communications read: no row of U001 may still have IsRead 2.
        waitFor("read", () -> StubServer.store().where("Communications", c -> c.getIntValue("IsRead") == 2 && "U001".equals(c.get("UserId"))).isEmpty());
        // newest first: CM04, CM03, CM02, CM01
        tapRow(rv, 1);
        // getNextStartedActivity consumes the subsidy intent, so the later follow(a) sees the
        // feedback screen; the subsidy screen itself is never built.
        Intent subsidy = shadowOf(a).getNextStartedActivity();
        assertEquals(SubsidyDetailActivity.class.getName(), subsidy.getComponent().getClassName());
        assertEquals("RB03", subsidy.getStringExtra("subsidyId"));
        // Position 2 is CM02, a feedback communication, which opens FeedbackInfoActivity.
        tapRow(rv, 2);
        FeedbackInfoActivity info = (FeedbackInfoActivity) follow(a);
        View v = info.getWindow().getDecorView();
        waitFor("feedback detail", () -> "已联系物流加急处理，后续订单优先发货。".equals(text(v, R.id.tvReply)));
        assertEquals("物流配送", text(v, R.id.tvType));
        assertEquals(View.GONE, v.findViewById(R.id.tvName).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.layoutZhuiwen).getVisibility());
    }

    @Test
    public void failedRefreshStopsTheSpinnerAndMissingNotificationShowsEmptyView() {
        loginDealer();
        // No notification N99 exists in StubServer's store, so the detail finds nothing and must
        // show the base library's empty view.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NotifyDetailActivity.class).putExtra("msgId", "N99");
        NotifyDetailActivity detail = Robolectric.buildActivity(NotifyDetailActivity.class, i).setup().get();
        waitFor("empty view", () -> detail.findViewById(com.dorrito.baselib.R.id.baselib_empty_view).getVisibility() == View.VISIBLE);

        // start opens the list directly rather than through the Msg tab.
        NotifyActivity notify = start(NotifyActivity.class);
        waitFor("list", () -> list(notify).getAdapter().getItemCount() == 15);
        // With the server stopped, autoRefresh still starts and returns true; the request then
        // fails with the network toast, and the spinner must stop instead of running on.
        StubServer.stop();
        SmartRefreshLayout refresh = notify.findViewById(R.id.smartRefreshLayout);
        assertTrue(refresh.autoRefresh());
        waitForToast("网络连接失败，请检查网络");
        assertFalse(refresh.isRefreshing());
    }
}
