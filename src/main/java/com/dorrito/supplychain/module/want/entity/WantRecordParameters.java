/*
 * Request body for the monthly record query. WantRecordModel fills one ReserveBean with the stored
 * customer and company ids plus the begin and end strings of the chosen month, and wraps it in
 * reserve. That model never sets BillNumber, so it stays null in those requests.
 */
package com.dorrito.supplychain.module.want.entity;

public class WantRecordParameters {

    private ReserveBean reserve;

    public ReserveBean getReserve() {
        return reserve;
    }

    public void setReserve(ReserveBean reserve) {
        this.reserve = reserve;
    }

    public static class ReserveBean {

        /**
         * BeginDate and EndDate are plain strings whose text format is whatever
         * DateUtils.getMonthBegin and getMonthEnd return.
         */
        private String BeginDate;
        private String EndDate;
        private String BillNumber;
        private String CustomerId;
        private String CompanyId;

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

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
    }
}
