/*
 * Carries a string message with an optional Bundle from one screen to another. Its setters return
 * the same instance, so a caller can change both fields in one chained expression.
 */
package com.dorrito.supplychain.bean;

import android.os.Bundle;

/**
 * 事件传递的Bean
 * 界面之间传递数据
 */
public class MessageEvent {
    private String message;
    private Bundle bundle;

    /**
     * The bundle stays null with this constructor; readers must check getBundle before using it.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Bundle bundle) {
        this.message = message;
        this.bundle = bundle;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns this so it can be chained with setBundle.
     */
    public MessageEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public MessageEvent setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }
}
