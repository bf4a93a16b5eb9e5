/*
 * Matches SignedRequesterApi and CallbackRequesterBase method for method: type names the request,
 * the map carries its fields, and handlerWhat goes along with the Handler and callback forms.
 */
package com.ralmetra.net.plain;

import android.os.Handler;

import com.ralmetra.network.ResponseCallback;

import java.util.Map;

/**
 * Sends one request: sendRequest returns the answer, the others hand it to a Handler or a
 * ResponseCallback.
 */
public interface PlainRequesterApi {
    Map<String, Object> sendRequest(String type, Map<String, Object> map);

    void sendWithHandler(int handlerWhat, String type, Map<String, Object> params, Handler handler);

    void sendWithCallback(int handlerWhat, String type, Map<String, Object> params, ResponseCallback responseCallback);
}
