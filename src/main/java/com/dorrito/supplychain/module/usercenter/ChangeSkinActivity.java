/*
 * Skin picker that maps the stored "skin" value 100, 101 or 102 to one of three radio buttons. On
 * confirm it stores the chosen value, applies it through CustomApplication.loadSkin and restarts
 * from MainActivity.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

/**
 * 切换皮肤：长期存储 "skin"（100 默认，101，102）并应用，然后重新打开主页。
 */
public class ChangeSkinActivity extends BaseActivity {

    private RadioGroup rgSkin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_skin);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_setting_skin));
        rgSkin = findViewById(R.id.rgSkin);
        int skin = SharedPreferencesUtil.getInstance(this).getIntSp("skin", 100, true);
        // Any stored value other than 101 or 102 selects the 100 button.
        rgSkin.check(skin == 102 ? R.id.rbSkin102 : skin == 101 ? R.id.rbSkin101 : R.id.rbSkin100);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            int checked = rgSkin.getCheckedRadioButtonId();
            // Reverse mapping: any checked id other than the 101 and 102 buttons, including no
            // selection, stores 100.
            int newSkin = checked == R.id.rbSkin102 ? 102 : checked == R.id.rbSkin101 ? 101 : 100;
            SharedPreferencesUtil.getInstance(this).putSP("skin", newSkin, true);
            // The value is saved before loadSkin runs, and both happen before all activities
            // finish and MainActivity starts again.
            CustomApplication.loadSkin(this);
            ActivityUtils.finishAllActivities();
            startActivity(MainActivity.class);
        });
    }

    @Override
    public void initData() {
    }
}
