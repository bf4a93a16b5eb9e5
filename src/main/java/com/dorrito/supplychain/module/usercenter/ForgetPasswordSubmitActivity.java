/*
 * Takes a new password typed twice and checks that both entries are filled in and match. It then
 * submits the password to LoginService.forgotPassword together with the phone number and
 * verification code taken from the launching intent's extras. initData has to run before the save
 * click for phone and captcha to be set. On success the screen shows a toast and closes. On
 * failure it shows the server message and stays open.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.service.login.LoginService;
import com.dorrito.service.login.bean.FailureBean;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.usercenter.contract.ForgetPasswordSubmitContract;
import com.dorrito.supplychain.module.usercenter.presenter.ForgetPasswordSubmitPresenter;

/**
 * 验证短信验证码正确后跳转到此页面,填写新密码
 */
public class ForgetPasswordSubmitActivity extends BaseMVPActivity<ForgetPasswordSubmitPresenter> implements ForgetPasswordSubmitContract.View {
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_renew_pwd)
    EditText etRenewPwd;

    /**
     * Read from the "phone" extra in initData. It stays null if the intent carried no extras.
     */
    private String phone;
    /**
     * Read from the "captcha" extra in initData. Like phone, it stays null when there are no
     * extras and is still passed to forgotPassword.
     */
    private String captcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_submit);
        ButterKnife.bind(this);

    }

    @Override
    protected ForgetPasswordSubmitPresenter createPresenter() {
        return new ForgetPasswordSubmitPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_login_forget_password));
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            phone = extras.getString("phone");
            captcha = extras.getString("captcha");
        }

    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Both fields are trimmed, so input of only spaces counts as empty, and spaces at either
        // end never become part of the password.
        String pwd = etNewPwd.getEditableText().toString().trim();
        String rePwd = etRenewPwd.getEditableText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToastShort(getString(R.string.m_main_modifypwd_input_newpwd));
            return;
        }

        if (TextUtils.isEmpty(rePwd)) {
            showToastShort(getString(R.string.m_main_modifypwd_input_newpwd_again));
            return;
        }

        // The comparison uses the trimmed values. For example, "abc" and " abc " pass, while "abc"
        // and "abd" stop here with the mismatch toast.
        if (!TextUtils.equals(rePwd, pwd)) {
            showToastShort(getString(R.string.m_main_modifypwd_diffent_newpwd));
            return;
        }

        //加密密码,再调用接口
        LoginService.forgotPassword(phone, captcha, pwd, "YOUR_RSA_PRIVATE_KEY", new LoginService.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                showToastShort(R.string.m_main_common_success);
                // finish() runs only on success, so after a failed submission the typed passwords
                // stay in place for another try.
                finish();
            }

            @Override
            public void onFailure(FailureBean failureBean) {
                showToastShort(failureBean.getMsg());
            }
        });

    }
}
