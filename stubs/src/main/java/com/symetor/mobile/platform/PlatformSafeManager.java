// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
// No cipher or signature here: the results are null.
package com.symetor.mobile.platform;

public class PlatformSafeManager {
    public static String getEncryptString(String text) {
        return null;
    }

    public static String getSignString(String text) {
        return null;
    }
}
