/*
 * Negative-button listener for a dialog on a BaseWebViewActivity. onClick passes the dialog and
 * the button index to a native bridge call. BaseWebViewActivity.access$7700 gives classes in this
 * package a way to cancel that activity's dialog.
 */
package com.ralmetra.ui.activity;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1568175671;

class NegativeClickListener
        implements DialogInterface.OnClickListener
{
    final BaseWebViewActivity activity;
    NegativeClickListener(BaseWebViewActivity activity){
        this.activity = activity;}

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        JniLib1568175671.cV(this, paramDialogInterface, paramInt, 130);
    }
}
