/*
 * Exercises the requisition flow. WantActivity is opened from the dealer's home menu, models are
 * picked by colour and count in WantSelectDialog, counts are edited in WantConfirmDialog, and the
 * result is sent to the stub server, ending on FinishActivity. A separate test covers the record
 * list and its month picker. The static helpers read RecyclerView rows by forcing a measure and
 * layout, find dialog fragments by class, and collect NumberPicker wheels from a view tree. The
 * state the tests share is the stub store, whose tables they read and sometimes edit.
 */
package com.dorrito.supplychain.module.want;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.FinishActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.view.dialog.SelectTimeDialog;
import com.dorrito.supplychain.view.dialog.WantConfirmDialog;
import com.dorrito.supplychain.view.dialog.WantSelectDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WantTest extends AppTestBase {

    @Test
    public void requisitionFromHomeMenuIsPickedConfirmedAndSubmitted() {
        WantActivity w = openWant();
        View root = w.getWindow().getDecorView();
        // "All" is selected and lists the models of every series of the company
        assertEquals(List.of("示例手机 A1", "示例手机 A2", "示例耳机 E2"), texts(w.rvGoodslist, R.id.tv_model_name));
        assertEquals(List.of("全部", "A系列手机", "E系列耳机"), texts(w.rvGoodsClassify, R.id.tv_tab_name));
        // Confirming with nothing selected only shows the not-chosen toast.
        w.btnConfirm.performClick();
        waitForToast(w.getString(R.string.want_not_choose));

        View select = pick(w, 0, "白色", 3);
        assertEquals("8+256G", text(select, R.id.rb_standard));
        // The bottom bar total follows the selection: one pick of 3 gives "3件".
        assertEquals("3件", text(root, R.id.tv_goods_num));

        w.cvBottom.performClick();
        idle();
        View confirm = dialog(w, WantConfirmDialog.class).getView();
        assertEquals("（共3件）", text(confirm, R.id.tv_count_all));
        assertEquals(List.of("白色    8+256G"), texts(confirm.findViewById(R.id.rv_list), R.id.tv_detail));
        // Pressing + in the confirm list also updates the page's bottom total, so both views show
        // the same selection.
        row(confirm.findViewById(R.id.rv_list), 0).findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals("（共4件）", text(confirm, R.id.tv_count_all));
        assertEquals("4件", text(root, R.id.tv_goods_num));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // The dialog closing and the total going back to "0件" mark a successful submit.
        waitFor("finish page", () -> dialog(w, WantConfirmDialog.class) == null && "0件".equals(text(root, R.id.tv_goods_num)));

        JSONObject bill = last(StubServer.store().rows("Reserves"));
        assertEquals("C1001", bill.getString("CustomerId"));
        // The white pick of the first model is sent as one line of material RM02 with the final
        // count of 4.
        assertEquals("[{\"MaterialId\":\"RM02\",\"Amount\":4}]", bill.getJSONArray("Lines").toJSONString());
        Activity finish = follow(w);
        assertTrue(finish instanceof FinishActivity);
        assertEquals(w.getString(R.string.submit_succeed), text(finish.getWindow().getDecorView(), R.id.tvFinishMessage));
    }

    @Test
    public void recordsShowThisMonthThenAnotherMonthFromThePicker() {
        WantActivity w = openWant();
        clickText(w.getWindow().getDecorView(), w.getString(R.string.want_record));
        WantRecordActivity r = (WantRecordActivity) follow(w);
        waitFor("records", () -> count(r.rvGoodslist) == 1);
        View card = row(r.rvGoodslist, 0);
        assertEquals("YD0001", text(card, R.id.tv_number));
        // The record time is the first day of a month at 10:00:00, with two spaces between the
        // date and the time.
        assertTrue(text(card, R.id.tv_time).matches("\\d{4}-\\d{2}-01  10:00:00"));
        RecyclerView lines = card.findViewById(R.id.rv_goods);
        assertEquals(List.of("示例手机 A1", "示例耳机 E2"), texts(lines, R.id.tv_goods_name));
        assertEquals(List.of("x5", "x10"), texts(lines, R.id.tv_count));
        assertEquals("黑色  8+128G", text(row(lines, 0), R.id.tv_model_name));

        Calendar prev = Calendar.getInstance();
        // Going back one month from January also moves the year back, which the label check below
        // depends on.
        prev.add(Calendar.MONTH, -1);
        pickMonth(r, r.btnSelectDate, prev);
        waitFor("last month", () -> count(r.rvGoodslist) == 1 && "YD0002".equals(text(row(r.rvGoodslist, 0), R.id.tv_number)));
        JSONObject sent = StubServer.last("scmaterialapi/reserve/getreserverecordlist").o("reserve");
        // The request covers the whole chosen month; getActualMaximum gives 28 to 31 by month and
        // leap year, so a 30-day month ends on day 30.
        assertEquals(String.format("%tY-%<tm-01", prev), sent.getString("BeginDate"));
        assertEquals(String.format("%tY-%<tm-%d", prev, prev.getActualMaximum(Calendar.DAY_OF_MONTH)), sent.getString("EndDate"));
        boolean sameYear = prev.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        // The label shows only the two-digit month when the chosen month is in the current year,
        // and adds the year otherwise.
        assertEquals(String.format(sameYear ? "%tm月" : "%tY年%<tm月", prev), r.btnSelectDate.getText().toString());
    }

    @Test
    public void picksMergeByMaterialAndTheConfirmListDropsRowsAtZero() {
        WantActivity w = openWant();
        View root = w.getWindow().getDecorView();
        pick(w, 0, "黑色", 2);
        // another series: a fresh list (and select buttons) for its models
        clickText(w.rvGoodsClassify, "E系列耳机");
        assertEquals(List.of("示例耳机 E2"), texts(w.rvGoodslist, R.id.tv_model_name));
        pick(w, 0, "黑色", 1);
        clickText(w.rvGoodsClassify, "A系列手机");
        // A second black pick of the same model joins the first (2 + 1) instead of adding a row,
        // so the total is 4.
        pick(w, 0, "黑色", 1);
        assertEquals("4件", text(root, R.id.tv_goods_num));

        w.cvBottom.performClick();
        idle();
        View confirm = dialog(w, WantConfirmDialog.class).getView();
        RecyclerView rv = confirm.findViewById(R.id.rv_list);
        assertEquals(List.of("示例手机 A1", "示例耳机 E2"), texts(rv, R.id.tv_goods_name));
        // Rows are merged by material, so the first model shows 3 and the earphone shows 1.
        assertEquals(List.of("3", "1"), texts(rv, R.id.et_count));
        // Subtracting the earphone from 1 to 0 drops its row, and the totals fall to 3.
        row(rv, 1).findViewById(R.id.btn_subtract).performClick();
        idle();
        assertEquals(List.of("示例手机 A1"), texts(rv, R.id.tv_goods_name));
        assertEquals("（共3件）", text(confirm, R.id.tv_count_all));
        assertEquals("3件", text(root, R.id.tv_goods_num));

        // the server refuses a material that is no longer offered; the selection stays
        StubServer.store().table("WantMaterials").remove(StubServer.store().one("WantMaterials", "MaterialId", "RM01"));
        confirm.findViewById(R.id.btn_confirm).performClick();
        waitForToast("物料不存在：RM01");
        assertEquals("3件", text(root, R.id.tv_goods_num));
        // Reserves keeps its earlier three rows, so the refused submit saved nothing; the
        // selection also stays as it was.
        assertEquals(3, StubServer.store().rows("Reserves").size());

        // Three subtracts take the last row from 3 to 0; with no rows left the dialog closes
        // itself.
        for (int i = 0; i < 3; i++) {
            row(rv, 0).findViewById(R.id.btn_subtract).performClick();
            idle();
        }
        assertNull(dialog(w, WantConfirmDialog.class));
        assertEquals("0件", text(root, R.id.tv_goods_num));

        // clear empties the selection
        pick(w, 1, "蓝色", 1);
        // The confirm button opens the same confirm dialog as the bottom bar once something is
        // selected.
        w.btnConfirm.performClick();
        idle();
        clickText(dialog(w, WantConfirmDialog.class).getView(), w.getString(R.string.want_clear));
        assertNull(dialog(w, WantConfirmDialog.class));
        assertEquals("0件", text(root, R.id.tv_goods_num));
    }

    private WantActivity openWant() {
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        waitFor("menu", () -> findText(root, main.getString(R.string.want)) != null);
        clickText(root, main.getString(R.string.want));
        WantActivity w = (WantActivity) follow(main);
        // The test waits until the first model list has loaded, because callers read its rows at
        // once.
        waitFor("models", () -> count(w.rvGoodslist) > 0);
        return w;
    }

    /** Taps a model's select button, checks a colour, sets the count with + and confirms; returns the dialog's view. */
    private static View pick(WantActivity w, int row, String color, int count) {
        row(w.rvGoodslist, row).findViewById(R.id.btn_select).performClick();
        idle();
        View v = dialog(w, WantSelectDialog.class).getView();
        clickText(v, color);
        // The count starts at 1, so a count of 3 takes two taps on +; a count of 1 takes none.
        for (int i = 1; i < count; i++) v.findViewById(R.id.btn_add).performClick();
        v.findViewById(R.id.tv_confirm).performClick();
        idle();
        return v;
    }

    public static <T extends Fragment> T dialog(FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class, or null once it has been dismissed, so
        // the same helper both finds a dialog and checks that it is gone.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    public static int count(RecyclerView rv) {
        // A list whose adapter is not set yet counts as empty rather than failing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static View row(RecyclerView rv, int i) {
        // Rows have view holders only after layout, so the list is measured 1080 pixels wide and
        // at most 5000 high and laid out on every call; a row that does not fit has no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    public static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        // The list is read in adapter order, laying it out again for each row.
        for (int i = 0; i < count(rv); i++) l.add(text(row(rv, i), id));
        return l;
    }

    /** Opens the month picker with its button, turns the wheels to the month of CAL and confirms. */
    public static void pickMonth(FragmentActivity a, View button, Calendar cal) {
        button.performClick();
        idle();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected depth-first in child order, so the first is taken as the year
        // and the second as the month.
        wheels(dialog(a, SelectTimeDialog.class).getView(), wheels);
        wheels.get(0).setValue(cal.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added: MONTH 0 becomes wheel value 1.
        wheels.get(1).setValue(cal.get(Calendar.MONTH) + 1);
        clickText(dialog(a, SelectTimeDialog.class).getView(), a.getString(R.string.m_main_common_confirm));
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static JSONObject last(List<JSONObject> rows) {
        // An empty list throws here, so callers use it only where a row must exist.
        return rows.get(rows.size() - 1);
    }
}
