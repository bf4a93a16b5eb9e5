/*
 * Carries one foreign-currency record: id, symbol, name, conversion method, creator, enabled flag,
 * code and creation date. Each field is read and written through a plain getter and setter with no
 * checks or conversion. Two values are ints used as flags, EnabledMark and IsFix, so an unset
 * instance reports 0 for both. Unlike CompanyBean, this class is not Serializable.
 */
package com.dorrito.supplychain.bean;

/**
 * 外汇bean
 */
public class ForeignCurrencyBean {
    //外币id
    private String ForeignCurrencyId;
    //符号
    private String Symbol;
    //外币名称
    private String FullName;
    //计算方式
    private String ConvertWay;
    //创建人Id
    private String CreateUserId;
    //是否使用
    private int EnabledMark;
    //代码
    private String Code;
    //创建人名
    private String CreateUserName;
    //时间
    private String CreateDate;
    //是否固定汇率
    private int IsFix;

    /**
     * IsFix is an int and not a boolean; callers compare the number themselves. Its accessors come
     * before the others, though the field is declared last.
     */
    public int getIsFix() {
        return IsFix;
    }

    public void setIsFix(int isFix) {
        IsFix = isFix;
    }

    public String getForeignCurrencyId() {
        return ForeignCurrencyId;
    }

    public void setForeignCurrencyId(String foreignCurrencyId) {
        ForeignCurrencyId = foreignCurrencyId;
    }

    public String getSymbol() {
        return Symbol;
    }

    public void setSymbol(String symbol) {
        Symbol = symbol;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * The conversion method is a free-form String; this class does not read or apply it.
     */
    public String getConvertWay() {
        return ConvertWay;
    }

    public void setConvertWay(String convertWay) {
        ConvertWay = convertWay;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    /**
     * Another int flag, 0 by default, stored unchanged.
     */
    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    /**
     * The creation date is a raw String with no parsing.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
