// Stand-in for the bank's mobile platform library (com.symetor.mobile.platform): called members only, reaches no server.
package com.symetor.mobile.platform.http;

import org.apache.http.client.CookieStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpClient {
    private HashMap<String, String> headers;
    private CookieStore cookieStore;

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setCookie(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public CookieStore getCookie() {
        return cookieStore;
    }

    public Response get(String url) throws HttpException {
        throw new HttpException("no bank platform server in this build");
    }

    public Response post(String url, List<Map.Entry<String, String>> form) throws HttpException {
        throw new HttpException("no bank platform server in this build");
    }
}
