/*
 * Holds one order summary of ids, bill number, account and creation dates, description, amount and
 * sell money, all as Strings, plus an integer state; values are only stored and returned.
 */
package com.dorrito.supplychain.module.order.entity;

public class OrderEntity {

    private String OutId;
    private String BillNumber;
    private String AccountDate;
    private String Description;
    /**
     * Amount and SellMoney are Strings here, unlike the numeric fields in the detail entity.
     * Summing or comparing them needs parsing first; for example, "10" sorts before "9" as text.
     */
    private String Amount;
    private String SellMoney;
    private String CreateDate;
    /**
     * Reads 0 until set, the same as a stored 0.
     */
    private int state;

    public String getOutId() {
        return OutId;
    }

    public void setOutId(String OutId) {
        this.OutId = OutId;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }

    public String getAccountDate() {
        return AccountDate;
    }

    public void setAccountDate(String AccountDate) {
        this.AccountDate = AccountDate;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }


    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getSellMoney() {
        return SellMoney;
    }

    public void setSellMoney(String SellMoney) {
        this.SellMoney = SellMoney;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
