/*
 * Reply to confirming a bill's terms, parsed by SubsidyDetailModel.determine; it has the same
 * shape as ObjectionBean, with a code, a message and a boolean result read through isData.
 */
package com.dorrito.supplychain.module.subsidy.entity;

/**
 * des   : 返利补偿单确认条款
 */

public class SubsidyDetermine {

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
