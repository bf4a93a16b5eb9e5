/*
 * Signed counterpart of the plain sender, implementing SignedRequesterApi with the same blocking,
 * Handler and ResponseCallback send styles. Each method passes the instance, its arguments and an
 * index from 35 to 37 to JniLib1568175671, and getInstance builds the one object through the
 * private constructor.
 */
package com.ralmetra.net.signed;

import android.os.Handler;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.net.plain.PlainRequester;
import com.ralmetra.network.ResponseCallback;

import java.util.Map;

public class SignedRequester implements SignedRequesterApi {

    private static SignedRequesterApi INSTANCE;

    public static SignedRequesterApi getInstance() {
        if (INSTANCE == null) {
            synchronized (PlainRequester.class) {
                INSTANCE = new SignedRequester();
            }
        }
        return INSTANCE;
    }

    private SignedRequester() {
    }

    @Override
    public Map<String, Object> sendRequest(String type, Map<String, Object> map) {
        // The value from cL is cast unchecked to Map<String, Object>, so a non-Map result fails
        // here with ClassCastException.
        return (Map) JniLib1568175671.cL(this, type, map, 35);
    }

    @Override
    public void sendWithHandler(int handlerWhat, final String type, final Map<String, Object> params, Handler handler) {
        JniLib1568175671.cV(this, handlerWhat, type, params, handler, 36);
    }

    @Override
    public void sendWithCallback(int handlerWhat, String type, final Map<String, Object> params, final ResponseCallback responseCallback) {
        JniLib1568175671.cV(this, handlerWhat, type, params, responseCallback, 37);
    }
}
