/*
 * Filters clicks so that a subclass's onSingleClick runs only when more than timeInterval
 * milliseconds (default 1000) have passed since the last accepted click.
 */
package com.dorrito.baselib.utils;

import android.view.View;

/**
 * 防重复点击事件。
 */
public abstract class AntiRepeatClickListener implements View.OnClickListener {
    /** 上次点击时间 */
    private long mLastClickTime;
    /** 点击时间间隔 */
    private long timeInterval = 1000L;

    public AntiRepeatClickListener() {
    }

    public AntiRepeatClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The time is stored only on accepted clicks, so with 1000 ms, clicks at t, t+500 and
        // t+1001 pass, drop and pass. The first click passes because the stored time starts at 0.
        if (currentTime - mLastClickTime > timeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTime;
        }
    }

    protected abstract void onSingleClick(View v);
}
