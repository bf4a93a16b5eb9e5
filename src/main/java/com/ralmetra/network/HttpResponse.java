/*
 * Carries one HTTP result as a success flag plus header, body and message strings. Plain setters
 * and getters fill and read these fields, while putHeader and toString pass the instance to native
 * JniLib1568175671 calls.
 */
package com.ralmetra.network;

import com.bangcle.andJni.JniLib1568175671;

public class HttpResponse {

    private boolean success;

    private String header;

    private String body;

    private String message;

    /**
     * Leaves success false and all strings null until setters fill them.
     */
    public HttpResponse() {
    }

    public HttpResponse(boolean success) {
        this.success = success;
    }

    public String getBody() {
        return body;
    }

    public void setBody(final String result) {
        this.body = result;

    }

    /**
     * Unlike setHeader, this does not assign the header field in Java; the key and value go to a
     * native call together with the instance.
     */
    public void putHeader(final String key, final String value) {
        JniLib1568175671.cV(this, key, value, 60);
    }

    public void setSuccess(final boolean value) {
        this.success = value;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The text comes from a native call rather than from Java field formatting.
     */
    @Override
    public String toString() {
        return (String) JniLib1568175671.cL(this, 61);
    }

}
