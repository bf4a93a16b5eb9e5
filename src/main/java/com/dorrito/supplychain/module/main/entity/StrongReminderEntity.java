/*
 * Holds one strong-reminder notice: its keys, tenant, accounting period, title, text, type and
 * closed flag. Every setter returns this, so one object can be filled in a single chained
 * expression.
 */
package com.dorrito.supplychain.module.main.entity;

/**
 * 强提醒公告
 */
public class StrongReminderEntity {

    /**
     * AlertId : String	主键
     * CompanyId : String	租户
     * AccountDate : String	财务账期
     * Title : String	标题
     * TextContent : String	详情
     * AlertType : int	提醒类别（0 系统提醒，1 平台公告）
     * IsClose : int	是否关闭（0 否，1 是）
     * ObjectId : String	对象主键
     * UserId : String	用户主键
     */

    private String AlertId;
    private String CompanyId;
    private String AccountDate;
    private String Title;
    private String TextContent;
    /**
     * Per the field list above, 0 is a system reminder and 1 a platform notice. No other value is
     * checked here, and an unset field reads as 0.
     */
    private int AlertType;
    /**
     * Uses 0 for open and 1 for closed. Because the field is a primitive, a notice whose flag is
     * missing reads as open.
     */
    private int IsClose;
    private String ObjectId;
    private String UserId;

    public String getAlertId() {
        return AlertId;
    }

    /**
     * Returns this so that calls can chain, for example new
     * StrongReminderEntity().setAlertId(a).setTitle(t). The other setters in the class follow the
     * same pattern.
     */
    public StrongReminderEntity setAlertId(String alertId) {
        AlertId = alertId;
        return this;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public StrongReminderEntity setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    public String getAccountDate() {
        return AccountDate;
    }

    public StrongReminderEntity setAccountDate(String accountDate) {
        AccountDate = accountDate;
        return this;
    }

    public String getTitle() {
        return Title;
    }

    public StrongReminderEntity setTitle(String title) {
        Title = title;
        return this;
    }

    public String getTextContent() {
        return TextContent;
    }

    public StrongReminderEntity setTextContent(String textContent) {
        TextContent = textContent;
        return this;
    }

    public int getAlertType() {
        return AlertType;
    }

    public StrongReminderEntity setAlertType(int alertType) {
        AlertType = alertType;
        return this;
    }

    public int getIsClose() {
        return IsClose;
    }

    public StrongReminderEntity setIsClose(int isClose) {
        IsClose = isClose;
        return this;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public StrongReminderEntity setObjectId(String objectId) {
        ObjectId = objectId;
        return this;
    }

    public String getUserId() {
        return UserId;
    }

    public StrongReminderEntity setUserId(String userId) {
        UserId = userId;
        return this;
    }
}
