/*
 * Shows a web page in a ProgressWebView inside the BaseActivity frame. onCreate applies an
 * optional orientation extra before setting the layout. initView builds the final url from the
 * extras, configures the web view, keeps navigation inside it and loads the page. Back presses
 * step through the web history first, and onDestroy destroys the web view.
 */
package com.dorrito.supplychain;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrito.baselib.base.activity.BaseActivity;
import com.dorrito.supplychain.view.ProgressWebView;

/**
 * 通用网页：extras url（必填）、name（标题）、type、menuCode、companyId、tenantId、TemplateId、int orientation。
 * companyId、tenantId、TemplateId 非空时作为查询参数附加到 url。
 */
public class WebViewActivity extends BaseActivity {

    private ProgressWebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("orientation")) {
            // Applied only when the extra is present, so without it the existing orientation stays
            // and the fallback 0 is never used.
            setRequestedOrientation(getIntent().getIntExtra("orientation", 0));
        }
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra("name");
        customActionBar.setCenterTitleText(name == null ? "" : name);
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // Closes at once when there is no url; webView then stays null, which is why
            // onBackPressed and onDestroy check it.
            finish();
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Empty or missing values are skipped and existing query parameters are kept; for example,
        // a url with no query and companyId 7 gains ?companyId=7 at the end.
        for (String key : new String[]{"companyId", "tenantId", "TemplateId"}) {
            String value = getIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                builder.appendQueryParameter(key, value);
            }
        }
        // Stored back into the field so the retry in onErrorClick reloads the same url with its
        // parameters.
        url = builder.build().toString();

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在本页打开 http/https，其它协议不加载
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                // Always true, so the WebView never loads a link on its own and only the loadUrl
                // call above navigates.
                return true;
            }
        });
        webView.setWebViewListener(new ProgressWebView.WebViewListener() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // The page's own title is used only when no name extra was given.
                if (TextUtils.isEmpty(name)) {
                    customActionBar.setCenterTitleText(view.getTitle());
                }
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            }

            @Override
            public void onErrorClick() {
                webView.loadUrl(url);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
