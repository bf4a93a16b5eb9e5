/*
 * Robolectric tests that drive the subsidy list, detail, allot and objection screens against
 * StubServer, then check both what the screens show and what the stub's store holds. openList logs
 * in as a dealer, opens the list from the main menu and waits for the first page. row lays the
 * RecyclerView out so view holders can be read, and headers records the text drawn over the rows.
 * Some tests edit store rows before or between steps to steer the server's answers. Request bodies
 * are read back through StubServer.last, and bill rows are read back through bill.
 */
package com.dorrito.supplychain.module.subsidy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.contrarywind.view.WheelView;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;

public class SubsidyTest extends AppTestBase {
    /**
     * P is the shared path prefix of the rebate endpoints. PAGE is the paged list endpoint, whose
     * last request the filter test reads to check the State code that was sent.
     */
    private static final String P = "scaccountapi/rebateandcompensation/", PAGE = P + "getrebateandcompensationdatapage";

    /**
     * Waits until the menu shows the rebates entry before clicking it, follows the activity that
     * the click started, and returns only once the first page has at least one row.
     */
    private static SubsidyListActivity openList() {
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        waitFor("menu", () -> findText(root, main.getString(R.string.rebates_title)) != null);
        clickText(root, main.getString(R.string.rebates_title));
        SubsidyListActivity list = (SubsidyListActivity) follow(main);
        waitFor("first page", () -> rv(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView rv(Activity a) {
        return a.findViewById(R.id.rv_subsidylist);
    }

    private static View row(Activity a, int position) {
        RecyclerView rv = rv(a);
        // Measures and lays the list out at an exact 480x4000, so the adapter binds holders for
        // the rows that fit. Without this step findViewHolderForAdapterPosition returns null and
        // reading itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Texts the list draws on its month headers. */
    private static List<String> headers(Activity a) {
        // Collects in call order, so the assertion also checks the order in which headers are
        // drawn.
        List<String> texts = new ArrayList<>();
        // Lays the list out first so it has bound children to draw.
        row(a, 0);
        // The Canvas subclass overrides only the drawText(String, float, float, Paint) overload,
        // so only text drawn through that overload is recorded.
        rv(a).draw(new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    /**
     * Reads the Rebates row with the given Id straight from the stub store, so asserts see
     * server-side state after a request.
     */
    private static JSONObject bill(String id) {
        return StubServer.store().one("Rebates", "Id", id);
    }

    @Test
    public void listShowsThisMonthsBillsUnderMonthHeadersWithSumsAndPages() {
        SubsidyListActivity list = openList();
        // The first page holds 15 bills. Loading more further down brings the total to 18.
        assertEquals(15, rv(list).getAdapter().getItemCount());
        assertEquals("返利-待确认", text(row(list, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_status).getVisibility());
        assertEquals("+300.00", text(row(list, 2), R.id.tv_money_big));
        // one header per month, newest first, with the month's sum
        List<String> expected = new ArrayList<>();
        Calendar month = Calendar.getInstance();
        // Expects four month headers, starting from the current month and stepping back one month
        // per sum. Each header is followed by its income line, so expected holds eight texts in
        // all.
        for (String sum : new String[]{"1000.0", "1100.0", "1165.0", "1045.0"}) {
            expected.add(new SimpleDateFormat("yyyy年MM月").format(month.getTime()));
            expected.add("收入 ¥" + sum);
            month.add(Calendar.MONTH, -1);
        }
        assertEquals(expected, headers(list));

        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_shop_turnover);
        // The first autoLoadMore starts loading the second page. Once the count reaches 18, a
        // second call is expected to return false.
        assertTrue(refresh.autoLoadMore());
        waitFor("second page", () -> rv(list).getAdapter().getItemCount() == 18);
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void monthAndStateFiltersSendTheirCodesAndShowOnlyMatchingBills() {
        SubsidyListActivity list = openList();
        list.findViewById(R.id.btn_select_date).performClick();
        idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collect(picker, WheelView.class, wheels);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // The wheels come back in layout order, so index 0 is the year and index 1 is the month.
        // Calendar.MONTH is zero-based, hence the +1.
        wheels.get(0).setValue(last.get(Calendar.YEAR));
        wheels.get(1).setValue(last.get(Calendar.MONTH) + 1);
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor("last month", () -> rv(list).getAdapter().getItemCount() == 14);
        // The date button then shows the chosen month in yyyy.MM form.
        assertEquals(new SimpleDateFormat("yyyy.MM").format(last.getTime()), text(list.getWindow().getDecorView(), R.id.btn_select_date));
        assertEquals("返利-已确认", text(row(list, 0), R.id.tv_title));

        String[] rows = list.getResources().getStringArray(R.array.subsidy_selecat_state_str);
        // codes and counts line up by index with the rows of the state array. The loop runs
        // backwards, so it ends on the first row, code 9, which shows the same 14 bills as the
        // unfiltered month.
        int[] codes = {9, 0, 3, 4, 2}, counts = {14, 0, 3, 6, 2};
        for (int i = rows.length - 1; i >= 0; i--) {
            list.findViewById(R.id.btn_select_status).performClick();
            idle();
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            clickText(dialog, rows[i]);
            dialog.findViewById(R.id.tv_confirm).performClick();
            int code = codes[i], count = counts[i];
            // Requires both that the last page request carried this row's State code and that the
            // list shows the expected count. A leftover request from the previous pass therefore
            // cannot satisfy the wait.
            waitFor("state " + code, () -> StubServer.last(PAGE) != null && StubServer.last(PAGE).o("queryPage").getIntValue("State") == code
                    && rv(list).getAdapter().getItemCount() == count);
            assertEquals(rows[i], text(list.getWindow().getDecorView(), R.id.btn_select_status));
            // A state with no bills must also raise the no-data toast.
            if (count == 0) waitForToast(list.getString(R.string.no_data));
        }
    }

    @Test
    public void detailConfirmsForTheOwnCustomerAfterTheWarmTipAndTheRowTurnsConfirmed() {
        // Without ParentCustomer on C1002, the dealer has no related customers. Confirm then goes
        // through a tip dialog rather than the allot screen, and the bill goes to C1001.
        StubServer.store().customer("C1002").remove("ParentCustomer");
        SubsidyListActivity list = openList();
        row(list, 0).performClick();
        SubsidyDetailActivity detail = (SubsidyDetailActivity) follow(list);
        View root = detail.getWindow().getDecorView();
        waitFor("detail", () -> "返利-待确认".equals(text(root, R.id.tv_state)));
        assertTrue(findText(root, "返利详情") != null);
        root.findViewById(R.id.btn_confirm).performClick();
        idle();
        // The tip dialog's confirm button sends the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitForToast(detail.getString(R.string.m_main_common_success));
        assertTrue(detail.isFinishing());
        assertEquals(1, bill("RB04").getIntValue("State"));
        assertEquals("C1001", bill("RB04").getString("ReceiveCustomerId"));
        // Row 0 of the still-open list is retitled without a reload, because the detail was opened
        // from that position.
        assertEquals("返利-已确认", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void confirmWithRelatedCustomersAllotsTheBillToTheChosenOne() {
        SubsidyListActivity list = openList();
        row(list, 1).performClick();
        SubsidyDetailActivity detail = (SubsidyDetailActivity) follow(list);
        View root = detail.getWindow().getDecorView();
        waitFor("detail", () -> "补差-待确认".equals(text(root, R.id.tv_state)));
        assertEquals("4台", ((SuperTextView) root.findViewById(R.id.tv_amount)).getRightString());
        root.findViewById(R.id.btn_confirm).performClick();
        // The detail finishes as soon as it hands over to the allot screen.
        assertTrue(detail.isFinishing());
        SubsidyAllotActivity allot = (SubsidyAllotActivity) follow(detail);
        View a = allot.getWindow().getDecorView();
        assertTrue(findText(a, "补差分配") != null);
        assertEquals("120元", ((SuperTextView) a.findViewById(R.id.tv_customer_money)).getRightString());
        RecyclerView customers = a.findViewById(R.id.recyclerView);
        assertEquals(2, customers.getAdapter().getItemCount());
        View first = customers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州示例电器商行", text(first, R.id.tvName));
        // The first related customer starts out selected.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivSelected).getVisibility());
        clickText(a, "宁波示例电器门店");
        a.findViewById(R.id.btn_confirm).performClick();
        waitForToast(allot.getString(R.string.m_main_common_success));
        // The determine body must name C1002, the customer clicked, and not the preselected first
        // entry.
        JSONObject sent = StubServer.last(P + "determine").o("body");
        assertEquals(2, sent.getIntValue("BillType"));
        assertEquals("C1002", sent.getString("CustomerId"));
        assertEquals(1, bill("RB03").getIntValue("State"));
        assertEquals("C1002", bill("RB03").getString("ReceiveCustomerId"));
        assertEquals("补差-已确认", text(row(list, 1), R.id.tv_title));
    }

    /**
     * Opens the detail of row 0, waits until the objection card is shown, then follows the
     * activity that its entry starts.
     */
    private static ObjectionActivity openObjection() {
        SubsidyListActivity list = openList();
        row(list, 0).performClick();
        SubsidyDetailActivity detail = (SubsidyDetailActivity) follow(list);
        View root = detail.getWindow().getDecorView();
        waitFor("detail", () -> root.findViewById(R.id.cv_yiyi).isShown());
        root.findViewById(R.id.svYouYiyi).performClick();
        return (ObjectionActivity) follow(detail);
    }

    /** Picks the given files in the album the grid cell at position opens. */
    private static void pick(ObjectionActivity objection, int position, File... files) {
        RecyclerView grid = objection.findViewById(R.id.recyclerViewImgs);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The first file creates the ClipData and each later file is appended, so the result looks
        // like a multi-select pick.
        ClipData clip = null;
        for (File f : files) {
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            if (clip == null) clip = new ClipData("images", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        // The cell click must have started an activity for result. receiveResult hands the clip
        // back as RESULT_OK, as if the album had returned it.
        ShadowActivity.IntentForResult intent = shadowOf(objection).getNextStartedActivityForResult();
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(objection).receiveResult(intent.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void anObjectionImageThatFailsToUploadOrCompressSaysSoAndKeepsTheAddCell() throws Exception {
        ObjectionActivity objection = openObjection();
        RecyclerView grid = objection.findViewById(R.id.recyclerViewImgs);
        View loading = objection.findViewById(R.id.baselib_loading);
        ((EditText) objection.findViewById(R.id.etContent)).setText("金额少算了两台");
        File image = new File(objection.getCacheDir(), "a.png");
        // Writes three bytes as the image content.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        pick(objection, 0, image);
        waitFor("one image and the add cell", () -> grid.getAdapter().getItemCount() == 2 && loading.getVisibility() == View.GONE);
        // Deletes the luban_ files that compression left in the cache, so submit finds its file
        // missing and toasts.
        for (File f : objection.getCacheDir().listFiles()) if (f.getName().startsWith("luban_")) f.delete();
        objection.findViewById(R.id.tvSubmit).performClick();
        waitForToast("文件不存在");
        assertEquals(View.GONE, loading.getVisibility());

        // Picking a file that does not exist leaves only the add cell in the grid. The submission
        // then goes out with no images and the store's Image field is empty.
        pick(objection, 1, new File(objection.getCacheDir(), "gone.png"));
        waitFor("the add cell alone", () -> grid.getAdapter().getItemCount() == 1 && loading.getVisibility() == View.GONE);
        objection.findViewById(R.id.tvSubmit).performClick();
        waitForToast(objection.getString(R.string.m_main_common_success));
        assertEquals("", bill("RB04").getString("Image"));
    }

    @Test
    public void objectionNeedsTextThenUploadsTheImagesAndTheBillTurnsContended() throws Exception {
        ObjectionActivity objection = openObjection();
        View o = objection.getWindow().getDecorView();
        o.findViewById(R.id.tvSubmit).performClick();
        // Submitting with empty text stops at the short-content toast.
        waitForToast(objection.getString(R.string.feedback_content_tip_short));

        RecyclerView grid = o.findViewById(R.id.recyclerViewImgs);
        File[] files = new File[10];
        for (int i = 0; i < 10; i++) {
            files[i] = new File(objection.getCacheDir(), i + ".png");
            Files.write(files[i].toPath(), new byte[]{1, 2, 3});
        }
        pick(objection, 0, files);
        // Ten files are picked but the grid holds nine, with no add cell.
        waitFor("nine images and no add cell", () -> grid.getAdapter().getItemCount() == 9);
        // A long click asks to delete the image. Confirming removes it and brings the add cell
        // back, so the count stays 9.
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        idle();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), objection.getString(R.string.m_main_common_confirm));
        assertEquals(9, grid.getAdapter().getItemCount()); // eight images and the add cell again

        ((EditText) o.findViewById(R.id.etContent)).setText("金额少算了两台");
        o.findViewById(R.id.tvSubmit).performClick();
        waitForToast(objection.getString(R.string.m_main_common_success));
        assertEquals(10002, shadowOf(objection).getResultCode());
        JSONObject b = bill("RB04");
        assertEquals(3, b.getIntValue("State"));
        assertEquals("金额少算了两台", b.getString("Message"));
        // Image is a comma-joined list of upload keys. Each of the eight keys must sit under
        // app/objection/ and exist in the stub's file map.
        String[] keys = b.getString("Image").split(",");
        assertEquals(8, keys.length);
        for (String k : keys) assertTrue(k, k.startsWith("app/objection/") && StubServer.store().files.containsKey(k));
    }

    @Test
    public void aDetailOpenedWithoutPositionLeavesTheListRowsAndAFailedConfirmStays() {
        StubServer.store().customer("C1002").remove("ParentCustomer");
        SubsidyListActivity list = openList();
        // Builds the intent with only subsidyId and no list position, then starts the detail
        // directly rather than from a row.
        Intent fromMessage = new Intent(list, SubsidyDetailActivity.class).putExtra("subsidyId", "RB03");
        SubsidyDetailActivity detail = Robolectric.buildActivity(SubsidyDetailActivity.class, fromMessage).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("detail", () -> "补差-待确认".equals(text(root, R.id.tv_state)));
        // Setting the stored State to 4 before confirming makes the confirm fail. The detail must
        // then stay open until State is reset to 0 and the confirm is retried.
        bill("RB03").put("State", 4);
        root.findViewById(R.id.btn_confirm).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitForToast(detail.getString(R.string.m_main_common_fail));
        assertFalse(detail.isFinishing());
        bill("RB03").put("State", 0);
        root.findViewById(R.id.btn_confirm).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor("confirmed", detail::isFinishing);
        // Both rows keep their pending titles, because a detail without a position does not touch
        // the list.
        assertEquals("返利-待确认", text(row(list, 0), R.id.tv_title));
        assertEquals("补差-待确认", text(row(list, 1), R.id.tv_title));
    }

    /**
     * Depth-first, preorder walk of the view tree. It adds every view of cls in the order the
     * hierarchy lists them.
     */
    private static <T> void collect(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }
}
