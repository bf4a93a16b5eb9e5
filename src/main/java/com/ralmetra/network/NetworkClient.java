/*
 * post and get2 return an HttpResponse to their caller. The two send overloads take a requestType
 * code and a params map instead of a built source string; AbstractSealer.request passes its sealed
 * body as post's source.
 */
package com.ralmetra.network;

import android.os.Handler;

import java.util.Map;

/**
 * The SDK's HTTP client: blocking post/get, or send with the answer going to a Handler or a
 * ResponseCallback.
 */
public interface NetworkClient {
    HttpResponse post(String url, String source);

    HttpResponse get2(String url, String source);

    void send(int requestType, String url, Map<String, Object> params, Handler handler);

    void send(int requestType, String url, Map<String, Object> params, ResponseCallback callback);
}
