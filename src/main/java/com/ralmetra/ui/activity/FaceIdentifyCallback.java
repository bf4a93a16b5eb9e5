/*
 * Forwards a face-identification result string to the shared CloudObject.callBackFunction. It is
 * created when request code 300 is granted.
 */
package com.ralmetra.ui.activity;

import com.ralmetra.ui.h5.js.CloudObject;

class FaceIdentifyCallback implements com.ralmetra.bridge.webview.ResultCallback
{
    final BaseWebViewActivity activity;

    FaceIdentifyCallback(BaseWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void invoke(String paramString)
    {
        CloudObject.callBackFunction.invoke(paramString);
    }
}
