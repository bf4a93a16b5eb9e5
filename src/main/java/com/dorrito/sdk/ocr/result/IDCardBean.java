/*
 * Holds nine text values as a mutable bean whose setters each return the same instance for
 * chaining, the same layout as the business licence bean. No value is validated or parsed, so the
 * number, dates and gender stay in whatever form the caller stores, and unset fields stay null.
 */
package com.dorrito.sdk.ocr.result;

public class IDCardBean {
    /**
     * 姓名
     */
    private String name;
    /**
     * 性别
     */
    private String gender;
    /**
     * 民族
     */
    private String ethnic;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 地址
     */
    private String address;
    /**
     * 身份证号码
     */
    private String idNumber;
    /**
     * 签发机关
     */
    private String issueAuthority;
    /**
     * 签发日期
     */
    private String signDate;
    /**
     * 有效期限
     */
    private String expiryDate;

    public String getName() {
        return name;
    }

    public IDCardBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public IDCardBean setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public String getEthnic() {
        return ethnic;
    }

    public IDCardBean setEthnic(String ethnic) {
        this.ethnic = ethnic;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public IDCardBean setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public IDCardBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * The number is kept as a String, so leading zeros or a trailing letter are preserved, and
     * nothing checks its length or content.
     */
    public IDCardBean setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public IDCardBean setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
        return this;
    }

    public String getSignDate() {
        return signDate;
    }

    /**
     * Sign date and expiry date are independent fields, and nothing checks that one precedes the
     * other or that either holds a date at all.
     */
    public IDCardBean setSignDate(String signDate) {
        this.signDate = signDate;
        return this;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public IDCardBean setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    @Override
    public String toString() {
        // Lists all nine fields in declaration order, each in single quotes, so an unset field
        // shows as name='null'. Values are printed in full, including the ID number.
        return "IDCardBean{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", ethnic='" + ethnic + '\'' +
                ", birthday='" + birthday + '\'' +
                ", address='" + address + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", issueAuthority='" + issueAuthority + '\'' +
                ", signDate='" + signDate + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                '}';
    }
}
