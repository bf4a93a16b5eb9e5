/*
 * Holds a status reply: an int code and message, one out-of-stock item with its id, code, names,
 * standard and color, a front count and an order status. Values are only stored; nothing here
 * interprets Code or OrderStatus.
 */
package com.dorrito.supplychain.module.order.entity;

public class OrderStatusEntity {

    private int Code;
    private String Msg;
    /**
     * The field has the same name as its nested type. In an ambiguous spot such as
     * OutOfStockItem.x inside this class, Java picks the variable over the type, so write
     * OrderStatusEntity.OutOfStockItem to name the class. The field is null until set.
     */
    private OutOfStockItem OutOfStockItem;
    /**
     * Code, FrontCount and OrderStatus all read 0 until set, so an unset value cannot be told
     * apart from a stored 0.
     */
    private int FrontCount;
    private int OrderStatus;

    public int getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        OrderStatus = orderStatus;
    }

    public int getFrontCount() {
        return FrontCount;
    }

    public void setFrontCount(int frontCount) {
        FrontCount = frontCount;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public OutOfStockItem getOutOfStockItem() {
        return OutOfStockItem;
    }

    public void setOutOfStockItem(OutOfStockItem OutOfStockItem) {
        this.OutOfStockItem = OutOfStockItem;
    }

    public static class OutOfStockItem {

        private String Id;
        private String Code;
        private String FullName;
        private String ShortName;
        private String Standard;
        private String Color;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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
    }
}
