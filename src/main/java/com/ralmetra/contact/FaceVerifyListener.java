/*
 * Receives the outcome of FaceModelForSignContractUtils.verify, which VerifyAction.startFaceVerify
 * starts. On success it feeds the captured face image and customer fields from responseJson into
 * the identity controller's face recognition, and a SignContractResultListener receives that
 * step's result. cancel and failed instead hand themselves and their arguments to
 * JniLib1568175671. The controller is the static one VerifyAction.initFaceKey sets, so that method
 * must have run first.
 */
package com.ralmetra.contact;

import android.content.Context;
import android.text.TextUtils;

import com.bangcle.andJni.JniLib1568175671;
import com.symetor.framework.security.facerecognition.FaceModelForSignContractUtils;
import com.symetor.framework.security.facerecognition.listener.IFaceRecognitionListener;
import com.ralmetra.bridge.webview.ResultCallback;
import com.ralmetra.ui.h5.js.H5ImagePicker;

import lib.json.core.Json;
import lib.json.core.JsonObject;

final class FaceVerifyListener extends FaceModelForSignContractUtils.ISignContractResultListener{

    final ResultCallback verifyListener;
    /**
     * JSON text from the caller; success parses it for the customer's name, ID number, phone and
     * pass-through fields.
     */
    final String responseJson;
    final Context context;


    FaceVerifyListener(ResultCallback _ctx, final String _json, Context fromS) {
        verifyListener = _ctx;
        responseJson =_json;
        context = fromS;
    }

    @Override
    public void cancel() {
        JniLib1568175671.cV(this, 76);
    }

    @Override
    public void failed(Context context, String s, String s1) {
        JniLib1568175671.cV(this, context, s, s1, 77);
    }

    @Override
    public void success(final IFaceRecognitionListener.SuccessResult result) {
        byte[] faceInfoImgByte = result.getFaceInfoImgByte();

        JsonObject json = Json.parseObject(responseJson);
        String param = json.getString("commAuthFields");
        String realName = json.getString("Cst_Nm");  //姓名
        String idNo = json.getString("Crdt_No");  //身份证号
        String phono = json.getString("phone");//绑定的手机号码
        // If either check returns false, success returns here and face recognition is not started.
        if (!H5ImagePicker.checkPermission(context, realName)) {
            return;
        }
        if (!H5ImagePicker.verifyPermission(context, idNo)) {
            return;
        }


        // A missing or empty pass-through field or phone is replaced by fixed placeholder text, so
        // the recognition call always gets non-empty values for both.
        if(TextUtils.isEmpty(param))
        param = "通用透传字段";

        if(TextUtils.isEmpty(phono))
        phono = "手机号码";


        //人脸识别入口
        VerifyAction.mIdentityVerifyController.startFaceRecognition(context, param, realName, idNo, phono, faceInfoImgByte, new SignContractResultListener(FaceVerifyListener.this,result));

    }
}
