// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform;

import com.symetor.mobile.platform.bean.SYS_TXATTR;

import java.util.HashMap;
import java.util.Map;

public class PlatformManager {
    private static final SYS_TXATTR TXATTR = new SYS_TXATTR();
    private static final Map<String, String> SYS_PARA = new HashMap<>();

    public static SYS_TXATTR getSysTxattr() {
        return TXATTR;
    }

    public static Map<String, String> getSysPara() {
        return SYS_PARA;
    }

    public static Map<String, String> getLocalResponse() {
        return null;
    }
}
