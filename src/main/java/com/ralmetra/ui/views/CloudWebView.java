/*
 * A WebView subclass that every constructor configures the same way: it adds a thin horizontal
 * progress bar as a child, creates a loading dialog and enables JavaScript with a CloudObject as
 * the default bridge handler. It also sets the zoom, caching, file access and user agent settings,
 * and installs a download listener and a CloudWebChromeClient that points back to this view.
 * filePathCallback is a public field for holding a pending file chooser result.
 */
package com.ralmetra.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.R;
import com.ralmetra.bridge.message.BaseWebView;
import com.ralmetra.bridge.webview.WebDownloadListener;
import com.ralmetra.ui.h5.js.CloudObject;
import com.ralmetra.utils.LoadingDialog;

public class CloudWebView extends BaseWebView {
    private LoadingDialog loadingDialog;
    private ProgressBar progressBar;
    private static final String WEB_CACHE_DIR = "/webcache";
    private Context context;
    private CloudObject jsObject;
    private String tag = "CloudWebView";
    private String pageUrl;
    /**
     * LayoutParams takes raw pixels, so this bar is 8 pixels tall and looks thinner on dense
     * screens.
     */
    private int progressHeight = 8;             // web加载进度条高度
    /**
     * Field initializers run before the constructor body calls initWebView, so this client already
     * exists when setWebChromeClient uses it.
     */
    WebChromeClient chromeClient = new CloudWebChromeClient(this);
    public ValueCallback<Uri[]> filePathCallback;


    public CloudWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initWebView();
    }

    public CloudWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initWebView();
    }

    public CloudWebView(Context context) {
        super(context);
        this.context = context;
        initWebView();
    }

    public void initWebView() {
        // 添加进度条
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight));
        Drawable drawable = context.getResources().getDrawable(R.drawable.style_web_progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        // 添加等待框
        loadingDialog = new LoadingDialog();

        WebSettings webSettings = this.getSettings();
        if(Build.VERSION.SDK_INT >= 21) {
            // Lets an HTTPS page load some HTTP content, such as images, in compatibility mode;
            // this setting only exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptEnabled(true);
        jsObject = new CloudObject(context, this);
        this.setDefaultHandler(jsObject);
        // 支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Appends /ccbcsdk to the default user agent, which the page and servers receive with
        // every request.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/ccbcsdk");
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 缩放至屏幕的大小
        // 不支持缩放
        webSettings.setSupportZoom(false);
        //设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        webSettings.setBuiltInZoomControls(false);
        //显示缩放工具
        webSettings.setDisplayZoomControls(true);
        // Fixes text at 100 percent so the system font size setting does not scale page text.
        webSettings.setTextZoom(100);
        // 允许file访问
        webSettings.setAllowFileAccess(true);
        // 允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Every load bypasses the HTTP cache; the DOM storage, database and app cache settings
        // below are separate and still keep page data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache lives in the app's private files directory under /webcache.
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + WEB_CACHE_DIR;
        webSettings.setAppCachePath(cacheDirPath);

        WebDownloadListener webDownLoadListener = new WebDownloadListener(context);
        this.setDownloadListener(webDownLoadListener);
        this.setWebChromeClient(chromeClient);
    }

    /**
     * 释放
     */
    public void release() {
        JniLib1568175671.cV(this, 146);
    }
}
