/*
 * Single-method callback that receives one result string through invoke.
 */
package com.ralmetra.bridge.webview;

public interface ResultCallback {
    void invoke(String result);
}
