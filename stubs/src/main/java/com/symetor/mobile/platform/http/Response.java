// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.http;

public class Response {
    private final String body;

    public Response(String body) {
        this.body = body;
    }

    public String asString(String charset, boolean newCharset) {
        return body;
    }
}
