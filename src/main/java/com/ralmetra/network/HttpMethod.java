/*
 * Each constant stores its verb as a string, which getValue returns, e.g. POST gives "POST".
 */
package com.ralmetra.network;

public enum HttpMethod {
    GET("GET"), POST("POST");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
