// Stand-in for the central sign-in library's tenant bean: one tenant an account may sign in to.
package com.dorrito.service.login.bean;

public class TenantBean {
    private String TenantId;
    private String TenantName;

    public String getTenantId() { return TenantId; }
    public void setTenantId(String tenantId) { TenantId = tenantId; }
    public String getTenantName() { return TenantName; }
    public void setTenantName(String tenantName) { TenantName = tenantName; }
}
