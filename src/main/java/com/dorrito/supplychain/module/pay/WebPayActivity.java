/*
 * Creates a payment order for the amount sent by PayActivity and shows the payment page for it in
 * a WebView. initData passes the amount to PayPresenter.createPayOrder. The result comes back
 * through successCreatePayOrder into sendToSFT. sendToSFT builds an order JSON, DES-encodes it
 * with a key carried by the order entity, signs it with MD5, and posts it as a form to the sign
 * URL. The WebViewClient passes payment-app scheme links to the system as view intents. It loads
 * every other URL inside the view with an added Referer header. onDestroy tears down the WebView.
 */
package com.dorrito.supplychain.module.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrito.baselib.base.activity.BaseMVPActivity;
import com.dorrito.supplychain.R;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;
import com.dorrito.supplychain.module.pay.contract.PayContract;
import com.dorrito.supplychain.module.pay.entity.PayOrderEntity;
import com.dorrito.supplychain.module.pay.presenter.PayPresenter;
import com.dorrito.supplychain.module.usercenter.entity.LoginEntity;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;
import com.dorrito.supplychain.utils.DES;
import com.dorrito.supplychain.utils.DateUtils;
import com.dorrito.supplychain.utils.Md5;
import com.dorrito.supplychain.utils.MetaDataUtils;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

/***
 * 建行支付网页
 */
public class WebPayActivity extends BaseMVPActivity<PayPresenter> implements PayContract.View {


    @BindView(R.id.webview)
    WebView webView;
    /**
     * Set in initData and read again in sendToSFT for Order_Money and ProductPrice, so it must be
     * set before the order callback arrives.
     */
    private double payMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_vivo_activity_web_pay);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check because this method nulls the field. Child views are removed before destroy.
        // Any throwable from destroy is ignored so that the field is still cleared.
        if (webView != null) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
            webView = null;
        }
    }

    @Override
    public void initView() {
        customActionBar.setTitleBarVisiable(false);
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            payMoney = extras.getDouble("payMoney");
            // A missing, zero or negative amount requests no order, so the page stays empty.
            if (payMoney > 0) {
                presenter.createPayOrder(payMoney);
            }
        }
    }

    /*H5支付*/
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false leaves a null URL to the WebView's own handling.
            if (url == null) return false;

            try {
                // Payment-app schemes are handed to whichever app handles them. Returning true
                // keeps the WebView from trying to load a scheme it cannot render. If no app
                // matches, startActivity throws; the catch below absorbs it and true is still
                // returned.
                if (url.startsWith("mbspay://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("upwrp://")) { // 處理银联支付
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) { //微信
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    // Other URLs are reloaded by this view with the Referer header added.
                    // Returning true afterwards stops the default load, so the page is not loaded
                    // a second time without the header.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://ibsbjstar.symetor.com.cn");
                    view.loadUrl(url, extraHeaders);
                }
            } catch (Exception e) {
            }

            return true;
        }

        // Any SSL error cancels the load instead of proceeding. On API 21 and above, mixed HTTP
        // content is also blocked for later loads.
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            handler.cancel();
        }
    };

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }


    @Override
    public void onError(String msg) {
        showToastLong(msg);
    }

    @Override
    public void successCreatePayOrder(PayOrderEntity payOrderEntity) {
        // The entity goes through as received; a null one is handled inside sendToSFT.
        sendToSFT(payOrderEntity);
    }

    private void sendToSFT(PayOrderEntity entity) {
        // A missing order, missing stored user or missing login data each show the same generic
        // failure toast, and nothing is posted.
        if (entity == null) {
            showToastLong(getString(R.string.m_main_common_fail));
            return;
        }
        UserInfo userInfo = SharedPreferencesUtil.getSpUserinfo();
        if (userInfo == null) {
            showToastLong(getString(R.string.m_main_common_fail));
            return;
        }
        LoginEntity.UserDataBean userDataBean = userInfo.getLoginDataBean();
        if (userDataBean == null) {
            showToastLong(getString(R.string.m_main_common_fail));
            return;
        }
        // May be null. The phone and address fields below then use fixed values instead of
        // aborting.
        CustomerEntity customerEntity = userInfo.getCustomerEntity();
        JSONObject dataJoinJson = new JSONObject();
        // limitString cuts each field to its maximum length here; for example, a 10-character
        // TxCode is sent as its first 8 characters.
        dataJoinJson.put("TxCode", limitString(entity.getTxCode(), 8));
        dataJoinJson.put("TransID", limitString(entity.getTransID(), 30));
        dataJoinJson.put("GoPayType", 2);
        dataJoinJson.put("OrderIniter", 0);
        String buyerUserId = entity.getSFTAccount();
        // An empty or null SFT account is replaced by the literal "userId".
        dataJoinJson.put("BuyerUserID_ThirdSys", TextUtils.isEmpty(buyerUserId) ? "userId" : limitString(buyerUserId, 20));
        dataJoinJson.put("BuyerUserName_ThirdSys", limitString(userDataBean.getAcount(), 50));
        dataJoinJson.put("SellerUserID_ThirdSys", limitString(entity.getSellerUserId(), 20));
        dataJoinJson.put("BuyerUserType_ThirdSys", 0);
        dataJoinJson.put("BuyerTrueName_ThirdSys", limitString(userDataBean.getFullName(), 10));
        dataJoinJson.put("BuyerCompany_ThirdSys", limitString(userDataBean.getFullName(), 50));
        dataJoinJson.put("BuyerPhoneNum_ThirdSys", (null == customerEntity ? "13888888888" : customerEntity.getLinkTel()));
        dataJoinJson.put("BuyerAddress_ThirdSys", (null == customerEntity ? "China" : limitString(customerEntity.getLinkAddress(), 50)));

        /* 字段 订单数据*/
        JSONObject orderIntos = new JSONObject();
        orderIntos.put("Order_No", limitString(entity.getOrderNo(), 30));
        orderIntos.put("HaveProducts", 1);
        // Order_Money and ProductPrice both use payMoney, and ProductAmount is 1, so the product
        // total always equals the order total.
        orderIntos.put("Order_Money", payMoney);
        // 14-digit timestamp from the device clock, e.g. year through seconds with no separators.
        orderIntos.put("Order_Time", DateUtils.dateToString(new Date(), "yyyyMMddHHmmss"));
        orderIntos.put("Order_Title", getString(R.string.m_main_pay_title_sft));
        orderIntos.put("Order_BuyerPhone", (null == customerEntity ? "13888888888" : customerEntity.getLinkTel()));
        orderIntos.put("ReceiverTrueName_ThirdSys", limitString(userDataBean.getFullName(), 10));
        orderIntos.put("ReceiverCompany_ThirdSys", limitString(userDataBean.getFullName(), 50));
        orderIntos.put("ReceiverAddress_ThirdSys", (null == customerEntity ? "China" : limitString(customerEntity.getLinkAddress(), 50)));

        /* 字段 订单商品*/
        JSONObject products = new JSONObject();
        products.put("ProductID", 0);
        products.put("ProductTitle", getString(R.string.m_main_pay_title_sft));
        products.put("ProductCode", 0);
        products.put("ProductModel", "ProductModel");
        products.put("ProductPrice", payMoney);
        products.put("ProductAmount", 1);
        products.put("ProductUnit", getString(R.string.m_main_common_money_unit));
        JSONArray productsArry = new JSONArray();
        productsArry.add(products);
        orderIntos.put("Order_Products", productsArry);
        /* 字段 订单商品 end */

        /* 字段 订单数据 end */
        JSONArray dataJoinArry = new JSONArray();

        // OrderInfos is an array holding exactly one order, and that order's Order_Products array
        // holds exactly one product.
        dataJoinArry.add(orderIntos);
        dataJoinJson.put("OrderInfos", dataJoinArry);

        String thirdSysID = entity.getThirdSysId();
        String txCode = entity.getTxCode();
        String dataJoin = dataJoinJson.toJSONString();

        String pubSecret = entity.getDESPrivate();
        String saltString = entity.getMD5Salt();
        // The whole JSON string is encoded with the DES key taken from the order entity, so the
        // key and data always come from the same order.
        String encodeData = DES.encode(dataJoin, pubSecret);
        // Auth is the MD5 of ID, code, encoded data and salt joined in that order with no
        // separators. Reordering the parts changes the signature.
        String sourceTxt = thirdSysID + txCode + encodeData + saltString;
        String auth = Md5.md5(sourceTxt);
        //发送数据
        String postDataStr =
                "ThirdSysID=" + URLEncoder.encode(thirdSysID) +
                        "&TxCode=" + URLEncoder.encode(txCode) +
                        "&Data=" + URLEncoder.encode(encodeData) +
                        "&Auth=" + URLEncoder.encode(auth);
        // The values in the body above are URL-encoded, so characters in the encoded data and
        // signature survive as form fields. The settings here are applied on every call, before
        // the page loads.
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webView.setVerticalScrollbarOverlay(true);

        // The client is set before postUrl, so redirects from the first response already go
        // through shouldOverrideUrlLoading.
        webView.setWebViewClient(webViewClient);
        //清除相关数据，避免未识别的缓存
        this.deleteDatabase("webviewCache.db");
        this.deleteDatabase("webview.db");
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        //加载ＨＴＭＬ表单内容
        String url = MetaDataUtils.getSignUrl() + "ecp/thirdPartAPI";
        // Sends the form body as a UTF-8 POST to the sign URL from MetaDataUtils, with the fixed
        // API path appended.
        webView.postUrl(url, EncodingUtils.getBytes(postDataStr, "UTF-8"));

    }

    /**
     * 处理不能超过的指定的最大长度的字符串
     *
     * @param value     字符串
     * @param maxLength 最大长度
     * @return 调整后的字符串
     */
    private String limitString(String value, int maxLength) {
        // Strings of maxLength or longer are cut to maxLength; e.g. "abcdefghij" with 8 becomes
        // "abcdefgh". Shorter strings and null come back unchanged.
        if (value != null && value.length() >= maxLength) return value.substring(0, maxLength);
        return value;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
