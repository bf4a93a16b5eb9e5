/*
 * Holds eleven text values as a mutable bean. Each field has a getter and a setter, and every
 * setter returns the same instance so values can be set in one chained expression. Nothing is
 * validated or parsed, so dates, capital amounts and periods stay exactly as the caller supplied
 * them, and unset fields stay null.
 */
package com.dorrito.sdk.ocr.result;

public class BusinessLicenseBean {
    /**
     * 注册号
     */
    private String licenseNo;
    /**
     * 统一社会信用代码
     */
    private String creditCode;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 类型
     */
    private String type;
    /**
     * 地址
     */
    private String address;
    /**
     * 法人姓名
     */
    private String legalPersonName;
    /**
     * 注册资本
     */
    private String registeredCapital;
    /**
     * 成立日期
     */
    private String establishedDate;
    /**
     * 营业期限
     */
    private String validityPeriod;
    /**
     * 组成形式
     */
    private String formation;
    /**
     * 经营范围
     */
    private String scope;

    public String getLicenseNo() {
        return licenseNo;
    }

    /**
     * Stores the value as given, null or empty included, and returns this. For example, new
     * BusinessLicenseBean().setLicenseNo(a).setCreditCode(b) fills two fields and leaves the other
     * nine null.
     */
    public BusinessLicenseBean setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
        return this;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public BusinessLicenseBean setCreditCode(String creditCode) {
        this.creditCode = creditCode;
        return this;
    }

    public String getCompanyName() {
        return companyName;
    }

    public BusinessLicenseBean setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public String getType() {
        return type;
    }

    public BusinessLicenseBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public BusinessLicenseBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public BusinessLicenseBean setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
        return this;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * The capital is kept as a String, so any currency or unit text survives, but no arithmetic or
     * comparison is possible without parsing it first.
     */
    public BusinessLicenseBean setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
        return this;
    }

    public String getEstablishedDate() {
        return establishedDate;
    }

    /**
     * Like the validity period, the date is free text with no enforced format, so two beans may
     * hold the same date written in different forms.
     */
    public BusinessLicenseBean setEstablishedDate(String establishedDate) {
        this.establishedDate = establishedDate;
        return this;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public BusinessLicenseBean setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
        return this;
    }

    public String getFormation() {
        return formation;
    }

    public BusinessLicenseBean setFormation(String formation) {
        this.formation = formation;
        return this;
    }

    public String getScope() {
        return scope;
    }

    public BusinessLicenseBean setScope(String scope) {
        this.scope = scope;
        return this;
    }

    @Override
    public String toString() {
        // Concatenates all eleven fields in declaration order, each wrapped in single quotes. An
        // unset field prints as licenseNo='null', which reads the same as the literal text null,
        // and quotes inside values are not escaped.
        return "BusinessLicenseBean{" +
                "licenseNo='" + licenseNo + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", type='" + type + '\'' +
                ", address='" + address + '\'' +
                ", legalPersonName='" + legalPersonName + '\'' +
                ", registeredCapital='" + registeredCapital + '\'' +
                ", establishedDate='" + establishedDate + '\'' +
                ", validityPeriod='" + validityPeriod + '\'' +
                ", formation='" + formation + '\'' +
                ", scope='" + scope + '\'' +
                '}';
    }
}
