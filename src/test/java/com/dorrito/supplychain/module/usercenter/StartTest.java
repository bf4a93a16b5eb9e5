/*
 * Checks where SplashActivity sends the user: to login when nobody is logged in, to MainActivity
 * when stored user info says someone is, and to fingerprint verification when finger auth is on.
 * With no finger enrolled, that verification screen falls back to the password login and turns
 * finger auth off. splashRoute runs queued work until the splash finishes and returns the intent
 * it started. loggedIn writes a logged-in UserInfo through SharedPreferencesUtil before the splash
 * reads it.
 */
package com.dorrito.supplychain.module.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StartTest extends AppTestBase {

    private Intent splashRoute() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor("splash route", () -> {
            // Each poll runs one second of queued work, so a splash delay of any length passes in
            // steps.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return splash.isFinishing();
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashShowsThenOpensLoginWhenNobodyIsLoggedIn() {
        Intent next = splashRoute();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // the isusezt answer is stored for the login screen to read
        assertTrue(StubServerAsked.isusezt());
    }

    private static void loggedIn() {
        // The result is discarded; the call is made only for its effect before the static setter
        // below is used.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        UserInfo info = new UserInfo();
        info.setHasLogin(true);
        SharedPreferencesUtil.setSpUserinfo(info);
    }

    @Test
    public void splashOpensMainWhenAUserIsStillLoggedIn() {
        loggedIn();
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void fingerprintLoginWithNoFingerEnrolledFallsBackToThePasswordLogin() {
        loggedIn();
        SharedPreferencesUtil.setOpenFingerAuth(true);
        ShadowFingerprintManager fm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        // The hardware is reported present but no fingerprints are enrolled, which is the case
        // this test needs.
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(0);
        Intent verify = splashRoute();
        assertEquals(FingerprintVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // The verify screen is started directly, because the splash's intent is only recorded and
        // never launched.
        FingerprintVerifyActivity screen = start(FingerprintVerifyActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.isOpenFingerAuth());
    }

    static class StubServerAsked {
        /**
         * last gives null when the stub server has recorded no request to this path, so this is
         * true once the splash has asked at least once.
         */
        static boolean isusezt() {
            return com.dorrito.stub.StubServer.last("baseapi/common/isusezt") != null;
        }
    }
}
