/*
 * Request sender extending CallbackRequesterBase with three send styles for a typed parameter map:
 * a blocking call that returns a response map, delivery to a Handler under handlerWhat, or
 * delivery to a ResponseCallback. Every method forwards its arguments to JniLib1568175671 with its
 * own index, and getInstance takes its object from cL(44) instead of constructing one.
 */
package com.ralmetra.net.callback;

import android.os.Handler;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.network.ResponseCallback;

import java.util.Map;

public class CallbackRequester extends CallbackRequesterBase {

    private static CallbackRequesterBase INSTANCE;

    public static CallbackRequesterBase getInstance() {
        return (CallbackRequesterBase) JniLib1568175671.cL(44);
    }

    @Override
    public Map<String, Object> sendRequest(String type, Map<String, Object> map) {
        return (Map) JniLib1568175671.cL(this, type, map, 41);
    }

    @Override
    public void sendWithHandler(int handlerWhat, final String type, final Map<String, Object> params, final Handler handler) {
        JniLib1568175671.cV(this, handlerWhat, type, params, handler, 42);
    }

    @Override
    public void sendWithCallback(int handlerWhat, String type, final Map<String, Object> params, final ResponseCallback responseCallback) {
        JniLib1568175671.cV(this, handlerWhat, type, params, responseCallback, 43);
    }
}
