// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.bean;

public class SYS_TXATTR {
    private String txcode = "";
    private String submitType = "";
    private String url = "";

    public String getTxcode() {
        return txcode;
    }

    public String getSubmitType() {
        return submitType;
    }

    public String getUrl() {
        return url;
    }
}
