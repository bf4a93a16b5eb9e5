/*
 * Holds one customer record as nine strings, three doubles and one int, each read and written
 * through plain accessors with no validation. Strings read null until set while numbers read 0 or
 * 0.0, so an unset amount cannot be told from a real zero.
 */
package com.dorrito.supplychain.module.report.entity;

public class SearchForClientEntity {

    private String CustomerId;
    private String Code;
    private String SaleOrgId;
    private String FullName;
    private String CustomerLevel;
    private String CustomerProperty;
    private String LinkUserName;
    /**
     * Contact fields are stored as given; LinkTel is text, so leading zeros and separators
     * survive.
     */
    private String LinkTel;
    private String LinkAddress;
    /**
     * Money amounts are doubles and take binary rounding; 0.1 + 0.2 gives 0.30000000000000004, so
     * exact equality checks on computed sums can fail.
     */
    private double CustomerMoney;
    /**
     * CustomerMoney, CustomerOverdrawMoney and FrozenMoney are stored independently; nothing here
     * derives one from another or checks their sign.
     */
    private double CustomerOverdrawMoney;
    private double FrozenMoney;
    /**
     * An int with no range check; whatever value is set is returned as is.
     */
    private int EnabledMark;

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getSaleOrgId() {
        return SaleOrgId;
    }

    public void setSaleOrgId(String SaleOrgId) {
        this.SaleOrgId = SaleOrgId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getCustomerLevel() {
        return CustomerLevel;
    }

    public void setCustomerLevel(String CustomerLevel) {
        this.CustomerLevel = CustomerLevel;
    }

    public String getCustomerProperty() {
        return CustomerProperty;
    }

    public void setCustomerProperty(String CustomerProperty) {
        this.CustomerProperty = CustomerProperty;
    }

    public String getLinkUserName() {
        return LinkUserName;
    }

    public void setLinkUserName(String LinkUserName) {
        this.LinkUserName = LinkUserName;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public void setLinkTel(String LinkTel) {
        this.LinkTel = LinkTel;
    }

    public String getLinkAddress() {
        return LinkAddress;
    }

    public void setLinkAddress(String LinkAddress) {
        this.LinkAddress = LinkAddress;
    }

    public double getCustomerMoney() {
        return CustomerMoney;
    }

    public void setCustomerMoney(double CustomerMoney) {
        this.CustomerMoney = CustomerMoney;
    }

    public double getCustomerOverdrawMoney() {
        return CustomerOverdrawMoney;
    }

    public void setCustomerOverdrawMoney(double CustomerOverdrawMoney) {
        this.CustomerOverdrawMoney = CustomerOverdrawMoney;
    }

    public double getFrozenMoney() {
        return FrozenMoney;
    }

    public void setFrozenMoney(double FrozenMoney) {
        this.FrozenMoney = FrozenMoney;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int EnabledMark) {
        this.EnabledMark = EnabledMark;
    }
}
