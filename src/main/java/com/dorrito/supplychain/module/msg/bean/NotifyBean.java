/*
 * Describes one notice: its ids and type, recipients, content in text, HTML and attachment forms,
 * publication and edit metadata, read count, and flags for read state and alerts. Dates are kept
 * as strings and nothing is parsed or checked. Most setters return void, but the ones for company,
 * alert flag, alert end date and text content return this, so only those calls can be chained.
 */
package com.dorrito.supplychain.module.msg.bean;

public class NotifyBean {

    private String MsgId;
    private String Title;
    private String MsgTypeId;
    private String MsgTypeFullName;
    /**
     * Int fields such as this one default to 0 when never set; the class assigns no other meaning
     * to 0.
     */
    private int ReceiveType;
    private String Receiver;
    private String Cover;
    private String TextContent;
    private String Attachment;
    private String HtmlContent;
    private int IsPublic;
    private String PublicDate;
    private int ReadNum;
    private String CreateUserName;
    private String CreateDate;
    private String ModifyUserName;
    private String ModifyDate;
    /**
     * Any value other than 1, including the default 0, is not marked as read here.
     */
    private int IsRead; //1是已读
    private String CompanyId; //公司Id
    /**
     * Like IsRead, the default 0 means not an alert.
     */
    private int IsAlert; //1是预警通知
    private String AlertEndDate; //预警截止时间

    public String getCompanyId() { return CompanyId; }

    /**
     * Returns this so it can be chained; a chain must end before any of the void setters further
     * down.
     */
    public NotifyBean setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    public int getIsAlert() { return IsAlert; }

    public NotifyBean setIsAlert(int isAlert) {
        IsAlert = isAlert;
        return this;
    }

    public String getAlertEndDate() { return AlertEndDate; }

    public NotifyBean setAlertEndDate(String alertEndDate) {
        AlertEndDate = alertEndDate;
        return this;
    }

    public String getTextContent() { return TextContent; }

    public NotifyBean setTextContent(String textContent) {
        TextContent = textContent;
        return this;
    }

    public int getIsRead() { return IsRead; }

    /**
     * Unlike the setters above, this returns nothing and cannot be chained.
     */
    public void setIsRead(int isRead) { IsRead = isRead; }

    public String getMsgId() {
        return MsgId;
    }

    public void setMsgId(String MsgId) {
        this.MsgId = MsgId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getMsgTypeId() {
        return MsgTypeId;
    }

    public void setMsgTypeId(String MsgTypeId) {
        this.MsgTypeId = MsgTypeId;
    }

    public String getMsgTypeFullName() {
        return MsgTypeFullName;
    }

    public void setMsgTypeFullName(String MsgTypeFullName) {
        this.MsgTypeFullName = MsgTypeFullName;
    }

    public int getReceiveType() {
        return ReceiveType;
    }

    public void setReceiveType(int ReceiveType) {
        this.ReceiveType = ReceiveType;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String Attachment) {
        this.Attachment = Attachment;
    }

    public String getHtmlContent() {
        return HtmlContent;
    }

    public void setHtmlContent(String HtmlContent) {
        this.HtmlContent = HtmlContent;
    }

    public int getIsPublic() {
        return IsPublic;
    }

    public void setIsPublic(int IsPublic) {
        this.IsPublic = IsPublic;
    }

    public String getPublicDate() {
        return PublicDate;
    }

    public void setPublicDate(String PublicDate) {
        this.PublicDate = PublicDate;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int ReadNum) {
        this.ReadNum = ReadNum;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(String ModifyUserName) {
        this.ModifyUserName = ModifyUserName;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(String ModifyDate) {
        this.ModifyDate = ModifyDate;
    }
}
