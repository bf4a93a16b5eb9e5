/*
 * Role switcher that reads the "role" preference, checks the report button for "1" and the dealer
 * button for anything else, and on confirm stores "1" or "0" and restarts from MainActivity.
 * Unlike the language and skin screens, putSP and getStringSP are called here without the extra
 * true argument.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

/**
 * 切换角色：普通存储 "role" 为 "0" 经销商首页，"1" 报表首页。首页只在 MainActivity 创建时读取，所以重新打开主页。
 */
public class SwitchRolesActivity extends BaseActivity {

    private RadioGroup rgRoles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_roles);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_switch_roles));
        rgRoles = findViewById(R.id.rgRoles);
        String role = SharedPreferencesUtil.getInstance(this).getStringSP("role", "0");
        rgRoles.check("1".equals(role) ? R.id.rbRoleReport : R.id.rbRoleDealer);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // Anything but the report button, including no selection, stores "0".
            String newRole = rgRoles.getCheckedRadioButtonId() == R.id.rbRoleReport ? "1" : "0";
            SharedPreferencesUtil.getInstance(this).putSP("role", newRole);
            // Finishing all activities first means the new MainActivity reads the updated role
            // when it is created.
            ActivityUtils.finishAllActivities();
            startActivity(MainActivity.class);
        });
    }

    @Override
    public void initData() {
    }
}
