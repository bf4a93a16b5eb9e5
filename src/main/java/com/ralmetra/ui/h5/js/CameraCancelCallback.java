/*
 * Pick callback that H5ImagePicker.pickFromActivity receives from the showToast action; it keeps
 * its CloudObject and passes onPicked to JniLib1568175671.cV.
 */
package com.ralmetra.ui.h5.js;

import com.bangcle.andJni.JniLib1568175671;

class CameraCancelCallback implements H5ImagePicker.PickCallback {
    final CloudObject cloudObject;

    CameraCancelCallback(CloudObject cloudObject) {
        this.cloudObject = cloudObject;
    }

    @Override
    public void onPicked() {
        // 方法体由本地库实现
        JniLib1568175671.cV(this, 132);
    }
}
