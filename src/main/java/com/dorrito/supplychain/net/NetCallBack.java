/*
 * Base callback for calls that return DataObject<T>. onResponse passes a succeeded body to
 * getData, and a body with IsSucceed false goes to error with the original response. HTTP errors,
 * empty bodies and network failures are turned by failure into a synthetic success response whose
 * DataObject has IsSucceed false and a message, so error handlers can always read the message from
 * the body. A 401, taken from either the HTTP code or the body StatusCode, also sends
 * ACTION_TOKEN_INVALID as a local broadcast.
 */
package com.dorrito.supplychain.net;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrito.supplychain.CustomApplication;

import okhttp3.Protocol;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统一的请求回调：成功且 IsSucceed 为 true 时回调 getData，其他情况回调 error。
 * error 收到的 Response 总带有 body（HTTP 错误与网络失败时合成一个 IsSucceed=false 的 DataObject，Message 为错误说明）。
 * HTTP 401 或 StatusCode 401 时发送本地广播 action.net.token.invalid。
 */
public abstract class NetCallBack<T> implements Callback<DataObject<T>> {
    /**
     * Action that NetworkStatusReceiver listens for to log the user out.
     */
    public static final String ACTION_TOKEN_INVALID = "action.net.token.invalid";
    private static final int CODE_UNAUTHORIZED = 401;

    public abstract void getData(DataObject<T> dataObject);

    public abstract void error(Response<DataObject<T>> response);

    @Override
    public void onResponse(Call<DataObject<T>> call, Response<DataObject<T>> response) {
        DataObject<T> body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body.getIsSucceed()) {
                getData(body);
            } else {
                // A 401 inside a successful HTTP response still broadcasts, and error then
                // receives the server's own message.
                if (body.getStatusCode() == CODE_UNAUTHORIZED) {
                    sendTokenInvalid();
                }
                error(response);
            }
            return;
        }
        String message;
        // A 401 is checked first, so it gets the login-expired message whatever the body is; a 2xx
        // with a null body is reported as empty; any other code, for example 500, gives
        // "服务器错误(500)".
        if (response.code() == CODE_UNAUTHORIZED) {
            sendTokenInvalid();
            message = "登录已失效，请重新登录";
        } else if (response.isSuccessful()) {
            message = "服务器返回数据为空";
        } else {
            message = "服务器错误(" + response.code() + ")";
        }
        error(failure(call, message));
    }

    @Override
    public void onFailure(Call<DataObject<T>> call, Throwable t) {
        // Cancelled calls get their own message, so callers can tell them apart from connection
        // failures.
        error(failure(call, call.isCanceled() ? "请求已取消" : "网络连接失败，请检查网络"));
    }

    /**
     * The raw response is marked 200, with the message as its reason, because Retrofit's
     * Response.success only accepts a 2xx raw response; the original request is reused when there
     * is one.
     */
    private Response<DataObject<T>> failure(Call<DataObject<T>> call, String message) {
        DataObject<T> dataObject = new DataObject<T>().setIsSucceed(false);
        dataObject.setMessage(message);
        Request request = call == null ? null : call.request();
        // Without a request, Response.success(dataObject) builds its own default raw response.
        if (request == null) {
            return Response.success(dataObject);
        }
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .code(200)
                .message(message)
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .build();
        return Response.success(dataObject, raw);
    }

    private void sendTokenInvalid() {
        // Nothing is broadcast when no application instance is available.
        if (CustomApplication.getApplication() != null) {
            LocalBroadcastManager.getInstance(CustomApplication.getApplication())
                    .sendBroadcast(new Intent(ACTION_TOKEN_INVALID));
        }
    }
}
