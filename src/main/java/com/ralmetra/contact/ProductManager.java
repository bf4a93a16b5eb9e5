/*
 * Keeps SDK-wide state in static fields and offers static entry points for initialising the SDK,
 * sending requests, launching pages and checking permissions. Every method except openProduct
 * passes its arguments and a method-specific number to JniLib1568175671, and the getters cast what
 * comes back. openProduct runs in Java: it searches the product list for the entry matching a
 * product code and a menu code, then loads that entry's URL into a CloudWebView. ApproveThread
 * supplies the list through setProductList once a token is received.
 */
package com.ralmetra.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.api.SDKInitListener;
import com.ralmetra.entity.URLInf;
import com.ralmetra.ui.views.CloudWebView;
import com.ralmetra.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Most method bodies are executed in native code through JniLib1568175671.
public class ProductManager {
    /**
     * Read by openProduct; while it is null, openProduct does nothing at all, not even finish the
     * activity.
     */
    private static List<URLInf> productList;
    public static Map extraParams;
    private static Context appContext;
    private static SDKInitListener initListener;
    private static Intent pendingIntent;
    private static String currentProductCode;
    /**
     * openProduct stores each page id it loads here, using the id as both key and value.
     */
    public static Map loadedPages = new HashMap();

    public static Map pendingPages = new HashMap();

    private static ValueCallback<Uri[]> fileCallback;

    public static void reset()
    {
        JniLib1568175671.cV(62);
    }

    public static void openProduct(Activity activity, String productCode, String initMenunCode, CloudWebView webView)
    {
        // Reading the static field once into a local keeps the size check and the iteration on the
        // same list object.
        List<URLInf> productList = ProductManager.productList;
        if (productList != null)
        {
                // An empty list shows a toast and closes the activity without loading anything.
                if (productList.size() == 0) {
                    ToastUtils.showToast(activity, "签约产品为空");
                    activity.finish();
                } else {
                    URLInf urlInf = null;
                    Iterator iterator = productList.iterator();
                    while (iterator.hasNext()) {
                        URLInf inf = (URLInf) iterator.next();
                        String pdId = inf.getPdId();
                        String fcnId = inf.getFcnId();
                        // An entry matches when its trimmed PdId equals productCode and its
                        // trimmed FcnId equals initMenunCode. The two arguments are compared
                        // untrimmed. An empty PdId or an empty menu code never matches, and the
                        // break keeps the first match.
                        if ((!TextUtils.isEmpty(pdId)) && (!TextUtils.isEmpty(initMenunCode)) && (pdId.trim().equals(productCode)) && (fcnId.trim().equals(initMenunCode))) {
                            urlInf = inf;
                            break;
                        }
                    }
                    if (urlInf != null) {
                        String url = urlInf.getURL();
                        // The page id joins the two codes, so product "P01" and menu "M02" give
                        // "P01M02". It is set on the web view and recorded in loadedPages before
                        // the URL loads.
                        String pageId = productCode.concat(initMenunCode);
                        webView.setPageId(pageId);
                        loadedPages.put(pageId, pageId);
                        webView.loadUrl(url);
                    } else {
                        // Finding no matching entry ends the same way as an empty list: a toast,
                        // then the activity finishes.
                        ToastUtils.showToast(activity, "未找到指定产品");
                        activity.finish();
                    }
                }
        }
    }

    public static void startInit(Context context,String appKey, String appSecret, String driverId, String userId, String cannel, SDKInitListener initListener)
    {
        JniLib1568175671.cV(context, appKey, appSecret, driverId, userId, cannel, initListener, 63);
    }

    public static void sendRequest(final Context context, final String productCode, final String flag, final Map eventData, final String namespace)
    {
        JniLib1568175671.cV(context, productCode, flag, eventData, namespace, 64);
    }

    public static void postRequest(final Context context, String productCode, String flag, Map eventParam, String namespace)
    {
        JniLib1568175671.cV(context, productCode, flag, eventParam, namespace, 71);
    }

    public static void setFileCallback(ValueCallback<Uri[]> valueCallback)
    {
        JniLib1568175671.cV(valueCallback, 65);
    }

    public static void launchActivity(String productCode, String targetUrl, Map data, Intent pendingIntent)
    {
        JniLib1568175671.cV(productCode, targetUrl, data, pendingIntent, 66);
    }

    public static void setProductList(List<URLInf> productList) {
        JniLib1568175671.cV(productList, 67);
    }

    public static void setParams(Map params) {
        JniLib1568175671.cV(params, 68);
    }

    public static Map getPageMap() {
        return (Map) JniLib1568175671.cL(72);
    }

    public static boolean checkPermission(Context context, String pdCode, String menuCode)
    {
        return JniLib1568175671.cZ(context, pdCode, menuCode, 69);
    }

    public static Context getContext() {
        return (Context) JniLib1568175671.cL(70);
    }

    public static SDKInitListener getInitListener() {
        return (SDKInitListener) JniLib1568175671.cL(73);
    }

    public static ValueCallback<Uri[]> getFileCallback() {
        return (ValueCallback<Uri[]>) JniLib1568175671.cL(74);
    }
}
