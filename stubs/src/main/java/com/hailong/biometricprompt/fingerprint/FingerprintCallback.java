// Stand-in for the fingerprint-prompt library's FingerprintCallback (not served).
package com.hailong.biometricprompt.fingerprint;

public interface FingerprintCallback {
    void onHwUnavailable();

    void onNoneEnrolled();

    void onSucceeded();

    void onFailed();

    void onUsepwd();

    void onCancel();
}
