/*
 * Displays web pages under a thin loading bar and covers the page with a tap-to-retry message when
 * the main document fails to load. init adds both child views and installs its own chrome client
 * and web view client. The client installed through super is permanent. The public
 * setWebViewClient only stores a delegate, which that permanent client forwards URL overrides,
 * page start and finish, and errors to. WebViewListener gets page start and finish plus the retry
 * tap; the retry itself is left to that listener.
 */
package com.dorrito.supplychain.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 顶部带加载进度条的 WebView；主页面加载失败时显示“点击重试”，点击回调 onErrorClick。
 * setWebViewClient 设置的客户端仍会收到回调，页面开始/结束同时通知 WebViewListener。
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    private TextView errorView;
    private WebViewClient client;
    private WebViewListener webViewListener;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Cast to int, so density 2.75 gives 2 and a 6 px bar, while a density below 1 is raised
        // to 1 and gives 3 px.
        int density = (int) context.getResources().getDisplayMetrics().density;
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // WebView's own LayoutParams take width, height, x and y, so the bar sits at the top-left
        // over the page.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 3 * Math.max(density, 1), 0, 0));
        errorView = new TextView(context);
        errorView.setText("页面加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setVisibility(GONE);
        errorView.setOnClickListener(v -> {
            // Tapping only hides the message and notifies the listener; nothing reloads unless the
            // listener does it.
            errorView.setVisibility(GONE);
            if (webViewListener != null) {
                webViewListener.onErrorClick();
            }
        });
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and comes back as soon as a new load reports less.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
        // super is called because the override below only stores the delegate; calling it here
        // would never install this forwarding client.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no delegate, false lets the WebView load the URL itself.
                return client != null && client.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client != null && client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (client != null) {
                    client.onPageStarted(view, url, favicon);
                }
                if (webViewListener != null) {
                    webViewListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (client != null) {
                    client.onPageFinished(view, url);
                }
                if (webViewListener != null) {
                    webViewListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (client != null) {
                    client.onReceivedError(view, request, error);
                }
                // Failures of images, scripts and other sub-resources never show the retry
                // message.
                if (request.isForMainFrame()) {
                    errorView.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public interface WebViewListener {
        void onPageFinished(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onErrorClick();
    }
}
