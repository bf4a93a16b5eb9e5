/*
 * Carries the full record of a single article as plain mutable fields, with one getter and one
 * setter per field and no logic between them. Values pass through unchanged: dates such as
 * PushDate and CreateDate stay Strings, and flags such as IsPush, IsRecommend and EnabledMark stay
 * ints. An unset String reads null and an unset int reads 0.
 */
package com.dorrito.supplychain.module.community.bean;

/**
 * 详情bean
 */
public class ArticalDetailBean {

    private String DefaultImg;
    private String PushDate;
    private int IsPush;
    private String Title;
    private int SortCode;
    private String Code;
    private String CreateDate;
    /**
     * Url is stored as given, and its form is never checked.
     */
    private String Url;
    private int IsRecommend;
    /**
     * Browse is only a stored number, and neither its getter nor its setter increments it, so the
     * count changes here only when setBrowse is called.
     */
    private int Browse;
    private String TenantId;
    /**
     * ArticleClassId is a plain String, and nothing here checks that it matches any
     * ArticalClassBean.
     */
    private String ArticleClassId;
    /**
     * Content holds whatever text was set, of any length, without escaping or trimming.
     */
    private String Content;
    private String Author;
    private String ArticleId;
    private int EnabledMark;

    public String getDefaultImg() {
        return DefaultImg;
    }

    public void setDefaultImg(String defaultImg) {
        DefaultImg = defaultImg;
    }

    public String getPushDate() {
        return PushDate;
    }

    public void setPushDate(String pushDate) {
        PushDate = pushDate;
    }

    public int getIsPush() {
        return IsPush;
    }

    public void setIsPush(int isPush) {
        IsPush = isPush;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int sortCode) {
        SortCode = sortCode;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    public String getArticleClassId() {
        return ArticleClassId;
    }

    public void setArticleClassId(String articleClassId) {
        ArticleClassId = articleClassId;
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
}
