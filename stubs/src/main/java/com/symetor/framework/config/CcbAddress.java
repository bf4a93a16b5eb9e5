// Stand-in for the bank's face-recognition / e-sign SDK (com.symetor.framework, .identityverify): called members only; it verifies nothing.
package com.symetor.framework.config;

public class CcbAddress {
    private static String hostSecurity;

    public static void setHostSecurity(String url) {
        hostSecurity = url;
    }
}
