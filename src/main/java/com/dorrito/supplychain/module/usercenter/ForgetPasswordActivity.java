/*
 * Handles the first step of password recovery: it sends an SMS code to a phone number, then checks
 * the entered code before passing both on to ForgetPasswordSubmitActivity. Both taps go through
 * onViewClicked, which validates input locally, shows a loading indicator, and hides it in both
 * LoginService callbacks. After a successful send, a countdown held in timer disables the get-code
 * view until it ends. cancle() stops that timer and clears it.
 */
package com.dorrito.supplychain.module.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.service.login.LoginService;
import com.dorrito.service.login.bean.FailureBean;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.usercenter.contract.ForgetPasswordContract;
import com.dorrito.supplychain.module.usercenter.presenter.ForgetPasswordPresenter;

public class ForgetPasswordActivity extends BaseMVPActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.tvGetCaptcha)
    TextView tvGetCaptcha;
    @BindView(R.id.tvNext)
    SuperButton tvNext;
    /**
     * Non-null only while a countdown is running; cancle() sets it back to null.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

        ButterKnife.bind(this);

    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_login_forget_password));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvGetCaptcha, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCaptcha:
                // When fastDoubleClick() returns true the tap is ignored and no request is sent.
                if (fastDoubleClick()) return;

                // Trimming first means a field holding only spaces counts as empty.
                String phone = etPhone.getEditableText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.verified_enter_phone_number));
                    return;
                }
                // This runs after the emptiness check, so an empty field gets the enter-number
                // message rather than the invalid-number one.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort(getString(R.string.verified_illegal_phone_number));
                    return;
                }

                showLoading();
                LoginService.getSmsCode(phone, "YOUR_RSA_PRIVATE_KEY", new LoginService.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        hideLoading();
                        // The countdown starts only after the server accepts the request; on
                        // failure the get-code view stays usable at once.
                        setCaptchaTime();
                    }

                    @Override
                    public void onFailure(FailureBean failureBean) {
                        hideLoading();
                        showToastShort(failureBean.getMsg());
                    }
                });

                break;
            case R.id.tvNext:
                if (fastDoubleClick()) return;

                // The phone is read and validated again because the field may have changed since
                // the code was sent.
                String phone1 = etPhone.getEditableText().toString().trim();
                String captcha = etCaptcha.getEditableText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtils.showShort(getString(R.string.verified_enter_phone_number));
                    return;
                }
                if (!RegexUtils.isMobileExact(phone1)) {
                    ToastUtils.showShort(getString(R.string.verified_illegal_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showShort(getString(R.string.m_main_login_input_captcha));
                    return;
                }

                showLoading();
                // Navigation happens only in onSuccess; on failure the user stays here with the
                // server's message.
                LoginService.checkSmsCode(phone1, captcha, "YOUR_RSA_PRIVATE_KEY", new LoginService.Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        hideLoading();
                        // The next screen has to read the values under the same keys, phone and
                        // captcha. finish() removes this step from the back stack.
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone1);
                        bundle.putString("captcha", captcha);
                        startActivity(ForgetPasswordSubmitActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(FailureBean failureBean) {
                        hideLoading();
                        showToastShort(failureBean.getMsg());
                    }
                });

                break;
        }
    }

    private void setCaptchaTime() {
        // Runs for 60,300 ms with one tick per second. The label uses integer division, so a first
        // remaining value just under 60,300 ms still shows 60s; the extra 300 ms keeps the label
        // from opening at 59s.
        timer = new CountDownTimer(60300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The views can be null after unbind() has cleared them, so ticks and finish do
                // nothing then.
                if (tvGetCaptcha != null) {
                    tvGetCaptcha.setClickable(false);
                    tvGetCaptcha.setEnabled(false);
                    tvGetCaptcha.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                if (tvGetCaptcha != null) {
                    tvGetCaptcha.setText("重新获取");
                    tvGetCaptcha.setClickable(true);
                    tvGetCaptcha.setEnabled(true);
                }
                // Releases the finished timer so timer is null again.
                cancle();
            }
        }.start();
    }

    /**
     * 取消倒数计时
     */
    public void cancle() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
