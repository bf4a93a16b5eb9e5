// Stand-in for Umeng analytics (not served): analytics are not sent, so every call does nothing.
package com.umeng.analytics;

public class MobclickAgent {
    /**
     * Empty here, as are the two below; Umeng records page starts, page ends and the signed-in
     * account for its statistics.
     */
    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String userId) {
    }
}
