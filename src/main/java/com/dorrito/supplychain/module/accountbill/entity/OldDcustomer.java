/*
 * Holds the company ID and customer ID that Model.getOldCustomer delivers to
 * AccountBillListView.successOldCustomer. Both stay null until set.
 */
package com.dorrito.supplychain.module.accountbill.entity;

public class OldDcustomer {

    private String CompanyId;
    private String CustomerId;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String CustomerId) {
        this.CustomerId = CustomerId;
    }
}
