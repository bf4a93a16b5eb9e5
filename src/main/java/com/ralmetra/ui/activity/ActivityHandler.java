/*
 * Handler that receives messages for one BaseWebViewActivity and passes each to a native bridge
 * call. ImageUploadTask posts its JSON result here with what set to 0 and the string in obj.
 */
package com.ralmetra.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.bangcle.andJni.JniLib1568175671;

/**
 * webview 消息处理类
 */
class ActivityHandler extends Handler {
    final BaseWebViewActivity activity;
    /**
     * Built in the activity's onCreate, so it uses the main thread's looper.
     */
    ActivityHandler(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        JniLib1568175671.cV(this, msg, 128);
    }
}
