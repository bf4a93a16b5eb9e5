/*
 * Plain result holder with an integer Code and a Msg text, read and written through getters and
 * setters.
 */
package com.dorrito.supplychain.bean;

/**
 * 通用结果 {"Code":int,"Msg":string}
 */
public class Entity {
    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
