/*
 * Holds one record of an order id, bill number, creation date string, integer status and amount,
 * plus a list of line items, each with a material id, names, standard, color and its own amount.
 * Both classes are plain mutable holders with no checks or derived values. Both implement
 * Serializable, so a whole record, items included, can go through Java serialization.
 */
package com.dorrito.supplychain.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class GetSaleouttoDayEntity implements Serializable {

    private String OrderId;
    private String BillNumber;
    private String CreateDate;
    private int Status;
    /**
     * Nothing sums the items into this field. Items with amounts 2 and 3 leave it at 0 unless 5 is
     * set separately, because an unset int stays 0.
     */
    private int Amount;
    /**
     * Null until setItems is called, so callers must check before iterating; the getter hands back
     * this same list, not a copy.
     */
    private List<ItemsBean> Items;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Must stay Serializable, because serializing the outer object also writes each element of
     * Items, and a non-serializable element would make that fail.
     */
    public static class ItemsBean implements Serializable{

        private String MaterialId;
        private String FullName;
        private String Standard;
        private String Color;
        private int Amount;

        public String getMaterialId() {
            return MaterialId;
        }

        public void setMaterialId(String MaterialId) {
            this.MaterialId = MaterialId;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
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

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }
    }
}
