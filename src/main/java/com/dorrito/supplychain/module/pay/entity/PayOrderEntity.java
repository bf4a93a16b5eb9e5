/*
 * Holds the payment order returned when one is created. PayModel fills it by parsing the reply's
 * entity string with fastjson, and PayPresenter passes it unchanged to the view.
 */
package com.dorrito.supplychain.module.pay.entity;

/**
 * 支付订单实体类
 */
public class PayOrderEntity {

    private String SFTAccount;

    private String OrderNo;
    private String OrderId;
    private String TransID;
    private String SellerUserId;


    public String getSFTAccount() {
        return SFTAccount;
    }

    /**
     * Returns this so that calls can be chained. setDESPrivate and setMD5Salt do the same, while
     * the other setters return void.
     */
    public PayOrderEntity setSFTAccount(String SFTAccount) {
        this.SFTAccount = SFTAccount;
        return this;
    }

    public String getDESPrivate() {
        return DESPrivate;
    }

    public PayOrderEntity setDESPrivate(String DESPrivate) {
        this.DESPrivate = DESPrivate;
        return this;
    }

    private String DESPrivate;

    public String getMD5Salt() {
        return MD5Salt;
    }

    public PayOrderEntity setMD5Salt(String MD5Salt) {
        this.MD5Salt = MD5Salt;
        return this;
    }

    private String MD5Salt;


    /**
     * Like every field here, TxCode and ThirdSysId are plain strings with no validation or
     * default.
     */
    public String getTxCode() {
        return TxCode;
    }

    public void setTxCode(String TxCode) {
        this.TxCode = TxCode;
    }

    private String TxCode;

    public String getThirdSysId() {
        return ThirdSysId;
    }

    public void setThirdSysId(String ThirdSysId) {
        this.ThirdSysId = ThirdSysId;
    }

    private String ThirdSysId;


    /**
     * No field is checked or given a default, so any key missing from the reply leaves its field
     * null.
     */
    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getTransID() {
        return TransID;
    }

    public void setTransID(String TransID) {
        this.TransID = TransID;
    }

    public String getSellerUserId() {
        return SellerUserId;
    }

    public void setSellerUserId(String SellerUserId) {
        this.SellerUserId = SellerUserId;
    }
}
