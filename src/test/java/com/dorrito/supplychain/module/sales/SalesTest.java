/*
 * Drives the dealer's monthly sales-report screen under Robolectric against StubServer records,
 * and checks what the screen requests and shows. openSales logs in as a dealer, opens
 * SalesActivity for dealer C1001 and waits until the first tab lists four groups. list then pulls
 * each tab's RecyclerView out of the pager's fragments. The first test follows the all-records tab
 * through the request it sends, its grouping, expansion, masked IMEIs and a switch to the previous
 * month. The second checks how each state tab groups and counts its records.
 */
package com.dorrito.supplychain.module.sales;

import static com.dorrito.supplychain.module.want.WantTest.count;
import static com.dorrito.supplychain.module.want.WantTest.pickMonth;
import static com.dorrito.supplychain.module.want.WantTest.row;
import static com.dorrito.supplychain.module.want.WantTest.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SalesTest extends AppTestBase {

    @Test
    public void monthRecordsOfTheDealerInFourTabsGroupedExpandableWithMaskedImeis() {
        SalesActivity s = openSales();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < s.tlSales.getTabCount(); i++) titles.add(text(s.tlSales.getTabAt(i).getCustomView(), R.id.tv_tab_name));
        assertEquals(List.of("全部", "审核中", "上报成功", "上报失败"), titles);
        JSONObject sent = StubServer.last("scmaterialapi/salesvolumereport/getrecordlist").o("reportInput");
        // The request must carry the logged-in dealer, tenant and company ids, and the month as a
        // four-digit year, a dash and a two-digit month. The format uses %<tm so both parts come
        // from the same Calendar.
        assertEquals("C1001 T01 CP01 " + String.format("%tY-%<tm", Calendar.getInstance()),
                sent.getString("DealerId") + " " + sent.getString("TenantId") + " " + sent.getString("CompanyId") + " " + sent.getString("Month"));

        RecyclerView all = list(s, 0);
        // audit records form one group first, then one group per material and state
        assertEquals(List.of("审核中", "上报成功", "上报成功", "上报失败"), texts(all, R.id.tv_state_str));
        assertEquals("2", text(row(all, 0), R.id.tv_count));
        // The two success groups may come in either order, so the A1 group is looked up among rows
        // 1 and 2. The +1 skips the audit group at row 0, so a1 ends up as 1 or 2.
        int a1 = texts(all, R.id.tv_full_name).subList(1, 3).indexOf("示例手机 A1") + 1;
        assertEquals("2", text(row(all, a1), R.id.tv_count));
        assertEquals("8+128G  黑色", text(row(all, a1), R.id.tv_standard));
        // Success groups start collapsed; their IMEI list shows only after cv_open is clicked.
        assertEquals(View.GONE, row(all, a1).findViewById(R.id.recycler_view).getVisibility());
        // The footer sums the units of both success groups on the all tab, here 3.
        assertEquals("上报成功销量：3台", s.tvCount.getText().toString());

        row(all, a1).findViewById(R.id.cv_open).performClick();
        idle();
        RecyclerView imeis = row(all, a1).findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, imeis.getVisibility());
        // Each IMEI shows only its last four digits, with the rest replaced by asterisks.
        assertEquals(List.of("*************0029", "*************0011"), texts(imeis, R.id.tv_imei));
        assertEquals(List.of("杭州示例电器商行", "杭州示例电器商行"), texts(imeis, R.id.tv_dealer_name));

        Calendar prev = Calendar.getInstance();
        prev.add(Calendar.MONTH, -1);
        pickMonth(s, s.btnSelectDate, prev);
        // The previous month holds a single record, so a count of 1 marks the reload as done
        // before anything is read.
        waitFor("last month", () -> count(list(s, 0)) == 1);
        assertEquals(String.format("%tY-%<tm", prev), StubServer.last("scmaterialapi/salesvolumereport/getrecordlist").o("reportInput").getString("Month"));
        assertEquals("8+256G  白色", text(row(list(s, 0), 0), R.id.tv_standard));
        // That record is a success, so the audit and failure tabs are both empty.
        assertEquals(0, count(list(s, 1)) + count(list(s, 3)));
        assertEquals("上报成功销量：1台", s.tvCount.getText().toString());
    }

    @Test
    public void stateTabsGroupTheirRecordsAndCountThem() {
        SalesActivity s = openSales();
        // every audit record in one open group, whatever its material
        RecyclerView audit = list(s, 1);
        // All audit records share one group, and unlike success groups it opens with its lines
        // visible.
        assertEquals(1, count(audit));
        RecyclerView lines = row(audit, 0).findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, lines.getVisibility());
        assertEquals(View.VISIBLE, row(audit, 0).findViewById(R.id.tv_audit).getVisibility());
        assertEquals(List.of("12+256G  蓝色", "8+128G  黑色"), texts(lines, R.id.tv_standard));
        s.vpSales.setCurrentItem(1);
        idle();
        assertEquals("审核中销量：2台", s.tvCount.getText().toString());

        RecyclerView succeed = list(s, 2);
        assertEquals(2, count(succeed));
        assertEquals(View.GONE, row(succeed, 0).findViewById(R.id.recycler_view).getVisibility());

        RecyclerView failure = list(s, 3);
        assertEquals(1, count(failure));
        // A failure line shows its reason row and hides its spec row.
        View line = row(row(failure, 0).findViewById(R.id.recycler_view), 0);
        assertEquals("串码已被上报", text(line, R.id.tv_why));
        assertEquals(View.VISIBLE, line.findViewById(R.id.ll_why).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.ll_standard).getVisibility());
        // tvCount follows the selected page, so the pager is moved before the footer is read.
        s.vpSales.setCurrentItem(3);
        idle();
        assertEquals("上报失败销量：1台", s.tvCount.getText().toString());
    }

    private static SalesActivity openSales() {
        loginDealer();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SalesActivity.class).putExtra("dealerId", "C1001");
        SalesActivity s = Robolectric.buildActivity(SalesActivity.class, i).setup().get();
        // Four groups on the all tab mark the first load as finished; both tests rely on this
        // before touching any tab.
        waitFor("records", () -> count(list(s, 0)) == 4);
        return s;
    }

    private static RecyclerView list(SalesActivity s, int tab) {
        // Looks the page fragment up by the tag FragmentPagerAdapter gives it, built from the
        // pager id and the page index. The page must already exist, or findFragmentByTag returns
        // null and the field read throws.
        return ((SalesFragment) s.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_sales + ":" + tab)).recyclerView;
    }
}
