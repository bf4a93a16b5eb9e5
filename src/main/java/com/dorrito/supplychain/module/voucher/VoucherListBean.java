/*
 * Holds one page of voucher records parsed from a JSON response: the outer fields carry the page's
 * counts and timing text, and rows holds one RowsBean per voucher. VoucherModel.getList builds it
 * with fastjson parseObject, which fills it through these setters.
 */
package com.dorrito.supplychain.module.voucher;

import java.io.Serializable;
import java.util.List;

public class VoucherListBean {

    private int total;
    private String costtime;
    private int records;
    private int page;
    /**
     * The setter stores the list reference it is given, so later changes to that list show up
     * here; it stays null if the response has no rows.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime = costtime;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Only the row type implements Serializable; the outer page class does not, so a single row
     * can be serialized on its own but the whole page cannot.
     */
    public static class RowsBean implements Serializable {

        /**
         * Field names start with capitals, while the getters and setters use the usual bean names
         * (getState, setBillType), so any JSON mapping goes through those accessors.
         */
        private int State;
        private String CompanyId;
        private String CustomerId;
        private int BillType;
        private double VoucherMoney;
        private String AccountDate;
        private String IMG;
        private String Description;
        private String CreateDate;
        private double InMoney;

        public int getBillType() {
            return BillType;
        }

        /**
         * This setter and setVoucherMoney return this so the two can be chained; the other setters
         * return void.
         */
        public RowsBean setBillType(int billType) {
            BillType = billType;
            return this;
        }

        public double getVoucherMoney() {
            return VoucherMoney;
        }

        public RowsBean setVoucherMoney(double voucherMoney) {
            VoucherMoney = voucherMoney;
            return this;
        }

        public String getIMG() {
            return IMG;
        }

        /**
         * Stores whatever image string the response holds; no base URL is added here.
         */
        public void setIMG(String IMG) {
            this.IMG = IMG;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        public double getInMoney() {
            return InMoney;
        }

        public void setInMoney(double inMoney) {
            InMoney = inMoney;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getAccountDate() {
            return AccountDate;
        }

        public void setAccountDate(String accountDate) {
            AccountDate = accountDate;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String customerId) {
            CustomerId = customerId;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }
    }
}
