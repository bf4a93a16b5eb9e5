/*
 * Runs a fingerprint check and sends the user to the next screen based on its outcome. initView
 * hides the bar's left button, sets the title, and builds a FingerprintVerifyManager that reports
 * back through fingerprintCallback. From the callback, success opens MainActivity, while no
 * enrolled prints or the password option open LoginActivity. Cancel only closes this screen, and
 * an unavailable sensor or a failed match only shows a toast.
 */
package com.dorrito.supplychain.module.usercenter;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.MainActivity;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.hailong.biometricprompt.fingerprint.FingerprintCallback;
import com.hailong.biometricprompt.fingerprint.FingerprintVerifyManager;

public class FingerprintVerifyActivity extends BaseActivity {

    /**
     * Each outcome that navigates also calls finish(), so this screen is dropped from the back
     * stack once the user moves on.
     */
    private FingerprintCallback fingerprintCallback = new FingerprintCallback() {
        @Override
        public void onHwUnavailable() {
            // Only a toast is shown, with no navigation or finish(), so the screen stays open.
            showToastLong(getString(R.string.m_main_finger_tip_detected));
        }

        @Override
        public void onNoneEnrolled() {
            // No fingerprints are enrolled, so the stored fingerprint-login flag is cleared before
            // falling back to the password login.
            SharedPreferencesUtil.setOpenFingerAuth(false);
            startActivity(LoginActivity.class);
            finish();
        }

        @Override
        public void onSucceeded() {
            showToastLong(getString(R.string.m_main_finger_auth_pass));
            startActivity(MainActivity.class);
            finish();
        }

        @Override
        public void onFailed() {
            // A failed match leaves the screen open; nothing is started or finished here.
            showToastLong(getString(R.string.m_main_finger_auth_fail));
        }

        @Override
        public void onUsepwd() {
            // The password option enabled by usepwdVisible(true) leads here, and unlike
            // onNoneEnrolled the stored fingerprint flag is left as it is.
            startActivity(LoginActivity.class);
            finish();
        }

        @Override
        public void onCancel() {
            showToastLong(getString(R.string.m_main_finger_auth_cancle));
            finish();
        }
    };


    @Override
    public void onError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_verify);

        ButterKnife.bind(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView() {
        // The left button is hidden so the bar offers no way out; leaving depends on the callback
        // outcomes.
        customActionBar.setLeftVisiable(false).setCenterTitleText(getString(R.string.m_main_setting_fingerprint_auth));
        // The same primary color is used for the password text, the cancel text and the
        // fingerprint icon.
        new FingerprintVerifyManager.Builder(this)
                .usepwdVisible(true)
                .usepwdTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .cancelTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .fingerprintColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .callback(fingerprintCallback)
                .build();
    }

    @Override
    public void initData() {

    }
}
