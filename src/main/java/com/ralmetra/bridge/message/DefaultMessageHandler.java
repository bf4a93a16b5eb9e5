/*
 * Implements JsMessageHandler by passing this handler, each incoming data string and its Callback2
 * to JniLib1568175671 with key 0x63.
 */
package com.ralmetra.bridge.message;

import com.bangcle.andJni.JniLib1568175671;

public class DefaultMessageHandler implements JsMessageHandler {

    String defaultHandlerName = "DefaultHandler";


    @Override
    public void handler(String data, Callback2 callback) {
        int key = 0x63;
        // body is implemented in native code
        JniLib1568175671.cV(this, data, callback, key);
    }
}
