/*
 * Result callback that the faceIdentify action gives to H5ImagePicker.requestWithResult. invoke
 * passes itself and the result string to JniLib1568175671.cV.
 */
package com.ralmetra.ui.h5.js;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.bridge.webview.ResultCallback;

class FaceResultCallback implements ResultCallback {
    final CloudObject cloudObject;

    FaceResultCallback(CloudObject cloudObject) {
        this.cloudObject = cloudObject;
    }

    @Override
    public void invoke(String data) {
        // 方法体由本地库实现
        JniLib1568175671.cV(this, data, 131);
    }
}
