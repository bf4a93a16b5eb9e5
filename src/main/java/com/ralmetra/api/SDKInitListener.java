/*
 * Callbacks the SDK makes into the app: onSuccess and onFailed report how initialisation ended,
 * the two overloads of invokeOtherSDKWithHandle carry requests from H5 pages, and
 * onReceiveH5Result passes on a result string that a page produced.
 */
package com.ralmetra.api;

import java.util.Map;

/**
 * The app's listener for SDK initialisation and for requests that the H5 pages send to the app.
 */
public interface SDKInitListener {
    void onSuccess(String result);

    void onFailed(String error);

    /** The H5 page asks the app to run another SDK; its answer goes back through listener. */
    void invokeOtherSDKWithHandle(String eventId, String fromH5Params, ResponseThirdSDKListener listener);

    /** The H5 page asks the app to open another product page. */
    void invokeOtherSDKWithHandle(String pdId, String scnId, String redirect, Map params);

    void onReceiveH5Result(String result);
}
