/*
 * Receives either a typed result or an integer error code with message.
 */
package com.dorrito.sdk.ocr.result;

public interface OnResultCallback<T> {
    void onResult(T resultBean);

    void onError(int errorCode, String message);
}
