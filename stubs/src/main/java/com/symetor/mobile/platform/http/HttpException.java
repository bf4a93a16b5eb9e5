// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.http;

public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }
}
