/*
 * Receives the sign-contract result of the face recognition that FaceVerifyListener.success
 * starts. It keeps that listener and its SuccessResult at hand for openFinish, which passes
 * itself, the flag and the model to JniLib1568175671.
 */
package com.ralmetra.contact;

import com.bangcle.andJni.JniLib1568175671;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.symetor.framework.signcontract.CcbUploadIDcardHelper;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

class SignContractResultListener extends CcbUploadIDcardHelper.ISignContractResultListener {

    final FaceVerifyListener ctx1;
    final IFaceRecognitionListener.SuccessResult result;

    SignContractResultListener(FaceVerifyListener _ctx,IFaceRecognitionListener.SuccessResult successResult) {
        ctx1 = _ctx;
        result = successResult;
    }

    @Override
    public void openFinish(boolean b, SignContractSJPX03Model signContractSJPX03Model) {
        JniLib1568175671.cV(this, b, signContractSJPX03Model, 75);
    }
}
