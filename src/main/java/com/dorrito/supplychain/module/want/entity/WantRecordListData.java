/*
 * Response model for the monthly record list, parsed by WantRecordModel as an array of these
 * objects. Each element pairs a bill number with its list of ReserveInfosBean lines. Each line
 * repeats a BillNumber of its own along with the customer, creation date, amount and the
 * material's model name, standard, colour and path.
 */
package com.dorrito.supplychain.module.want.entity;

import java.util.List;

public class WantRecordListData {

    private String BillNumber;
    /**
     * Stays null when the response has no reserveInfos entry, so iterating it needs a null check.
     */
    private List<ReserveInfosBean> reserveInfos;

    public String getBillNumber() {
        return BillNumber;
    }

    public void setBillNumber(String BillNumber) {
        this.BillNumber = BillNumber;
    }

    public List<ReserveInfosBean> getReserveInfos() {
        return reserveInfos;
    }

    public void setReserveInfos(List<ReserveInfosBean> reserveInfos) {
        this.reserveInfos = reserveInfos;
    }

    public static class ReserveInfosBean {

        /**
         * This BillNumber is separate from the outer one, and nothing here keeps the two in step.
         */
        private String BillNumber;
        private String CustomerId;
        private String CustomerName;
        /**
         * CreateDate is kept as the raw string from the response, not parsed into a date.
         */
        private String CreateDate;
        /**
         * Amount is an int and is 0 when the response omits it.
         */
        private int Amount;
        private String ModelName;
        private String Standard;

        public String getMaterialPath() {
            return MaterialPath;
        }

        public void setMaterialPath(String materialPath) {
            MaterialPath = materialPath;
        }

        /**
         * MaterialPath sits on each record line, unlike WantListData where it is held per model.
         */
        private String MaterialPath;

        public String getBillNumber() {
            return BillNumber;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String CustomerId) {
            this.CustomerId = CustomerId;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getModelName() {
            return ModelName;
        }

        public void setModelName(String ModelName) {
            this.ModelName = ModelName;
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

        private String Color;
    }
}
