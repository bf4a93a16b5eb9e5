/*
 * Activity that hosts a CloudWebView for H5 pages. It reads the product and scene IDs from the
 * launching intent. It handles runtime permissions for the photo and face flows, and returns
 * file-chooser, camera and album results to the page. Lifecycle, key, page and image-result
 * handling go to native bridge calls. Worker tasks post their results back through handler.
 */
package com.ralmetra.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.R;
import com.ralmetra.bridge.message.Callback2;
import com.ralmetra.contact.ProductManager;
import com.ralmetra.ui.h5.js.CloudObject;
import com.ralmetra.ui.h5.js.H5ImagePicker;
import com.ralmetra.ui.h5.js.H5PageListener;
import com.ralmetra.ui.views.CloudWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外部H5页面页面
 */
public class BaseWebViewActivity extends Activity implements H5PageListener, View.OnClickListener  {
    private Intent intent;
    private CloudWebView webView;
    private String pdId;
    private String scnId;
    private String backgroundColor;
    private Button closeButton;
    private FrameLayout webViewLayout;
    private AlertDialog dialog;
    private String permissionAction;
    private String permissionArg;
    Handler handler;
    public String loopSource;

    /**
     * Static, so the counter and the callback map are shared by every instance of this activity
     * and its subclasses.
     */
    public static int lastRequestId = 0;
    public static Map<Integer, Map<String, Callback2>> pendingCallbacks = new HashMap<>();

    static void access$7700(BaseWebViewActivity activity)
    {
        activity.cancelDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Android requires window features to be requested before setContentView, so this must
        // stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccbh5);
        intent = getIntent();
        // Each getStringExtra returns null when the launching intent lacks that extra.
        pdId = intent.getStringExtra("PdId");
        scnId = intent.getStringExtra("ScnId");
        backgroundColor = intent.getStringExtra("back_groundColor");
        webView = (CloudWebView) findViewById(R.id.ccbc_cloudWebView);
        webViewLayout = (FrameLayout) findViewById(R.id.webview_layout);
        closeButton = (Button) findViewById(R.id.actionbar_back);
        // handler must exist before any ImageUploadTask runs, since the task posts its result to
        // it.
        handler = new ActivityHandler(BaseWebViewActivity.this);
        initWebView();
    }

    @Override
    public Resources getResources()
    {
        return (Resources) JniLib1568175671.cL(this, 118);
    }

    protected WebSettings getWebSettings()
    {
        return (WebSettings) JniLib1568175671.cL(this, 119);
    }

    protected Button getCloseButton()
    {
        return closeButton;
    }

    protected FrameLayout getWebViewLayout()
    {
        return webViewLayout;
    }

    private void initWebView()
    {
        JniLib1568175671.cV(this, 124);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 动态权限被拒绝
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                onPermissionDenied();
                return;
            }
        }

        // 动态权限申请成功相机
        if (requestCode == 200) {
            if ("takePhoto".equals(permissionAction)) {
                H5ImagePicker.showPhotoDialogWithCallback(this, CloudObject.callBackFunction);
            }
        } else if (requestCode == 300) {
            if ("faceIdentify".equals(permissionAction) && !TextUtils.isEmpty(permissionArg)) {
                H5ImagePicker.requestWithResult(this,permissionArg, new FaceIdentifyCallback(this));
            }
        }
    }

    // ===== 权限 =====
    private void onPermissionDenied() {
        JniLib1568175671.cV(this, 125);
    }


    /**
     * 检查权限
     */
    public boolean checkAndRequestPermissions(Context context, String logId, int requestCode,
                                              String arg, String... permissions) {
        boolean granted = false;
        // A null array returns false and records no action.
        if (permissions == null) {
            return granted;
        }
        permissionAction = logId;
        permissionArg = arg;
        int count = permissions.length;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> applyList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                if (ContextCompat.checkSelfPermission(context, permissions[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    applyList.add(permissions[i]);
                }
            }
            if (applyList.size() > 0) {
                requestPermissions(permissions, requestCode);
                return false;
            }
        }
        granted = true;
        return granted;
    }

    @Override
    public void onClick(View paramView)
    {
        // Releases the web view before showing the confirm-close prompt.
        if (paramView.getId() == R.id.actionbar_back)
        {
            webView.release();
            H5ImagePicker.showPrompt(this, webView, "强制关闭当前页面可能导致之前输入的信息丢失，是否取消关闭？");
        }
    }

    public void finishPage()
    {
        finish();
    }

    private void cancelDialog()
    {
        dialog.cancel();
    }

    @Override
    public void onPageEvent()
    {
        JniLib1568175671.cV(this, 116);
    }

    @Override
    public void onPageMessage(String paramString)
    {
        JniLib1568175671.cV(this, paramString, 117);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Below Lollipop, no result is handled.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 8553 is the file-chooser request. parseResult turns the result into a Uri array,
            // which is then delivered to the stored callback. ProductManager.reset runs after
            // delivery so the callback is not used twice.
            if (requestCode == 8553) {
                ValueCallback callback = ProductManager.getFileCallback();
                if (callback == null) {
                    return;
                }
                Uri[] uri = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
                callback.onReceiveValue(uri);
                ProductManager.reset();
            } else {
                // A camera result takes its image URI from H5ImagePicker.photoUri, not from the
                // result intent.
                if (requestCode == H5ImagePicker.CAMERA_REQUEST_CODE) {
                    Uri imageUri = H5ImagePicker.photoUri;
                    handleChosenUri(imageUri);
                } else if (requestCode == H5ImagePicker.ALBUM_REQUEST_CODE) {
                    // An album result with no intent has no URI to pass on, so it is dropped.
                    if (intent == null) {
                        return;
                    }
                    Uri imageUri = intent.getData();
                    handleChosenUri(imageUri);
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        JniLib1568175671.cV(this, 120);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return JniLib1568175671.cZ(this, keyCode, event, 121);
    }

    @Override
    protected void onStop()
    {
        JniLib1568175671.cV(this, 122);
    }

    private void handleChosenUri(Uri imageUri) {
        JniLib1568175671.cV(this, imageUri, 123);
    }
}
