/*
 * Shows one news item in one of two modes, chosen by the launching intent. In link mode an
 * external URL loads in webView. In article mode the article is fetched through the presenter and
 * its HTML is rendered in webViewContent, with a praise toggle. initView picks the mode and starts
 * the requests. The presenter callbacks then fill the views and keep detailBean and praiseStatus
 * current, and the praise click and the read-count update depend on those two fields. One
 * WebViewClient serves both views: it keeps navigation to http and https, cancels on certificate
 * errors, and shows the praise bar once an article is loaded.
 */
package com.dorrito.supplychain.module.community;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.community.bean.ArticalDetailBean;
import com.dorrito.supplychain.module.community.contract.CommunityContract;
import com.dorrito.supplychain.module.community.presenter.ArticalDetailPresenter;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;
import com.dorrito.supplychain.view.ProgressWebView;

/**
 * 资讯详情
 *
 */
public class ArticalDetailActivity extends BaseMVPActivity<ArticalDetailPresenter> implements CommunityContract.ArticalDetailView {


    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.webViewContent)
    ProgressWebView webViewContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvReadNum)
    TextView tvReadNum;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivPraise)
    ImageView ivPraise;
    @BindView(R.id.layoutPraise)
    LinearLayout layoutPraise;
    @BindView(R.id.tvPraise)
    TextView tvPraise;

    /**
     * 0 before initView, 1 for an external link, 2 for an article. onSuccessIncreaseReading
     * updates the count only in mode 2.
     */
    private int articleMode = 0;
    /**
     * Stays null until onSuccessGetArticalDetail receives a non-null bean. The praise click and
     * the read-count refresh both dereference it.
     */
    private ArticalDetailBean detailBean;
    /**
     * The like state last reported by the server. It is set from the getPraise result and flipped
     * only when setPraise reports success.
     */
    private boolean praiseStatus;

    @Override
    public void initView() {

        // The title is blanked at start. In link mode the page title replaces it when loading
        // finishes.
        customActionBar.setCenterTitleText("");
        String articleUrl = getIntent().getStringExtra("articleUrl");
        String articleId = getIntent().getStringExtra("articleId");
        // A non-empty articleUrl selects link mode even when articleId is also present. The id is
        // still sent to count the read.
        if (!TextUtils.isEmpty(articleUrl)) {
            //外链
            articleMode = 1;
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowContentAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);

            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);

            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webSettings.setAllowFileAccess(false);
            webView.setVerticalScrollbarOverlay(true);

            webView.setWebViewClient(webViewClient);
            webView.setWebViewListener(new ProgressWebView.WebViewListener() {
                @Override
                public void onPageFinished(WebView webView, String url) {
                    //获取标题
                    customActionBar.setCenterTitleText(webView.getTitle());
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                }

                @Override
                public void onErrorClick() {
                    // Retry reloads the original article URL, not the page the user may have
                    // navigated to.
                    webView.loadUrl(articleUrl);
                }
            });
            webView.loadUrl(articleUrl);
            //阅读+1
            presenter.increaseReading(articleId);
        } else {
            //文章
            articleMode = 2;
            // Only the link view is hidden. webViewContent keeps the visibility set by the layout
            // in both modes.
            webView.setVisibility(View.GONE);
            WebSettings webSettings = webViewContent.getSettings();
            webSettings.setAllowContentAccess(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(false);

            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            webSettings.setLoadWithOverviewMode(true);

            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            webSettings.setAllowFileAccess(false);

            webViewContent.setVerticalScrollbarOverlay(true);

            webViewContent.setWebViewClient(webViewClient);
            // The detail and the praise state are requested separately, so the praise icon may
            // update before the article arrives.
            presenter.getArticalDetail(articleId);
            presenter.getPraise(articleId, SharedPreferencesUtil.getUserId());
        }

        // Requests the opposite of the current state. praiseStatus changes only in
        // onSuccessSetPraise, so taps made before the reply all request the same value.
        layoutPraise.setOnClickListener(v->{
            presenter.setPraise(detailBean.getArticleId(), SharedPreferencesUtil.getUserId(),!praiseStatus);
        });
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artical_detail);
        // Binding must follow setContentView so the layout's views exist when they are looked up.
        ButterKnife.bind(this);
        setWhite(true);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from navigating by itself. An http or https URL is
            // reloaded into the same view, and a URL with any other scheme is dropped. If the
            // check throws, returning false lets the WebView handle the URL itself.
            try {
                //只有http或者https的才在webview中打开，其他的不加载
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
            } catch (Exception e) {
                return false;

            }
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and above, webView is also set to refuse mixed HTTP content from then
                // on.
                ArticalDetailActivity.this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            //证书有误时不继续加载
            handler.cancel();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both web views share this client; praise belongs to a loaded article only, not to link mode.
            if (detailBean != null) {
                layoutPraise.setVisibility(View.VISIBLE);
            }
        }
    };


    @Override
    protected ArticalDetailPresenter createPresenter() {
        return new ArticalDetailPresenter();
    }

    @Override
    public void onSuccessGetArticalDetail(ArticalDetailBean bean) {

        // A null result leaves the page empty and detailBean null.
        if(bean==null){
            return;
        }
        this.detailBean = bean;
        tvTitle.setText(bean.getTitle());
        tvReadNum.setText(bean.getBrowse() + getString(R.string.read));
        // The 'T' between date and time is replaced by a space to match the yyyy-MM-dd HH:mm:ss
        // pattern. Only month, day, hour and minute are then shown.
        tvDate.setText(DateUtils.dateToString(DateUtils.stringToDate(bean.getPushDate().replace("T", " "), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm"));
        webViewContent.setWebViewClient(webViewClient);
        // There is no base URL, so relative links in the content do not resolve. The prepended
        // style forces every image to the view's width so wide pictures do not overflow.
        webViewContent.loadDataWithBaseURL(null, "<style>img {width: 100% !important;}</style>" + bean.getContent(), "text/html", "UTF-8", null);
        //阅读+1
        presenter.increaseReading(bean.getArticleId());
    }

    @Override
    public void onSuccessIncreaseReading(boolean flag) {
        if(articleMode==2 && flag==true){
            // Shows the fetched count plus one instead of fetching again. The addition runs before
            // the concatenation, so a browse count of 41 displays 42 followed by the read label.
            tvReadNum.setText(detailBean.getBrowse()+1 + getString(R.string.read));
        }
    }

    @Override
    public void onSuccessGetPraise(boolean praised) {
        this.praiseStatus = praised;
        updatePraiseUi();
    }

    @Override
    public void onSuccessSetPraise(boolean flag) {
        if(flag){
            //点赞或取消
            this.praiseStatus  = !praiseStatus;
            updatePraiseUi();
        }
    }

    /**
     * The only place that maps praiseStatus to the icon, text colour and label. Both praise
     * callbacks go through it.
     */
    private void updatePraiseUi() {
        if (praiseStatus) {
            ivPraise.setImageResource(R.mipmap.ic_praised);
            tvPraise.setTextColor(ContextCompat.getColor(this, R.color.new_theme_color_2c97fc));
            tvPraise.setText(getString(R.string.praised));
        } else {
            ivPraise.setImageResource(R.mipmap.ic_unpraised);
            tvPraise.setTextColor(ContextCompat.getColor(this, R.color.m_main_color_333333));
            tvPraise.setText(getString(R.string.unpraised));
        }
    }


    @Override
    public void onResume() {

        super.onResume();
        // resumeTimers and pauseTimers act on JavaScript timers for every WebView in the process,
        // so webViewContent is affected too.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // The link-mode view is destroyed and dropped before the base class finishes its own
        // teardown.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
