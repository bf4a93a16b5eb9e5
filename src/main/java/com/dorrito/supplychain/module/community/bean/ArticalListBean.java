/*
 * Holds one page of article list results: paging counts plus a List of RowsBean. Each row carries
 * an article's summary fields, its class name and code, counts such as Browse and Praise, and the
 * user who pushed it. Both classes only store values, so every getter returns exactly what its
 * setter was given, with no copying, no checks and no defaults beyond Java's own. Nothing here
 * merges pages: each instance has one page number and one rows list, so combining results is left
 * to callers.
 */
package com.dorrito.supplychain.module.community.bean;

import java.util.List;

/**
 * 资讯数据bean
 */
public class ArticalListBean {

    private String costtime;
    private int records;
    /**
     * page defaults to 0 when it is never set, and that cannot be told apart from an explicit 0.
     */
    private int page;
    /**
     * total, records and page are independent, and nothing here derives one from another or from
     * the size of rows.
     */
    private int total;
    private List<RowsBean> rows;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCosttime() {
        return costtime;
    }

    public void setCosttime(String costtime) {
        this.costtime = costtime;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored List itself, or null if setRows was never called. A caller that iterates
     * it needs a null check, and any add or remove changes this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One article summary. Each getX pairs with a field X whose name starts with a capital letter,
     * and reflection sees those capitalised names.
     */
    public static class RowsBean {

        private int IsPush;
        private String CreateDate;
        private String Url;
        private int IsRecommend;
        /**
         * ArticleClassName and ArticleClassCode sit beside ArticleClassId, so a row carries its
         * class label without a separate lookup into ArticalClassBean.
         */
        private String ArticleClassName;
        /**
         * Praise and Browse are plain int counts. Setters replace them outright, and nothing here
         * adds to them or guards against negative values.
         */
        private int Praise;
        private String ArticleClassId;
        private String ArticleId;
        private String PushDate;
        private String DefaultImg;
        private String CreateUserId;
        private String Title;
        private int SortCode;
        private String CreateUserName;
        private String Code;
        private String ArticleClassCode;
        private int Browse;
        private String TenantId;
        /**
         * Content is stored in full for every row, so a page of rows holds each article's whole
         * text as it was set.
         */
        private String Content;
        private int EnabledMark;
        private String Author;
        /**
         * PushUserId and PushUserName are separate from CreateUserId and CreateUserName, so the
         * user who pushed a row can differ from its creator.
         */
        private String PushUserId;
        private String PushUserName;

        public int getIsPush() {
            return IsPush;
        }

        public void setIsPush(int isPush) {
            IsPush = isPush;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            IsRecommend = isRecommend;
        }

        public String getArticleClassName() {
            return ArticleClassName;
        }

        public void setArticleClassName(String articleClassName) {
            ArticleClassName = articleClassName;
        }

        public String getArticleClassId() {
            return ArticleClassId;
        }

        public void setArticleClassId(String articleClassId) {
            ArticleClassId = articleClassId;
        }

        public String getPushUserId() {
            return PushUserId;
        }

        public void setPushUserId(String pushUserId) {
            PushUserId = pushUserId;
        }

        public String getPushUserName() {
            return PushUserName;
        }

        public void setPushUserName(String pushUserName) {
            PushUserName = pushUserName;
        }

        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String articleId) {
            ArticleId = articleId;
        }

        public String getPushDate() {
            return PushDate;
        }

        public void setPushDate(String pushDate) {
            PushDate = pushDate;
        }

        public String getDefaultImg() {
            return DefaultImg;
        }

        public void setDefaultImg(String defaultImg) {
            DefaultImg = defaultImg;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getPraise() {
            return Praise;
        }

        public void setPraise(int praise) {
            Praise = praise;
        }

        public int getSortCode() {
            return SortCode;
        }

        public void setSortCode(int sortCode) {
            SortCode = sortCode;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String createUserName) {
            CreateUserName = createUserName;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public int getBrowse() {
            return Browse;
        }

        public void setBrowse(int browse) {
            Browse = browse;
        }

        public String getTenantId() {
            return TenantId;
        }

        public void setTenantId(String tenantId) {
            TenantId = tenantId;
        }

        public String getArticleClassCode() {
            return ArticleClassCode;
        }

        public void setArticleClassCode(String articleClassCode) {
            ArticleClassCode = articleClassCode;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public int getEnabledMark() {
            return EnabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            EnabledMark = enabledMark;
        }
    }
}
