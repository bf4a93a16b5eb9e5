/*
 * Carries one company record as plain fields with a getter and setter for each: identifiers,
 * parent link, code, names, dates kept as strings, and numeric period and flag values. It
 * implements Serializable, so a whole instance can be written into a Bundle or Intent extra and
 * read back as one object. No method checks or changes a value; each getter returns what was last
 * set, or null or 0 if nothing was.
 */
package com.dorrito.supplychain.bean;

import java.io.Serializable;

/**
 * 公司实体
 */
public class CompanyBean implements Serializable {
    /**
     * No Javadoc like most of its neighbours; it is stored and returned unchanged as a string.
     */
    private String CompanyUrl;
    /**
     * 父级id
     */
    private String ParentId;
    /**
     * 描述
     */
    private String Description;
    /**
     * 成本期
     */
    private int Costing;
    /**
     * Declared as a String, unlike the int-typed Costing, FYear and CompanyType fields.
     */
    private String DistributeType;
    /**
     * 公司id
     */
    private String CompanyId;
    /**
     * 区间Id
     */
    private String FinnanceIntervalId;
    /**
     * 财政年度
     */
    private int FYear;
    /**
     * 区间
     */
    private String IntervalId;
    /**
     * 建立人id
     */
    private String CreateUserId;
    /**
     * 建立人姓名
     */
    private String CreateUserName;
    /**
     * 公司类型
     */
    private int CompanyType;
    /**
     * 编码
     */
    private String Code;
    /**
     * 建立时间
     */
    private String CreateDate;

    /**
     * 币种
     */
    private String CurrencyId;

    /**
     * 开始时间
     */
    private String BeginDate;
    /**
     * 公司名称
     */
    private String FullName;
    /**
     * 启用标记
     */
    private int EnabledMark;
    /**
     * 财政结算期
     */
    private int FPeriod;
    /**
     * 货币
     */
    private int EnabledCurrency;
    /**
     * Held as a single String and not as a list of CompanyBean, so nested companies are not parsed
     * into objects here.
     */
    private String Children;
	/**
	 * Declared after the other fields but read and written like them. It is part of the serialised
	 * state.
	 */
	private String TenantId;

    /**
     * Returns null until setTenantId is called; nothing here gives a default.
     */
    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    public String getCompanyUrl() {
        return CompanyUrl;
    }

    public void setCompanyUrl(String companyUrl) {
        CompanyUrl = companyUrl;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a stored 0.
     */
    public int getCosting() {
        return Costing;
    }

    public void setCosting(int costing) {
        Costing = costing;
    }

    /**
     * The company id is kept as a String; no format is enforced.
     */
    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getFinnanceIntervalId() {
        return FinnanceIntervalId;
    }

    public void setFinnanceIntervalId(String finnanceIntervalId) {
        FinnanceIntervalId = finnanceIntervalId;
    }

    /**
     * The upper-case F in the field name is kept in the accessor names getFYear and setFYear. The
     * parameter fYear differs only in case, which is why the assignment needs no this.
     */
    public int getFYear() {
        return FYear;
    }

    public void setFYear(int fYear) {
        FYear = fYear;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public String getDistributeType() {
        return DistributeType;
    }

    public void setDistributeType(String distributeType) {
        DistributeType = distributeType;
    }

    public String getIntervalId() {
        return IntervalId;
    }

    public void setIntervalId(String intervalId) {
        IntervalId = intervalId;
    }

    /**
     * A numeric code held as an int; 0 when never set.
     */
    public int getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(int companyType) {
        CompanyType = companyType;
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
     * Dates are kept as raw strings; no parsing or validation is done.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCurrencyId() {
        return CurrencyId;
    }

    public void setCurrencyId(String currencyId) {
        CurrencyId = currencyId;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    /**
     * An int flag, not a boolean, so any integer can be stored. It is 0 when unset.
     */
    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
    }

    /**
     * The financial settlement period is held as an int next to FYear; neither setter checks the
     * range of the other.
     */
    public int getFPeriod() {
        return FPeriod;
    }

    public void setFPeriod(int fPeriod) {
        FPeriod = fPeriod;
    }

    /**
     * Returns the raw string as set, or null.
     */
    public String getChildren() {
        return Children;
    }

    public void setChildren(String children) {
        Children = children;
    }

    /**
     * An int and not a currency id; the currency id is kept separately in CurrencyId.
     */
    public int getEnabledCurrency() {
        return EnabledCurrency;
    }

    public void setEnabledCurrency(int enabledCurrency) {
        EnabledCurrency = enabledCurrency;
    }
}
