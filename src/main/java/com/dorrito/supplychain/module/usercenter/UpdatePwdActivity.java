/*
 * Password change screen: save checks the three inputs in order, then sends the user id and the
 * hashed old and new passwords through the presenter; on success it shows a toast and logs out so
 * the user signs in again. The "updateDefaultPwd" extra marks a forced change, which shows a tip
 * and turns the back key into a logout instead of a normal back.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.usercenter.contract.UpdatePwdContract;
import com.dorrito.supplychain.module.usercenter.presenter.UpdatePwdPresenter;
import com.dorrito.supplychain.utils.Md5;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

/**
 * 修改密码。extra "updateDefaultPwd" 为 true 时是强制修改（默认密码或密码过期），返回键回到登录页。
 * 修改成功后退出登录，用新密码重新登录。
 */
public class UpdatePwdActivity extends BaseMVPActivity<UpdatePwdPresenter> implements UpdatePwdContract.View {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;
    /**
     * Read once in initView from the intent; controls both the tip's visibility and what the back
     * key does.
     */
    private boolean updateDefaultPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_modifypwd_title));
        updateDefaultPwd = getIntent().getBooleanExtra("updateDefaultPwd", false);
        findViewById(R.id.tvDefaultPwdTip).setVisibility(updateDefaultPwd ? View.VISIBLE : View.GONE);
        etOldPwd = findViewById(R.id.etOldPwd);
        etNewPwd = findViewById(R.id.etNewPwd);
        etNewPwdAgain = findViewById(R.id.etNewPwdAgain);
        findViewById(R.id.btnSave).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
    }

    private void save() {
        // Returns early when fastDoubleClick reports a rapid repeat tap, so one tap sends at most
        // one request.
        if (fastDoubleClick()) return;
        // Inputs are trimmed, so a field of only spaces counts as empty and leading or trailing
        // spaces never become part of a password.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdAgain = etNewPwdAgain.getText().toString().trim();
        // Checks run in order and only the first failing one shows a toast; for example, with both
        // old and new fields empty, only the old-password message appears.
        if (TextUtils.isEmpty(oldPwd)) {
            showToastShort(getString(R.string.m_main_modifypwd_input_oldpwd));
        } else if (TextUtils.isEmpty(newPwd)) {
            showToastShort(getString(R.string.m_main_modifypwd_input_newpwd));
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            showToastShort(getString(R.string.m_main_modifypwd_input_newpwd_again));
        } else if (!newPwd.equals(newPwdAgain)) {
            showToastShort(getString(R.string.m_main_modifypwd_diffent_newpwd));
        } else {
            // 与登录一致，密码以 MD5 发送
            presenter.updatePwd(SharedPreferencesUtil.getUserId(), Md5.md5(oldPwd), Md5.md5(newPwd));
        }
    }

    @Override
    public void successUpdatePwd() {
        showToastShort(getString(R.string.m_main_modifypwd_success));
        // Logging out after success forces a fresh login with the new password.
        CustomApplication.getApplication().logout();
    }

    @Override
    public void onBackPressed() {
        // In forced mode, back cannot return into the app; it logs out instead.
        if (updateDefaultPwd) {
            CustomApplication.getApplication().logout();
        } else {
            super.onBackPressed();
        }
    }
}
