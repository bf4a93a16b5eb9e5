/*
 * Plain response holder with a code, a message and an integer count; it does no checking of its
 * own, so callers read getData directly.
 */
package com.dorrito.supplychain.module.main.entity;

/**
 * 首页菜单红点数量：data 大于 0 时显示红点
 */
public class RedMsgEntity {

    private int Code;
    private String Msg;
    private int data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
