/*
 * Carries the app's answer back as a single string, in whatever format the H5 request expects.
 */
package com.ralmetra.api;

/**
 * Hands the result of a third-party SDK back to the H5 page that asked for it.
 */
public interface ResponseThirdSDKListener {
    void onRespSDKWithHandle(String data);
}
