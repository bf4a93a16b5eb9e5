/*
 * Covers uploading a payment voucher. A dealer logs in, opens UploadVoucherActivity from the home
 * menu, gets an image through a faked picker reply, chooses a type and an amount, and confirms in
 * a dialog. The test then checks the stored row in the stub server and the history and detail
 * screens. A second test checks the order of validation (image first, then amount). It also checks
 * that a missing compressed file ends the upload with a toast and sends no voucher request.
 * openUpload must run first; pickImage works on the activity it returns.
 */
package com.dorrito.supplychain.module.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PathUtils;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class VoucherTest extends AppTestBase {

    static UploadVoucherActivity openUpload() {
        MainActivity main = loginDealer();
        View home = main.getWindow().getDecorView();
        waitFor("menu grid", () -> findText(home, main.getString(R.string.m_main_home_voucher)) != null);
        clickText(home, main.getString(R.string.m_main_home_voucher));
        UploadVoucherActivity up = (UploadVoucherActivity) follow(main);
        // the config reply handled, not only asked for: it sets the default type
        waitFor("company config", () -> up.billType != null);
        return up;
    }

    /** Picks an image through the album picker, as the system picker would answer. */
    static void pickImage(UploadVoucherActivity up) throws Exception {
        // Tapping the select area makes the app start a picker for a result; the idle lets that
        // request be recorded.
        up.findViewById(R.id.layoutSelectImg).performClick();
        idle();
        File img = new File(up.getCacheDir(), "picked.png");
        // A real PNG from the stub's resources is written to the cache, so the app reads and
        // compresses an actual file.
        Files.write(img.toPath(), Store.resource("files/app/voucher/v001.png"));
        // receiveResult finds the request code through the intent, so the exact intent the app
        // launched is passed back.
        Intent asked = shadowOf(up).getNextStartedActivityForResult().intent;
        shadowOf(up).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        View loading = up.findViewById(com.dorrito.baselib.R.id.baselib_loading);
        // The shared loading view going away marks the end of compression; later steps need the
        // compressed file.
        waitFor("compressed", () -> loading.getVisibility() == View.GONE);
    }

    @Test
    public void uploadVoucherThenSeeItInTheHistoryAndItsDetail() throws Exception {
        UploadVoucherActivity up = openUpload();
        View root = up.getWindow().getDecorView();
        assertEquals("¥:", text(root, R.id.tvMoneyUnit));
        // Confirming before any image is picked is refused with the select-image toast.
        up.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(up.getString(R.string.voucher_selectimg_please), ShadowToast.getTextOfLatestToast());

        pickImage(up);
        up.findViewById(R.id.tvMoneyType).performClick();
        idle();
        View types = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(findText(types, up.getString(R.string.voucher_money_type_0)) != null);
        // The type dialog offers type 0 and more; choosing type 8 is later checked as BillType 8
        // in the stored row.
        clickText(types, up.getString(R.string.voucher_money_type_8));
        assertEquals(up.getString(R.string.voucher_money_type_8), text(root, R.id.tvMoneyType));
        ((EditText) up.findViewById(R.id.etMoney)).setText("2500");
        ((EditText) up.findViewById(R.id.etRemark)).setText("保证金补缴");
        up.findViewById(R.id.tvConfirm).performClick();
        idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirm dialog formats the typed "2500" with a thousands separator and two decimals.
        assertEquals("2,500.00", text(confirm, R.id.tvMoney));
        confirm.findViewById(R.id.tvConfirm).performClick();
        waitForToast(up.getString(R.string.voucher_success_upload));
        // A successful upload clears the amount field.
        assertEquals("", text(root, R.id.etMoney));

        List<JSONObject> vouchers = StubServer.store().rows("Vouchers");
        // The newest voucher is the last row of the stub table.
        JSONObject v = vouchers.get(vouchers.size() - 1);
        assertEquals(8, v.getIntValue("BillType"));
        assertEquals(2500, v.getDoubleValue("VoucherMoney"), 0);
        assertEquals(0, v.getIntValue("State"));
        // The image key must both start with app/voucher/ and exist in the stub's files, which
        // proves the image was uploaded before the voucher was saved.
        assertTrue(v.getString("IMG"), v.getString("IMG").startsWith("app/voucher/") && StubServer.store().files.containsKey(v.getString("IMG")));

        clickText(root, up.getString(R.string.voucher_history));
        VoucherHistoryActivity history = (VoucherHistoryActivity) follow(up);
        RecyclerView rv = history.findViewById(R.id.recyclerView);
        // Five rows are expected: the new voucher at position 0, newest first, plus the rows the
        // stub already held.
        waitFor("history", () -> rv.getAdapter().getItemCount() == 5);
        idle();
        View newest = rv.findViewHolderForAdapterPosition(0).itemView;
        // State 0 in the stored row is shown as unchecked.
        assertEquals(up.getString(R.string.voucher_uncheck), text(newest, R.id.tvState));
        assertEquals(up.getString(R.string.voucher_submit_money) + "2,500.00", text(newest, R.id.tvSubmitMoney));
        View posted = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(up.getString(R.string.voucher_checked), text(posted, R.id.tvState));
        // A checked voucher also shows its confirmed amount.
        assertEquals(View.VISIBLE, posted.findViewById(R.id.tvConfirmMoney).getVisibility());

        // Tapping the newest row opens its detail screen, which shows the same amount, type and
        // remark that were entered.
        newest.performClick();
        View detail = follow(history).getWindow().getDecorView();
        assertEquals("2,500.00", text(detail, R.id.tvSubmitMoney));
        assertEquals(up.getString(R.string.voucher_money_type_8), text(detail, R.id.tvMoneyType));
        assertEquals("保证金补缴", text(detail, R.id.tvRemark));
    }

    @Test
    public void amountIsCheckedAfterTheImageAndAFailedImageUploadEndsTheWait() throws Exception {
        UploadVoucherActivity up = openUpload();
        pickImage(up);
        // the first offered type is taken without a pick, so the amount is what is missing
        up.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(up.getString(R.string.voucher_money_input_please), ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no amount either
        ((EditText) up.findViewById(R.id.etMoney)).setText(".");
        // The toast is reset so the next check reads a new toast and not the identical one left
        // from before.
        ShadowToast.reset();
        up.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(up.getString(R.string.voucher_money_input_please), ShadowToast.getTextOfLatestToast());

        ((EditText) up.findViewById(R.id.etMoney)).setText("300");
        // Removing the compressed luban_ files from the cache makes the upload find no file.
        for (File f : new File(PathUtils.getInternalAppCachePath()).listFiles()) if (f.getName().startsWith("luban_")) f.delete();
        up.findViewById(R.id.tvConfirm).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor("upload failure", () -> up.findViewById(com.dorrito.baselib.R.id.baselib_loading).getVisibility() == View.GONE);
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        // No voucher request reached the stub, so the failure stopped the upload before anything
        // was saved.
        assertNull(StubServer.last("scaccountapi/receive/uploadvoucherbyapp"));
    }
}
