/*
 * Uploads one local image asynchronously and reports either the resulting object key or an error
 * message. asyncPutImage checks that the file exists, builds the key from the IMG_PARENT_PATH app
 * meta-data, the folder name and the file name, and sends a put request through the given client.
 * Every listener call is posted to the main handler.
 */
package com.dorrito.supplychain.oss;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.MetaDataUtils;

import java.io.File;
import java.util.Locale;

/**
 * 图片上传到 OSS：objectKey = IMG_PARENT_PATH + 类型目录/ + 文件名，成功时回调 objectKey。
 * 回调在主线程执行。
 */
public class OssService {
    private final OSSClient oss;
    private final String bucketName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OssService(OSSClient oss, String bucketName) {
        this.oss = oss;
        this.bucketName = bucketName;
    }

    public void asyncPutImage(String localPath, ImageParentPath parentPath, UploadListener listener) {
        File file = new File(localPath);
        // A missing file fails without contacting the server, but the callback is still posted
        // rather than called inline.
        if (!file.exists()) {
            mainHandler.post(() -> listener.onFailure("文件不存在"));
            return;
        }
        // The parts are joined with no separator added after the meta-data value; for example,
        // prefix img/ with VOUCHER and a.jpg gives img/voucher/a.jpg. Only the file name is used,
        // so two files with the same name in one folder get the same key.
        String objectKey = MetaDataUtils.getMetaDataInApp("IMG_PARENT_PATH")
                + parentPath.name().toLowerCase(Locale.ROOT) + "/" + file.getName();
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, localPath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                mainHandler.post(() -> listener.onSuccess(objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // A client error message is preferred over a service error; if neither is present,
                // a default message is used.
                String msg = clientException != null ? clientException.getMessage()
                        : serviceException != null ? serviceException.getRawMessage() : "上传失败";
                mainHandler.post(() -> listener.onFailure(msg));
            }
        });
    }

    public interface UploadListener {
        void onSuccess(String objectKey);

        void onFailure(String msg);
    }
}
