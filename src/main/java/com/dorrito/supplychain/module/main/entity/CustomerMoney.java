/*
 * Holds one customer's balance snapshot, the type that the home tab's getCustomerMoney answers
 * with: three String identifiers and eleven double amounts, each 0.0 until set. Setters for
 * CustomerId, AdjustMoney, BalancePaymentMoney, LoanMoney and NowMoney return this while the rest
 * return void, so only the first group can be chained.
 */
package com.dorrito.supplychain.module.main.entity;

public class CustomerMoney {
    /**
     * 	CustomerId:[string]//客户Id
     * 	Code:[string]//客户编号
     * 	FullName:[string]//客户名称
     * 	CreditMoney:[decimal]//信用额度
     * 	BeginMoney:[decimal]//期初金额
     * 	InMoney:[decimal]//入账金额
     * 	OutMoney:[decimal]//出账金额
     * 	AdjustMoney:[decimal]//调账金额
     * 	BalancePaymentMoney:[decimal]//垫款金额
     * 	LoanMoney:[decimal]//借款金额
     * 	OverdrawMoney:[decimal]//已占用金额
     * 	FrozenMoney:[decimal]//冻结金额
     * 	NowMoney:[decimal]//可用资金
     * 	EndMoney:[decimal]//期末余额
     */

    private String CustomerId;
    private String Code;
    private String FullName;
    /**
     * Amounts are plain doubles with no currency or scale attached, and the decimal type in the
     * doc comment arrives here as double.
     */
    private double CreditMoney;
    private double BeginMoney;
    private double InMoney;
    private double OutMoney;
    private double AdjustMoney;
    private double BalancePaymentMoney;
    private double LoanMoney;
    private double OverdrawMoney;
    private double FrozenMoney;
    private double NowMoney;
    /**
     * No method here derives one amount from another, for example EndMoney from BeginMoney,
     * InMoney and OutMoney; each value is only what was set.
     */
    private double EndMoney;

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

    public double getCreditMoney() {
        return CreditMoney;
    }

    public void setCreditMoney(double CreditMoney) {
        this.CreditMoney = CreditMoney;
    }

    public double getBeginMoney() {
        return BeginMoney;
    }

    public void setBeginMoney(double BeginMoney) {
        this.BeginMoney = BeginMoney;
    }

    public double getInMoney() {
        return InMoney;
    }

    public void setInMoney(double InMoney) {
        this.InMoney = InMoney;
    }

    public double getOutMoney() {
        return OutMoney;
    }

    public void setOutMoney(double OutMoney) {
        this.OutMoney = OutMoney;
    }

    /**
     * OverdrawMoney and FrozenMoney have void setters, so each must be set in its own statement.
     */
    public double getOverdrawMoney() {
        return OverdrawMoney;
    }

    public void setOverdrawMoney(double OverdrawMoney) {
        this.OverdrawMoney = OverdrawMoney;
    }

    public double getFrozenMoney() {
        return FrozenMoney;
    }

    public void setFrozenMoney(double FrozenMoney) {
        this.FrozenMoney = FrozenMoney;
    }

    public double getEndMoney() {
        return EndMoney;
    }

    public void setEndMoney(double EndMoney) {
        this.EndMoney = EndMoney;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    /**
     * Returns this, so setNowMoney(5).setLoanMoney(2) sets both on one object, while a chain that
     * starts with setCode does not compile because setCode returns void.
     */
    public CustomerMoney setCustomerId(String customerId) {
        CustomerId = customerId;
        return this;
    }

    public double getAdjustMoney() {
        return AdjustMoney;
    }

    public CustomerMoney setAdjustMoney(double adjustMoney) {
        AdjustMoney = adjustMoney;
        return this;
    }

    public double getBalancePaymentMoney() {
        return BalancePaymentMoney;
    }

    public CustomerMoney setBalancePaymentMoney(double balancePaymentMoney) {
        BalancePaymentMoney = balancePaymentMoney;
        return this;
    }

    public double getLoanMoney() {
        return LoanMoney;
    }

    public CustomerMoney setLoanMoney(double loanMoney) {
        LoanMoney = loanMoney;
        return this;
    }

    public double getNowMoney() {
        return NowMoney;
    }

    public CustomerMoney setNowMoney(double nowMoney) {
        NowMoney = nowMoney;
        return this;
    }
}
