/*
 * Posts messages to the main thread without letting queued messages hold the callback strongly.
 * WeakHandler holds the callback strongly, while the static ExecHandler that messages target holds
 * it only weakly. The callback therefore stays reachable as long as the WeakHandler is, and
 * messages that arrive after both are collected are dropped.
 */
package com.dorrito.supplychain.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler：队列中的消息只弱引用回调，页面销毁后不会因待处理消息而泄漏。
 * 回调由本对象强引用，所以本对象的持有者存活期间消息都会送达。
 */
public class WeakHandler {
    private final Handler.Callback callback;
    private final Handler handler;

    public WeakHandler(Handler.Callback callback) {
        // This strong reference is what keeps the callback alive while the owner holds this
        // object; the weak one alone could let it be collected at any time.
        this.callback = callback;
        this.handler = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    /**
     * Static so that it has no hidden reference to an outer instance that queued messages could
     * keep alive.
     */
    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        ExecHandler(WeakReference<Handler.Callback> callbackRef) {
            super(Looper.getMainLooper());
            this.callbackRef = callbackRef;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = callbackRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
