/*
 * Request body for the sales record query, which nests the filter values inside a reportInput
 * object.
 */
package com.dorrito.supplychain.module.sales.entity;

public class SalesRequestParameters {

    private ReportInputBean reportInput;

    public ReportInputBean getReportInput() {
        return reportInput;
    }

    public void setReportInput(ReportInputBean reportInput) {
        this.reportInput = reportInput;
    }

    /**
     * Filter values: SalesModel fills tenant and company from shared preferences, while the dealer
     * and month come from the caller.
     */
    public static class ReportInputBean {

        private String TenantId;
        private String DealerId;
        private String CompanyId;
        private String Month;

        public String getTenantId() {
            return TenantId;
        }

        public void setTenantId(String TenantId) {
            this.TenantId = TenantId;
        }

        public String getDealerId() {
            return DealerId;
        }

        public void setDealerId(String DealerId) {
            this.DealerId = DealerId;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }
    }
}
