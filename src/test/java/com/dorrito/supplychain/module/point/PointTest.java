/*
 * Checks the dealer's points flow. It opens the fourth main tab and waits for the score 700, then
 * opens the points history and checks the score, its update date and the newest entry, shown in
 * red as -100. It pages the history from 15 to 18 entries until the screen reports that there is
 * no more data, then opens the newest entry's detail.
 */
package com.dorrito.supplychain.module.point;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PointTest extends AppTestBase {

    @Test
    public void currentPointsTheirPagedHistoryAndAnEntry() {
        MainActivity main = loginDealer();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        idle();
        View mine = main.getWindow().getDecorView();
        waitFor("points", () -> findText(mine, "700") != null);
        main.findViewById(R.id.layoutScore).performClick();
        PointHistoryActivity history = (PointHistoryActivity) follow(main);
        View root = history.getWindow().getDecorView();
        assertEquals("700", text(root, R.id.tvScore));
        // The expected date is two days (2 × 86,400,000 ms) before the test's clock, in the
        // year-month-day pattern the screen prefixes with its label.
        assertEquals("更新于" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis() - 2 * 86400000L)),
                text(root, R.id.tvTime));
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        // The first page holds 15 entries; the second load adds 3, which makes 18.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 15);
        // Idling lets the list lay out its rows, so position 0 has a view holder; otherwise
        // findViewHolderForAdapterPosition may return null.
        idle();
        View newest = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("兑换礼品", text(newest, R.id.tvInfo));
        assertEquals("-100", text(newest, R.id.tvIntegral));
        // Negative entries use the red colour resource.
        assertEquals(ContextCompat.getColor(history, R.color.red), ((TextView) newest.findViewById(R.id.tvIntegral)).getCurrentTextColor());

        SmartRefreshLayout refresh = history.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 18);
        // The second load asks StubServer for page 2 of the detail list.
        assertEquals(2, StubServer.last("integralapi/customerintegral/getcustomerintegraldetaillist").o("pagination").getIntValue("page"));
        refresh.autoLoadMore();
        // A third load finds nothing more and shows the no_more_data toast.
        waitForToast(history.getString(R.string.no_more_data));

        // The row view taken before paging is clicked; its detail shows the entry's -100, the
        // current total 700 and the description.
        newest.performClick();
        View detail = follow(history).getWindow().getDecorView();
        assertEquals("-100", text(detail, R.id.tvScore));
        assertEquals("现信用分数 700", text(detail, R.id.tvScoreTotal));
        assertEquals("兑换礼品", text(detail, R.id.tvDescription));
    }
}
