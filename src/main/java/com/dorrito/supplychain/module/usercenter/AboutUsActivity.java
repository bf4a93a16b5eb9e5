/*
 * Screen that shows the app version and opens the privacy agreement when asked. onCreate sets the
 * layout, initView fills the title and version text and wires the privacy link, and initData has
 * nothing to load.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.view.dialog.PrivacyAgreementsDialog;

/**
 * 关于我们：应用名、版本号和隐私协议
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_mine_aboutus));
        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText(getString(R.string.m_main_aboutus_version, AppUtils.getAppVersionName()));
        // The dialog opens with its accept radio hidden, and the tag lets the fragment manager
        // find the dialog again.
        findViewById(R.id.tvPrivacy).setOnClickListener(v -> new PrivacyAgreementsDialog()
                .setAcceptRadioVisiable(false).show(getSupportFragmentManager(), "PrivacyAgreementsDialog"));
    }

    @Override
    public void initData() {
    }
}
