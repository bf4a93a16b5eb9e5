/*
 * Holds one company configuration record for vouchers, filled from the configuration list reply
 * and read by the voucher upload screen. Every field has a bare getter and setter with no
 * validation and no defaults beyond Java's, so a missing string stays null and a missing number
 * reads as 0. Of these fields the upload screen reads only the bill type; the rest pass through
 * untouched.
 */
package com.dorrito.supplychain.module.voucher;

public class CompanyConfigBean {

    private String ConfigId;
    /**
     * Bill type code. The upload screen keeps only records with 0, 7 or 8, shows a localized label
     * for each, and sends the chosen code as decimal text, e.g. 7 becomes "7".
     */
    private int BillType;
    private String CompanyId;
    private String CompanyName;
    private String BopId;
    private String BopName;
    private String AccountId;
    private String Account;
    /**
     * Stored as a primitive int, so an absent value cannot be told apart from a real 0.
     */
    private int AccountWayType;
    private String AccountWayId;
    private String Description;
    private String CreateUserId;
    private String CreateUserName;
    /**
     * Dates are kept as raw text; nothing here parses them or checks their format.
     */
    private String CreateDate;
    private String ModifyUserId;
    private String ModifyUserName;
    private String ModifyDate;

    public String getConfigId() {
        return ConfigId;
    }

    /**
     * Each setter's parameter has the same name as its field, so the this qualifier is what makes
     * the assignment reach the field rather than the parameter.
     */
    public void setConfigId(String ConfigId) {
        this.ConfigId = ConfigId;
    }

    public int getBillType() {
        return BillType;
    }

    public void setBillType(int BillType) {
        this.BillType = BillType;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getBopId() {
        return BopId;
    }

    public void setBopId(String BopId) {
        this.BopId = BopId;
    }

    public String getBopName() {
        return BopName;
    }

    public void setBopName(String BopName) {
        this.BopName = BopName;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public int getAccountWayType() {
        return AccountWayType;
    }

    public void setAccountWayType(int AccountWayType) {
        this.AccountWayType = AccountWayType;
    }

    public String getAccountWayId() {
        return AccountWayId;
    }

    public void setAccountWayId(String AccountWayId) {
        this.AccountWayId = AccountWayId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getModifyUserId() {
        return ModifyUserId;
    }

    public void setModifyUserId(String ModifyUserId) {
        this.ModifyUserId = ModifyUserId;
    }

    public String getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(String ModifyUserName) {
        this.ModifyUserName = ModifyUserName;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }
}
