/*
 * Describes one account in the list that the home tab's getFatherAndSonList delivers to
 * successFatherAndSonList. It has the customer fields of CustomerEntity plus further ones for
 * type, credit, contact, AuthId and ParentCustomer. Every setter returns this, so an instance can
 * be filled in one chain. Unlike in CustomerEntity, the flag fields EnabledMark, IsRelative,
 * SendWay and IsCreateOrder are Strings here, so they read null when unset and must be compared as
 * text.
 */
package com.dorrito.supplychain.module.main.entity;

public class FatherAndSon {
    /**
     * CustomerId : 3682e580-6b83-424f-b549-308fd0e4ccde
     * Code : 测试子账号 （Code,FullName,LinkUserName 子账号：）
     * FullName : 测试子账号
     * CustomerLevel : Customer
     * InvoiceType : 3
     * CompanyId : c823aa6b-5947-4b90-8b15-8bedd7c460d4
     * SaleOrgId : 9053b492-252b-40c1-8042-4dda6763eddd
     * CustomerProperty : 1
     * LinkUserName : 测试子账号
     * LinkTel :
     * LinkAddress :
     * RelativeCompanyId : 17caceaf-6000-40be-98c5-5dc558b50c3a （RelativeCompanyId,IsRelative,ParentCustomer,AuthId）
     * SFTAccount : null
     * Description :
     * IsMoreAddress : 0
     * EnabledMark : 1
     * IsRelative : 1 （1---子账号）
     * SendWay : 1
     * IsCreateOrder : 1
     * DisableEdit : false
     * CustomerTypeId : 11cadde5-102b-49a1-96da-90cc4f2f5a9c
     * CustomerType : 销售
     * CreditLine : 333
     * Deadline : 23
     * VrtyCd :
     * Email :
     * IDCard : null
     * Phone :
     * AuthId : 3682e580-6b83-424f-b549-308fd0e4ccde
     * ParentCustomer : 8246103c-229e-4b66-91a1-c779731b37f8 （RelativeCompanyId,IsRelative,ParentCustomer,AuthId）
     */

    private String CustomerId;
    /**
     * Field names match the keys in the sample above letter for letter, capitals included, so a
     * rename breaks any mapping done by field name.
     */
    private String Code;
    private String FullName;
    private String CustomerLevel;
    private String InvoiceType;
    private String CompanyId;
    private String SaleOrgId;
    private String CustomerProperty;
    private String LinkUserName;
    private String LinkTel;
    private String LinkAddress;
    private String RelativeCompanyId;
    /**
     * SFTAccount and IDCard show null in the sample, so their getters can return null as well as
     * empty text.
     */
    private String SFTAccount;
    private String Description;
    /**
     * IsMoreAddress is a String although its sample value is 0, so compare it with "0".equals(...)
     * rather than as a number.
     */
    private String IsMoreAddress;
    /**
     * EnabledMark is an int in CustomerEntity but a String here, so a value of 1 arrives as the
     * text "1", and an unset field is null rather than 0.
     */
    private String EnabledMark;
    /**
     * Per the sample note, "1" marks a child account; testing "1".equals(getIsRelative()) also
     * returns false instead of throwing when the field is null.
     */
    private String IsRelative;
    /**
     * SendWay is a String here and an int in CustomerEntity, so copying it across needs
     * Integer.parseInt, which throws on null or empty text.
     */
    private String SendWay;
    /**
     * IsCreateOrder is an Integer in CustomerEntity and a String here, so neither value can be
     * assigned to the other directly.
     */
    private String IsCreateOrder;
    /**
     * DisableEdit is the one boolean field, matches CustomerEntity's type and defaults to false.
     */
    private boolean DisableEdit;
    private String CustomerTypeId;
    private String CustomerType;
    /**
     * CreditLine is a double, so the sample's 333 reads back as 333.0.
     */
    private double CreditLine;
    /**
     * Deadline is an int and reads 0 when unset, the same as a real zero.
     */
    private int Deadline;
    private String VrtyCd;
    private String Email;
    private String IDCard;
    private String Phone;
    /**
     * AuthId and ParentCustomer are id fields that CustomerEntity lacks; they are plain Strings,
     * and no link between them is checked here.
     */
    private String AuthId;
    private String ParentCustomer;

    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Returns this, so new FatherAndSon().setCustomerId(a).setIsRelative("1") yields one object
     * with both fields set.
     */
    public FatherAndSon setCustomerId(String customerId) {
        CustomerId = customerId;
        return this;
    }

    public String getCode() {
        return Code;
    }

    public FatherAndSon setCode(String code) {
        Code = code;
        return this;
    }

    public String getFullName() {
        return FullName;
    }

    public FatherAndSon setFullName(String fullName) {
        FullName = fullName;
        return this;
    }

    public String getCustomerLevel() {
        return CustomerLevel;
    }

    public FatherAndSon setCustomerLevel(String customerLevel) {
        CustomerLevel = customerLevel;
        return this;
    }

    public String getInvoiceType() {
        return InvoiceType;
    }

    public FatherAndSon setInvoiceType(String invoiceType) {
        InvoiceType = invoiceType;
        return this;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public FatherAndSon setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    public String getSaleOrgId() {
        return SaleOrgId;
    }

    public FatherAndSon setSaleOrgId(String saleOrgId) {
        SaleOrgId = saleOrgId;
        return this;
    }

    public String getCustomerProperty() {
        return CustomerProperty;
    }

    public FatherAndSon setCustomerProperty(String customerProperty) {
        CustomerProperty = customerProperty;
        return this;
    }

    public String getLinkUserName() {
        return LinkUserName;
    }

    public FatherAndSon setLinkUserName(String linkUserName) {
        LinkUserName = linkUserName;
        return this;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public FatherAndSon setLinkTel(String linkTel) {
        LinkTel = linkTel;
        return this;
    }

    public String getLinkAddress() {
        return LinkAddress;
    }

    public FatherAndSon setLinkAddress(String linkAddress) {
        LinkAddress = linkAddress;
        return this;
    }

    public String getRelativeCompanyId() {
        return RelativeCompanyId;
    }

    public FatherAndSon setRelativeCompanyId(String relativeCompanyId) {
        RelativeCompanyId = relativeCompanyId;
        return this;
    }

    public String getSFTAccount() {
        return SFTAccount;
    }

    public FatherAndSon setSFTAccount(String SFTAccount) {
        this.SFTAccount = SFTAccount;
        return this;
    }

    public String getDescription() {
        return Description;
    }

    public FatherAndSon setDescription(String description) {
        Description = description;
        return this;
    }

    public String getIsMoreAddress() {
        return IsMoreAddress;
    }

    public FatherAndSon setIsMoreAddress(String isMoreAddress) {
        IsMoreAddress = isMoreAddress;
        return this;
    }

    public String getEnabledMark() {
        return EnabledMark;
    }

    public FatherAndSon setEnabledMark(String enabledMark) {
        EnabledMark = enabledMark;
        return this;
    }

    public String getIsRelative() {
        return IsRelative;
    }

    public FatherAndSon setIsRelative(String isRelative) {
        IsRelative = isRelative;
        return this;
    }

    public String getSendWay() {
        return SendWay;
    }

    public FatherAndSon setSendWay(String sendWay) {
        SendWay = sendWay;
        return this;
    }

    public String getIsCreateOrder() {
        return IsCreateOrder;
    }

    public FatherAndSon setIsCreateOrder(String isCreateOrder) {
        IsCreateOrder = isCreateOrder;
        return this;
    }

    public boolean isDisableEdit() {
        return DisableEdit;
    }

    public FatherAndSon setDisableEdit(boolean disableEdit) {
        DisableEdit = disableEdit;
        return this;
    }

    public String getCustomerTypeId() {
        return CustomerTypeId;
    }

    public FatherAndSon setCustomerTypeId(String customerTypeId) {
        CustomerTypeId = customerTypeId;
        return this;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public FatherAndSon setCustomerType(String customerType) {
        CustomerType = customerType;
        return this;
    }

    public double getCreditLine() {
        return CreditLine;
    }

    public FatherAndSon setCreditLine(double creditLine) {
        CreditLine = creditLine;
        return this;
    }

    public int getDeadline() {
        return Deadline;
    }

    public FatherAndSon setDeadline(int deadline) {
        Deadline = deadline;
        return this;
    }

    public String getVrtyCd() {
        return VrtyCd;
    }

    public FatherAndSon setVrtyCd(String vrtyCd) {
        VrtyCd = vrtyCd;
        return this;
    }

    public String getEmail() {
        return Email;
    }

    public FatherAndSon setEmail(String email) {
        Email = email;
        return this;
    }

    public String getIDCard() {
        return IDCard;
    }

    public FatherAndSon setIDCard(String IDCard) {
        this.IDCard = IDCard;
        return this;
    }

    public String getPhone() {
        return Phone;
    }

    public FatherAndSon setPhone(String phone) {
        Phone = phone;
        return this;
    }

    public String getAuthId() {
        return AuthId;
    }

    public FatherAndSon setAuthId(String authId) {
        AuthId = authId;
        return this;
    }

    /**
     * Returns the parent id as stored; nothing here checks that it is non-null or that it differs
     * from CustomerId.
     */
    public String getParentCustomer() {
        return ParentCustomer;
    }

    public FatherAndSon setParentCustomer(String parentCustomer) {
        ParentCustomer = parentCustomer;
        return this;
    }
}
