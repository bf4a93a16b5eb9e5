/*
 * One page of rebate and compensation bills, parsed by SubsidyListModel from the paged response.
 * The outer class carries the paging figures and the rows, and each RowsBean is one bill. After
 * parsing, SubsidyListModel fills every row's totalAmount with the sum for that row's month, taken
 * from a separate summary request, so in that path totalAmount is not read from the page response.
 */
package com.dorrito.supplychain.module.subsidy.entity;

import java.io.Serializable;
import java.util.List;

/**
 * des   : 返利补偿列表数据
 */

public class SubsidyListBean   {

    /**
     * These paging figures are read from the response; the request itself sends records and total
     * as 0.
     */
    private int total;
    private int page;
    private int records;
    private String costtime;
    /**
     * SubsidyListModel loops over this list right after parsing to set each row's month total.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime = costtime;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable, unlike the outer page class, so a single row can go into an Intent or Bundle
     * while the page object cannot.
     */
    public static class RowsBean implements Serializable {

        private String Id;
        private String CompanyId;
        private String CustomerId;
        /**
         * Held as a double here, while SubsidyDetail keeps its CustomerMoney as an int.
         */
        private double CustomerMoney;
        private int Type;
        private String CustomerRemark;
        /**
         * SubsidyListModel takes the first seven characters as the month key: 2019-01-09 00:00:00
         * gives 2019-01, which has to match the Months format of SubsidyListMonths.
         */
        private String AccountDate;//格式 :2019-01-09 00:00:00
        private String Description;
        private String Image;
        private int State;
        private String CreateUserId;
        private String CreateUserName;
        private String CreateDate;//格式 :2019-01-09 11:00:56
        private int EnabledMark;
        private String Message;//异议消息
        /**
         * The month total as text, set by SubsidyListModel from the month's Money, for example
         * 1500.0, or 0.0 when the summary has no entry for that month.
         */
        private String totalAmount;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String CustomerId) {
            this.CustomerId = CustomerId;
        }

        public double getCustomerMoney() {
            return CustomerMoney;
        }

        public void setCustomerMoney(double CustomerMoney) {
            this.CustomerMoney = CustomerMoney;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getCustomerRemark() {
            return CustomerRemark;
        }

        public void setCustomerRemark(String CustomerRemark) {
            this.CustomerRemark = CustomerRemark;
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

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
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

        public int getEnabledMark() {
            return EnabledMark;
        }

        public void setEnabledMark(int EnabledMark) {
            this.EnabledMark = EnabledMark;
        }
    }
}
