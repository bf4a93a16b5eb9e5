/*
 * Wraps one monthly amount as a double in data, beside a Code and a Msg. The home tab uses this
 * one type for both its recharge and rebate totals, and unset data reads 0.0.
 */
package com.dorrito.supplychain.module.main.entity;

public class MonthMoney {
    /**
     * Code : 200
     * Msg :
     * data :
     */

    private int Code;
    private String Msg;
    private double data;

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

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
