/*
 * Close listener for a CommomDialog that keeps the web view and activity it was built with.
 * onClick hands itself, the dialog and the confirm flag to JniLib1568175671.cV.
 */
package com.ralmetra.ui.h5.js;

import android.app.Dialog;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.utils.CommomDialog;

final class CloseDialogListener implements CommomDialog.OnCloseListener {
    final CloudWebView webView;
    final BaseWebViewActivity activity;

    CloseDialogListener(CloudWebView webView, BaseWebViewActivity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, boolean confirm) {
        // 方法体由本地库实现
        JniLib1568175671.cV(this, dialog, confirm, 134);
    }

}
