/*
 * Small helpers: showToast forwards to ToastUtils, and isNetworkConnected checks the active
 * network through ConnectivityManager.
 */
package com.ralmetra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtils {
    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end in null, which reads as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
