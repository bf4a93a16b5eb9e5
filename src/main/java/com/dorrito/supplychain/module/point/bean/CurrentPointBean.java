/*
 * Serializable holder for one customer's current points, filled by fastjson from the entity string
 * of the single-customer request in PointHistoryModel. It carries the EnableIntegral and Integral
 * counts, an adjustIntegral value, a description, and the id, name and date of the last
 * modification.
 */
package com.dorrito.supplychain.module.point.bean;

import java.io.Serializable;

public class CurrentPointBean implements Serializable {

    private int EnableIntegral;
    private String Description;
    private String ModifyUserId;
    /**
     * Kept as the raw text from the response; nothing here parses it as a date.
     */
    private String ModifyDate;
    private String ModifyUserName;
    private int Integral;
    private int adjustIntegral;

    public int getEnableIntegral() {
        return EnableIntegral;
    }

    /**
     * Only this setter returns the bean itself, so calls can be chained; the others return void.
     */
    public CurrentPointBean setEnableIntegral(int enableIntegral) {
        EnableIntegral = enableIntegral;
        return this;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getModifyUserId() {
        return ModifyUserId;
    }

    public void setModifyUserId(String modifyUserId) {
        ModifyUserId = modifyUserId;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
    }

    public String getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        ModifyUserName = modifyUserName;
    }

    public int getIntegral() {
        return Integral;
    }

    public void setIntegral(int integral) {
        Integral = integral;
    }

    public int getAdjustIntegral() {
        return adjustIntegral;
    }

    public void setAdjustIntegral(int adjustIntegral) {
        this.adjustIntegral = adjustIntegral;
    }
}
