/*
 * Declares the three request forms as abstract methods, so a concrete requester must implement all
 * of them. sendRequest hands back the answer map to its caller, while the other two pass it on to
 * a Handler or a ResponseCallback, together with handlerWhat.
 */
package com.ralmetra.net.callback;

import android.os.Handler;

import com.ralmetra.network.ResponseCallback;

import java.util.Map;

/**
 * Base of the callback requester: the same three send forms as the signed and plain requesters.
 */
public abstract class CallbackRequesterBase {
    public abstract Map<String, Object> sendRequest(String type, Map<String, Object> map);

    public abstract void sendWithHandler(int handlerWhat, String type, Map<String, Object> params, Handler handler);

    public abstract void sendWithCallback(int handlerWhat, String type, Map<String, Object> params, ResponseCallback responseCallback);
}
