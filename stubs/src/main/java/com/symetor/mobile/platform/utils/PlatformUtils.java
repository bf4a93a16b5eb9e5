// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.utils;

public class PlatformUtils {
    public static String subStr(String text) {
        return text;
    }
}
