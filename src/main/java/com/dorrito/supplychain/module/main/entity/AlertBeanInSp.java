/*
 * Holds two id-and-time pairs, one for notify alerts and one for feedback alerts, and each setter
 * returns this so that a value can be built in one chained expression.
 */
package com.dorrito.supplychain.module.main.entity;

public class AlertBeanInSp {
    private String notifyAlertId;   //  用于记录退货信息id

    /**
     * Times are kept as Strings with no format check, so the getter returns whatever text was set,
     * unchanged.
     */
    private String notifyDate;      //  用于记录退货信息时间

    private String feedbackAlertId; //  用于记录反馈信息id

    private String feedbackDate;    //  用于记录反馈信息时间

    public String getNotifyAlertId() {
        return notifyAlertId;
    }

    public AlertBeanInSp setNotifyAlertId(String notifyAlertId) {
        this.notifyAlertId = notifyAlertId;
        return this;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public AlertBeanInSp setNotifyDate(String notifyDate) {
        this.notifyDate = notifyDate;
        return this;
    }

    public String getFeedbackAlertId() {
        return feedbackAlertId;
    }

    public AlertBeanInSp setFeedbackAlertId(String feedbackAlertId) {
        this.feedbackAlertId = feedbackAlertId;
        return this;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public AlertBeanInSp setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
        return this;
    }
}
