/*
 * Carries four strings for one company record, read and written through plain accessors with no
 * checks, so each reads null until its setter runs.
 */
package com.dorrito.supplychain.module.report.entity;

public class CompanyEntity {
    private String CompanyId;
    private String Code;
    private String FullName;

    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    /**
     * Declared after its accessors; field order has no effect on how they behave.
     */
    private String TenantId;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }
}
