/*
 * Read-only diagnostic page. initView builds one multi-line text from the package name, version
 * name and code, and the build values from MetaDataUtils, and shows it in a single TextView.
 * Nothing can be edited, and initData does nothing.
 */
package com.dorrito.supplychain.module.developer;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.MetaDataUtils;

/**
 * 开发者模式：只读显示当前包的版本和服务地址配置
 */
public class DeveloperModeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_mode);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_developer_mode));
        // Each line is a label followed by the value as returned; a null value appears as the text
        // null through string concatenation.
        String info = "PackageName: " + AppUtils.getAppPackageName()
                + "\nVersion: " + AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"
                + "\nFLAVOR: " + MetaDataUtils.getFlavor()
                + "\nUpdateType: " + MetaDataUtils.getUpdateType()
                + "\nBaseUrl: " + MetaDataUtils.getBaseUrl()
                + "\nZTBaseUrl: " + MetaDataUtils.getZTBaseUrl()
                + "\nSTART_URL: " + MetaDataUtils.getSTART_URL()
                + "\nBaseUrlImage: " + MetaDataUtils.getBaseUrlImage()
                + "\nOSS_ENDPOINT: " + MetaDataUtils.getOSS_ENDPOINT();
        ((TextView) findViewById(R.id.tvDeveloperInfo)).setText(info);
    }

    @Override
    public void initData() {
    }
}
