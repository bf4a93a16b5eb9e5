/*
 * Settings screen that opens the language and skin screens and lets the user turn fingerprint
 * login on or off. Flipping the switch starts a fingerprint check through
 * FingerprintVerifyManager. The new switch state is saved to SharedPreferencesUtil only when that
 * check succeeds; missing hardware, no enrolled fingerprint, choosing the password and cancelling
 * each flip the switch back. The isChecking flag is shared between the switch listener and the
 * callback, so those programmatic flips do not start another check.
 */
package com.dorrito.supplychain.module.usercenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.hailong.biometricprompt.fingerprint.FingerprintCallback;
import com.hailong.biometricprompt.fingerprint.FingerprintVerifyManager;

public class SettingActivity extends BaseActivity {

  @BindView(R.id.stv_language_setting) SuperTextView stvLanguageSetting;
  @BindView(R.id.layoutFinger) RelativeLayout layoutFinger;
  @BindView(R.id.switchFinger) Switch switchFinger;

  /**
   * True while a check is in progress. It is reset only after any revert of the switch, so the
   * revert's own change event returns early.
   */
  private boolean isChecking;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.b_module_vivo_activity_setting);
    ButterKnife.bind(this);
  }

  @Override
  public void onError(String message) {

  }

  @Override
  public void initView() {
    customActionBar.setCenterTitleText(getString(R.string.m_main_mine_setting));
    // Fingerprint APIs start at API level 23, so older devices simply hide the row.
    if (Build.VERSION.SDK_INT < 23) {
      layoutFinger.setVisibility(View.GONE);
    } else {
      // Set before the listener is attached, so restoring the saved state does not start a check.
      switchFinger.setChecked(SharedPreferencesUtil.isOpenFingerAuth());
      switchFinger.setOnCheckedChangeListener((buttonView, isChecked) -> {
        if (isChecking) {
          return;
        }
        isChecking = true;
        // Verification results come back through fingerprintCallback below.
        new FingerprintVerifyManager.Builder(this)
            .cancelTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
            .fingerprintColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
            .callback(fingerprintCallback)
            .build();
      });
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * Both rows share one handler, which dispatches on the clicked view's id.
   */
  @OnClick({ R.id.stv_language_setting, R.id.stv_skin_setting }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.stv_language_setting:
        startActivity(ChangeLanguageActivity.class);
        break;
      case R.id.stv_skin_setting:
        startActivity(ChangeSkinActivity.class);
        break;
      default:
        break;
    }
  }

  private FingerprintCallback fingerprintCallback = new FingerprintCallback() {

    @Override
    public void onHwUnavailable() {
      showToastLong(getString(R.string.m_main_finger_tip_detected));
      // Reverts the switch while isChecking is still true, so the listener ignores this change.
      switchFinger.setChecked(!switchFinger.isChecked());
      isChecking = false;
    }

    @Override
    public void onNoneEnrolled() {
      AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
      builder.setTitle(getString(R.string.m_main_common_tip))
          .setMessage(getString(R.string.m_main_finger_add))
          .setCancelable(false)
          .setNegativeButton(getString(R.string.m_main_common_confirm), (dialog, which) -> {
            // API 28 and up open fingerprint enrollment directly; older versions open the general
            // security settings.
            Intent intent = new Intent(Build.VERSION.SDK_INT >= 28
                ? "android.settings.FINGERPRINT_ENROLL" : Settings.ACTION_SECURITY_SETTINGS);
            startActivity(intent);
            dialog.dismiss();
            isChecking = false;
          })
          .setPositiveButton(getString(R.string.m_main_common_cancel), (dialog, which) -> {
            dialog.dismiss();
            isChecking = false;
          }).create().show();
      // The switch is reverted at once, but isChecking stays true until a dialog button is
      // pressed, blocking new checks in the meantime.
      switchFinger.setChecked(!switchFinger.isChecked());
    }

    @Override
    public void onSucceeded() {
      showToastLong(getString(R.string.m_main_finger_auth_pass));
      // Saves the switch's current state, which is the value the user toggled to.
      SharedPreferencesUtil.setOpenFingerAuth(switchFinger.isChecked());
      isChecking = false;
    }

    @Override
    public void onFailed() {
      // Only shows a toast; the switch and isChecking are left as they are.
      showToastLong(getString(R.string.m_main_finger_auth_fail));
    }

    @Override
    public void onUsepwd() {
      switchFinger.setChecked(!switchFinger.isChecked());
      isChecking = false;
    }

    @Override
    public void onCancel() {
      showToastLong(getString(R.string.m_main_finger_auth_cancle));
      switchFinger.setChecked(!switchFinger.isChecked());
      isChecking = false;
    }
  };
}
