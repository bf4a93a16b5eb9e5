/*
 * Serves as a WebView DownloadListener: when a download starts, onDownloadStart passes this
 * listener, the URL, user agent, content disposition, MIME type and content length, plus key 0x66,
 * to JniLib1568175671.
 */
package com.ralmetra.bridge.webview;

import android.content.Context;
import android.webkit.DownloadListener;

import com.bangcle.andJni.JniLib1568175671;

public class WebDownloadListener implements DownloadListener {
    private Context context;

    public WebDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        int key = 0x66;
        // body is implemented in native code
        JniLib1568175671.cV(this, url,userAgent,contentDisposition,mimetype,contentLength, key);
    }
}
