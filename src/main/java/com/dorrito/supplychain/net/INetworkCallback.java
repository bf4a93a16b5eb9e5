/*
 * Receives one request's outcome: onSuccess with the result, or onFail with an error message.
 */
package com.dorrito.supplychain.net;

/**
 * 网络请求回调接口
 */

public interface INetworkCallback<T> {
    void onSuccess(T data);
    void onFail(String error);
}
