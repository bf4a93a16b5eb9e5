/*
 * Robolectric tests of what the main screen does when it starts: the update check against
 * AppVersions, the reminders shown at most once a day per user, and the poll of queued order
 * submissions. addVersion and submission seed rows into the stub store before a start;
 * dialogShowing finds a shown dialog by its text, and reminded runs the looper before looking up a
 * reminder fragment by tag. A reminder's record is kept in preferences under the user's login
 * name, holding the alert id and the day it was shown.
 */
package com.dorrito.supplychain.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.entity.AlertBeanInSp;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.Objects;
import java.util.stream.IntStream;

/** What the main screen does at its start: the update check, the strong reminders and the order-status poll. */
public class MainStartTest extends AppTestBase {

    private static Dialog dialogShowing(String text) {
        // Dismissed dialogs stay in the shown list, so isShowing is checked; null when no showing
        // dialog contains TEXT.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    private static void addVersion(int code, int force) {
        // In the JSON, NewInfo holds a backslash followed by n; the dialog is expected to show a
        // real line break between the two lines.
        JSONObject v = JSONObject.parseObject("{\"VerType\":\"OTHER\",\"Url\":\"http://127.0.0.1/app.apk\",\"NewInfo\":\"修复问题\\\\n提升速度\",\"IsHot\":0}");
        v.put("VerCode", code);
        v.put("IsForce", force);
        StubServer.store().table("AppVersions").add(v);
    }

    private static boolean reminded(MainActivity main, String tag) {
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void updateCheckShowsNoneAnOptionalOrAForcedUpdate() {
        MainActivity main = loginDealer();
        // The reminders request marks that the start-up checks ran; with no version rows added, no
        // update dialog shows.
        waitFor("reminders asked", () -> StubServer.last("messageapi/message/getalertbyuserid") != null);
        assertNull(dialogShowing("修复问题"));

        // VerCode 2 with IsForce 0 gives a dialog the user may cancel; a fresh start of
        // MainActivity runs the check again.
        addVersion(2, 0);
        start(MainActivity.class);
        waitFor("optional update", () -> dialogShowing("修复问题\n提升速度") != null);
        Dialog optional = dialogShowing("修复问题\n提升速度");
        assertTrue(shadowOf(optional).isCancelable());
        // Dismissed so the later search finds only the forced dialog, which carries the same text.
        optional.dismiss();

        addVersion(3, 1);
        start(MainActivity.class);
        waitFor("forced update", () -> dialogShowing("修复问题\n提升速度") != null);
        // VerCode 3 with IsForce 1 gives a dialog that can't be cancelled.
        assertFalse(shadowOf(dialogShowing("修复问题\n提升速度")).isCancelable());
    }

    @Test
    public void remindersShowOnceADayPerUser() {
        MainActivity main = loginDealer();
        // dealer01's customer has a statement waiting for confirmation
        waitFor("statement reminder", () -> reminded(main, "FeedbackAlertDialog"));
        // The request object is kept so the next start can be told apart by identity.
        StubServer.Req first = StubServer.last("messageapi/message/getalertbyuserid");
        MainActivity again = start(MainActivity.class);
        waitFor("reminders asked again", () -> StubServer.last("messageapi/message/getalertbyuserid") != first);
        // An absence can't be waited for, so half a second of wall time is allowed for the reply
        // to be handled.
        long replied = System.currentTimeMillis() + 500;
        waitFor("their reply", () -> System.currentTimeMillis() > replied);
        // Same user, same day: the record holds the reminder back.
        assertFalse(reminded(again, "FeedbackAlertDialog"));

        // another user on the same device still gets their own notification reminder
        MainActivity other = (MainActivity) login("dealer02", "dealer@2021");
        waitFor("notification reminder", () -> reminded(other, "NotifyAlertDialog"));
        assertEquals("重要：系统维护通知", text(((androidx.fragment.app.DialogFragment) other.getSupportFragmentManager()
                .findFragmentByTag("NotifyAlertDialog")).getView(), R.id.tvNotifyAlertTitle));
    }

    @Test
    public void reminderRecordOfAnotherDayDoesNotHoldTheReminderBack() {
        AlertBeanInSp old = new AlertBeanInSp();
        old.setFeedbackAlertId("RRC02");
        // 86400000 ms is one day, so the stored record is dated yesterday.
        old.setFeedbackDate(DateUtils.dateToStr(new Date(System.currentTimeMillis() - 86400000L)));
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).putSP("dealer01", JSONObject.toJSONString(old), true);
        MainActivity main = loginDealer();
        waitFor("statement reminder", () -> reminded(main, "FeedbackAlertDialog"));
        AlertBeanInSp now = JSONObject.parseObject(SharedPreferencesUtil.getInstance(main).getStringSP("dealer01", null, true), AlertBeanInSp.class);
        // After showing, the record keeps the alert id RRC02 and its date moves to today.
        assertEquals("RRC02", now.getFeedbackAlertId());
        assertEquals(DateUtils.dateToStr(new Date()), now.getFeedbackDate());
    }

    private static JSONObject submission(int no, String customerId, String warehouseId) {
        // OrderStatus 0 marks a submission still waiting in the queue.
        JSONObject s = JSONObject.parseObject("{\"OrderStatus\":0,\"Code\":1,\"Msg\":\"\",\"Input\":{\"CompanyId\":\"CP01\",\"Details\":[{\"MaterialId\":\"MA01\",\"Amount\":1}]}}");
        s.put("SubmitNo", no);
        s.put("CustomerId", customerId);
        s.getJSONObject("Input").put("CustomerId", customerId);
        s.getJSONObject("Input").put("WarehouseId", warehouseId);
        return s;
    }

    @Test
    public void orderStatusPollShowsTheQueueUntilTheOrderIsDone() {
        // Using SO01's warehouse puts all four submissions in the same queue.
        String wh = StubServer.store().one("SaleOrgs", "SaleOrgId", "SO01").getString("WarehouseId");
        // three submissions ahead: the queue moves one a poll (a second), so the position shows for a while
        for (int no = 1; no <= 3; no++) StubServer.store().table("OrderSubmits").add(submission(no, "C1002", wh));
        StubServer.store().table("OrderSubmits").add(submission(4, "C1001", wh));
        MainActivity main = loginDealer();
        String queue = main.getString(R.string.m_main_main_deal_order_queue);
        Dialog[] shown = new Dialog[1];
        // Any of positions 1 to 3 counts, since polling may already have moved the queue; the
        // one-element array carries the found dialog out of the lambda.
        waitFor("queue position", () -> (shown[0] = IntStream.rangeClosed(1, 3).mapToObj(n -> dialogShowing(queue + n)).filter(Objects::nonNull).findFirst().orElse(null)) != null);
        // The queue dialog can't be cancelled while the order is pending.
        assertFalse(shadowOf(shown[0]).isCancelable());
        waitFor("dialog closed", () -> !shown[0].isShowing());
        // Once the dialog closes, the dealer's submission is stored with status 10.
        assertEquals(10, StubServer.store().one("OrderSubmits", "SubmitNo", 4).getIntValue("OrderStatus"));
    }
}
