/*
 * Downloads one URL on a background thread into the app's external Downloads folder, or its cache
 * folder as a fallback. The file is named after the URL's last path segment. Progress and results
 * reach the DownloadListener on the main thread through AsyncTask's callbacks: onStart first, then
 * percentages, then either onSuccess with the path, onFailed, or onCanceled. Like any AsyncTask,
 * an instance runs at most once.
 */
package com.dorrito.supplychain.utils.download;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件到应用私有的下载目录，execute(url) 启动；进度为 0-100
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
    private final Context context;
    private final DownloadListener listener;
    /**
     * Starts at -1 so that the first reported percentage, even 0, is passed on.
     */
    private int lastProgress = -1;

    public DownloadTask(Context context, DownloadListener listener) {
        // The application context outlives any activity that creates the task, so the task keeps
        // no activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected String doInBackground(String... urls) {
        String url = urls.length > 0 ? urls[0] : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is not available, hence the cache
        // directory fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dir, TextUtils.isEmpty(name) ? "download" : name);
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // contentLength is -1 when the server sends no length, and then no progress is
            // published.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Checked before each chunk is written, so a cancel stops within one 8192-byte
                    // read; AsyncTask then calls onCancelled instead of onPostExecute.
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // The long arithmetic avoids overflow on large files: 4096 of 8192 bytes
                        // gives 50.
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Removes whatever part of the file was written before the error.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Many 8 KB chunks map to the same percentage, so only changes reach the listener.
        if (values[0] != lastProgress) {
            lastProgress = values[0];
            listener.onProgress(lastProgress);
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            listener.onSuccess(path);
        } else {
            listener.onFailed();
        }
    }

    @Override
    protected void onCancelled(String path) {
        listener.onCanceled();
    }
}
