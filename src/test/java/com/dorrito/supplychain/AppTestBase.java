/*
 * The base for Robolectric screen tests against a local StubServer. Before each test it starts the
 * server on a free port, rebinds the two SharedPreferencesUtil singletons to the new application,
 * rewrites manifest meta-data addresses from the default port to that port, and rebuilds the
 * Retrofit interceptor. Helpers start activities and record their controllers, follow started
 * intents, log in through the real login screen, and wait by pumping the main looper until a
 * condition holds. After each test the recorded activities are wound down newest first and the
 * server stops.
 */
package com.dorrito.supplychain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.module.usercenter.LoginActivity;
import com.dorrito.supplychain.net.RetrofitUtil;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts a fresh stub server (seeded) for each test and offers waits that let replies reach the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddresses.class)
public abstract class AppTestBase {

    /** The stub server takes a free port; the manifest's addresses of this machine are pointed at it. */
    @Before
    public void startServer() throws Exception {
        // start returns the port actually bound, which is used below to rewrite the addresses.
        int port = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // the preference helpers are process-wide singletons: bind them to this test's fresh application
        for (Class<?> c : new Class<?>[]{SharedPreferencesUtil.class, com.dorrito.baselib.utils.SharedPreferencesUtil.class}) {
            // Every field typed as the class itself is cleared through a null receiver, which is
            // how static singleton fields are set; getInstance below then builds fresh instances.
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // Rebuilt at once so the singletons already point at this application before any activity
        // reads them.
        SharedPreferencesUtil.getInstance(app);
        com.dorrito.baselib.utils.SharedPreferencesUtil.getInstance(app);
        // Edits to Robolectric's mutable package info are seen by later meta-data reads inside the
        // app.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (String key : meta.keySet()) {
            Object v = meta.get(key);
            // Only string values change, and only where they contain ":" plus DEFAULT_PORT; other
            // entries stay as they are.
            if (v instanceof String) meta.putString(key, ((String) v).replace(":" + StubServer.DEFAULT_PORT, ":" + port));
        }
        // Runs last, once the preferences and meta-data already point at this test's server.
        RetrofitUtil.updateInterceptor();
    }

    /** Activities this test started; closed after it so that their polls and registrations don't reach the next test. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void stopServer() {
        // Newest first, so screens followed from others close before the screens that opened them.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            // Each lifecycle step is tried on its own; a controller already past a state throws,
            // and the remaining steps still run.
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (Throwable ignored) {
                    // already past this state
                }
            }
        }
        // The list is static, so clearing it keeps controllers from carrying over into the next
        // test.
        started.clear();
        StubServer.stop();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Allows ten seconds. Each round idles the main looper so replies posted from server
        // threads run, checks the condition, then sleeps 20 ms to let those threads progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The message names what was awaited, so a timeout says which step stalled.
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        // Compares only the latest toast, and exactly; an earlier toast with the same text does
        // not count.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        // setup drives create, start and resume, and the idle after it runs work those steps
        // posted.
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        started.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** Starts the activity that the given one has asked to start. */
    protected static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call follows exactly one
        // start; null means none is pending.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started from " + from.getClass().getSimpleName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, next).setup();
            started.add(c);
            Activity a = c.get();
            ShadowLooper.idleMainLooper();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen as the user types it; returns the screen it opened (MainActivity for a normal password). */
    protected static Activity login(String user, String password) {
        // Written before the login screen is built, so the flag is already stored when it is
        // created.
        SPUtils.getInstance().put("notFirstStartupApp", true);
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        // The click only sends the request; the reply arrives later, so the wait below pumps the
        // looper until the screen finishes.
        login.findViewById(R.id.btn_login).performClick();
        waitFor("login to finish", login::isFinishing);
        return follow(login);
    }

    /** Logs in as the seeded dealer and returns the main screen with its data loaded. */
    protected static MainActivity loginDealer() {
        // Credentials of the user seeded in the stub server.
        MainActivity main = (MainActivity) login("dealer01", "dealer@2020");
        // the currency comes last in the company chain, and screens read its symbol when they open
        waitFor("home data", () -> StubServer.last("baseapi/appmenu/getappmenubyrole") != null
                && !SharedPreferencesUtil.getCurrencySymbol().isEmpty());
        // One more idle lets work posted by the last reply run before the caller touches the
        // screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the row (or clickable view) that shows exactly this text, anywhere under root. */
    protected static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static View findText(View v, String text) {
        // Matches the exact characters, and only on a view that is shown; the search is
        // depth-first, and the first match in child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        // The id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        // Runs only what is already queued on the main looper and does not wait for replies from
        // server threads, unlike waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
