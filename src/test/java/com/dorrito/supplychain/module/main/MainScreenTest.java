package com.dorrito.supplychain.module.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dorrito.supplychain.AppTestBase;
import com.dorrito.supplychain.R;

import org.junit.Test;

public class MainScreenTest extends AppTestBase {

    @Test
    public void homeShowsDealerBalanceMaskedUntilTheEyeIsTappedAndTheMenu() {
        MainActivity main = loginDealer();
        View root = main.getWindow().getDecorView();
        waitFor("balance", () -> !text(root, R.id.tv_remain_money).isEmpty());
        assertEquals("* * * * * *", text(root, R.id.tv_remain_money));
        root.findViewById(R.id.iv_show_hide_account).performClick();
        idle();
        // EndMoney + OverdrawMoney - FrozenMoney of the seeded customer
        assertEquals("56654.40", text(root, R.id.tv_remain_money).replaceAll("[^0-9.]", ""));
        waitFor("menu grid", () -> findText(root, main.getString(R.string.m_main_home_feedback)) != null);
    }
}
