/*
 * Public SDK entry point: a lazily created singleton implementing SDKInner, plus two static
 * configuration setters. Callers fetch the object through instance() and then call initSDK or one
 * of the H5 entry methods. Every method, static or not, hands its arguments unchanged to
 * JniLib1568175671.cV with its own trailing integer from 30 to 34, so no Java-side logic or
 * validation runs here.
 */
package com.ralmetra.api;

import android.content.Context;

import com.bangcle.andJni.JniLib1568175671;
import com.ralmetra.entity.ExtensionConfig;

import java.util.Map;

public class RALMETRA implements SDKInner {
    /**
     * Shared instance that stays null until the first instance() call and is never cleared by this
     * class.
     */
    private static SDKInner sdkInner;

    private RALMETRA() {
    }

    public static void configureExtendFuncParam(ExtensionConfig extendFuncParam) {
        JniLib1568175671.cV(extendFuncParam, 33);
    }

    /**
     * The null check and creation both run under the SDKInner.class lock, so only one RALMETRA is
     * ever created. Every call takes the lock.
     */
    public static SDKInner instance() {
        synchronized (SDKInner.class) {
            if (sdkInner == null) {
                sdkInner = new RALMETRA();
            }
        }
        return sdkInner;
    }

    /**
     * 签名请求自定义HTTP请求头
     */
    public static void setSignRequestHTTPHeader(Map map) {
        JniLib1568175671.cV(map, 34);
    }

    @Override
    public void initSDK(Context context, String appId, String appKey, String channel, String envFlag, String openMode, SDKInitListener listener) {
        JniLib1568175671.cV(this, context, appId, appKey, channel, envFlag, openMode, listener, 30);
    }

    @Override
    public void intoCustomizedH5Activity(Context context, String funCode, String appKey, Map params, String extra) {
        JniLib1568175671.cV(this, context, funCode, appKey, params, extra, 31);
    }

    @Override
    public void intoH5Activity(Context context, String funCode, String appKey, Map params, String extra) {
        JniLib1568175671.cV(this, context, funCode, appKey, params, extra, 32);
    }
}
