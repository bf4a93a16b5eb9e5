/*
 * initSDK takes the app's id, key, channel, environment flag and open mode together with its
 * listener. The two intoH5 methods open an H5 screen for a function code, with parameters and an
 * extra string.
 */
package com.ralmetra.api;

import android.content.Context;

import java.util.Map;

/**
 * The SDK's entry points, reached through RALMETRA.instance().
 */
public interface SDKInner {
    void initSDK(Context context, String appId, String appKey, String channel, String envFlag, String openMode, SDKInitListener listener);

    void intoCustomizedH5Activity(Context context, String funCode, String appKey, Map params, String extra);

    void intoH5Activity(Context context, String funCode, String appKey, Map params, String extra);
}
