/*
 * Carries one customer's record as the type that the home tab's getCustomerById answers with.
 * Field names keep the capitalised keys listed in the doc comment, so renaming a field breaks any
 * mapping done by field name. Primitive fields read 0 or false until set, while IsCreateOrder is
 * an Integer and reads null.
 */
package com.dorrito.supplychain.module.main.entity;

public class CustomerEntity {
    /**
     * Declared apart from the other fields; its setter takes a lower-case parameter, so it assigns
     * without this, and an unset value reads 0.
     */
    private int SendWay;
    public int getSendWay() {
        return SendWay;
    }

    public void setSendWay(int sendWay) {
        SendWay = sendWay;
    }

    /**
     * CustomerId : [string] 客户Id
     * Code : [string]客户编号
     * FullName : [string]客户税别全称
     * CustomerLevel : [string]客户级别
     * InvoiceType : [string]开票类型
     * CompanyId : [string]公司Id
     * SaleOrgId : [string]销售组织Id
     * CustomerProperty : [string]客户性质
     * LinkUserName : [string]联系人
     * LinkTel : [string]联系电话
     * LinkAddress : [string]客户地址
     * RelativeCompanyId : [string]企业Id
     * Description : [string]备注
     * EnabledMark : [int] 启用状态,0:禁用,1:启用
     * IsRelative : [int] 是否是真实企业
     * IsCreateOrder : [int] 是否允许订货,已作废
     * DisableEdit : [bool] 禁用编辑：true开启，false关闭
     */

    private String CustomerId;
    private String Code;
    private String FullName;
    private String InvoiceType;
    private String CustomerLevel;
    private String CompanyId;
    private String SaleOrgId;
    /**
     * InvoiceType and CustomerProperty are Strings, so any code they carry is compared as text
     * with equals, not with ==.
     */
    private String CustomerProperty;
    private String LinkUserName;
    private String LinkTel;
    private String LinkAddress;
    private String RelativeCompanyId;
    private String Description;
    /**
     * Under the 0 or 1 rule in the doc comment, an EnabledMark that was never set keeps the int
     * default 0 and so reads as disabled.
     */
    private int EnabledMark;
    /**
     * IsRelative is an int here but a String in FatherAndSon, so a value copied between the two
     * types needs converting.
     */
    private int IsRelative;
    /**
     * Boxed Integer, unlike the int fields, so an unset value is null, and unboxing it, as in
     * getIsCreateOrder() == 1, throws NullPointerException.
     */
    private Integer IsCreateOrder;
    /**
     * A DisableEdit left unset is false, which the doc comment maps to off.
     */
    private boolean DisableEdit;

    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Each setter from here on names its parameter like the field, so this. is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself.
     */
    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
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

    public String getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(String InvoiceType) {
        this.InvoiceType = InvoiceType;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getSaleOrgId() {
        return SaleOrgId;
    }

    public void setSaleOrgId(String SaleOrgId) {
        this.SaleOrgId = SaleOrgId;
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

    public String getRelativeCompanyId() {
        return RelativeCompanyId;
    }

    public void setRelativeCompanyId(String RelativeCompanyId) {
        this.RelativeCompanyId = RelativeCompanyId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int EnabledMark) {
        this.EnabledMark = EnabledMark;
    }

    public int getIsRelative() {
        return IsRelative;
    }

    public void setIsRelative(int IsRelative) {
        this.IsRelative = IsRelative;
    }

    public Integer getIsCreateOrder() {
        return IsCreateOrder;
    }

    public void setIsCreateOrder(Integer IsCreateOrder) {
        this.IsCreateOrder = IsCreateOrder;
    }

    /**
     * Boolean getter with the is prefix, so the accessor is isDisableEdit rather than
     * getDisableEdit.
     */
    public boolean isDisableEdit() {
        return DisableEdit;
    }

    public void setDisableEdit(boolean DisableEdit) {
        this.DisableEdit = DisableEdit;
    }
}
