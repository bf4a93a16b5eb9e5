/*
 * Holds per-user session state in one object: the login flag, token, authorization and session id,
 * the UserDataBean from a LoginEntity, and the selected company, currency, customer and warehouse.
 * Each field is independent and is set and read only through its accessors, so nothing here keeps
 * the fields consistent with each other.
 */
package com.dorrito.supplychain.module.usercenter.entity;

import com.dorrito.supplychain.bean.CompanyBean;
import com.dorrito.supplychain.bean.ForeignCurrencyBean;
import com.dorrito.supplychain.module.main.entity.CustomerEntity;

public class UserInfo {
    /**
     * Kept separately from token and authorization. Setting one does not change the others, so
     * callers must update them together.
     */
    private boolean        hasLogin;
    private CompanyBean    companyBean;//公司Bean

    private String              sessionId;
    private ForeignCurrencyBean foreignCurrencyBean;//币种Bean
    /**
     * Same type as LoginEntity.getUserData(), so the bean from a successful login can be stored
     * here as it is.
     */
    private LoginEntity.UserDataBean loginDataBean;
    private String token;
    /**
     * Matches the value the models put into LoginEntity.setAuthorization after the authentication
     * call.
     */
    private String authorization;
    private String customerId;
    private String warehouseId;

    public ForeignCurrencyBean getForeignCurrencyBean() {
        return foreignCurrencyBean;
    }

    public void setForeignCurrencyBean(ForeignCurrencyBean foreignCurrencyBean) {
        this.foreignCurrencyBean = foreignCurrencyBean;
    }

    public CompanyBean getCompanyBean() {
        return companyBean;
    }

    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    public void setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public LoginEntity.UserDataBean getLoginDataBean() {
        return loginDataBean;
    }

    public void setLoginDataBean(LoginEntity.UserDataBean loginDataBean) {
        this.loginDataBean = loginDataBean;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * Stored apart from customerId; nothing here derives one from the other.
     */
    private CustomerEntity customerEntity;

    public CustomerEntity getCustomerEntity() {
        return customerEntity;
    }

    public void setCustomerEntity(CustomerEntity customerEntity) {
        this.customerEntity = customerEntity;
    }
}
