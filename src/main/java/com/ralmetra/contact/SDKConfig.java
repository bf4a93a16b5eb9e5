/*
 * Holds SDK-wide settings as mutable static strings filled in at runtime, next to constant keys
 * and names shared across the SDK. The constants cover JSON keys such as eventID, param, PdId and
 * ScnId, the action names a web page can request such as takePhoto or faceIdentify, and the
 * platform tag.
 */
package com.ralmetra.contact;

public class SDKConfig {
    public static String APPKEY;
    public static String APPSECRET;
    public static String DEVICE_ID;
    public static String currentUserID;
    public static String CHANNEL;
    public static String EXTRA_INFO;
    public static String SERVER_URL, APP_ID, requestBaseUrl;
    public static String initServerUrl, firstInitParam, secondInitParam, thirdInitParam, fifthInitParam;
    /**
     * Same class name that VerifyAction.initFaceKey loads with Class.forName to detect whether the
     * face recognition library is on the classpath.
     */
    public static final String FACR_CLASS = "com.symetor.identityverify.controller.IdentityVerifyController";


    public static final String EVENT_ID_KEY = "eventID";
    public static final String PARAM_KEY = "param";

    public static final String TAKE_PHOTO = "takePhoto";
    public static final String SHOW_TOAST = "showToast";
    public static final String GET_SDK_VERSION = "getSDKVersion";
    public static final String OPEN_WEB_VIEW = "openWebView";
    public static final String CLOSE_WEB_VIEW = "closeWebView";
    public static final String FACE_IDENTIFY = "faceIdentify";
    public static final String SAFE_KEYBOARD = "safeKeyboard";
    public static final String USER_DATA = "userData";
    public static final String USE_OTHER_SDK = "useOtherSDK";
    public static final String NOTIFY_FRONT = "NotifyFront";

    /**
     * Starts as an empty string rather than null, so it is non-null before anything assigns it.
     */
    public static String pendingParams = "";

    public static final String NETWORK_UNAVAILABLE_MSG = "当前网络不可用";
    public static final String PD_ID = "PdId";
    public static final String SCN_ID = "ScnId";
    public static final String BACK_GROUND_COLOR = "back_groundColor";

    //Android端SDK的版本号
    public static final String SDK_VERSION_STRING = "Android-SDK-1.4.3";
    public static final String IS_TOKEN_EXPIRED = "isTokenExpired";
    public static final String INVOKE = "invoke";
    public static final String SEND = "send";
    public static final String ACTION = "action";
    public static final String FUNCTION = "function";
    public static final String PLATFORM_ANDROID = "android";
}
