/*
 * Robolectric tests of the main screen's four tabs after a dealer logs in. They check the masked
 * balance and its sum, this month's sales and top-ups and their refresh after a new receipt, the
 * community class names, the message counts with the tab badge, and the mine tab with logout.
 * selectTab selects a bottom tab, runs the main looper and returns the window's root view;
 * fragmentView returns the view of the first attached fragment of a given type.
 */
package com.dorrito.supplychain.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrito.stub.Store;
import com.dorrito.stub.StubServer;
import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.module.main.fragment.HomeFragment;
import com.dorrito.supplychain.module.main.fragment.MineFragment;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.usercenter.LoginActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTestBase {

    private static View selectTab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(index).select();
        idle();
        return main.getWindow().getDecorView();
    }

    @Test
    public void homeShowsDealerBalanceMaskedUntilTheEyeIsTappedAndTheMenu() {
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        assertEquals("张伟", text(root, R.id.tv_user_name));
        // The mask appears only after the balance request returns, so the text is non-empty before
        // it is compared.
        waitFor("balance", () -> !text(root, R.id.tv_remain_money).isEmpty());
        assertEquals("* * * * * *", text(root, R.id.tv_remain_money));
        root.findViewById(R.id.iv_show_hide_account).performClick();
        idle();
        // EndMoney + OverdrawMoney - FrozenMoney of the seeded customer
        assertEquals("56654.40", text(root, R.id.tv_remain_money).replaceAll("[^0-9.]", ""));
        waitFor("menu grid", () -> findText(root, main.getString(R.string.m_main_home_feedback)) != null);
    }

    @Test
    public void homeShowsThisMonthsSalesAndTopUpsAndFollowsANewReceipt() {
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        // The figures are read unmasked, so the eye is tapped first.
        root.findViewById(R.id.iv_show_hide_account).performClick();
        // this month's order lines of the seeded dealer (10 + 20 + 5) and its receipt of this month
        waitFor("month figures", () -> "35".equals(text(root, R.id.tv_month_sales)) && "20,000.00".equals(text(root, R.id.tv_recharge_amount)));
        JSONObject receipt = JSON.parseObject("{\"FlowId\":\"FL99\",\"CustomerId\":\"C1001\",\"CompanyId\":\"CP01\",\"BillType\":0,\"InMoney\":3000,\"OutMoney\":0}");
        // Dating the receipt now puts it in this month, so the refresh counts it.
        receipt.put("CreateDate", Store.now());
        StubServer.store().table("MoneyFlows").add(receipt);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the home fragment's layout is refreshed, which makes it ask for the month
            // figures again.
            if (f instanceof HomeFragment) ((SmartRefreshLayout) f.getView().findViewById(R.id.smartrefresh_layout)).autoRefresh();
        }
        // 20,000.00 + 3,000 = 23,000.00; sales stay 35 because a receipt holds no order lines.
        waitFor("the new receipt", () -> "23,000.00".equals(text(root, R.id.tv_recharge_amount)));
        assertEquals("35", text(root, R.id.tv_month_sales));
    }

    @Test
    public void communityTabShowsTheArticleClasses() {
        View root = selectTab(loginDealer(), 1);
        waitFor("article classes", () -> findText(root, "新品推荐") != null);
        assertNotNull(findText(root, "销售培训"));
    }

    @Test
    public void msgTabShowsUnreadCountsAndTheTabBadge() {
        MainActivity main = loginDealer();
        View root = selectTab(main, 2);
        // Three unread notifications and two feedback replies add up to the badge of 5, the third
        // child of the tab's custom view.
        waitFor("unread counts", () -> "3".equals(text(root, R.id.tvNotifyCount)));
        assertEquals("2", text(root, R.id.tvFeedbackCount));
        ViewGroup tab = (ViewGroup) ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).getCustomView();
        waitFor("badge", () -> "5".equals(((TextView) tab.getChildAt(2)).getText().toString()));
    }

    @Test
    public void mineTabShowsNameAndBalanceAndLogoutKeepsTheUserName() {
        MainActivity main = loginDealer();
        selectTab(main, 3);
        // Home stores the usable balance in preferences; the wait ends once it differs from the
        // default "0.00".
        waitFor("balance stored by home", () -> !"0.00".equals(SharedPreferencesUtil.getInstance(main).getStringSP("usableMoney", "0.00")));
        // The tab is left and selected again after the balance was stored, so the mine tab reads
        // the stored value.
        selectTab(main, 0);
        selectTab(main, 3);
        View mine = fragmentView(main, MineFragment.class);
        waitFor("mine name", () -> "张伟".equals(text(mine, R.id.tv_user_name)));
        assertEquals(SharedPreferencesUtil.getInstance(main).getStringSP("usableMoney", ""), text(mine, R.id.tv_mine_balance));

        mine.findViewById(R.id.stv_log_out).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the logout.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logout clears the login flag.
        assertTrue(!SharedPreferencesUtil.getHasLogin());
        LoginActivity login = (LoginActivity) start(LoginActivity.class);
        // The fresh login screen is prefilled with the last user name.
        assertEquals("dealer01", text(login.getWindow().getDecorView(), R.id.et_login_name));
    }

    private static View fragmentView(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Fails the test when no fragment of the type is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
