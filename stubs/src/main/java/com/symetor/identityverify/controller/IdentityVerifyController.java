// Stand-in for the bank's face-recognition / e-sign SDK (com.symetor.framework, .identityverify): called members only; it verifies nothing.
package com.symetor.identityverify.controller;

import android.app.Application;
import android.content.Context;

import com.symetor.framework.signcontract.CcbUploadIDcardHelper;

public class IdentityVerifyController {
    private static IdentityVerifyController instance;

    public static synchronized IdentityVerifyController getInstance(Application application, String appSecret) {
        if (instance == null) {
            instance = new IdentityVerifyController();
        }
        return instance;
    }

    /** No recognition here: the listener hears a failed finish. */
    public void startFaceRecognition(Context context, String passThrough, String name, String idNo, String phone,
                                     byte[] faceImg, CcbUploadIDcardHelper.ISignContractResultListener listener) {
        listener.openFinish(false, null);
    }
}
