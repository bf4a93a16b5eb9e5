/*
 * Runnable that reads a chosen image and compresses it to CloudObject.mImgSize. It encodes the
 * bytes and URL-encodes the text. It builds JSON holding the image, file name and type, and wraps
 * it in a ReGroupMsg body with a success message. The JSON string goes to the activity's handler
 * with what 0.
 */
package com.ralmetra.ui.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;

import codec.lib.text.ByteEncoder;
import json.lib.model.JsonMap;
import json.lib.model.JsonNode;

import com.ralmetra.entity.ReGroupMsg;
import com.ralmetra.ui.h5.js.CloudObject;
import com.ralmetra.ui.h5.js.H5ImagePicker;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

class ImageUploadTask implements Runnable {
    final BaseWebViewActivity activity;
    final Uri imageUri;
    ImageUploadTask(BaseWebViewActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public void run() {
        String fileName;
        String imgType;
        InputStream isFileSize = null;
        byte[] buffer = null;
        try {
            // A second stream is opened here only so readImageSize can find the MIME type.
            isFileSize = activity.getContentResolver().openInputStream(imageUri);

            buffer = H5ImagePicker.compressImage(activity,imageUri, CloudObject.mImgSize);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 获取原始文件名
        String filePath = imageUri.getPath();
        // The file name is the last path segment: "/media/42" gives "42". With no slash,
        // lastIndexOf returns -1 and the whole path is kept.
        int lastIndex = filePath.lastIndexOf("/");
        fileName = filePath.substring(lastIndex + 1);
        // 获取文件类型
        BitmapFactory.Options options = H5ImagePicker.readImageSize(isFileSize);
        // "image/jpeg" becomes "jpeg".
        imgType = options.outMimeType.replace("image/", "");

        int flag = 0;
        String img = ByteEncoder.encode(buffer);

        // Percent-encodes the text; for example a space becomes '+' and '+' becomes %2B.
        String imgEncode = URLEncoder.encode(img);
        Map<String, String> params = new HashMap<>();
        params.put("image", imgEncode);
        params.put("fileName", fileName);
        params.put("type", imgType);
        JsonMap respMobileBody = (JsonMap) JsonNode.toJson(params);
        ReGroupMsg respGroup = new ReGroupMsg("", "", "", ("000000000000"), "获取图片信息成功", "");
        JsonMap copy = (JsonMap) JsonNode.toJson(respGroup);

        JsonNode respMobile = respGroup.getBodyInfo(respMobileBody, copy);

        // 将结果通知主线程去处理
        Message msg = Message.obtain();
        msg.what = flag;
        msg.obj = respMobile.toJsonString();
        activity.handler.sendMessage(msg);
    }
}
