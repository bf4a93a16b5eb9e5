/*
 * Plain data holder for a customer-related record, with identifiers, names, an enabled flag and
 * creation and modification fields. It has no logic beyond getters and setters.
 */
package com.dorrito.supplychain.module.usercenter.entity;

public class PersonalInformationEntity {

    private String CustomerId;
    /**
     * Typed as Object, so it holds whatever the code filling it supplies, for instance a string or
     * null. Callers must check the type before casting. CustomerId, by contrast, is a String.
     */
    private Object CustomerName;
    private Object CustomerCode;
    private String CompanyId;
    private String BankName;
    private String Code;
    private String FullName;
    /**
     * Primitive int, so an absent value reads as 0 rather than null, and it cannot be told apart
     * from an explicit 0.
     */
    private int    EnabledMark;
    private Object CreateUserId;
    private Object CreateUserName;
    /**
     * Dates are held as Object rather than a date type, so no parsing or format is applied here.
     */
    private Object CreateDate;
    private Object ModifyUserId;
    private Object ModifyUserName;
    private Object ModifyDate;
    private Object Memo;

    /**
     * The RelationId accessors sit above the field's declaration; Java allows members in any
     * order, so this has no effect on behavior.
     */
    public String getRelationId() {
        return RelationId;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    /**
     * Null until setRelationId is called.
     */
    private String RelationId;


    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public Object getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(Object customerName) {
        CustomerName = customerName;
    }

    public Object getCustomerCode() {
        return CustomerCode;
    }

    public void setCustomerCode(Object customerCode) {
        CustomerCode = customerCode;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
    }

    public Object getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(Object createUserId) {
        CreateUserId = createUserId;
    }

    public Object getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(Object createUserName) {
        CreateUserName = createUserName;
    }

    public Object getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Object createDate) {
        CreateDate = createDate;
    }

    public Object getModifyUserId() {
        return ModifyUserId;
    }

    public void setModifyUserId(Object modifyUserId) {
        ModifyUserId = modifyUserId;
    }

    public Object getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(Object modifyUserName) {
        ModifyUserName = modifyUserName;
    }

    public Object getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(Object modifyDate) {
        ModifyDate = modifyDate;
    }

    public Object getMemo() {
        return Memo;
    }

    public void setMemo(Object memo) {
        Memo = memo;
    }
}
