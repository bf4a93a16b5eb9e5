/*
 * Adapts the OCR SDK's listener callbacks to OnResultCallback and turns SDK result models into the
 * package's own beans. The two init overloads request an AccessToken from
 * OCR.getInstance(context), one without an API key pair and one with it. recognizeIDCard and
 * recognizeBusinessLicense send an image file through the same SDK entry point. A null SDK error
 * maps to CODE_UNKNOW, and any other error maps to CODE_RECOGNIZE_FAIL with the error's text.
 * Business-license JSON is read field by field through getWords, keyed by localized string
 * resources.
 */
package com.dorrito.sdk.ocr;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.dorrito.sdk.ocr.result.BusinessLicenseBean;
import com.dorrito.sdk.ocr.result.IDCardBean;
import com.dorrito.sdk.ocr.result.InitResultBean;
import com.dorrito.sdk.ocr.result.OnResultCallback;

import java.io.File;

public class OCRBaiduHelper {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile OCRBaiduHelper ocrBaiduHelper = null;

    private OCRBaiduHelper() {
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating an instance.
     */
    public static OCRBaiduHelper getInstance() {
        if (ocrBaiduHelper == null) {
            synchronized (OCRBaiduHelper.class) {
                if (ocrBaiduHelper == null) {
                    ocrBaiduHelper = new OCRBaiduHelper();
                }
            }
        }
        return ocrBaiduHelper;
    }

    public void init(Context context, final OnResultCallback<InitResultBean> callback) {

        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // A null token result is passed on as onResult(null), not as an error, so callers
                // must check for null.
                callback.onResult(result == null ? null : new InitResultBean().setAccessToken(result.getAccessToken()));
            }

            @Override
            public void onError(OCRError error) {
                if (error == null) {
                    callback.onError(ErrorCode.CODE_UNKNOW, "unknow error");
                } else {
                    callback.onError(ErrorCode.CODE_RECOGNIZE_FAIL, error.toString());
                }
            }
        }, context);
    }

    /**
     * Same as the other init, but the token request uses the apiKey and secretKey supplied by the
     * caller.
     */
    public void init(Context context, String apiKey, String secretKey, final OnResultCallback<InitResultBean> callback) {

        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                callback.onResult(result == null ? null : new InitResultBean().setAccessToken(result.getAccessToken()));
            }

            @Override
            public void onError(OCRError error) {
                if (error == null) {
                    callback.onError(ErrorCode.CODE_UNKNOW, "unknow error");
                } else {
                    callback.onError(ErrorCode.CODE_RECOGNIZE_FAIL, error.toString());
                }
            }
        }, context, apiKey, secretKey);
    }

    /**
     * isFront chooses the side string sent to the SDK, front or back. Unlike
     * recognizeBusinessLicense, a null result reaches the caller as onResult(null).
     */
    public void recognizeIDCard(final Context context, File imageFile, boolean isFront, final OnResultCallback<IDCardBean> callback) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(imageFile);
        // 设置身份证正反面
        param.setIdCardSide(isFront ? "front" : "back");

        // 调用身份证识别
        OCR.getInstance(context).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result == null) {
                    callback.onResult(null);
                } else {
                    IDCardBean data = new IDCardBean();
                    // Each field is null-guarded separately, so a field the SDK did not read
                    // becomes null while the rest are still filled. The expiry date is normalised:
                    // if its words equal the ocr_permanent string resource it becomes 99991231;
                    // otherwise a value such as 20300101 passes through unchanged.
                    data.setName(result.getName() == null ? null : result.getName().getWords())
                            .setGender(result.getGender() == null ? null : result.getGender().getWords())
                            .setEthnic(result.getEthnic() == null ? null : result.getEthnic().getWords())
                            .setBirthday(result.getBirthday() == null ? null : result.getBirthday().getWords())
                            .setAddress(result.getAddress() == null ? null : result.getAddress().getWords())
                            .setIdNumber(result.getIdNumber() == null ? null : result.getIdNumber().getWords())
                            .setIssueAuthority(result.getIssueAuthority() == null ? null : result.getIssueAuthority().getWords())
                            .setSignDate(result.getSignDate() == null ? null : result.getSignDate().getWords())
                            .setExpiryDate(result.getExpiryDate() == null ? null :
                                    (context.getString(R.string.ocr_permanent).equals(result.getExpiryDate().getWords()) ? "99991231" : result.getExpiryDate().getWords()));

                    callback.onResult(data);
                }
            }

            @Override
            public void onError(OCRError error) {
                if (error == null) {
                    callback.onError(ErrorCode.CODE_UNKNOW, "unknow error");
                } else {
                    callback.onError(ErrorCode.CODE_RECOGNIZE_FAIL, error.toString());
                }
            }
        });
    }

    public void recognizeBusinessLicense(Context context, File imageFile, final OnResultCallback<BusinessLicenseBean> callback) {
        OcrRequestParams requestParams = new OcrRequestParams();
        requestParams.setImageFile(imageFile);
        OCR.getInstance(context).recognizeBusinessLicense(requestParams, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onError(OCRError error) {
                if (error == null) {
                    callback.onError(ErrorCode.CODE_UNKNOW, "unknow error.");
                } else {
                    callback.onError(ErrorCode.CODE_RECOGNIZE_FAIL, error.toString());
                }
            }

            @Override
            public void onResult(OcrResponseResult result) {
                // A missing or empty JSON body counts as CODE_UNKNOW, whereas the ID-card path
                // reports a null result as a success with null data.
                if (result == null || TextUtils.isEmpty(result.getJsonRes())) {
                    callback.onError(ErrorCode.CODE_UNKNOW, "unknow error.");
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(result.getJsonRes());
                // fastjson returns null for a missing key, so an absent words_result yields
                // CODE_ILLEGAL_RESULT_DATA rather than a NullPointerException further down.
                if (jsonObject == null || jsonObject.getJSONObject("words_result") == null) {
                    callback.onError(ErrorCode.CODE_ILLEGAL_RESULT_DATA, "illegal result data.");
                    return;
                }
                jsonObject = jsonObject.getJSONObject("words_result");

                BusinessLicenseBean data = new BusinessLicenseBean();
                // The lookup keys come from string resources, so they must match the key names in
                // words_result for the current locale. A mismatch leaves that field null rather
                // than failing.
                data.setLicenseNo(getWords(jsonObject, context.getString(R.string.ocr_licenseNo)));
                data.setCreditCode(getWords(jsonObject, context.getString(R.string.ocr_creditCode)));
                data.setCompanyName(getWords(jsonObject, context.getString(R.string.ocr_companyName)));
                data.setType(getWords(jsonObject, context.getString(R.string.ocr_type)));
                data.setAddress(getWords(jsonObject, context.getString(R.string.ocr_address)));
                data.setLegalPersonName(getWords(jsonObject, context.getString(R.string.ocr_legalPersonName)));
                data.setRegisteredCapital(getWords(jsonObject, context.getString(R.string.ocr_registeredCapital)));
                data.setEstablishedDate(getWords(jsonObject, context.getString(R.string.ocr_establishedDate)));
                data.setValidityPeriod(getWords(jsonObject, context.getString(R.string.ocr_validityPeriod)));
                data.setFormation(getWords(jsonObject, context.getString(R.string.ocr_formation)));
                data.setScope(getWords(jsonObject, context.getString(R.string.ocr_scope)));
                callback.onResult(data);
            }
        });
    }

    /**
     * Reads the words value under key. For example, {"K": {"words": "X"}} gives X, while an absent
     * key gives null.
     */
    private String getWords(JSONObject jsonObject, String key) {
        return jsonObject.getJSONObject(key) == null ? null : jsonObject.getJSONObject(key).getString("words");
    }
}
