/*
 * Robolectric tests of the Home tab check that each menu item opens its screen with the right
 * extras, that pending counts light red dots, that open order is guarded by the customer's flag
 * and the role's menu codes, and that the account switch reloads home as the chosen user. home
 * waits until the menu grid is drawn; every tap goes through tap, which spaces taps two seconds
 * apart on the clock and then takes the started intent off the queue, so each check sees only the
 * screen its own tap opened. dot reads the red dot next to a menu label and find searches a view
 * tree for the first view of a type.
 */
package com.dorrito.supplychain.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.WebViewActivity;
import com.dorrito.supplychain.module.account.AccountRecordActivity;
import com.dorrito.supplychain.module.accountbill.AccountBillActivity;
import com.dorrito.supplychain.module.ccbloan.AuthenticateActivity;
import com.dorrito.supplychain.module.feedback.FeedbackActivity;
import com.dorrito.supplychain.module.main.fragment.HomeFragment;
import com.dorrito.supplychain.module.order.NewOpenOrderActivity;
import com.dorrito.supplychain.module.order.OrderListActivity;
import com.dorrito.supplychain.module.pay.PayActivity;
import com.dorrito.supplychain.module.subsidy.SubsidyListActivity;
import com.dorrito.supplychain.module.voucher.UploadVoucherActivity;
import com.dorrito.supplychain.module.want.WantActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.view.dialog.MultiUserDialog;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Home tab: menu grid, shortcuts and the account switch. */
public class HomeMenuTest extends AppTestBase {

    private static View home(MainActivity main) {
        View root = main.getWindow().getDecorView();
        waitFor("menu grid", () -> findText(root, main.getString(R.string.m_main_home_feedback)) != null);
        return root;
    }

    /** Taps what shows TEXT and returns the intent of the screen it opened (null when none). */
    private static Intent tap(MainActivity main, View root, String text) {
        // Moves Robolectric's clock two seconds ahead before each tap, so consecutive taps in a
        // test are never at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        clickText(root, text);
        // getNextStartedActivity returns null when nothing was started and removes what it
        // returns, so a later tap can't see this intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String opened(MainActivity main, View root, int text) {
        // When nothing opens, the null intent throws here and fails the test.
        return tap(main, root, main.getString(text)).getComponent().getClassName();
    }

    @Test
    public void eachMenuCodeOpensItsScreenAndTheCountsShowRedDots() {
        MainActivity main = loginDealer();
        View root = home(main);
        assertEquals(SubsidyListActivity.class.getName(), opened(main, root, R.string.rebates_title));
        // The statement item and the historical statement both open AccountBillActivity; the
        // extras that tell them apart are checked in the next test.
        assertEquals(AccountBillActivity.class.getName(), opened(main, root, R.string.m_main_home_account_record));
        assertEquals(AccountBillActivity.class.getName(), opened(main, root, R.string.historical_statement));
        assertEquals(UploadVoucherActivity.class.getName(), opened(main, root, R.string.m_main_home_voucher));
        assertEquals(FeedbackActivity.class.getName(), opened(main, root, R.string.m_main_home_feedback));
        assertEquals(WebViewActivity.class.getName(), opened(main, root, R.string.sales_report));
        assertEquals(WantActivity.class.getName(), opened(main, root, R.string.want));
        // This item is found by its literal label rather than a string resource.
        assertEquals(AuthenticateActivity.class.getName(), tap(main, root, "快贷认证").getComponent().getClassName());
        // This placeholder item opens nothing; it only shows the developing toast checked next.
        assertNull(tap(main, root, "敬请期待"));
        // utilcode's ToastUtils puts the text in the toast's own view
        waitFor("developing toast", () -> main.getString(R.string.m_main_common_developing).contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText()));
        // dealer01 has a statement and two rebates waiting for an answer
        // each count rebinds the grid, so the dots are looked up again
        waitFor("statement and rebate dots", () -> dot(main, root, R.string.m_main_home_account_record) == View.VISIBLE
                && dot(main, root, R.string.rebates_title) == View.VISIBLE);
        // With nothing pending for this item, its dot stays hidden.
        assertEquals(View.GONE, dot(main, root, R.string.want));
    }

    /** The visibility of the red dot beside the menu item, or -1 while the item isn't shown. */
    private static int dot(MainActivity main, View root, int menu) {
        View name = findText(root, main.getString(menu));
        // The dot is a sibling of the label in the same item layout; returning -1 when the label
        // is missing lets the waitFor retry while the grid rebinds instead of throwing.
        return name == null ? -1 : ((View) name.getParent()).findViewById(R.id.iv_isread).getVisibility();
    }

    @Test
    public void menuCodesHandTheirScreensWhatToShow() {
        // dealer02 belongs to customer C1002, whose menus include the cloud item.
        MainActivity main = (MainActivity) login("dealer02", "dealer@2021");
        View root = home(main);
        // the cloud menu of dealer02's customer opens its page with the customer id
        waitFor("cloud menu", () -> findText(root, main.getString(R.string.yuncang_retail)) != null);
        Intent cloud = tap(main, root, main.getString(R.string.yuncang_retail));
        // The page URL ends with the customer id and the system type as query parameters.
        assertTrue(cloud.getStringExtra("url").endsWith("/files/app/web/cloud.html?UserId=C1002&sysType=OPPOA"));
        // The statement item passes extras_key 1 to AccountBillActivity.
        assertEquals(1, tap(main, root, main.getString(R.string.m_main_home_account_record)).getIntExtra("extras_key", 0));
    }

    /** Until the customer and the replenishment model have come, open order says bad network. */
    private static void waitForOrderChecks(MainActivity main) {
        // shippingMode is read with -1 as the default, so -1 means the replenishment model hasn't
        // been stored yet.
        waitFor("order checks", () -> SharedPreferencesUtil.getSpUserinfo().getCustomerEntity() != null
                && SharedPreferencesUtil.getInstance(main).getIntSp("shippingMode", -1) != -1);
    }

    @Test
    public void shortcutsOpenOrderPayOrdersAndAccountFlow() {
        MainActivity main = loginDealer();
        View root = home(main);
        waitForOrderChecks(main);
        clickText(root, main.getString(R.string.m_main_home_open_order));
        // Open order starts its screen only after its checks pass, so the queue is peeked without
        // being emptied until the intent appears.
        waitFor("open order", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(NewOpenOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the order stores the warehouse of the dealer for the order screen.
        assertEquals("WH01", SharedPreferencesUtil.getSpUserinfo().getWarehouseId());
        Intent pay = tap(main, root, main.getString(R.string.m_main_home_pay));
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the same balance home shows, 56654.40, compared within 0.001.
        assertEquals(56654.40, pay.getDoubleExtra("currentBalanceD", 0), 0.001);
        assertEquals(OrderListActivity.class.getName(), opened(main, root, R.string.m_main_home_query_order));
        Intent flow = tap(main, root, main.getString(R.string.m_main_home_account_flow));
        assertEquals(AccountRecordActivity.class.getName(), flow.getComponent().getClassName());
    }

    @Test
    public void openOrderIsRefusedWithoutThePrivilegeOrWhenTheCustomerMayNotOrder() {
        // The customer flag is changed before login so the app loads it with the customer.
        StubServer.store().customer("C1001").put("IsCreateOrder", 0);
        MainActivity main = loginDealer();
        View root = home(main);
        waitForOrderChecks(main);
        // No screen opens; the refusal is reported by toast.
        assertNull(tap(main, root, main.getString(R.string.m_main_home_open_order)));
        waitForToast(main.getString(R.string.m_main_home_refuse_create_order));

        // Removing K-1 and F-3 from role R01 and logging in again hides the pay shortcut and turns
        // the open-order tap into the no-privilege toast.
        StubServer.store().one("Roles", "RoleId", "R01").getJSONArray("MenuCodes").removeAll(java.util.List.of("K-1", "F-3"));
        MainActivity other = loginDealer();
        View root2 = home(other);
        assertEquals(View.GONE, root2.findViewById(R.id.layoutPay).getVisibility());
        assertNull(tap(other, root2, other.getString(R.string.m_main_home_open_order)));
        waitForToast(other.getString(R.string.m_main_home_no_privilege));
    }

    @Test
    public void accountSwitchReloadsHomeAsTheChosenUser() {
        MainActivity main = loginDealer();
        View root = home(main);
        HomeFragment homeFragment = null;
        // The last attached HomeFragment is kept; hf is its final copy for use inside the lambdas.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
        HomeFragment hf = homeFragment;
        // with several users the name shows a down arrow
        waitFor("several users", () -> ((TextView) root.findViewById(R.id.tv_user_name)).getCompoundDrawablesRelative()[2] != null);
        root.findViewById(R.id.tv_user_name).performClick();
        idle();
        // The picker is a child fragment of the home fragment, not of the activity.
        View picker = hf.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MultiUserDialog).findFirst().get().getView();
        WheelView wheel = (WheelView) find(picker, WheelView.class);
        // Index 1 on the wheel picks the second user.
        wheel.setValue(1);
        picker.findViewById(R.id.btn_confirm).performClick();
        waitFor("switched", () -> "李娜".equals(text(root, R.id.tv_user_name)));
        // The switch request carries the id of the user being left, U001.
        assertEquals("U001", StubServer.last("baseapi/user/userswitching").s("oldUserId"));
        assertEquals("C1002", SharedPreferencesUtil.getCustomerId());
        // Home has reloaded once a balance request is seen with the new customer id.
        waitFor("home reloaded as C1002", () -> "C1002".equals(StubServer.last("scaccountapi/customermoney/getcustomercachemoney").s("customerId")));
        // The authorization stored after the switch belongs to U002 in the stub.
        assertEquals(StubServer.store().userByAuth(SharedPreferencesUtil.getAuthorization()), "U002");
    }

    /**
     * Searches depth-first in preorder and returns the first view of TYPE, or null when the tree
     * has none.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
