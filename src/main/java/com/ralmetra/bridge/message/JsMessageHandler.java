/*
 * A single-method interface, so handlers can be lambdas; data is the string the page sent.
 */
package com.ralmetra.bridge.message;

/**
 * Handles one message from the page's JS; the answer goes through callback.
 */
public interface JsMessageHandler {
    void handler(String data, Callback2 callback);
}
