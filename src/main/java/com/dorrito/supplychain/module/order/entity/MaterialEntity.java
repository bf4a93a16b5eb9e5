/*
 * Holds one page of material rows together with the counters total, page and records and a
 * costtime string. Each row describes a material's ids, names, units, order limits, price, stock
 * figure, grouping flag, image and cart count. Values are only stored and returned; nothing
 * relates the counters to the size of rows or checks any row. Two row setters return the row
 * itself so they can be chained, while the others return nothing.
 */
package com.dorrito.supplychain.module.order.entity;

import java.util.List;

public class MaterialEntity {

    /**
     * total, page and records are independent ints; none is derived from rows or from another, and
     * each is 0 until set.
     */
    private int total;
    private int page;
    private int records;
    private String costtime;
    /**
     * Null until setRows; getRows returns the stored list itself, so adding or removing through it
     * changes this object.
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
     * cartNum and isGroupFirst sit beside the remaining fields with no link to them. Setting
     * cartNum, for example, does not check it against MinAmount or NowAmount.
     */
    public static class RowsBean {

        private int SubscriptionType;
        private String MaterialId;
        private String Code;
        private String FullName;
        private String ShortName;
        private String Standard;
        private String Color;
        private String Units;
        private int OrderSendWay;
        private int MinAmount;
        /**
         * A double stored exactly as given, with no rounding applied here.
         */
        private double SellPrice;
        private int NowAmount;
        private String classifyName;
        private boolean isGroupFirst;
        private String img;
        private int cartNum;

        public int getSubscriptionType() {
            return SubscriptionType;
        }

        /**
         * Returns this so calls can be chained, for example
         * row.setSubscriptionType(1).setImg(path). A chain stops at any other setter, because
         * those return void.
         */
        public RowsBean setSubscriptionType(int subscriptionType) {
            SubscriptionType = subscriptionType;
            return this;
        }

        public String getImg() {
            return img;
        }

        public RowsBean setImg(String img) {
            this.img = img;
            return this;
        }

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String MaterialId) {
            this.MaterialId = MaterialId;
        }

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

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getStandard() {
            return Standard;
        }

        public void setStandard(String Standard) {
            this.Standard = Standard;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getUnits() {
            return Units;
        }

        public void setUnits(String Units) {
            this.Units = Units;
        }

        public int getMinAmount() {
            return MinAmount;
        }

        public void setMinAmount(int MinAmount) {
            this.MinAmount = MinAmount;
        }

        public int getOrderSendWay() {
            return OrderSendWay;
        }

        public void setOrderSendWay(int OrderSendWay) {
            this.OrderSendWay = OrderSendWay;
        }

        public int getNowAmount() {
            return NowAmount;
        }

        public void setNowAmount(int NowAmount) {
            this.NowAmount = NowAmount;
        }

        public double getSellPrice() {
            return SellPrice;
        }

        public void setSellPrice(double SellPrice) {
            this.SellPrice = SellPrice;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        /**
         * Follows the JavaBeans boolean form, so the property is named groupFirst through
         * isGroupFirst() and setGroupFirst, even though the field itself is named isGroupFirst.
         */
        public boolean isGroupFirst() {
            return isGroupFirst;
        }

        public void setGroupFirst(boolean groupFirst) {
            isGroupFirst = groupFirst;
        }

        public int getCartNum() {
            return cartNum;
        }

        public void setCartNum(int cartNum) {
            this.cartNum = cartNum;
        }
    }
}
