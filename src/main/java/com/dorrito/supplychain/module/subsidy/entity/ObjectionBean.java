/*
 * Reply to an objection submission, parsed by ObjectionModel from the response entity: a code, a
 * message and a boolean result flag read through isData.
 */
package com.dorrito.supplychain.module.subsidy.entity;

public class ObjectionBean {

    private int Code;
    private String Msg;
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
