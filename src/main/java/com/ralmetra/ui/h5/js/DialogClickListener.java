/*
 * Dialog button listener that holds a H5ImagePicker.PickCallback. onClick passes itself, the
 * dialog and the clicked button index to JniLib1568175671.cV.
 */
package com.ralmetra.ui.h5.js;

import android.content.DialogInterface;

import com.bangcle.andJni.JniLib1568175671;

final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    final H5ImagePicker.PickCallback listener;

    DialogClickListener(H5ImagePicker.PickCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface,
                        int paramInt) {
        // 方法体由本地库实现
        JniLib1568175671.cV(this, paramDialogInterface, paramInt, 133);
    }

}
