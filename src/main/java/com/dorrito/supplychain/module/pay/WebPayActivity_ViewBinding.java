/*
 * Binds WebPayActivity's webView field to the view with id webview, searching from the window's
 * decor view. A missing view or one of another class throws. unbind nulls the field and throws
 * IllegalStateException if it is called a second time.
 */
package com.dorrito.supplychain.module.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrito.supplychain.R;

public class WebPayActivity_ViewBinding implements Unbinder {
    private WebPayActivity target;

    public WebPayActivity_ViewBinding(WebPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebPayActivity_ViewBinding(WebPayActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
