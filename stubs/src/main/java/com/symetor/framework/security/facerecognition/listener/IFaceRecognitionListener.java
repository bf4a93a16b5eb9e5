// Stand-in for the bank's face-recognition / e-sign SDK (com.symetor.framework, .identityverify): called members only; it verifies nothing.
package com.symetor.framework.security.facerecognition.listener;

public interface IFaceRecognitionListener {
    class SuccessResult {
        private byte[] faceInfoImgByte;

        public byte[] getFaceInfoImgByte() {
            return faceInfoImgByte;
        }
    }
}
