/*
 * Holds a server reply: a success flag, a status code, a message and an entity string. Each setter
 * returns the same object, so calls can be chained.
 */
package com.dorrito.supplychain.module.ccbloan;

public class BaseBeanNew {

    private boolean IsSucceed;
    private int StatusCode;
    private String Message;
    private String Entity;

    public boolean isSucceed() {
        return IsSucceed;
    }

    public BaseBeanNew setSucceed(boolean succeed) {
        IsSucceed = succeed;
        return this;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public BaseBeanNew setStatusCode(int statusCode) {
        StatusCode = statusCode;
        return this;
    }

    public String getMessage() {
        return Message;
    }

    public BaseBeanNew setMessage(String message) {
        Message = message;
        return this;
    }

    public String getEntity() {
        return Entity;
    }

    public BaseBeanNew setEntity(String entity) {
        Entity = entity;
        return this;
    }
}
