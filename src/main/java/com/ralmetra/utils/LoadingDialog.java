/*
 * Shows a loading dialog built from the loading_dialog layout over an activity. The object holds
 * one reusable Dialog, a Handler bound to the main looper, and a static queue of contexts.
 * createLoadingDialog creates the dialog once and shows it only on a live activity, then installs
 * the layout. The public show, dismiss and isShow methods hand this object to JniLib1568175671.
 */
package com.ralmetra.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.R;

import java.util.Queue;

public class LoadingDialog {
    private static final String TAG = "LoadingDialog";
    private Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dlg = null;
    private static Queue<Context> mQueue;
    private Context mContext;

    private void createLoadingDialog(Activity activity) {

        if (null == dlg) {
            // The dialog is built once per LoadingDialog and reused afterwards, so the theme and
            // the first activity passed in stay fixed.
            dlg = new AlertDialog.Builder(activity, R.style._cobp_Ccb_Theme_Dialog).create();
        }
        // Showing a dialog on a finishing activity raises a window token error, so a dying
        // activity only gets the dialog configured.
        if (null != activity && !activity.isFinishing()) {
            dlg.show();
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);

        // The back key can cancel the dialog, but touches outside it cannot.
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        // The content view is set after show() so that the layout replaces the content AlertDialog
        // installs on its first show.
        window.setContentView(view);
    }

    public void dismissLoading() {
        JniLib1568175671.cV(this, 170);
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isShow() {
        return JniLib1568175671.cZ(this, 171);
    }

    public void showLoading(Activity activity) {
        JniLib1568175671.cV(this, activity, 172);
    }

    private void dismiss() {
        JniLib1568175671.cV(this, 173);
    }
}
