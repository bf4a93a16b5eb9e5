/*
 * Walks the three-step authentication (licence, ID card, confirm) against the stub server. OCR
 * results are queued before each pick, and album picks are answered through AlbumPicker's shadows,
 * which the @Config installs. `pick` ties these together: it queues words, taps the picker,
 * answers with a file and waits until no fragment shows its loading view. `toConfirm` chains three
 * picks to reach the confirm step. The tests check the screen, the stored certification record and
 * the uploaded file bytes. Queued words are cleared before each test so none carry over into the
 * next.
 */
package com.dorrito.supplychain.module.ccbloan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The album package is instrumented because its classes are not in the Android SDK. Robolectric
 * can shadow only instrumented classes.
 */
@Config(instrumentedPackages = "com.yanzhenjie.album", shadows = {AlbumPicker.ShadowWidget.class, AlbumPicker.ShadowImageSingle.class})
public class AuthenticateTest extends AppTestBase {
    // The same credit code and ID number feed the OCR words and the assertions, so any field that
    // reaches the screen or the store can be matched exactly.
    static final String CREDIT = "91330106MA2CXXXX1K", ID = "330106198503150016";

    @Before
    public void noWords() {
        OCR.clearWords();
    }

    static Map<String, String> words(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Arguments are read as key/value pairs, e.g. words("name", "x") gives {name=x}. An odd
        // count throws at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> licence(String creditCode) {
        // The credit code is a parameter so that one test can pass a value which the licence step
        // leaves blank and refuses.
        return words("社会信用代码", creditCode, "单位名称", "杭州示例电器商行", "法人", "张伟", "证件编号", "无",
                "地址", "浙江省杭州市西湖区示例路1号", "成立日期", "2019年01月01日", "有效期", "长期");
    }

    static Map<String, String> front(String id) {
        return words("name", "张伟", "gender", "男", "ethnic", "汉", "birthday", "19850315", "address", "浙江省杭州市西湖区示例路1号", "idNumber", id);
    }

    // The sent validity becomes "20150101-99991231": this sign date joined to 99991231 for this
    // expiry value.
    static final Map<String, String> BACK = words("issueAuthority", "杭州市公安局西湖分局", "signDate", "20150101", "expiryDate", "长期");

    /** Waits for a toast, also one shown by utilcode's ToastUtils (its text sits in the toast's own view). */
    static void waitForToastOf(String text) {
        waitFor("toast " + text, () -> {
            Toast t = ShadowToast.getLatestToast();
            // A missing toast or toast view gives a null view, and the instanceof test then fails
            // without throwing.
            View m = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
            return text.equals(ShadowToast.getTextOfLatestToast()) || m instanceof TextView && text.contentEquals(((TextView) m).getText());
        });
    }

    /** Opens the authentication from the Home menu entry S-2, as the dealer. */
    static AuthenticateActivity open() {
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        // The menu tap depends on the certification state (the second test gets a dialog instead
        // of the screen), so the query must have been sent first.
        waitFor("certification state", () -> StubServer.last("scaccountapi/certification/iscertification") != null);
        waitFor("menu", () -> findText(root, "快贷认证") != null);
        idle();
        clickText(root, "快贷认证");
        return (AuthenticateActivity) follow(main);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T step(AuthenticateActivity a, Class<T> cls) {
        // Returns null while a step has not been added, which the tests use to show that a step
        // was not reached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (T) f;
        return null;
    }

    static File image(AuthenticateActivity a, String name) throws IOException {
        File f = new File(a.getCacheDir(), name);
        // Each file's bytes contain its own name, so the byte comparisons tell the uploaded images
        // apart.
        Files.write(f.toPath(), (name + " pixels").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /** Taps a picker, answers it with FILE while OCR reads WORDS from it, and waits for the loading to end. */
    static void pick(AuthenticateActivity a, View picker, File file, Map<String, String> words) {
        // With null, nothing new is queued, so the recognition gets no words from this pick.
        if (words != null) OCR.setNextWords(words);
        picker.performClick();
        idle();
        AlbumPicker.answer(a, file);
        waitFor("recognition", () -> !loading(a));
    }

    static boolean loading(AuthenticateActivity a) {
        return a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.baselib_loading).getVisibility() == View.VISIBLE);
    }

    /** The activity's own loading view (the fragments have theirs inside the content). */
    static View activityLoading(AuthenticateActivity a) {
        // Only the direct children of the content's parent are scanned. A plain findViewById could
        // return a fragment's loading view instead of the activity's.
        ViewGroup frame = (ViewGroup) a.findViewById(R.id.baselib_content).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) if (frame.getChildAt(i).getId() == R.id.baselib_loading) return frame.getChildAt(i);
        throw new AssertionError("no loading view");
    }

    /** Licence and both ID sides recognised; returns the confirm step. */
    static ConfirmFragment toConfirm(AuthenticateActivity a, File licence, File idFront, File idBack) {
        BusinessLicenseFragment lic = step(a, BusinessLicenseFragment.class);
        pick(a, lic.getView().findViewById(R.id.layoutSelectAlbum), licence, licence(CREDIT));
        lic.getView().findViewById(R.id.tvNext).performClick();
        idle();
        IDCardFragment idc = step(a, IDCardFragment.class);
        pick(a, idc.getView().findViewById(R.id.layoutSelectAlbumFront), idFront, front(ID));
        pick(a, idc.getView().findViewById(R.id.layoutSelectAlbumBack), idBack, BACK);
        idc.getView().findViewById(R.id.tvNext).performClick();
        idle();
        return step(a, ConfirmFragment.class);
    }

    @Test
    public void authenticateUploadsThreeImagesAndStoresTheCertification() throws IOException {
        AuthenticateActivity a = open();
        File licence = image(a, "licence.jpg"), idFront = image(a, "front.jpg"), idBack = image(a, "back.jpg");
        BusinessLicenseFragment lic = step(a, BusinessLicenseFragment.class);
        pick(a, lic.getView().findViewById(R.id.layoutSelectAlbum), licence, licence(CREDIT));
        assertEquals(CREDIT, text(lic.getView(), R.id.tvCreditCode));
        assertEquals("杭州示例电器商行", text(lic.getView(), R.id.tvCompanyName));
        assertEquals("张伟", text(lic.getView(), R.id.tvLegalPersonName));
        lic.getView().findViewById(R.id.tvNext).performClick();
        idle();
        IDCardFragment idc = step(a, IDCardFragment.class);
        assertTrue(idc.isVisible());
        pick(a, idc.getView().findViewById(R.id.layoutSelectAlbumFront), idFront, front(ID));
        assertEquals(ID, text(idc.getView(), R.id.tvIdcardNo));
        pick(a, idc.getView().findViewById(R.id.layoutSelectAlbumBack), idBack, BACK);
        idc.getView().findViewById(R.id.tvNext).performClick();
        idle();
        ConfirmFragment confirm = step(a, ConfirmFragment.class);
        View v = confirm.getView();
        assertEquals(CREDIT, text(v, R.id.tvCreditCode));
        assertEquals("张伟", text(v, R.id.tvName));
        assertEquals(ID, text(v, R.id.tvIdcardNo));

        ((EditText) v.findViewById(R.id.etPhone)).setText("1380013800");
        v.findViewById(R.id.tvConfirm).performClick();
        waitForToastOf(a.getString(R.string.verified_illegal_phone_number));
        ((EditText) v.findViewById(R.id.etPhone)).setText("13800138001");
        v.findViewById(R.id.tvConfirm).performClick();
        waitForToastOf(a.getString(R.string.voucher_success_upload));

        JSONObject cert = StubServer.store().one("Certifications", "CustomerId", "C1001");
        assertNotNull(cert);
        // Field names and expected values alternate. Each assert uses the field name as its
        // message, so a failure names the field.
        String[] sent = {"CompanyId", "CP01", "Mobilephone", "13800138001", "Name", "张伟", "IDCard", ID, "Gender", "男", "Nation", "汉",
                "Adress", "浙江省杭州市西湖区示例路1号", "Police", "杭州市公安局西湖分局", "IDValidData", "20150101-99991231",
                "CreditCode", CREDIT, "CompanyName", "杭州示例电器商行", "LegalPerson", "张伟", "RegisterNo", "无",
                "CompanyAdress", "浙江省杭州市西湖区示例路1号", "ValidData", "2019年01月01日"};
        for (int i = 0; i < sent.length; i += 2) assertEquals(sent[i], sent[i + 1], cert.getString(sent[i]));
        Map<String, byte[]> files = StubServer.store().files;
        // Each stored URL is a key into the stub store's file map, and the bytes kept under it
        // must match the local image.
        assertTrue(cert.getString("BusinessLicenseUrl").startsWith("app/verified/"));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), files.get(cert.getString("BusinessLicenseUrl")));
        assertArrayEquals(Files.readAllBytes(idFront.toPath()), files.get(cert.getString("IDFrontUrl")));
        assertArrayEquals(Files.readAllBytes(idBack.toPath()), files.get(cert.getString("IDBackUrl")));
        // the bank SDK's init runs no further with its body hidden: the screen stays, the spinner is gone
        assertFalse(a.isFinishing());
        assertEquals(View.GONE, activityLoading(a).getVisibility());
    }

    @Test
    public void certifiedWithoutLoansIsOfferedResubmitOrApply() {
        // C1002's record is cloned so that C1001 looks certified. The clone keeps C1002's own
        // record unchanged.
        JSONObject cert = (JSONObject) StubServer.store().one("Certifications", "CustomerId", "C1002").clone();
        cert.put("CustomerId", "C1001");
        cert.put("Token", "ccb-token-c1001");
        StubServer.store().table("Certifications").add(cert);
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        // The wait is on the bank token written to shared preferences, which shows the
        // certification state has been loaded.
        waitFor("certification state", () -> "ccb-token-c1001".equals(SharedPreferencesUtil.getInstance(main).getStringSP("token_ccb_loan", "")));
        waitFor("menu", () -> findText(root, "快贷认证") != null);
        idle();
        clickText(root, "快贷认证");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.verified_whether_resubmit), shadowOf(d).getMessage().toString());
        // apply: the bank SDK's init, whose hidden body goes no further here
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Taking apply starts no activity here.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clickText(root, "快贷认证");
        // The negative button leads to resubmission, which opens the authentication screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(follow(main) instanceof AuthenticateActivity);
    }

    @Test
    public void eachStepPassesOnlyWithWhatItNeeds() throws IOException {
        AuthenticateActivity a = open();
        BusinessLicenseFragment lic = step(a, BusinessLicenseFragment.class);
        View lv = lic.getView();
        // The toast history is reset so that an earlier toast cannot satisfy the following wait.
        ShadowToast.reset();
        pick(a, lv.findViewById(R.id.layoutSelectAlbum), image(a, "blurred.jpg"), null);
        waitForToastOf(a.getString(R.string.verified_upload_business_license));
        assertEquals(View.VISIBLE, lv.findViewById(R.id.tvWarn).getVisibility());
        pick(a, lv.findViewById(R.id.layoutSelectAlbum), image(a, "nocode.jpg"), licence("无"));
        // With that credit value the field stays empty, and Next then refuses to move on.
        assertEquals("", text(lv, R.id.tvCreditCode));
        ShadowToast.reset();
        lv.findViewById(R.id.tvNext).performClick();
        waitForToastOf(a.getString(R.string.verified_upload_business_license));
        // The ID step was never added, so `step` returns null.
        assertNull(step(a, IDCardFragment.class));

        pick(a, lv.findViewById(R.id.layoutSelectAlbum), image(a, "licence.jpg"), licence(CREDIT));
        // Once a licence is read, its warning becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, lv.findViewById(R.id.tvWarn).getVisibility());
        lv.findViewById(R.id.tvNext).performClick();
        idle();
        View iv = step(a, IDCardFragment.class).getView();
        // Recognising only a name is not enough for the front side, so its warning shows.
        pick(a, iv.findViewById(R.id.layoutSelectAlbumFront), image(a, "front.jpg"), words("name", "张伟"));
        assertEquals(View.VISIBLE, iv.findViewById(R.id.tvWarnFront).getVisibility());
        // This number differs from ID only in its last digit.
        pick(a, iv.findViewById(R.id.layoutSelectAlbumFront), image(a, "front.jpg"), front("330106198503150017"));
        ShadowToast.reset();
        iv.findViewById(R.id.tvNext).performClick();
        waitForToastOf(a.getString(R.string.verified_upload_ID_photo));
        assertNull(step(a, ConfirmFragment.class));
        pick(a, iv.findViewById(R.id.layoutSelectAlbumBack), image(a, "back.jpg"), BACK);
        iv.findViewById(R.id.tvNext).performClick();
        idle();

        // the recognised number fails its check digit: the ID is refused before the phone is looked at
        View cv = step(a, ConfirmFragment.class).getView();
        cv.findViewById(R.id.tvConfirm).performClick();
        waitForToastOf(a.getString(R.string.verified_illegal_ID));
        // Going back reuses the same ID fragment, so `iv` still points at its live view.
        cv.findViewById(R.id.tvLast).performClick();
        idle();
        pick(a, iv.findViewById(R.id.layoutSelectAlbumFront), image(a, "front.jpg"), front(ID));
        iv.findViewById(R.id.tvNext).performClick();
        idle();
        // The confirm view `cv` is reused and shows the corrected number after the ID step is
        // passed again.
        assertEquals(ID, text(cv, R.id.tvIdcardNo));
        cv.findViewById(R.id.tvConfirm).performClick();
        waitForToastOf(a.getString(R.string.verified_enter_phone_number));
        // None of the refusals sent the certification request.
        assertNull(StubServer.last("scaccountapi/certification/certification"));
    }

    @Test
    public void retryAfterAFailedUploadSendsEachImageUnderItsOwnName() throws IOException {
        AuthenticateActivity a = open();
        File licence = image(a, "licence.jpg"), idFront = image(a, "front.jpg");
        View cv = toConfirm(a, licence, idFront, image(a, "back.jpg")).getView();
        ((EditText) cv.findViewById(R.id.etPhone)).setText("13800138001");
        // The fragment's front file is the one that gets uploaded. Deleting it makes the first
        // submit fail partway.
        File sentFront = step(a, IDCardFragment.class).getFileFront();
        byte[] frontBytes = Files.readAllBytes(sentFront.toPath());
        assertTrue(sentFront.delete());
        cv.findViewById(R.id.tvConfirm).performClick();
        // This failure toast is a literal string, not a resource.
        waitForToastOf("文件不存在");
        assertEquals(View.GONE, activityLoading(a).getVisibility());
        // One image is stored before the missing front stops the upload, and the loading view has
        // been hidden again.
        assertEquals(1, StubServer.store().files.size());

        // The same file path is restored with its original bytes for the retry.
        Files.write(sentFront.toPath(), frontBytes);
        cv.findViewById(R.id.tvConfirm).performClick();
        waitForToastOf(a.getString(R.string.voucher_success_upload));
        Map<String, byte[]> files = StubServer.store().files;
        JSONObject cert = StubServer.store().one("Certifications", "CustomerId", "C1001");
        assertArrayEquals(Files.readAllBytes(licence.toPath()), files.get(cert.getString("BusinessLicenseUrl")));
        // After the retry, each URL holds its own image: the licence under the licence URL and the
        // front bytes under the front URL.
        assertArrayEquals(frontBytes, files.get(cert.getString("IDFrontUrl")));

        // a resubmission replaces the stored certification
        ShadowToast.reset();
        ((EditText) cv.findViewById(R.id.etPhone)).setText("13900139000");
        cv.findViewById(R.id.tvConfirm).performClick();
        waitForToastOf(a.getString(R.string.voucher_success_upload));
        // A second submit leaves one record for C1001, holding the new phone number.
        assertEquals(1, StubServer.store().where("Certifications", "CustomerId", "C1001").size());
        assertEquals("13900139000", StubServer.store().one("Certifications", "CustomerId", "C1001").getString("Mobilephone"));
        assertEquals(View.GONE, activityLoading(a).getVisibility());
    }
}
