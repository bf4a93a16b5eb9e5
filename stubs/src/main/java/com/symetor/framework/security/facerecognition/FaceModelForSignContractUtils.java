// Stand-in for the bank's face-recognition / e-sign SDK (com.symetor.framework, .identityverify): called members only; it verifies nothing.
package com.symetor.framework.security.facerecognition;

import android.content.Context;

import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;

public class FaceModelForSignContractUtils {
    /** No face capture here: the listener is told the user cancelled. */
    public static void verify(Context context, ISignContractResultListener listener) {
        listener.cancel();
    }

    public static abstract class ISignContractResultListener {
        public void cancel() {
        }

        public void failed(Context context, String code, String message) {
        }

        public void success(IFaceRecognitionListener.SuccessResult result) {
        }
    }
}
