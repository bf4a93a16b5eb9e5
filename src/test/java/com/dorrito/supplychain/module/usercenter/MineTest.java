/*
 * Tests the Mine tab of the main screen and the screens it opens. It covers language, skin and
 * fingerprint settings, the password change and its checks, personal information with masked phone
 * and bank numbers, the about screen, role switching and avatar upload. mine logs in, selects the
 * fourth tab and returns MineFragment's view, and it sets the main field that later helpers start
 * from. open clicks a view and returns the activity that click started. Results are checked both
 * on screen and in the StubServer store.
 */
package com.dorrito.supplychain.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.main.fragment.MineFragment;
import com.dorrito.supplychain.module.report.HomeStatementFragment;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The Mine tab and the screens it opens. */
public class MineTest extends AppTestBase {

    /**
     * Set by mine, so each test calls mine, directly or through personalInformation, before main
     * is used.
     */
    private MainActivity main;

    private View mine() {
        main = loginDealer();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        idle();
        // The fragment is found by its type among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.getView();
        throw new AssertionError("no mine tab");
    }

    /** Clicks the view with this id under ROOT and starts the screen it asked for. */
    private static Activity open(Activity from, View root, int id) {
        // Advancing the clock two seconds before each click keeps a quick run of clicks from being
        // dropped by the double-click guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        root.findViewById(id).performClick();
        idle();
        return follow(from);
    }

    private static String right(Activity a, int id) {
        return ((SuperTextView) a.findViewById(id)).getRightString();
    }

    @Test
    public void settingsChangeLanguageSkinAndFingerprint() {
        View mine = mine();
        Activity setting = open(main, mine, R.id.stv_setting);
        // English: the reopened main screen's tabs and Mine rows read in English; then back to simplified Chinese
        assertShows(choose(setting, R.id.stv_language_setting, R.id.rbLanguageEnglish), "Home", "Community", "Messages", "Me", "Settings");
        // Choosing English stores language 2 in the preferences.
        assertEquals(2, SharedPreferencesUtil.getInstance(main).getIntSp("language", 0, true));
        assertShows(choose(setting, R.id.stv_language_setting, R.id.rbLanguageChinese), "首页", "社区", "消息", "我的", "设置");

        // skin 102's primary colour marks the selected top-up amount; skin 100 is the app's own colour
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary_102), selectedAmountColour(choose(setting, R.id.stv_skin_setting, R.id.rbSkin102)));
        assertEquals(102, SharedPreferencesUtil.getInstance(main).getIntSp("skin", 0, true));
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), selectedAmountColour(choose(setting, R.id.stv_skin_setting, R.id.rbSkin100)));

        // The shadow reports fingerprint hardware and one enrolled print. Turning the switch on
        // starts authentication, and authenticationSucceeds completes it.
        ShadowFingerprintManager fm = Shadow.extract(setting.getSystemService(FingerprintManager.class));
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(1);
        ((Switch) setting.findViewById(R.id.switchFinger)).setChecked(true);
        fm.authenticationSucceeds();
        waitForToast(setting.getString(R.string.m_main_finger_auth_pass));
        assertTrue(SharedPreferencesUtil.isOpenFingerAuth());
    }

    /** Opens the setting's row, picks the option and confirms; returns the main screen it reopens. */
    private static Activity choose(Activity setting, int row, int option) {
        // Both the row click and the confirm go through open, so each advances the clock. The
        // confirm returns the main screen that was reopened.
        Activity chooser = open(setting, setting.getWindow().getDecorView(), row);
        chooser.findViewById(option).performClick();
        return open(chooser, chooser.getWindow().getDecorView(), R.id.btnConfirm);
    }

    /** The main screen shows these tab titles, and its Mine tab this row. */
    private static void assertShows(Activity main, String home, String community, String msg, String mine, String settingRow) {
        View root = main.getWindow().getDecorView();
        // Each title is searched in the whole window, and assertNotNull reports the missing text
        // as its message.
        for (String tab : new String[]{home, community, msg, mine}) assertNotNull(tab, findText(root, tab));
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        idle();
        assertNotNull(settingRow, findText(root, settingRow));
    }


    /** Opens the top-up screen from the home shortcut; returns the text colour of its selected (first) amount. */
    private static int selectedAmountColour(Activity main) {
        View home = main.getWindow().getDecorView();
        waitFor("menu grid", () -> findText(home, main.getString(R.string.m_main_home_voucher)) != null);
        Activity pay = open(main, home, R.id.layoutPay);
        RecyclerView amounts = pay.findViewById(R.id.rv_money_list);
        // getChildAt(0) is the first, selected amount, which must already be laid out.
        return ((TextView) amounts.getChildAt(0).findViewById(R.id.item_tv_money)).getCurrentTextColor();
    }

    private static void fill(Activity a, String old, String pwd, String again) {
        ((EditText) a.findViewById(R.id.etOldPwd)).setText(old);
        ((EditText) a.findViewById(R.id.etNewPwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.etNewPwdAgain)).setText(again);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        a.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        View mine = mine();
        Activity update = open(main, mine, R.id.stv_updatepwd);
        fill(update, "dealer@2020", "dealer@2099", "dealer@2099");
        waitForToast(update.getString(R.string.m_main_modifypwd_success));
        // The store keeps the MD5 of the password, so the new one is compared through Store.md5
        // before logging in with it.
        assertEquals(Store.md5("dealer@2099"), StubServer.store().user("U001").getString("Password"));
        assertTrue(login("dealer01", "dealer@2099") instanceof MainActivity);
    }

    @Test
    public void passwordChecksStopAtTheFirstProblem() {
        View mine = mine();
        Activity update = open(main, mine, R.id.stv_updatepwd);
        // Each call changes one field from a passing form. The checks run in this order: empty
        // old, empty new, empty repeat, mismatch, and finally a wrong old password that the server
        // rejects.
        fill(update, "", "a1", "a1");
        waitForToast(update.getString(R.string.m_main_modifypwd_input_oldpwd));
        fill(update, "dealer@2020", "", "a1");
        waitForToast(update.getString(R.string.m_main_modifypwd_input_newpwd));
        fill(update, "dealer@2020", "a1", "");
        waitForToast(update.getString(R.string.m_main_modifypwd_input_newpwd_again));
        fill(update, "dealer@2020", "a1", "a2");
        waitForToast(update.getString(R.string.m_main_modifypwd_diffent_newpwd));
        fill(update, "wrong", "a1", "a1");
        waitForToast("原密码错误");
        // None of the attempts changed the stored password.
        assertEquals(Store.md5("dealer@2020"), StubServer.store().user("U001").getString("Password"));
    }

    private Activity personalInformation() {
        View mine = mine();
        MineFragment f = (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(x -> x instanceof MineFragment).findFirst().get();
        // The row is clicked only after MineFragment's private userBean has been set, read here by
        // reflection.
        waitFor("user details", () -> ReflectionHelpers.getField(f, "userBean") != null);
        return open(main, mine, R.id.stv_personal_info);
    }

    @Test
    public void personalInformationShowsTheAccountMaskedAndTheInvoiceTypeName() {
        Activity info = personalInformation();
        assertEquals("dealer01", right(info, R.id.stvAccount));
        // The phone shows its first three and last two digits, with six asterisks between them.
        assertEquals("138******01", right(info, R.id.stvUserPhone));
        assertEquals("杭州示例电器商行", right(info, R.id.stvCustomerName));
        // The invoice type name arrives after the screen opens, so the test waits for it.
        waitFor("invoice type", () -> "增值税专用发票".equals(right(info, R.id.stvInvoiceType)));
    }

    @Test
    public void revealSwitchesShowAndHideThePhoneAndBankAccounts() {
        Activity info = personalInformation();
        SuperTextView phone = info.findViewById(R.id.stvUserPhone);
        phone.getCheckBox().setChecked(true);
        assertEquals("13800138001", phone.getRightString());
        phone.getCheckBox().setChecked(false);
        assertEquals("138******01", phone.getRightString());

        RecyclerView banks = info.findViewById(R.id.recyclerViewBank);
        waitFor("bank accounts", () -> banks.getAdapter().getItemCount() == 2);
        // Laying the list out creates its rows so getChildAt(1) exists.
        banks.measure(0, 0);
        banks.layout(0, 0, 800, 1200);
        SuperTextView account = banks.getChildAt(1).findViewById(R.id.stvBankAccounts);
        // Bank accounts show only their last four digits; the check box reveals the full number
        // and masks it again.
        assertEquals("************2222", account.getRightString());
        account.getCheckBox().setChecked(true);
        assertEquals("6217000011112222", account.getRightString());
        account.getCheckBox().setChecked(false);
        assertEquals("************2222", account.getRightString());
    }

    @Test
    public void aboutShowsTheVersionAndSwitchRolesMakesTheReportHome() {
        View mine = mine();
        Activity about = open(main, mine, R.id.stv_aboutus);
        // The version line is the string resource formatted with 1.0.
        assertNotNull(findText(about.getWindow().getDecorView(), about.getString(R.string.m_main_aboutus_version, "1.0")));

        // The role-switch row becomes visible only after loading, so the test waits before
        // clicking it.
        waitFor("role switch row", () -> mine.findViewById(R.id.llSwitchRoles).getVisibility() == View.VISIBLE);
        Activity roles = open(main, mine, R.id.stv_switch_roles);
        roles.findViewById(R.id.rbRoleReport).performClick();
        MainActivity report = (MainActivity) open(roles, roles.getWindow().getDecorView(), R.id.btnConfirm);
        // Report role stores role 1. The reopened main screen holds HomeStatementFragment and asks
        // for menus with type 1.
        assertEquals("1", SharedPreferencesUtil.getInstance(report).getStringSP("role", "0"));
        assertTrue(report.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomeStatementFragment));
        waitFor("report menus", () -> "1".equals(StubServer.last("baseapi/appmenu/getappmenubyrole").s("type")));
    }

    @Test
    public void avatarIsPickedCompressedUploadedAndSaved() throws Exception {
        View mine = mine();
        File img = new File(main.getCacheDir(), "me.png");
        Files.write(img.toPath(), Store.resource("files/app/profile_picture/dealer01.png"));
        mine.findViewById(R.id.iv_user_header).performClick();
        idle();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The picked image is handed back as the result of the pick intent, which starts
        // compression and upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        waitForToast(main.getString(R.string.m_main_common_success));
        String icon = StubServer.store().user("U001").getString("Icon");
        assertTrue(icon, icon.contains("profile_picture/"));
        // The file name after the last slash of the saved Icon must end one of the stored file
        // keys under profile_picture/.
        String name = icon.substring(icon.lastIndexOf('/') + 1);
        assertTrue(StubServer.store().files.keySet().stream().anyMatch(k -> k.endsWith("profile_picture/" + name)));
    }
}
