/*
 * Carries one backend reply: a success flag, a numeric status code, message text and a typed
 * Entity payload, each with its own getter and setter.
 */
package com.dorrito.supplychain.net;

/**
 * 后端返回数据的通用包装
 */

public class DataObject<T> {
    private boolean IsSucceed;
    private int StatusCode;
    private String Message;
    private T Entity;

    public boolean getIsSucceed() {
        return IsSucceed;
    }

    /**
     * Only this setter returns the object itself, so it can start a chain such as new
     * DataObject<String>().setIsSucceed(false).
     */
    public DataObject<T> setIsSucceed(boolean isSucceed) {
        IsSucceed = isSucceed;
        return this;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getEntity() {
        return Entity;
    }

    public void setEntity(T entity) {
        Entity = entity;
    }
}
