/*
 * Drives the login screen through two flows: resetting a forgotten password with the SMS code the
 * stub server keeps, and opening the hidden developer panel with five logo taps and a code.
 * loginScreen stores a preference flag and then starts LoginActivity. click moves the fake clock
 * forward before each tap and then idles, so taps made one after another are all accepted. Each
 * later screen is taken with follow from the one before it, so the steps must run in this order.
 * The reset is checked twice: against the stub's stored hash, and by logging in with the new
 * password.
 */
package com.dorrito.supplychain.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.developer.DeveloperModeActivity;
import com.dorrito.supplychain.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** From the login screen: the forgotten password and the hidden developer panel. */
public class PasswordResetTest extends AppTestBase {

    private static LoginActivity loginScreen() {
        SPUtils.getInstance().put("notFirstStartupApp", true);
        return start(LoginActivity.class);
    }

    private static void click(Activity a, int id) {
        // Two seconds of fake time pass before the tap, so a click debouncer does not treat it as
        // a repeat of the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvForgetPassword);
        Activity phone = follow(login);
        ((EditText) phone.findViewById(R.id.etPhone)).setText("13800138001");
        click(phone, R.id.tvGetCaptcha);
        // The request is asynchronous, so the test waits until the stub has stored a code for this
        // number; the next line reads that code back, so no fixed code is needed.
        waitFor("sms code sent", () -> StubServer.store().smsCodes.get("13800138001") != null);
        ((EditText) phone.findViewById(R.id.etCaptcha)).setText(StubServer.store().smsCodes.get("13800138001"));
        click(phone, R.id.tvNext);
        // The phone screen finishing shows the stub accepted the code; only then is the submit
        // screen taken from it.
        waitFor("code checked", phone::isFinishing);
        Activity submit = follow(phone);
        ((EditText) submit.findViewById(R.id.et_new_pwd)).setText("reset@2024");
        ((EditText) submit.findViewById(R.id.et_renew_pwd)).setText("reset@2024");
        click(submit, R.id.btn_save);
        waitFor("password reset", submit::isFinishing);
        // The password is compared in hashed form, through Store.md5, with the row of user U001;
        // the login on the next line shows the app accepts the new password.
        assertEquals(Store.md5("reset@2024"), StubServer.store().user("U001").getString("Password"));
        assertTrue(login("dealer01", "reset@2024") instanceof MainActivity);
    }

    @Test
    public void fiveLogoTapsAndTheCodeOpenDeveloperMode() {
        LoginActivity login = loginScreen();
        View panel = login.findViewById(R.id.layoutSurprise);
        // The taps are only 300 ms of fake time apart, not click's two seconds, so all five stay
        // close together.
        for (int i = 0; i < 5; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            login.findViewById(R.id.ivLogo).performClick();
            idle(); // lets the click debouncer take the next tap
        }
        assertEquals(View.VISIBLE, panel.getVisibility());
        ImageView gif = login.findViewById(R.id.ivSurprise);
        // The code field appears only after the animated image has played, so each poll pushes the
        // animation further until the content layout shows.
        waitFor("code field after the animation", () -> {
            // the test window never counts as shown, so the image is told it is, as a drawn screen would
            if (gif.getDrawable() != null) gif.onVisibilityAggregated(true);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the animation's frames
            return login.findViewById(R.id.layoutSurpriseContent).getVisibility() == View.VISIBLE;
        });
        ((EditText) login.findViewById(R.id.etPwd)).setText("000000");
        // A wrong code ("000000") only shows the mismatch toast and leaves the panel open.
        click(login, R.id.btnOpenDevelopMode);
        waitForToast("暗号对不上啊");
        ((EditText) login.findViewById(R.id.etPwd)).setText("321123");
        click(login, R.id.btnOpenDevelopMode);
        // The right code hides the panel and starts the next screen in the same tap.
        assertEquals(View.GONE, panel.getVisibility());
        Activity dev = follow(login);
        assertTrue(dev instanceof DeveloperModeActivity);
        assertNotNull(findText(dev.getWindow().getDecorView(), dev.getString(R.string.m_main_developer_mode)));
        // Only an http BaseUrl line is required here, not any particular host.
        assertTrue(text(dev.getWindow().getDecorView(), R.id.tvDeveloperInfo).contains("BaseUrl: http://"));
    }
}
