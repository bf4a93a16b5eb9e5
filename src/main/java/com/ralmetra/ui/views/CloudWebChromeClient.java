/*
 * Serves as the WebChromeClient for CloudWebView and keeps a reference to the view that built it.
 * The file chooser entry points, the progress events and the title events all pass their
 * arguments, plus a fixed number, to a single static library call instead of handling them in
 * Java.
 */
package com.ralmetra.ui.views;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bangcle.andJni.JniLib1568175671;

class CloudWebChromeClient extends WebChromeClient {
    /**
     * The owning view, passed in by CloudWebView during its field initialization.
     */
    final CloudWebView webView;
    CloudWebChromeClient(CloudWebView webView) {
        this.webView = webView;
    }

    public void chooseFile(ValueCallback<Uri> uriValueCallback) {
        JniLib1568175671.cV(this, uriValueCallback, 147);
    }

    public void chooseFileWithType(ValueCallback valueCallback, String acceptType) {
        JniLib1568175671.cV(this, valueCallback, acceptType, 148);
    }

    public void chooseFileWithAccept(ValueCallback<Uri> uriValueCallback, String acceptType, String capture) {
        JniLib1568175671.cV(this, uriValueCallback, acceptType, capture, 149);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        JniLib1568175671.cV(this, view, newProgress, 150);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        JniLib1568175671.cV(this, view, title, 151);
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        // The WebView reads the returned boolean; true means this client takes over
        // filePathCallback and must answer it later.
        return JniLib1568175671.cZ(this, view, filePathCallback, fileChooserParams, 152);
    }
}
