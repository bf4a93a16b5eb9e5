/*
 * Models one page of a per-material result: the outer class carries paging counts, a cost time
 * string, a list of RowsBean entries and one UserdataBean. Each nested type is a static class with
 * plain accessors, so rows and the summary are built and set separately. Nothing here sums rows
 * into the summary or checks them against the counts. Money and profit values in RowsBean are
 * doubles while the same-named values in UserdataBean are strings, so arithmetic mixing a row with
 * the summary has to parse the string side first.
 */
package com.dorrito.supplychain.module.report.entity;

import java.util.List;

public class GrossProfitEntity {
    /**
     * total, records and page are ints with no range check; each reads 0 until set, so an unset
     * page cannot be told from a stored 0.
     */
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private String costtime;
    private int records;
    private int page;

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

    /**
     * Null until setRows runs; getRows returns this same list, so edits made through it change
     * this object.
     */
    private List<RowsBean> rows;

    public UserdataBean getUserdata() {
        return userdata;
    }

    public void setUserdata(UserdataBean userdata) {
        this.userdata = userdata;
    }

    private UserdataBean userdata;

    /**
     * Every field here is a String, the money and profit values included, so a value such as 12.5
     * is held as the text "12.5" and must be parsed before any arithmetic.
     */
    public static class UserdataBean {
        private String SEInMoney;
        private String ShortName;
        private String SEProfit;
        private String SECostMoney;
        private String MaterialSumAmount;
        private String SEProfitLV;

        public String getSEInMoney() {
            return SEInMoney;
        }

        public void setSEInMoney(String SEInMoney) {
            this.SEInMoney = SEInMoney;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getSEProfit() {
            return SEProfit;
        }

        public void setSEProfit(String SEProfit) {
            this.SEProfit = SEProfit;
        }

        public String getSECostMoney() {
            return SECostMoney;
        }

        public void setSECostMoney(String SECostMoney) {
            this.SECostMoney = SECostMoney;
        }

        public String getMaterialSumAmount() {
            return MaterialSumAmount;
        }

        public void setMaterialSumAmount(String MaterialSumAmount) {
            this.MaterialSumAmount = MaterialSumAmount;
        }

        public String getSEProfitLV() {
            return SEProfitLV;
        }

        public void setSEProfitLV(String SEProfitLV) {
            this.SEProfitLV = SEProfitLV;
        }
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Mixes types: SECostMoney, SEProfit and SEInMoney are doubles that read 0.0 when unset, while
     * MaterialSumAmount and SEProfitLV stay strings that read null when unset.
     */
    public static class RowsBean {
        private String MaterialId;
        private String ShortName;
        private String MaterialCode;
        private String MaterialName;
        private String MaterialSumAmount;
        /**
         * Money is held as double, so sums over many rows can carry binary rounding error; for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double SECostMoney;
        private double SEProfit;
        private double SEInMoney;
        private String SEProfitLV;

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String MaterialId) {
            this.MaterialId = MaterialId;
        }

        public double getSEInMoney() {
            return SEInMoney;
        }

        public void setSEInMoney(double SEInMoney) {
            this.SEInMoney = SEInMoney;
        }

        public double getSEProfit() {
            return SEProfit;
        }

        public void setSEProfit(double SEProfit) {
            this.SEProfit = SEProfit;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public void setMaterialName(String MaterialName) {
            this.MaterialName = MaterialName;
        }

        public String getMaterialCode() {
            return MaterialCode;
        }

        public void setMaterialCode(String MaterialCode) {
            this.MaterialCode = MaterialCode;
        }

        public double getSECostMoney() {
            return SECostMoney;
        }

        public void setSECostMoney(double SECostMoney) {
            this.SECostMoney = SECostMoney;
        }

        public String getMaterialSumAmount() {
            return MaterialSumAmount;
        }

        public void setMaterialSumAmount(String MaterialSumAmount) {
            this.MaterialSumAmount = MaterialSumAmount;
        }

        public String getSEProfitLV() {
            return SEProfitLV;
        }

        public void setSEProfitLV(String SEProfitLV) {
            this.SEProfitLV = SEProfitLV;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }
    }
}
