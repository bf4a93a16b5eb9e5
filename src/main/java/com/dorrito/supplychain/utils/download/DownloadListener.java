/*
 * Receives the start, progress, outcome and cancellation of a download on the main thread.
 */
package com.dorrito.supplychain.utils.download;

/**
 * 下载进度与结果回调（主线程）
 */
public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String path);

    void onFailed();

    void onPaused();

    void onCanceled();
}
