/*
 * Plain request sender implementing PlainRequesterApi with the same three send styles as the other
 * requesters: a blocking map result, Handler delivery keyed by handlerWhat, and ResponseCallback
 * delivery. The Java code only creates the shared instance on demand and forwards each call, with
 * the instance and an index from 38 to 40, to JniLib1568175671.
 */
package com.ralmetra.net.plain;

import android.os.Handler;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.network.ResponseCallback;

import java.util.Map;

public class PlainRequester implements PlainRequesterApi {

    private static PlainRequesterApi INSTANCE;

    public static PlainRequesterApi getInstance() {
        // The object is created on the first call, and later calls return the stored one.
        if (INSTANCE == null) {
            synchronized (PlainRequester.class) {
                INSTANCE = new PlainRequester();
            }
        }
        return INSTANCE;
    }

    @Override
    public Map<String, Object> sendRequest(String type, Map<String, Object> map) {
        return (Map) JniLib1568175671.cL(this, type, map, 38);
    }

    @Override
    public void sendWithHandler(int handlerWhat, final String type, final Map<String, Object> params, final Handler handler) {
        JniLib1568175671.cV(this, handlerWhat, type, params, handler, 39);
    }

    @Override
    public void sendWithCallback(int handlerWhat, String type, final Map<String, Object> params, final ResponseCallback responseCallback) {
        JniLib1568175671.cV(this, handlerWhat, type, params, responseCallback, 40);
    }
}
