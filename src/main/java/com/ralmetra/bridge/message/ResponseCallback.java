/*
 * Keeps a Bridge and one callbackId, both final and set at construction; send passes this object,
 * the data string and key 0x55 to JniLib1568175671.
 */
package com.ralmetra.bridge.message;

import com.bangcle.andJni.JniLib1568175671;

class ResponseCallback implements Callback2 {
    final Bridge bridge;
    final String callbackId;

    ResponseCallback(Bridge bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    @Override
    public void send(String data) {
        int key = 0x55;
        // body is implemented in native code
        JniLib1568175671.cV(this, data, key);
    }
}
