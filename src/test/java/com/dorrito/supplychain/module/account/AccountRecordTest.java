/*
 * Drives the dealer's account-flow screen against the stub server and checks its month headers,
 * row amounts and day titles. `open` logs in, waits for the home balance, taps the flow entry and
 * waits for an exact row count. `list` and `row` then give the tests bound rows to read. The
 * second test adds a money flow to the stub store before calling `open`, so the change has to be
 * in place before the screen loads. `collect` walks the month dialog's view tree to reach its
 * wheels.
 */
package com.dorrito.supplychain.module.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AccountRecordTest extends AppTestBase {

    static AccountRecordActivity open(int rows) {
        MainActivity main = loginDealer();
        View home = main.getWindow().getDecorView();
        // The flow entry is tapped only after the home balance has text, so the tap lands on a
        // home screen that has loaded its data.
        waitFor("balance", () -> !text(home, R.id.tv_remain_money).isEmpty());
        main.findViewById(R.id.layoutAccountFlow).performClick();
        AccountRecordActivity a = (AccountRecordActivity) follow(main);
        // The wait is on an exact count, so each test's stub data fixes how many rows this call
        // expects: 8 normally, and 9 once a flow is added.
        waitFor(rows + " flows", () -> list(a).getAdapter().getItemCount() == rows);
        idle();
        return a;
    }

    static RecyclerView list(AccountRecordActivity a) {
        return a.findViewById(R.id.rv_account_record);
    }

    static View row(RecyclerView rv, int position) {
        // RecyclerView binds holders only for laid-out positions. Without the scroll and idle, an
        // off-screen position gives a null holder and the `.itemView` access throws.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void monthFlowsWithTotalsThenAnotherMonthAndADiscountDetail() {
        AccountRecordActivity a = open(8);
        View first = row(list(a), 0);
        // Row 0 carries the month header, whose totals cover the whole month: income 24,624.40
        // against the row's own 4,624.40.
        assertEquals("24,624.40", text(first, R.id.tv_total_income));
        assertEquals("16,970.00", text(first, R.id.tv_total_expenditure));
        assertEquals("56,654.40", text(first, R.id.tv_current_balance));
        assertEquals(a.getString(R.string.m_main_accrec_xiaoshoutuihuo), text(first, R.id.tvBillType));
        assertEquals("4,624.40", text(first, R.id.tvMoney));
        assertEquals("-16,970.00", text(row(list(a), 2), R.id.tvMoney));

        // the previous month, through the month picker
        a.findViewById(R.id.btn_select_date).performClick();
        idle();
        // Taking fragment 0 relies on the picker dialog being the only fragment attached at this
        // point.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getDialog().getWindow().getDecorView(), wheels);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 below. In January the add rolls back the
        // year, so the wheels get the previous year and 12.
        c.add(Calendar.MONTH, -1);
        // `collect` fills the list depth-first in layout order, so wheel 0 is the year and wheel 1
        // the month.
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        d.getDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor("previous month", () -> list(a).getAdapter().getItemCount() == 5);
        idle();
        first = row(list(a), 0);
        assertEquals("17,497.00", text(first, R.id.tv_total_income));
        assertEquals("7,497.00", text(first, R.id.tv_total_expenditure));
        // The balance shows only on the current month's header. The previous month's header hides
        // it.
        assertEquals(View.GONE, first.findViewById(R.id.tv_current_balance).getVisibility());
        // "%02d" pads the month, so March is expected as "03".
        assertEquals(String.format("%02d", c.get(Calendar.MONTH) + 1), text(first, R.id.tvMonth));

        // the discount compensation of two months ago and its detail
        View discount = row(list(a), 3);
        assertEquals(a.getString(R.string.m_main_accrec_zhekoubucha), text(discount, R.id.tvBillType));
        assertEquals("40,800.00", text(discount, R.id.tv_total_income));
        discount.performClick();
        AccountRecordDetailActivity detail = (AccountRecordDetailActivity) follow(a);
        // The detail loads its data after the activity starts, so the test waits for the amount
        // before it reads the other fields.
        waitFor("discount detail", () -> "800.00".equals(text(detail.getWindow().getDecorView(), R.id.tv_money)));
        assertEquals("8", ((com.allen.library.SuperTextView) detail.findViewById(R.id.tvTotalCount)).getRightString());
        assertEquals("ZK0801", ((com.allen.library.SuperTextView) detail.findViewById(R.id.tvBillNo)).getRightString());
        assertEquals("C1001", StubServer.last("scaccountapi/customermoneyflow/getdiscountinfobyapp").s("customerId"));
    }

    @Test
    public void totalsAndDayTitlesFollowTheListOrderAcrossAMonthEnd() {
        // a receipt made on the last evening of last month and booked on the 1st of this month
        Calendar c = Calendar.getInstance();
        // Day 1 minus one day gives the last day of the previous month. At 23:50 the flow's
        // CreateDate falls in last month while its AccountDate is the 1st of this month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 50);
        JSONObject late = new JSONObject();
        late.put("FlowId", "FL99");
        late.put("CustomerId", "C1001");
        late.put("CompanyId", "CP01");
        late.put("BillType", 0);
        late.put("BillId", "RCV99");
        late.put("CreateDate", Store.format(c.getTime()));
        late.put("AccountDate", Store.thisMonth() + "-01");
        late.put("InMoney", 1000);
        // The flow is stored before `open` loads the list, which raises the row count from 8 to 9.
        StubServer.store().table("MoneyFlows").add(late);

        AccountRecordActivity a = open(9);
        RecyclerView rv = list(a);
        // The current header's income stays at 24,624.40 although the new flow's AccountDate is in
        // this month. The grouping goes by list position, not by booking date.
        assertEquals("24,624.40", text(row(rv, 0), R.id.tv_total_income));
        // rows 0 and 1 share a day, so only the first has the day title
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.tvTitle).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.tvTitle).getVisibility());
        // the late receipt opens last month's header, whose income includes it
        View lateRow = row(rv, 3);
        assertEquals(View.VISIBLE, lateRow.findViewById(R.id.layoutHeader).getVisibility());
        // Last month's income rises by the added 1,000, from 17,497.00 in the first test to
        // 18,497.00.
        assertEquals("18,497.00", text(lateRow, R.id.tv_total_income));
        assertEquals("1,000.00", text(lateRow, R.id.tvMoney));
        // Row 4 continues the month opened by row 3, so it shows no header.
        assertEquals(View.GONE, row(rv, 4).findViewById(R.id.layoutHeader).getVisibility());
    }

    static void collect(View v, List<NumberPicker> out) {
        // NumberPicker is tested before ViewGroup, so a picker's own children are not walked.
        // Views that are neither type are skipped.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
