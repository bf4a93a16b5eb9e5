/*
 * Shared driving for the order tests: opening the order screen from the home shortcut, finding
 * goods rows by name and colour, changing quantities by taps or the quantity dialog, and
 * submitting through the cart popup and its confirm question. The cart popup is reached as the
 * newest window root, read by reflection from WindowManagerGlobal. Actions that may toast reset
 * ShadowToast first, so a later waitForToast sees only what that action caused, and most helpers
 * end with idle or a timed looper run so views settle before assertions.
 */
package com.dorrito.supplychain.module.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens the ordering screens from the home shortcut and drives their rows, cart popup and dialogs (tall screen: all rows laid out). */
@Config(qualifiers = "+w400dp-h1600dp")
abstract class OrderTestBase extends AppTestBase {
    /**
     * Set by openOrderScreen and reused by OrderListTest's openOrderList.
     */
    MainActivity main;

    /** Logs in as the dealer and taps the home "open order" shortcut; returns the order screen with its goods loaded. */
    Activity openOrderScreen() {
        main = loginDealer();
        View home = main.getWindow().getDecorView();
        // 9 is the default passed for a missing shippingMode, so the wait ends only once the app
        // has stored one and also holds the customer entity.
        waitFor("home ready", () -> home.findViewById(R.id.layoutQueryOrder).isShown()
                && SharedPreferencesUtil.getInstance(main).getIntSp("shippingMode", 9) != 9
                && SharedPreferencesUtil.getSpUserinfo().getCustomerEntity() != null);
        home.findViewById(R.id.layoutOpenOrder).performClick();
        waitFor("order screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity a = follow(main);
        // The E2 name appearing shows that the goods list has loaded.
        waitFor("goods", () -> findText(a.getWindow().getDecorView(), "示例耳机 E2") != null);
        return a;
    }

    static String s(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    static JSONObject row(String table, String key, String value) {
        return StubServer.store().one(table, key, value);
    }

    /** The goods row showing this name and colour. */
    static View goods(Activity a, String name, String color) {
        // Throws instead of returning null, so a missing row fails the test right here.
        View v = find(a, name, color);
        if (v == null) throw new AssertionError("no goods row " + name + " " + color);
        return v;
    }

    /**
     * Searches every rlGoodsList under the window, then the direct children of rv_goodslist; the
     * first view whose text contains the name and whose tv_goods_size contains the colour wins,
     * else null.
     */
    static View find(Activity a, String name, String color) {
        List<View> out = new ArrayList<>();
        View root = a.getWindow().getDecorView();
        collect(root, R.id.rlGoodsList, out);
        ViewGroup rv = root.findViewById(R.id.rv_goodslist);
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        for (View v : out) {
            if (findText(v, name) != null && text(v, R.id.tv_goods_size).contains(color)) return v;
        }
        return null;
    }

    /** Taps "+" and lets the fly-to-cart animation end. */
    static void add(View row) {
        ShadowToast.reset();
        row.findViewById(R.id.iv_add_num).performClick();
        // 900 ms of looper time covers the fly-to-cart animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    /** Lets one frame pass, so that lists lay out their new rows; always true. */
    static boolean frame() {
        // 20 ms of looper time; returning true lets the call sit inside waitFor conditions joined
        // by &&, advancing the looper on each poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    static void reduce(View row) {
        row.findViewById(R.id.iv_reduce_num).performClick();
        idle();
    }

    /** Types a quantity into the row's quantity dialog and confirms it; returns what the field showed. */
    static String edit(View row, String number) {
        ShadowToast.reset();
        row.findViewById(R.id.tv_goods_cartnum).performClick();
        idle();
        // The quantity dialog is taken as the most recently shown dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = d.findViewById(R.id.et_cart_num);
        et.setText(number);
        // Read back before confirming, because the field may limit input; OpenOrderTest types
        // 123456 and sees 9999.
        String shown = et.getText().toString();
        d.findViewById(R.id.confirm).performClick();
        idle();
        return shown;
    }

    /** The cart popup's content (the topmost window). */
    static View popup() {
        List<View> w = windows();
        // The last root in the window list is taken as the topmost, the cart popup opened most
        // recently.
        return w.get(w.size() - 1);
    }

    /** Taps "choose" on the order screen, "submit" in the cart popup and "confirm" in the question that follows. */
    static void submit(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.layoutConfirm).performClick();
        idle();
        byId(popup(), R.id.tvConfirm).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog is not the submit question, since confirming another
        // dialog would test the wrong path.
        if (!s(R.string.m_main_common_submit_confirm).contentEquals(((TextView) d.findViewById(R.id.message)).getText())) throw new AssertionError("no submit question");
        d.findViewById(R.id.confirm).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            // WindowManagerGlobal is reached by reflection; its mViews lists the root view of
            // every added window and is copied, so later window changes leave the returned list as
            // it was.
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(g));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View byId(View v, int id) {
        List<View> out = new ArrayList<>();
        collect(v, id, out);
        // The first match in parent-before-children order, or null when none has the id.
        return out.isEmpty() ? null : out.get(0);
    }

    static void collect(View v, int id, List<View> out) {
        // Depth-first: a view is added before its children, so matches come out in tree order.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
