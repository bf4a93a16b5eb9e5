/*
 * Sets up and starts face verification. initFaceKey checks that the identity-verification library
 * is present, creates the shared IdentityVerifyController and may set the security host.
 * startFaceVerify then runs FaceModelForSignContractUtils.verify with a FaceVerifyListener, whose
 * success path calls the controller stored here, so initFaceKey has to succeed first.
 */
package com.ralmetra.contact;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.security.facerecognition.FaceModelForSignContractUtils;
import com.symetor.identityverify.controller.IdentityVerifyController;
import com.ralmetra.bridge.webview.ResultCallback;
import com.ralmetra.entity.ExtensionConfig;
import com.ralmetra.entity.ReGroupMsg;
import com.ralmetra.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import lib.json.core.Json;
import lib.json.core.JsonObject;

public class VerifyAction {
    /**
     * Static so FaceVerifyListener can reach it; it stays null until initFaceKey gets past both of
     * its early returns.
     */
    public static IdentityVerifyController mIdentityVerifyController;

    public static IdentityVerifyController initFaceKey(ExtensionConfig extensionConfig){

        // Loading the class by name first turns a missing library into a toast and a null return,
        // instead of a failure when IdentityVerifyController is first used below.
        try {
            Class.forName("com.symetor.identityverify.controller.IdentityVerifyController");
        } catch (ClassNotFoundException e) {
            ToastUtils.showToast(extensionConfig.getApplication(),"若想使用人脸识别功能,请在工程添加人脸识别SDK包");
            return null;
        }


        if(null == extensionConfig){
            return null;

        }

        mIdentityVerifyController = IdentityVerifyController.getInstance(extensionConfig.getApplication(), extensionConfig.getFaceSDK_appSecretS());
        String safeConsoleAddr = extensionConfig.getFaceSDK_safeConsoleAddr();
        // The address is applied only when it is non-empty and starts with "http", which also
        // admits https addresses; otherwise no security host is set here.
        if(!TextUtils.isEmpty(safeConsoleAddr)&&safeConsoleAddr.startsWith("http"))
        CcbAddress.setHostSecurity(safeConsoleAddr);
        return mIdentityVerifyController;
    }


    /**
     * 组装数据
     */
    private static String reGroupRespData(String flag, String exception) {
        // Builds a body whose four fields are all empty strings, wraps it with a ReGroupMsg that
        // carries only flag and exception, and returns the serialized JSON text.
        Map<String, Object> bodyServMap = new HashMap<>();
        bodyServMap.put("Smlr_Dgr_Cmnt", "");// 相似度分数
        bodyServMap.put("Enc_Rslt_Info", "");//Enc-Rslt-Info
        bodyServMap.put("Cmp_Rslt_Ind", "");// Cmp-Rslt-Ind
        bodyServMap.put("image", "");

        JsonObject bodyServ = (JsonObject) Json.toJson(bodyServMap);

        ReGroupMsg reGroupMsg = new ReGroupMsg("", "", "", flag, exception, "");
        return reGroupMsg.getBodyInfo(bodyServ, (JsonObject) Json.toJson(reGroupMsg)).serialize();
    }

    public static void startFaceVerify(Context context, final String respData, final ResultCallback verifyListener) {

        FaceModelForSignContractUtils.verify(context, new FaceVerifyListener(verifyListener, respData, context));
    }
}
