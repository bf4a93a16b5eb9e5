/*
 * The base for a back-end system typed by T, where subclasses supply request_String and the cache
 * pair fectchFromCache and isCache. The HTTP client is either one injected through setHttpClient,
 * which is reused, or a new one on every getHttpClient call. getParamsUrl and
 * getBasicNameValuePairs turn the same parameter map into a query string or into entries.
 */
package com.symetor.mobile.platform.system;

import android.content.Context;

import com.symetor.mobile.platform.bean.AppInfo;
import com.symetor.mobile.platform.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of a back-end system: holds the app info and the HTTP client, and builds query strings and
 * form fields from parameter maps.
 */
public abstract class BaseSystem<T> {
    protected Context mContext;
    /**
     * Each system builds its own AppInfo; nothing here shares it between instances.
     */
    protected AppInfo mAppInfo = new AppInfo();
    private HttpClient mHttpClient;

    public BaseSystem(Context context) {
        mContext = context;
    }

    public abstract String request_String(String url, HashMap<String, String> params, String cs, boolean newCharset);

    protected abstract String fectchFromCache();

    protected abstract boolean isCache();

    /** Reuses the client set earlier, or makes a new one. */
    public HttpClient getHttpClient(String cs) {
        // When no client was set, each call builds a new one, so nothing carries over between
        // those calls.
        return mHttpClient != null ? mHttpClient : new HttpClient();
    }

    public void setHttpClient(HttpClient httpClient) {
        mHttpClient = httpClient;
    }

    /** Appends the encoded parameters to url as its query, e.g. url?a=1&b=2. */
    public String getParamsUrl(String url, HashMap<String, String> params) {
        String query = MBSSystem.assembleParams(params);
        // When the query is empty, url comes back unchanged; otherwise "&" is used if url already
        // has a "?", e.g. "/list?x=1" with "a=1" gives "/list?x=1&a=1".
        return query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
    }

    public List<Map.Entry<String, String>> getBasicNameValuePairs(HashMap<String, String> params) {
        // The list is new, so adding or removing items leaves params alone; its order follows the
        // HashMap's iteration, not insertion.
        return new ArrayList<>(params.entrySet());
    }
}
