/*
 * Holds one page of the feedback history response: paging counters plus the rows for that page.
 * Each row is one feedback entry with its reply and its creator and modifier fields.
 * FeedbackHistoryActivity reads total as the page count and rows as the entries to append.
 */
package com.dorrito.supplychain.module.feedback;

import java.util.List;

public class FeedbackHistoryBean {

    /**
     * FeedbackHistoryActivity compares this with the requested page number, so it is treated as
     * the number of pages, not of rows.
     */
    private int total;
    private int page;
    private int records;
    private String costtime;
    /**
     * May be null or empty in a reply; the activity then keeps its list and adds nothing.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime = costtime;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One feedback entry. Its fields start with capital letters, so the setters assign them
     * directly without this, since the parameter names differ in case.
     */
    public static class RowsBean {

        /**
         * Passed as the feedbackId extra when a row is tapped, and the detail screen loads the
         * entry by it.
         */
        private String FeedbackId;
        private String ParentId;
        private String CompanyId;
        private String CustomerId;
        private String Type;
        /**
         * Display text for the type, shown in the list with null turned into an empty string.
         */
        private String TypeStr;
        /**
         * Shown as the entry's text, with null shown as empty.
         */
        private String Content;
        /**
         * Shown after a fixed prefix, and only when State is 1.
         */
        private String ReplyContent;
        private String Img;
        private String LinkTel;
        /**
         * 1 marks a replied entry in the list; every other value, including the default 0, is
         * shown as unreplied.
         */
        private int State;
        private String CreateUserId;
        private String CreateUserName;
        /**
         * Shown with each T replaced by a space; null or empty shows nothing.
         */
        private String CreateDate;
        private String ModifyUserId;
        private String ModifyUserName;
        private String ModifyDate;

        /**
         * Returns the raw value, which may be null; the list item passes it into the intent
         * without a check.
         */
        public String getFeedbackId() {
            return FeedbackId;
        }

        public void setFeedbackId(String feedbackId) {
            FeedbackId = feedbackId;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String parentId) {
            ParentId = parentId;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String companyId) {
            CompanyId = companyId;
        }

        public String getCustomerId() {
            return CustomerId;
        }

        public void setCustomerId(String customerId) {
            CustomerId = customerId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getTypeStr() {
            return TypeStr;
        }

        public void setTypeStr(String typeStr) {
            TypeStr = typeStr;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getReplyContent() {
            return ReplyContent;
        }

        public void setReplyContent(String replyContent) {
            ReplyContent = replyContent;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String img) {
            Img = img;
        }

        public String getLinkTel() {
            return LinkTel;
        }

        public void setLinkTel(String linkTel) {
            LinkTel = linkTel;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String createUserName) {
            CreateUserName = createUserName;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getModifyUserId() {
            return ModifyUserId;
        }

        public void setModifyUserId(String modifyUserId) {
            ModifyUserId = modifyUserId;
        }

        public String getModifyUserName() {
            return ModifyUserName;
        }

        public void setModifyUserName(String modifyUserName) {
            ModifyUserName = modifyUserName;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String modifyDate) {
            ModifyDate = modifyDate;
        }
    }
}
