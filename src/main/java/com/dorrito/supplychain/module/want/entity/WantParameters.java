/*
 * Request body for the want list query. WantModel.getData fills one ReserveBean with the stored
 * customer and company ids and wraps it in reserve; SeriesId and ModelId are left null there, so
 * that request sends neither.
 */
package com.dorrito.supplychain.module.want.entity;

public class WantParameters {

    /**
     * Stays null until setReserve is called; WantModel sets it before each request.
     */
    private ReserveBean reserve;

    public ReserveBean getReserve() {
        return reserve;
    }

    public void setReserve(ReserveBean reserve) {
        this.reserve = reserve;
    }

    public static class ReserveBean {

        private String CustomerId;
        private String SeriesId;
        private String ModelId;
        private String CompanyId;

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String customerId) {
            CustomerId = customerId;
        }

        public String getSeriesId() {
            return SeriesId;
        }

        public void setSeriesId(String seriesId) {
            SeriesId = seriesId;
        }

        public String getModelId() {
            return ModelId;
        }

        public void setModelId(String modelId) {
            ModelId = modelId;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }
    }
}
