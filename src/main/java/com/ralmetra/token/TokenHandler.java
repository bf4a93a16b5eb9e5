/*
 * Receives the Message ApproveThread sends, with an ApproveState in obj and the result code in
 * arg1. Both methods pass their arguments and a method-specific number to JniLib1568175671.
 */
package com.ralmetra.token;

import android.os.Handler;
import android.os.Message;

import com.bangcle.andJni.JniLib1568175671;

import lib.json.core.JsonObject;

public class TokenHandler extends Handler {
    private static final String TAG = "TokenHandler";

    @Override
    public void handleMessage(Message msg) {
        JniLib1568175671.cV(this, msg, 79);
    }

    public JsonObject toResponseMap(JsonObject data) {
        return (JsonObject) JniLib1568175671.cL(this, data, 78);
    }
}
