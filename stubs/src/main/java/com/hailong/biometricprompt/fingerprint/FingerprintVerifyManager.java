// Stand-in for the fingerprint-prompt library's FingerprintVerifyManager (not served): uses the host's FingerprintManager.
package com.hailong.biometricprompt.fingerprint;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Reports missing hardware or no enrolled finger at once; otherwise prompts and authenticates. */
@SuppressWarnings("deprecation")
public class FingerprintVerifyManager {

    private FingerprintVerifyManager(Builder b) {
        FingerprintCallback cb = b.callback;
        FingerprintManager fm = b.activity.getSystemService(FingerprintManager.class);
        try {
            if (fm == null || !fm.isHardwareDetected()) {
                cb.onHwUnavailable();
                return;
            }
            if (!fm.hasEnrolledFingerprints()) {
                cb.onNoneEnrolled();
                return;
            }
        } catch (SecurityException e) {
            cb.onHwUnavailable();
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        Dialog dialog = new Dialog(b.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        int pad = Math.round(16 * b.activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(b.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = text(b, "请验证指纹", b.fingerprintColor);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(b.activity);
        buttons.setGravity(Gravity.END);
        if (b.usepwdVisible) {
            TextView usePwd = text(b, "使用密码", b.usepwdTextColor);
            usePwd.setPadding(pad, pad, 0, 0);
            usePwd.setOnClickListener(v -> {
                signal.cancel();
                dialog.dismiss();
                cb.onUsepwd();
            });
            buttons.addView(usePwd);
        }
        TextView cancel = text(b, "取消", b.cancelTextColor);
        cancel.setPadding(pad, pad, 0, 0);
        cancel.setOnClickListener(v -> {
            signal.cancel();
            dialog.dismiss();
            cb.onCancel();
        });
        buttons.addView(cancel);
        root.addView(buttons);
        dialog.setContentView(root);
        dialog.show();
        fm.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dialog.dismiss();
                cb.onSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                cb.onFailed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (signal.isCanceled()) return;
                message.setText(errString);
                cb.onFailed();
            }
        }, null);
    }

    private static TextView text(Builder b, String s, int color) {
        TextView t = new TextView(b.activity);
        t.setText(s);
        if (color != 0) t.setTextColor(color);
        return t;
    }

    public static class Builder {
        private final Activity activity;
        private FingerprintCallback callback;
        private boolean usepwdVisible;
        private int usepwdTextColor, cancelTextColor, fingerprintColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder callback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder usepwdVisible(boolean visible) {
            usepwdVisible = visible;
            return this;
        }

        public Builder usepwdTextColor(int color) {
            usepwdTextColor = color;
            return this;
        }

        public Builder cancelTextColor(int color) {
            cancelTextColor = color;
            return this;
        }

        public Builder fingerprintColor(int color) {
            fingerprintColor = color;
            return this;
        }

        public FingerprintVerifyManager build() {
            return new FingerprintVerifyManager(this);
        }
    }
}
