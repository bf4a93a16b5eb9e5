/*
 * Holds the two unread counts that the message tab's getUnreadMsgCount delivers. Both are ints
 * that read 0 until set, and each setter returns this for chaining.
 */
package com.dorrito.supplychain.module.main.entity;

public class MsgUnreadCountBean {

    public int getNotifyCount() {
        return notifyCount;
    }

    public MsgUnreadCountBean setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
        return this;
    }

    public int getFeedbackCount() {
        return feedbackCount;
    }

    public MsgUnreadCountBean setFeedbackCount(int feedbackCount) {
        this.feedbackCount = feedbackCount;
        return this;
    }

    private int notifyCount;        //通知的未读数量

    private int feedbackCount;      //反馈的未读数量
}
