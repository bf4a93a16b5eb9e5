/*
 * Page response for bill statistics, holding paging numbers and a row list. It only holds values
 * and does no arithmetic, so any total or page logic sits with its readers.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.List;

/**
 * One page of bill statistics. total is the page count; on page 1 the first row holds the totals.
 */
public class ShipmentStatisticsEntity {
    private int total;
    private int records;
    private int page;
    private String costtime;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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
     * One goods (actionType "2") or customer (actionType "1") line: quantity and sales money.
     */
    public static class RowsBean {
        /**
         * ObjectId and ObjectName refer to a goods item or a customer, depending on the action
         * type of the request.
         */
        private String ObjectId;
        private String ObjectName;
        /**
         * Amount is an int quantity. SellMoney is a double, so sums of money can carry
         * floating-point rounding.
         */
        private int Amount;
        private double SellMoney;

        public String getObjectId() {
            return ObjectId;
        }

        public void setObjectId(String objectId) {
            ObjectId = objectId;
        }

        public String getObjectName() {
            return ObjectName;
        }

        public void setObjectName(String objectName) {
            ObjectName = objectName;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }

        public double getSellMoney() {
            return SellMoney;
        }

        public void setSellMoney(double sellMoney) {
            SellMoney = sellMoney;
        }
    }
}
