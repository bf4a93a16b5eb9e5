/*
 * Holds the cloud warehouse settings: the service address to call, the customer id there and
 * whether the feature is on.
 */
package com.dorrito.supplychain.module.main.entity;

/**
 * 云仓Entity
 */
public class YunCangEntity {

    /**
     * CloudUrl : String	云仓调用地址
     * CloudCustomerId : String	云仓用户Id
     * IsCloud : String	是否打开云仓
     */

    private String CloudUrl;
    private String CloudCustomerId;
    /**
     * A String, not a boolean or int, so callers compare its text to decide whether the cloud
     * warehouse is on. It is null when absent.
     */
    private String IsCloud;

    public String getCloudUrl() {
        return CloudUrl;
    }

    public void setCloudUrl(String cloudUrl) {
        CloudUrl = cloudUrl;
    }

    public String getCloudCustomerId() {
        return CloudCustomerId;
    }

    public void setCloudCustomerId(String cloudCustomerId) {
        CloudCustomerId = cloudCustomerId;
    }

    public String getIsCloud() {
        return IsCloud;
    }

    public void setIsCloud(String isCloud) {
        IsCloud = isCloud;
    }
}
