/*
 * Holds one page of banner rows: paging counts plus a list of RowsBean entries. Everything here is
 * plain storage, so each getter returns the field exactly as it was last set, with nothing
 * validated, copied or computed. Until a setter runs, int fields read 0 and String or List fields
 * read null.
 */
package com.dorrito.supplychain.module.community.bean;

import java.util.List;

public class ArticalBannerBean {

    /**
     * costtime is kept as a String and is never parsed here.
     */
    private String costtime;
    /**
     * records, page and total are independent ints, and nothing here checks that they agree with
     * each other or with the size of rows.
     */
    private int records;
    private int page;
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
     * Returns the same List instance that was set, so changes made through it alter this bean; the
     * result is null if setRows was never called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One banner row. Its fields keep leading capital letters, and those are the names reflection
     * sees, so renaming a field changes how reflection-based mapping matches it.
     */
    public static class RowsBean {

        private String ArticleCode;
        private String RecommendId;
        private String ImageUrl;
        private String CreateUserId;
        /**
         * SortCode and EnabledMark are plain ints, and any ordering or enabled check on them is
         * left to callers.
         */
        private int SortCode;
        private String CreateUserName;
        private String CreateDate;
        private String TenantId;
        private String ArticleId;
        private int EnabledMark;
        private String GiveUpDate;
        /**
         * ImageUrl and ArticleUrl are stored as given, with no URL parsing or checking.
         */
        private String ArticleUrl;

        public String getArticleCode() {
            return ArticleCode;
        }

        public void setArticleCode(String articleCode) {
            ArticleCode = articleCode;
        }

        public String getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(String recommendId) {
            RecommendId = recommendId;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getTenantId() {
            return TenantId;
        }

        public void setTenantId(String tenantId) {
            TenantId = tenantId;
        }

        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String articleId) {
            ArticleId = articleId;
        }

        public int getEnabledMark() {
            return EnabledMark;
        }

        public void setEnabledMark(int enabledMark) {
            EnabledMark = enabledMark;
        }

        public String getGiveUpDate() {
            return GiveUpDate;
        }

        public void setGiveUpDate(String giveUpDate) {
            GiveUpDate = giveUpDate;
        }

        public String getArticleUrl() {
            return ArticleUrl;
        }

        public void setArticleUrl(String articleUrl) {
            ArticleUrl = articleUrl;
        }
    }
}
