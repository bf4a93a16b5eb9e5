/*
 * Holds one feedback record: it is the type of the list parsed from the detail response, and it is
 * the input FeedbackModel.feedback reads when submitting. Every setter returns this, so a record
 * can be built in one chain.
 */
package com.dorrito.supplychain.module.feedback;

/**
 * Field names are PascalCase; FeedbackModel.feedback writes its request keys by hand with these
 * same spellings.
 */
public class FeedbackInfoBean {
    /**
     * Identifier of the record itself; it is not sent by FeedbackModel.feedback.
     */
    private String FeedbackId;
    /**
     * Sent as "ParentId" on submission. From this bean, feedback() reads only Type, Content, Img,
     * LinkTel and ParentId.
     */
    private String ParentId;
    /**
     * CompanyId and CustomerId are filled from responses, but submission takes both from
     * SharedPreferencesUtil, so setting them here does not change what is sent.
     */
    private String CompanyId;
    private String CustomerId;

    /**
     * Type is the value sent on submission; TypeStr is not read by the shown model.
     */
    private String Type;
    private String TypeStr;
    private String Content;
    private String ReplyContent;
    /**
     * Img is passed through as a single string under the "Img" key.
     */
    private String Img;
    private String LinkTel;

    /**
     * State is a primitive, so it stays 0 when the response omits it.
     */
    private int State;
    private String CreateUserId;
    private String CreateUserName;
    /**
     * Dates are kept as raw strings and are never parsed here.
     */
    private String CreateDate;
    private String ModifyUserId;
    private String ModifyUserName;
    private String ModifyDate;

    public String getFeedbackId() {
        return FeedbackId;
    }

    /**
     * A submission bean can be built as new
     * FeedbackInfoBean().setType(t).setContent(c).setParentId(p), because each setter returns the
     * same instance.
     */
    public FeedbackInfoBean setFeedbackId(String feedbackId) {
        FeedbackId = feedbackId;
        return this;
    }

    public String getParentId() {
        return ParentId;
    }

    public FeedbackInfoBean setParentId(String parentId) {
        ParentId = parentId;
        return this;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public FeedbackInfoBean setCompanyId(String companyId) {
        CompanyId = companyId;
        return this;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public FeedbackInfoBean setCustomerId(String customerId) {
        CustomerId = customerId;
        return this;
    }

    public String getType() {
        return Type;
    }

    public FeedbackInfoBean setType(String type) {
        Type = type;
        return this;
    }

    public String getTypeStr() {
        return TypeStr;
    }

    public FeedbackInfoBean setTypeStr(String typeStr) {
        TypeStr = typeStr;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public FeedbackInfoBean setContent(String content) {
        Content = content;
        return this;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public FeedbackInfoBean setReplyContent(String replyContent) {
        ReplyContent = replyContent;
        return this;
    }

    public String getImg() {
        return Img;
    }

    public FeedbackInfoBean setImg(String img) {
        Img = img;
        return this;
    }

    public String getLinkTel() {
        return LinkTel;
    }

    public FeedbackInfoBean setLinkTel(String linkTel) {
        LinkTel = linkTel;
        return this;
    }

    public int getState() {
        return State;
    }

    public FeedbackInfoBean setState(int state) {
        State = state;
        return this;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public FeedbackInfoBean setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
        return this;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public FeedbackInfoBean setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
        return this;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public FeedbackInfoBean setCreateDate(String createDate) {
        CreateDate = createDate;
        return this;
    }

    public String getModifyUserId() {
        return ModifyUserId;
    }

    public FeedbackInfoBean setModifyUserId(String modifyUserId) {
        ModifyUserId = modifyUserId;
        return this;
    }

    public String getModifyUserName() {
        return ModifyUserName;
    }

    public FeedbackInfoBean setModifyUserName(String modifyUserName) {
        ModifyUserName = modifyUserName;
        return this;
    }

    public String getModifyDate() {
        return ModifyDate;
    }

    public FeedbackInfoBean setModifyDate(String modifyDate) {
        ModifyDate = modifyDate;
        return this;
    }
}
