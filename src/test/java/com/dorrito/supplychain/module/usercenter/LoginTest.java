/*
 * Robolectric tests of the login screen against StubServer. They cover a normal login storing its
 * authorization, a default password routing to password change, one toast per failure, tenant
 * choice under central login, and the first-start privacy agreement. Tests set the
 * notFirstStartupApp flag in SPUtils before starting LoginActivity, because that flag decides
 * whether the agreement dialog appears. The central-login test also sets IsUsezt in the stub
 * settings and lets the splash store it for the login screen.
 */
package com.dorrito.supplychain.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrito.supplychain.view.TenantListPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordOpensMainAndStoresTokenAndAuthorization() {
        Activity next = login("dealer01", "dealer@2020");
        assertTrue(next instanceof MainActivity);
        assertTrue(SharedPreferencesUtil.getHasLogin());
        String auth = SharedPreferencesUtil.getAuthorization();
        // The stub's auths map ties each issued authorization to a user id. The stored value must
        // therefore map to U001.
        assertEquals("U001", StubServer.store().auths.get(auth));
        // later requests carry the stored authorization
        waitFor("user request", () -> StubServer.last("baseapi/user/getuserbyid") != null);
        assertEquals(auth, StubServer.last("baseapi/user/getuserbyid").header("Authorization"));
    }

    @Test
    public void defaultPasswordLeadsToChangePassword() {
        Activity next = login("newdealer", "123456");
        assertTrue(next instanceof UpdatePwdActivity);
        assertTrue(next.getIntent().getBooleanExtra("updateDefaultPwd", false));
    }

    /**
     * Fills both fields, clicks login, and asserts the given toast while the activity stays open.
     */
    private static void tryLogin(LoginActivity login, String user, String pwd, int toast) {
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(pwd);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the double-click guard
        login.findViewById(R.id.btn_login).performClick();
        waitForToast(login.getString(toast));
        assertFalse(login.isFinishing());
    }

    @Test
    public void eachFailureGivesItsOwnToastAndStays() {
        // Marks startup as done so the agreement dialog does not cover the form.
        SPUtils.getInstance().put("notFirstStartupApp", true);
        LoginActivity login = start(LoginActivity.class);
        // Cases run in order: empty name, empty password, unknown user, wrong password, and a
        // forbidden account. Each expects a different toast.
        tryLogin(login, "", "x", R.string.m_main_login_input_username);
        tryLogin(login, "dealer01", "", R.string.m_main_login_input_pwd);
        tryLogin(login, "nobody", "x", R.string.m_main_login_notexist);
        tryLogin(login, "dealer01", "wrong", R.string.m_main_login_pwderror);
        tryLogin(login, "locked01", "locked@2020", R.string.m_main_login_forbidden);
        assertFalse(SharedPreferencesUtil.getHasLogin());
    }

    @Test
    public void centralLoginPicksTheTenantThenAuthenticates() throws Exception {
        // Turns on IsUsezt in the stub settings. The splash fetches it and stores it locally
        // before the login screen starts.
        StubServer.store().settings().put("IsUsezt", true);
        SPUtils.getInstance().put("notFirstStartupApp", true);
        // the splash stores the server's answer that the login screen reads
        SplashActivity splash = start(SplashActivity.class);
        waitFor("isusezt stored", () -> SharedPreferencesUtil.getInstance(splash).getBooleanSp("IsUsezt", false, true));

        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText("multi01");
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("multi@2020");
        login.findViewById(R.id.btn_login).performClick();
        // tenantListPopup is private and set only after the login request answers, so the test
        // polls the field by reflection until it is non-null.
        Field f = LoginActivity.class.getDeclaredField("tenantListPopup");
        f.setAccessible(true);
        waitFor("tenant picker", () -> {
            try {
                return f.get(login) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        TenantListPopup popup = (TenantListPopup) f.get(login);
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        // Measure and layout create the rows, so getChildAt(1) is the second tenant.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        waitFor("login to finish", login::isFinishing);
        assertTrue(SharedPreferencesUtil.getHasLogin());
        // the second tenant's user, through user/auth with the central token
        assertEquals("U006", SharedPreferencesUtil.getSpUserinfo().getLoginDataBean().getUserId());
        // The next started activity must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartShowsTheAgreementOverHttpsAndOnlyAnAcceptedOneIsStored() {
        // A false flag makes the login screen show the agreement dialog on start.
        SPUtils.getInstance().put("notFirstStartupApp", false);
        LoginActivity login = start(LoginActivity.class);
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("PrivacyAgreementsDialog");
        WebView web = dialog.getView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://"));
        // Pressing sure before ticking layoutRadio leaves the dialog open. After ticking it,
        // pressing sure dismisses the dialog and stores the flag as true.
        dialog.getView().findViewById(R.id.tvSure).performClick();
        idle();
        assertTrue(dialog.isAdded());
        dialog.getView().findViewById(R.id.layoutRadio).performClick();
        dialog.getView().findViewById(R.id.tvSure).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertTrue(SPUtils.getInstance().getBoolean("notFirstStartupApp"));
    }
}
