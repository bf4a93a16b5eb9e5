/*
 * Tests the statement list and detail screens over the stub server. `openList` logs in, taps a
 * home menu entry by its label and waits for the statement count. `openDetail` taps a row and
 * waits for the lines and the date header. `bill` reads a reconciliation from the stub store, so
 * the tests check the stored state as well as the screen. The first test confirms a pending
 * statement through the deposit dialog and hands the detail's result back to the list. The second
 * files an objection on a historical statement, which goes out under an older customer id.
 */
package com.dorrito.supplychain.module.accountbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class AccountBillTest extends AppTestBase {

    static AccountBillActivity openList(int menu, int rows) {
        MainActivity main = loginDealer();
        View home = main.getWindow().getDecorView();
        // The entry is found by its label text, so this wait also covers the menu grid being
        // filled.
        waitFor("menu grid", () -> findText(home, main.getString(menu)) != null);
        clickText(home, main.getString(menu));
        AccountBillActivity list = (AccountBillActivity) follow(main);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        waitFor(rows + " statements", () -> rv.getAdapter().getItemCount() == rows);
        idle();
        return list;
    }

    static AccountBillDetailActivity openDetail(AccountBillActivity list, int position, int lines) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the list's double-click guard
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AccountBillDetailActivity d = (AccountBillDetailActivity) follow(list);
        RecyclerView lv = d.findViewById(R.id.recyclerView);
        // Lines and the header date can arrive separately, so both are waited for before a test
        // reads either of them.
        waitFor(lines + " lines", () -> lv.getAdapter().getItemCount() == lines && !text(d.getWindow().getDecorView(), R.id.tv_date).isEmpty());
        idle();
        return d;
    }

    static JSONObject bill(String id) {
        return StubServer.store().one("Reconciliations", "ReconciliationId", id);
    }

    @Test
    public void statementListDetailAndConfirm() {
        AccountBillActivity list = openList(R.string.m_main_home_account_record, 2);
        View first = ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024年2期", text(first, R.id.tv_bill_date));
        assertEquals(list.getString(R.string.m_main_accrecbill_waitting), text(first, R.id.tv_bill_status));
        // The end-money text is the status prefix string joined to the formatted amount.
        assertEquals(list.getString(R.string.m_main_accrecbill_end) + "57,654.40", text(first, R.id.tv_bill_end_money));

        AccountBillDetailActivity d = openDetail(list, 0, 3);
        View root = d.getWindow().getDecorView();
        assertEquals(list.getString(R.string.m_main_accrecbill_waitting), text(root, R.id.tv_state));
        // The deposit amount is read by reflection because nothing on screen shows it before the
        // dialog opens. Waiting for 10000 shows that the deposit query has come back.
        waitFor("deposit sum", () -> (float) ReflectionHelpers.getField(d, "cashdepositMoney") == 10000f);
        // The deposit is asked for up to the last day of February 2024, a leap year.
        assertEquals("2024-02-29", StubServer.last("scaccountapi/receive/getsumcreditmoneytodate").s("endDate"));
        // lines run from the bill's begin money to its end money
        RecyclerView lines = d.findViewById(R.id.recyclerView);
        // Position 2 is the last of the three lines, and its running balance ends at the
        // statement's end money.
        assertEquals("57,654.40", text(lines.findViewHolderForAdapterPosition(2).itemView, R.id.tv_balance_money));

        // a line opens its document
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        View r = follow(d).getWindow().getDecorView();
        waitFor("receipt", () -> "20,000.00".equals(text(r, R.id.tv_money)));

        root.findViewById(R.id.tvCheck).performClick();
        idle();
        // The deposit dialog is looked up by its tag. The amount then appears as "10000.0", Java's
        // default text for a float.
        DialogFragment deposit = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("CashdepositAlertDialog");
        View dv = deposit.getDialog().getWindow().getDecorView();
        assertEquals("截止当期您的保证金金额为10000.0", text(dv, R.id.tvContent));
        dv.findViewById(R.id.tvConfirm).performClick();
        waitForToast(d.getString(R.string.m_main_common_success));
        assertEquals(d.getString(R.string.m_main_accrecbill_complete), text(root, R.id.tv_state));
        assertEquals(View.GONE, root.findViewById(R.id.tvCheck).getVisibility());
        // The stored State moves to 1 only for RC02, the confirmed statement.
        assertEquals(1, bill("RC02").getIntValue("State"));

        // the list reloads with the detail's result
        shadowOf(list).receiveResult(d.getIntent(), shadowOf(d).getResultCode(), null);
        waitFor("list reloaded", () -> list.getString(R.string.m_main_accrecbill_complete).equals(
                text(((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView, R.id.tv_bill_status)));

        // a statement completed earlier offers neither action
        View done = openDetail(list, 1, 3).getWindow().getDecorView();
        assertEquals("2024年1期", text(done, R.id.tv_date));
        assertEquals(View.GONE, done.findViewById(R.id.tvObjection).getVisibility());
    }

    @Test
    public void historicalStatementIsContendedUnderTheOldCustomerAndOnlyWithAMessage() {
        AccountBillActivity list = openList(R.string.historical_statement, 1);
        // The old-customer lookup is sent with the logged-in customer C1001 as the new customer
        // id.
        assertEquals("C1001", StubServer.last("scaccountapi/customer/getoldcustomer").s("newCustomerId"));
        AccountBillDetailActivity d = openDetail(list, 0, 2);
        View root = d.getWindow().getDecorView();

        root.findViewById(R.id.tvObjection).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty message only shows a toast. No request is sent, as the
        // assertNull below checks.
        dialog.findViewById(R.id.confirm).performClick();
        waitForToast(d.getString(R.string.m_main_accrecbilldetails_input_contentious));
        assertNull(StubServer.last("scaccountapi/customerreconciliation/modifycustomerreconciliation"));

        ((EditText) dialog.findViewById(R.id.message)).setText("期末余额不符");
        dialog.findViewById(R.id.confirm).performClick();
        waitForToast(d.getString(R.string.m_main_common_success));
        assertEquals(d.getString(R.string.m_main_accrecbill_contentious), text(root, R.id.tv_state));
        // The objection's body carries the old customer C0901, not the logged-in C1001.
        JSONObject sent = StubServer.last("scaccountapi/customerreconciliation/modifycustomerreconciliation").o("removeInput");
        assertEquals("C0901", sent.getString("CustomerId"));
        assertEquals(2, bill("RC0901").getIntValue("State"));
        assertEquals("期末余额不符", bill("RC0901").getString("Description"));
        // RC02 keeps State 0, so the objection changed only RC0901.
        assertEquals(0, bill("RC02").getIntValue("State"));
    }
}
