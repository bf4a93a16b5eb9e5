/*
 * A result page opened through the static open method, which builds the intent from the topmost
 * activity and passes the title, message and button text as extras. initView reads them back, and
 * the button only finishes this page.
 */
package com.dorrito.supplychain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorrito.baselib.base.activity.BaseActivity;

/**
 * 提交成功页：标题、提示语和一个按钮（如“继续提交”），按钮关闭本页回到提交页。
 */
public class FinishActivity extends BaseActivity {

    public static void open(String title, String message, String buttonText) {
        // An activity must already be on screen, because the intent is built from it and started
        // by it.
        Activity top = ActivityUtils.getTopActivity();
        Intent intent = new Intent(top, FinishActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("buttonText", buttonText);
        top.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing title becomes an empty string; the message and button text are set exactly as
        // they arrive.
        customActionBar.setCenterTitleText(title == null ? "" : title);
        ((TextView) findViewById(R.id.tvFinishMessage)).setText(getIntent().getStringExtra("message"));
        Button btnFinish = findViewById(R.id.btnFinish);
        btnFinish.setText(getIntent().getStringExtra("buttonText"));
        btnFinish.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
