/*
 * Holds one page of message rows along with paging totals. Each row carries the message's ids,
 * title, content, author and creation date, plus two integer flags: read state and whether it is a
 * notice or feedback.
 */
package com.dorrito.supplychain.module.msg.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds accessors only for this class's own fields. The nested RowsBean is not covered, so
 * it spells out its accessors by hand.
 */
@Getter
@Setter
public class MsgFeedbackBean {

    private int total;
    private String costtime;
    private int records;
    private int page;
    /**
     * A page of results; nothing here sets a default, so it remains null until assigned.
     */
    private List<RowsBean> rows;

    /**
     * One message entry. All fields are plain strings or ints, and no date or id parsing happens
     * here.
     */
    public static class RowsBean {

        private String UserId;
        private String Content;
        private String SourceId;
        private String CommunicationId;
        private String Title;
        private String CreateUserId;
        /**
         * As an int it defaults to 0 when never set, which matches neither documented value.
         */
        private int IsRead; //1已读  2 未读
        private String CreateUserName;
        private String CreateDate;
        /**
         * Also defaults to 0 when never set, which here reads as a notice.
         */
        private int CommunicationType; //0 通知  1 反馈

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getSourceId() {
            return SourceId;
        }

        public void setSourceId(String SourceId) {
            this.SourceId = SourceId;
        }

        public String getCommunicationId() {
            return CommunicationId;
        }

        public void setCommunicationId(String CommunicationId) {
            this.CommunicationId = CommunicationId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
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

        public int getCommunicationType() {
            return CommunicationType;
        }

        public void setCommunicationType(int CommunicationType) {
            this.CommunicationType = CommunicationType;
        }
    }
}
