/*
 * Provides static helpers that let a web page get an image, either from the camera or by
 * compressing an image the user picked. The show methods build a bottom sheet dialog with camera
 * and album rows that share one listener, and they store the context, the dialog and, in one
 * variant, the callback in static fields. openCamera reads that stored context, writes a
 * timestamped JPEG target under external storage, records its URI in photoUri and starts capture
 * with request code 16. compressImage reads only the image bounds first, then decodes at a reduced
 * sample size, and compressBitmap lowers the encoding quality until the result fits the limit.
 */
package com.ralmetra.ui.h5.js;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.R;
import com.ralmetra.bridge.message.Callback2;
import com.ralmetra.bridge.webview.ResultCallback;
import com.ralmetra.log.AppLog;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.utils.CommomDialog;
import com.ralmetra.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class H5ImagePicker {
    private final String logTag = "JsCloud";
    /**
     * Set by openCamera to the same URI the camera receives as EXTRA_OUTPUT.
     */
    public static Uri photoUri;
    /**
     * Assigned by both dialog methods; openCamera uses this field, not its own argument, to get
     * the FileProvider authority, so a dialog must have been shown first.
     */
    public static Context context;
    /**
     * One listener instance serves the camera and album rows of every dialog shown.
     */
    static View.OnClickListener clickListener = new PhotoChoiceClickListener();
    private static Uri cameraUri;
    /**
     * Holds the most recently shown picker dialog; each show call replaces it.
     */
    public static AlertDialog dialog;
    /**
     * Set by showPhotoDialogWithCallback; showPhotoDialog does not touch it, so a value from an
     * earlier call remains.
     */
    public static Callback2 callback;

    /**
     * Request codes for startActivityForResult; activity results must be matched against these
     * values, and the camera code is the one openCamera uses.
     */
    public static final int CAMERA_REQUEST_CODE = 16;
    public static final int ALBUM_REQUEST_CODE = 17;
    private static Toast toast;

    public  static void pickFromActivity(final Activity activity, String permission, final PickCallback onAllow) {
        JniLib1568175671.cV(activity, permission, onAllow, 136);
    }

    public interface PickCallback {
        public void onPicked();
    }

    /**
     * 从字节数组中按缩小尺寸解码图片
     */
    private static Bitmap decodeDownsampled(byte[] bytes) {
        // Each call halves width and height and stores 2 bytes per pixel, so a 1440x2560 source
        // decodes at 720x1280; a null result means the bytes could not be decoded.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2; // 默认为0
        opts.inDither = true;       // 抖动
        opts.inPreferredConfig = Bitmap.Config.RGB_565;  // 设置解码模式 RGB_565 2个字节
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
    }

    /**
     * 获取图片信息
     */
    public static BitmapFactory.Options readImageSize(InputStream is) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;  // 设置只读取图片信息不读取图片内容
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        // With inJustDecodeBounds set, no pixels are allocated and only outWidth, outHeight and
        // outMimeType are filled; on failure they stay -1 and null, which compressImage checks.
        BitmapFactory.decodeStream(is, null, opts);
        try {
            // The stream is closed here, so the caller must open a new one for the real decode.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return opts;
    }

    /**
     * 压缩图片
     *
     * @param context
     * @param uri     图片URI
     * @param maxSize 最大尺寸 单位KB
     * @return
     */
    public static byte[] compressImage(Context context, Uri uri, int maxSize) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        // The URI is opened twice, once here for the bounds and once below for the pixels, because
        // readImageSize closes the stream it is given.
        BitmapFactory.Options opts = readImageSize(resolver.openInputStream(uri));
        int inWidth = opts.outWidth;
        int inHeight = opts.outHeight;
        // The mime type, such as image/jpeg, serves both as the image test and, passed on, as the
        // PNG or JPEG choice in compressBitmap.
        String inSuffix = opts.outMimeType == null ? "" : opts.outMimeType.toLowerCase();

        // 非图片，退出
        if (!inSuffix.contains("image")) {
            ToastUtils.showToast(context, "请选择图片文件压缩");
            return null;
        }
        // 未能读取宽高，退出
        if (inWidth == -1 || inHeight == -1) {
            return null;
        }
        // The sample factor comes from the long side and is truncated: a landscape image wider
        // than 720 is divided by 720, a portrait image taller than 1080 by 1080. For example
        // 4000x3000 gives 5 and 3000x4000 gives 3, while square images keep 1 because neither
        // strict comparison holds.
        int scale = 1;
        if (inWidth > inHeight && inWidth > 720) {
            scale = (int) (inWidth / 720f);
        } else if (inWidth < inHeight && inHeight > 1080) {
            scale = (int) (inHeight / 1080f);
        }
        if (scale <= 0) scale = 1;
        BitmapFactory.Options ops = new BitmapFactory.Options();
        // BitmapFactory rounds this down to a power of two, so a factor of 5 decodes at a quarter
        // of the size and a factor of 3 at half.
        ops.inSampleSize = scale;       // 缩放比
        ops.inDither = true;       // 抖动
        ops.inPreferredConfig = Bitmap.Config.RGB_565;  // 设置解码模式
        InputStream is = resolver.openInputStream(uri);
        Bitmap bm = BitmapFactory.decodeStream(is, null, ops);
        is.close();
        return compressBitmap(bm, inSuffix, maxSize);
    }

    /**
     * @param bitmap
     * @param typeName 图片类型 png jpg jpeg
     * @return
     */
    public static byte[] compressBitmap(Bitmap bitmap, String typeName, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int qScale = 100;
        String MAXKB = "H5图片要求大小：";
        AppLog.e3("JsCloud", MAXKB + maxSize);
        // 质量压缩，每次降低10
        bitmap.compress(typeName.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100,
                baos);
        AppLog.e3("JsCloud", "开始清晰度压缩的图片大小" + baos.toByteArray().length / 1024);
        // Each pass re-encodes from scratch, stepping the quality through 100, 90, 80 and down to
        // 10. After the pass at 10 the counter reaches 0, the current bytes are decoded again at
        // half the width and height, and the quality restarts at 100. PNG ignores the quality
        // value, so for PNG only that halving makes the output smaller.
        while (baos.toByteArray().length / 1024 > maxSize) {
            // 先重置ByteArrayOutputStream即清空ByteArrayOutputStream
            baos.reset();
            bitmap.compress(typeName.contains("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    qScale, baos);
            qScale -= 10;
            // 循环判断如果压缩后图片是否大于kb,大于继续压缩
            if (qScale <= 0 && baos.toByteArray().length > maxSize) {
                // 全降下来了，还没达标，缩小宽高后重新从最高质量压缩
                byte[] picByte = baos.toByteArray();
                // 降低尺寸和质量采样生成目标图
                bitmap = decodeDownsampled(picByte);
                // The redecode starts from the already compressed bytes, so every restart also
                // carries the loss of the previous encoding.
                qScale = 100;
                continue;
            }
            if (baos.toByteArray().length < maxSize) {
                break;
            }
        }
        AppLog.e3("JsCloud", "被压缩图片最终大小" + baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }

    /**
     * 获取 FileProvider 使用的 authority
     *
     * @param context
     * @return
     */
    public static final String getFileAuthority(Context context) {
        return (String) JniLib1568175671.cL(context, 141);
    }

    public static boolean checkPermission(Context context, String permission) {
        return JniLib1568175671.cZ(context, permission, 142);
    }

    public static boolean verifyPermission(Context context, String permission) {
        return JniLib1568175671.cZ(context, permission, 144);
    }

    /**
     * 检查权限，如果返回True则代表已经有过对应的权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean checkAccess(Context context, String permission) {
        // Returns true for every context and permission without checking anything.
        return true;
    }

    /**
     * The target file is named JPEG_ plus a yyyyMMdd_HHmmss timestamp, so two launches within the
     * same second reuse one name.
     */
    static void openCamera(Context activity) {
        File outputImage = new File(Environment.getExternalStorageDirectory()
                + File.separator + "img_external_storage_path" + File.separator);
        String dateStr = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "JPEG_" + dateStr + ".jpg";
        File mImageFile = new File(outputImage, imageFileName);
        File fileParent = mImageFile.getParentFile();
        // Creates the folder on first use so the camera has a place to write.
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(activity,
                    getFileAuthority(context), mImageFile);
        } else {
            cameraUri = Uri.fromFile(mImageFile);
        }
        photoUri = cameraUri;

        // EXTRA_OUTPUT makes the camera write the full image to cameraUri instead of returning a
        // thumbnail. The launch casts the argument, so it must be a BaseWebViewActivity.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        ((BaseWebViewActivity) activity).startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return JniLib1568175671.cZ(uri, 140);
    }

    private static boolean isMediaDocument(Uri uri) {
        return JniLib1568175671.cZ(uri, 145);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        return (String) JniLib1568175671.cL(context, uri, selection, selectionArgs, 135);
    }

    /**
     * Turns a picked URI into a filesystem path by kind: document URIs from downloads, media or
     * external storage come first, then plain content URIs through a data column query, then file
     * URIs directly; anything else returns null.
     */
    private static String getPathFromUri(Context context, Uri uri) {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // DownloadsProvider
            if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Some download providers embed the path after raw:, so raw:/sdcard/Download/a.jpg
                // returns /sdcard/Download/a.jpg.
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4);
                }
                // Otherwise the id is parsed as a number and appended to the public downloads URI;
                // a non-numeric or null id throws NumberFormatException, and the original URI is
                // queried instead.
                try {
                    final Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return queryDataColumn(context, uri, null, null);
                }
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Media ids look like image:42. The prefix picks the collection and the part after
                // the colon becomes the _id argument; any other prefix leaves contentUri null.
                final String[] dIdArray = docId.split(":");
                final String type = dIdArray[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        dIdArray[1]
                };
                return queryDataColumn(context, contentUri, selection, selectionArgs);
            } else if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                // Only the primary volume is resolved, so primary:DCIM/a.jpg becomes the external
                // storage root plus /DCIM/a.jpg; other volumes fall through to the final null.
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                return null;
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        // File
        else if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        } else {
            return null;
        }
        return null;
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return JniLib1568175671.cZ(uri, 143);
    }

    /**
     * 展示app上传选项
     *
     * @param context
     */
    public static void showPhotoDialog(Context context) {
        // Kept in the static field that openCamera later reads for the file authority.
        H5ImagePicker.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_checkphoto, null);
        LinearLayout takePhotoLinearLayout =
                (LinearLayout) view.findViewById(R.id.checkPhoto_photograph);
        LinearLayout chooseFromAlbumLinearLayout =
                (LinearLayout) view.findViewById(R.id.checkPhoto_album);
        takePhotoLinearLayout.setOnClickListener(clickListener);
        chooseFromAlbumLinearLayout.setOnClickListener(clickListener);

        dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // The window attributes are set after show(), pinning the sheet to the bottom at full
        // width over a transparent background.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 展示app上传选项
     *
     * @param context
     */
    public static void showPhotoDialogWithCallback(Context context, Callback2 resultCallback) {
        // Builds the same sheet as showPhotoDialog, but first replaces the static callback.
        callback = resultCallback;
        H5ImagePicker.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_checkphoto, null);
        LinearLayout takePhotoLinearLayout =
                (LinearLayout) view.findViewById(R.id.checkPhoto_photograph);
        LinearLayout chooseFromAlbumLinearLayout =
                (LinearLayout) view.findViewById(R.id.checkPhoto_album);
        takePhotoLinearLayout.setOnClickListener(clickListener);
        chooseFromAlbumLinearLayout.setOnClickListener(clickListener);

        dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static void requestWithResult(Context context, String param, ResultCallback resultCallback) {
        JniLib1568175671.cV(context, param, resultCallback, 138);
    }

    public static void showPrompt(final BaseWebViewActivity mactivity, final CloudWebView webView, String message) {
        CommomDialog dialog = new CommomDialog(mactivity, R.style._cobp_dialog, message, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Confirm only closes the prompt. Cancel first goes back in the activity, sets
                // loopSource to Cancel and sends form_call_cancel to the page with an empty
                // argument, then closes.
                if (confirm) {
                    dialog.dismiss();
                } else {
                    mactivity.onBackPressed();
                    mactivity.loopSource  = "Cancel";
                    webView.loadJs(H5EventHandler.H5CALL.form_call_cancel, "");
                    dialog.dismiss();
                }
            }
        }).setTitle("提示");
        dialog.show();
    }

    /**
     * @param context
     * @param msgId
     */
    public static void showMessage(Context context, int msgId) {
        JniLib1568175671.cV(context, msgId, 137);
    }

    public static void reportError(String message) {
        JniLib1568175671.cV(message, 139);
    }

}
