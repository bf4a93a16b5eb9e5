// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.utils;

import android.util.Log;

public class MbsLogManager {
    public static void logD(String message) {
        Log.d("MBS", String.valueOf(message));
    }
}
