/*
 * Carries a single access token string, set through a chainable setter and null until set.
 */
package com.dorrito.sdk.ocr.result;

public class InitResultBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public InitResultBean setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
