// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.exception;

public class NetworkException extends RuntimeException {
    public NetworkException(String code) {
        super(code);
    }
}
