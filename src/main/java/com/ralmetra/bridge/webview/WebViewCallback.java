/*
 * Each event passes its payload as a JSON string, and the implementer does any parsing.
 */
package com.ralmetra.bridge.webview;

/**
 * Page events from the JS bridge: a notice for the page that opened this one, and closing the page.
 */
public interface WebViewCallback {
    void onNotify(String jsonValue);

    void onClose(String jsonValue);
}
