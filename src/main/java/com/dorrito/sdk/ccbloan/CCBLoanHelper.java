/*
 * Wraps the RALMETRA loan SDK behind one shared helper. init picks the sandbox or production
 * endpoint and its matching RSA public key, starts the SDK and forwards its init result to a
 * Callback. initFacePrompt passes face SDK settings through an ExtensionConfig, and intoH5Activity
 * opens an SDK H5 page for the given pdId and scnId.
 */
package com.dorrito.sdk.ccbloan;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ralmetra.api.RALMETRA;
import com.ralmetra.api.ResponseThirdSDKListener;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.entity.ExtensionConfig;

import java.util.Map;

/**
 * Wraps RALMETRA setup and entry. There is one shared instance, whatever the name newInstance
 * suggests.
 */
public class CCBLoanHelper {
    /**
     * Receives the SDK init outcome. Each SDKInitListener success or failure is logged and then
     * passed on unchanged.
     */
    public interface Callback {
        void onFailed(String error);
        void onSuccess(String data);
    }

    /**
     * Holder idiom: the instance is created on the first access to SingletonHelper, and the JVM
     * initialises the class once even under concurrent first calls, without explicit locking.
     */
    private static class SingletonHelper {
        private static final CCBLoanHelper instance = new CCBLoanHelper();
    }

    private CCBLoanHelper() {

    }

    public static CCBLoanHelper newInstance() {
        return SingletonHelper.instance;
    }

    /**
     * isSandbox selects the url and the key as a pair, so a sandbox url is always sent with the
     * sandbox key and a production url with the production key. callback must be non-null, since
     * both result paths call it.
     */
    public void init(Context context, String appId, String openId, String openSecret, boolean isSandbox, Callback callback) {
        String url;
        String rsaPublicKey ;

        if (isSandbox) {
            url =  "https://sandbox.open.symetor.com/api/PL4/android/";
            rsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjVdGe8P2JumYU4sB1Zywioxw1+HaZB/KmzrzlClj2m2e4ZPqS5cYe2FCiCwBmyizZrVYGfECugszj7e+OjbrFeqOpCgOYnXrbX0me0YdqLAowELbI4cqRxGciFlbgkjJXLoTHX/ZPPKAaF8VCNfQJrfpAqYZBeGPHWiODu4m3P8lGG5U+kHsjemdFf+5iwBabtm8IKvvE3fIfboXjnsdLSW3xxWjFK2A7iubUA8U0jA9UCCJp61qDnjmMC4hfW5QEWQMchW2D6vRYyZZStKGYxKto60jj5qnqm0+xyX9X5pBz9hTWTIqCHpzbyeLTOeG3l2jQ4ut9ZgVXP9IRj1IzwIDAQAB";
        } else {
            url =  "https://open.symetor.com/api/android/";
            rsaPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgQ6fYsQ+KBx4wVGbsGV1uaCLpZaLMUZRoawliWrUsW59DbIRhq600LOsV5/ogW7M4ZM9wEu2mXyPVP+QOgu1a0liCxfyvpue4F10TDBmCRO3OAE8rq3TkHS+cl1Q1XUSUkzr8jXLesEcaUZY91EUCI6PfAi9B9IRmPN6zB4kNw+6oLoJXAcr/vMOkWlFBchWRKa1PCYVTVEGEKiiHURfPan7VJ1KvlLmp5IPquF58OfspZWlAxrcZWDCqYnywuPhyF3s3kF3pKV4vF6LReVwA1VmZjP86PwvKn3BuEnie0PD79rws1IkIGclXR6MSFgIhLaLQFLNS/unSYADm/jQ2QIDAQAB";
        }

        RALMETRA.instance().initSDK(context, appId, openId, openSecret, url, rsaPublicKey, new SDKInitListener() {
            @Override
            public void onSuccess(String result) {
                Log.d("CCB", "onSuccess:" + result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(String e) {
                Log.d("CCB", "onFailed:" + e);
                callback.onFailed(e);
            }

            // Requests from H5 pages to call other SDKs are only logged here;
            // responseThirdSDKListener is not invoked.
            @Override
            public void invokeOtherSDKWithHandle(String eventId, String fromH5Params, ResponseThirdSDKListener responseThirdSDKListener) {
                Log.d("CCB", "invokeOtherSDKWithHandle —— eventId:" + eventId + "--fromH5params:" + fromH5Params);
            }

            @Override
            public void invokeOtherSDKWithHandle(String p_id, String phase_id, String p_strRedirect, Map mapParam) {
                Log.d("CCB", "invokeOtherSDKWithHandle —— pdId:" + p_id + "--scnId:" + phase_id);
            }

            // H5 results are only logged and are not forwarded to callback.
            @Override
            public void onReceiveH5Result(String rES_RESULT) {
                Log.d("CCB", "onReceiveH5Result:" + rES_RESULT);

            }
        });
    }

    /**
     * Builds the ExtensionConfig from the application, appSecretS and safeConsoleAddr, and hands
     * it to the static RALMETRA.configureExtendFuncParam rather than to RALMETRA.instance().
     */
    public void initFacePrompt(Application application, String appSecretS, String safeConsoleAddr) {
        ExtensionConfig extensionConfig = new ExtensionConfig();
        extensionConfig.setApplication(application);
        extensionConfig.setFaceSDK_appSecretS(appSecretS);
        extensionConfig.setFaceSDK_safeConsoleAddr(safeConsoleAddr);
        RALMETRA.configureExtendFuncParam(extensionConfig);
    }

    /**
     * 进入 SDK 的 H5 页面
     */
    public void intoH5Activity(Context context, String pdId, String scnId, Map params) {
        // The last argument is always an empty string, and params is passed through as a raw Map.
        RALMETRA.instance().intoH5Activity(context, pdId, scnId, params, "");
    }
}
