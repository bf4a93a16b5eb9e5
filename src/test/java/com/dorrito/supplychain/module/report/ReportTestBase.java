/*
 * Shared helpers for the report tests. reportHome logs in as the dealer and switches to the report
 * role. open taps one menu item and returns the screen it starts. column lays out a list at a
 * fixed size and reads one text from each row. month and waitRows build the expected months and
 * wait for list sizes.
 */
package com.dorrito.supplychain.module.report;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.usercenter.SwitchRolesActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Reaches the report home (log in, switch to role "1") and reads report lists. */
public abstract class ReportTestBase extends AppTestBase {

    /** The main screen after switching to the report role, with its menu and first company shown. */
    protected static MainActivity reportHome() {
        // The role is switched through SwitchRolesActivity; confirming it returns to MainActivity,
        // whose menu and company dropdown load afterwards.
        loginDealer();
        Activity roles = start(SwitchRolesActivity.class);
        ((RadioGroup) roles.findViewById(R.id.rgRoles)).check(R.id.rbRoleReport);
        roles.findViewById(R.id.btnConfirm).performClick();
        MainActivity main = (MainActivity) follow(roles);
        View root = main.getWindow().getDecorView();
        waitFor("report menu and companies", () -> findText(root, "开单统计") != null && !text(root, R.id.ddv_stock).isEmpty());
        return main;
    }

    /** Taps the menu item on the report home and returns the screen it starts. */
    protected static Activity open(String menu) {
        // Each call logs in and switches role again, so every test starts from the report home.
        MainActivity main = reportHome();
        clickText(main.getWindow().getDecorView(), menu);
        return follow(main);
    }

    /** The text of view TEXT_ID in each row of the list LIST_ID (rows shown from the top). */
    protected static List<String> column(View root, int listId, int textId) {
        RecyclerView rv = root.findViewById(listId);
        // Laying the list out at 1080 × 20000 px makes rows that fit in that height into children.
        // Rows past it are not read, and children without TEXT_ID, such as headers, are skipped.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View t = rv.getChildAt(i).findViewById(textId);
            if (t != null) l.add(((TextView) t).getText().toString());
        }
        return l;
    }

    /** "yyyy-MM" of the month N months from this one. */
    protected static String month(int n) {
        Calendar c = Calendar.getInstance();
        // The day is set to 1 first, so only the year and month matter; for example, n = −1 in
        // January gives December of the year before, because add carries into the year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, n);
        return String.format("%tY-%<tm", c);
    }

    protected static void waitRows(View root, int listId, int n) {
        // This compares the adapter's item count, not the laid-out rows, so expanded or paged
        // items count as soon as they are added.
        waitFor(n + " rows", () -> ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount() == n);
    }

    /**
     * The activity's content frame, the root from which the date-picker wheels are searched.
     */
    static ViewGroup content(Activity a) { return a.findViewById(android.R.id.content); }
}
