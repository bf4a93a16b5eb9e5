/*
 * Click handler for the photo choice dialog: the photograph option opens the camera, and the album
 * option calls showMessage with 17. Both work through H5ImagePicker's static context and dialog.
 */
package com.ralmetra.ui.h5.js;

import android.view.View;

import com.ralmetra.R;

final class PhotoChoiceClickListener implements View.OnClickListener {

    PhotoChoiceClickListener() {
        super();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.checkPhoto_photograph) {
            // 点击拍照选项后的反应
            H5ImagePicker.openCamera(H5ImagePicker.context);
        } else if (v.getId() == R.id.checkPhoto_album) {
            // 点击从我的相册选择后的反应
            H5ImagePicker.showMessage(H5ImagePicker.context, 17);
        }
        // Runs for every view, even one matching neither id, so any click closes the dialog.
        H5ImagePicker.dialog.cancel();

    }

}
