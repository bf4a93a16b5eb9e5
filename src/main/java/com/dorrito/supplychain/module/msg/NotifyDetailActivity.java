/*
 * Shows one notification in full: title, author, publish time, an HTML body in a WebView, the read
 * count, and an optional attachment that opens the PDF viewer. initData takes msgId from the
 * launch extras, then requests the details and reports a read. successGetNotifyDetails fills the
 * views and keeps pdfUrl and pdfName for the attachment click. msgId is kept so that tapping the
 * empty page can request the same notification again.
 */
package com.dorrito.supplychain.module.msg;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.msg.bean.NotifyBean;
import com.dorrito.supplychain.module.msg.contract.NotifyContract;
import com.dorrito.supplychain.module.msg.presenter.NotifyDetailPresenter;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.text.DecimalFormat;

public class NotifyDetailActivity extends BaseMVPActivity<NotifyDetailPresenter> implements NotifyContract.NotifyDetailsView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layoutAnnex)
    LinearLayout layoutAnnex;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCreateDate)
    TextView tvPublicDate;
    @BindView(R.id.tvCreateUser)
    TextView tvCreateUser;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.tvAnnexName)
    TextView tvAnnexName;


    /**
     * Set only when launch extras exist; onEmptyPageClick reuses it for the retry.
     */
    private String msgId;
    /**
     * Relative attachment path from the details; the base URL is added only when it is opened.
     */
    private String pdfUrl;
    /**
     * Last path segment of the attachment, shown as its name and used for the viewer's title.
     */
    private String pdfName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_details);
        ButterKnife.bind(this);
        setWhite(true);
    }

    @Override
    protected NotifyDetailPresenter createPresenter() {
        return new NotifyDetailPresenter();
    }

    @Override
    protected void onEmptyPageClick() {
        presenter.getNotifyDetails(msgId);
    }

    @Override
    public void initView() {
        customActionBar.setCenterTitleText(getString(R.string.m_main_msgdetails_title));
        // These settings are applied in initView, before any content is loaded, because the body
        // is loaded only after the details arrive.
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        settings.setDatabaseEnabled(true);// 开启数据库存储
        settings.setDomStorageEnabled(true); // 开启DOM存储API
        settings.setAppCacheEnabled(false); // 不使用应用缓存
        settings.setSavePassword(false); // 设置不保存用户名密码
        settings.setSaveFormData(false);// 设置不保存表单数据
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认缓存模式
        settings.setJavaScriptEnabled(true);// JS支持
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false); // 禁止使用File协议
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras, no request is sent and msgId stays null.
        if (extras != null) {
            msgId = extras.getString("msgId");
            presenter.getNotifyDetails(msgId);
            presenter.addReadCount(SharedPreferencesUtil.getUserId(), msgId);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // http and https links load inside this same WebView. Returning true for every
                // other scheme stops the WebView from navigating to it. If anything throws,
                // returning false lets the WebView handle the URL itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On any SSL error the load is cancelled. On API 21 and above, mixed content is also
            // forbidden for later loads.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    @Override
    public void successGetNotifyDetails(NotifyBean bean) {
        // A null result shows the empty view, from which onEmptyPageClick can retry.
        if (bean == null) {
            showEmptyView();
            return;
        }

        tvTitle.setText(bean.getTitle());
        tvCreateUser.setText(bean.getCreateUserName());
        tvPublicDate.setText(bean.getPublicDate().replace("T", " "));
        String content = bean.getHtmlContent();
        if (!TextUtils.isEmpty(content)) {
            // The added style forces every image in the body to the view's full width. The body is
            // loaded from this string, with no base URL.
            webView.loadDataWithBaseURL(null, "<style>img {width: 100% !important;}</style>" + content, "text/html", "UTF-8", null);
        }

        pdfUrl = bean.getAttachment();
        if (!TextUtils.isEmpty(pdfUrl)) {
            layoutAnnex.setVisibility(View.VISIBLE);
            // The file name is the text after the last '/'; for example, 'docs/files/report.pdf'
            // gives 'report.pdf'.
            String[] pdfTemp = bean.getAttachment().split("/");
            pdfName = pdfTemp[pdfTemp.length - 1];
            tvAnnexName.setText(pdfName);
        }
        int readHit = bean.getReadNum();
        String readHitStr = getString(R.string.m_main_msgdetails_read) + readHit;
        // A count of 10000 or more is shown in units of ten thousand with one decimal, followed by
        // the unit character. For example, 12345 gives 1.2 and 10000 gives 1.0. Smaller counts are
        // shown as they are.
        if (readHit >= 10000) {
            readHitStr = getString(R.string.m_main_msgdetails_read) + new DecimalFormat("#.0").format(readHit / 10000.0) + "万";
        }
        tvReadNum.setText(readHitStr);
    }

    @OnClick(R.id.layoutAnnex)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The title drops '.pdf', so 'report.pdf' becomes 'report'. The URL joins the base URL
        // with the relative attachment path.
        if (!TextUtils.isEmpty(pdfName)) {
            bundle.putString("title", pdfName.replace(".pdf", ""));
        }
        bundle.putString("url", MetaDataUtils.getSTART_URL() + pdfUrl);
        startActivity(PdfViewerActivity.class, bundle);
    }
}
