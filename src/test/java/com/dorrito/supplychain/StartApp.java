/*
 * Drives the app end to end and prints each screen's texts for a person to read. It starts the
 * stub server on its default port, builds SplashActivity, advances the clock until splash
 * finishes, and follows to the next screen. If that screen has the login fields, it fills them
 * from the system properties (falling back to the seeded dealer), clicks login, and follows once
 * login finishes. It then prints the screen and each further tab, and the finally block always
 * stops the server.
 */
package com.dorrito.supplychain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.module.usercenter.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The program's start (README): the stub server on the manifest's port, then the app under Robolectric from its
 * launcher, logging in as -Duser/-Dpassword, printing what each screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddresses.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(screen);
            // Each round advances simulated time by one second so delayed posts from splash fire;
            // it gives up after ten seconds even if splash has not finished.
            for (int i = 0; i < 10 && !screen.isFinishing(); i++) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            screen = next(screen);
            SPUtils.getInstance().put("notFirstStartupApp", true);
            // The login field's presence tells the login screen apart from a screen reached
            // directly.
            if (screen.findViewById(R.id.et_login_name) != null) {
                show(screen);
                ((EditText) screen.findViewById(R.id.et_login_name)).setText(System.getProperty("user", "dealer01"));
                ((EditText) screen.findViewById(R.id.et_login_pwd)).setText(System.getProperty("password", "dealer@2020"));
                screen.findViewById(R.id.btn_login).performClick();
                // Up to 100 settles of about 0.6 s each, roughly a minute, for the login reply.
                for (int i = 0; i < 100 && !screen.isFinishing(); i++) settle();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                // If login did not finish, the toast printed above is the only result and the run
                // ends there.
                if (!screen.isFinishing()) return;
                screen = next(screen);
            }
            settle();
            show(screen);
            TabLayout tabs = screen.findViewById(R.id.tablayout);
            // Starts at 1 because tab 0 was already printed; if the screen has no tab layout, the
            // loop does not run.
            for (int t = 1; tabs != null && t < tabs.getTabCount(); t++) {
                tabs.getTabAt(t).select();
                settle();
                show(screen);
            }
        } finally {
            StubServer.stop();
        }
    }

    /**
     * 15 rounds of idling with a 40 ms sleep, about 0.6 s, lets replies from server threads arrive
     * and run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
    }

    private static Activity next(Activity from) throws Exception {
        // Expects an explicit intent to be pending; its component names the class to build.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return a;
    }

    private static void show(Activity screen) {
        StringBuilder out = new StringBuilder();
        collect(screen.getWindow().getDecorView(), out);
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===" + out);
    }

    private static void collect(View v, StringBuilder out) {
        // A hidden view's whole subtree is skipped, so only visible text is printed.
        if (!v.isShown()) return;
        // Only non-empty texts are printed, each on its own indented line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append("\n  ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
