/*
 * Carries one customer relation record as String fields with a plain getter and setter for each.
 * The fields cover the cloud and local customer ids and names, customer type, tenant, sending
 * warehouse and target, relation id, and the create and modify audit data. Every value, including
 * IsCloud and both dates, is a String, so nothing here parses, converts or checks a value. An
 * instance starts with every field null.
 */
package com.dorrito.supplychain.bean;

/**
 * Not Serializable, so passing it through a Bundle needs another route.
 */
public class WebEntity {
    private String CloudCustomerId;
    private String CustomerId;
    /**
     * Kept as a String, not a boolean, so callers compare the text themselves.
     */
    private String IsCloud;
    private String TCustomerName;
    private String CreateUserName;
    private String CreateDate;
    /**
     * CustomerType and CustomerTypeId are separate fields; neither setter updates the other.
     */
    private String CustomerType;
    private String TCustomerId;
    /**
     * Holds the same kind of tenant id as CompanyBean.TenantId; this code does not link the two.
     */
    private String TenantId;
    /**
     * The warehouse id and name are set on their own, so they can get out of step if only one is
     * updated.
     */
    private String SendWareHouseId;
    private String ModifyDate;
    /**
     * A plain String that this class does not read.
     */
    private String RelationId;
    private String SendObjectName;
    private String SendWareHouseName;
    private String ModifyUserName;
    private String CustomerTypeId;
    /**
     * The send-object id and name, like the warehouse pair, are independent fields.
     */
    private String SendObjectId;
    private String CloudCustomerName;



    public String getCloudCustomerId() {
        return CloudCustomerId;
    }

    public void setCloudCustomerId(String cloudCustomerId) {
        CloudCustomerId = cloudCustomerId;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getIsCloud() {
        return IsCloud;
    }

    public void setIsCloud(String isCloud) {
        IsCloud = isCloud;
    }

    public String getTCustomerName() {
        return TCustomerName;
    }

    /**
     * The parameter shares the field's name, so the assignment needs this. setTCustomerId is
     * written the same way.
     */
    public void setTCustomerName(String TCustomerName) {
        this.TCustomerName = TCustomerName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    /**
     * Dates are kept as raw strings with no parsing or format check.
     */
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public String getTCustomerId() {
        return TCustomerId;
    }

    public void setTCustomerId(String TCustomerId) {
        this.TCustomerId = TCustomerId;
    }

    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    public String getSendWareHouseId() {
        return SendWareHouseId;
    }

    public void setSendWareHouseId(String sendWareHouseId) {
        SendWareHouseId = sendWareHouseId;
    }

    /**
     * The modify date and ModifyUserName are updated separately; neither setter touches the other.
     */
    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getRelationId() {
        return RelationId;
    }

    public void setRelationId(String relationId) {
        RelationId = relationId;
    }

    public String getSendObjectName() {
        return SendObjectName;
    }

    public void setSendObjectName(String sendObjectName) {
        SendObjectName = sendObjectName;
    }

    public String getSendWareHouseName() {
        return SendWareHouseName;
    }

    public void setSendWareHouseName(String sendWareHouseName) {
        SendWareHouseName = sendWareHouseName;
    }

    public String getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        ModifyUserName = modifyUserName;
    }

    public String getCustomerTypeId() {
        return CustomerTypeId;
    }

    public void setCustomerTypeId(String customerTypeId) {
        CustomerTypeId = customerTypeId;
    }

    public String getSendObjectId() {
        return SendObjectId;
    }

    public void setSendObjectId(String sendObjectId) {
        SendObjectId = sendObjectId;
    }

    /**
     * Returns the stored name or null, with no fallback to TCustomerName.
     */
    public String getCloudCustomerName() {
        return CloudCustomerName;
    }

    public void setCloudCustomerName(String cloudCustomerName) {
        CloudCustomerName = cloudCustomerName;
    }
}
