/*
 * Stores one article class entry as plain fields with a getter and setter each. It implements
 * Serializable, so Java serialization can write out and read back a whole instance.
 */
package com.dorrito.supplychain.module.community.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized forms unreadable.
 */
public class ArticalClassBean implements Serializable {

    private String ArticleClassId;
    private String Code;
    private String FullName;
    /**
     * IsDefaultFirst is an int flag and reads 0 until set.
     */
    private int IsDefaultFirst;
    private String TenantId;
    private int SortCode;

    public String getArticleClassId() {
        return ArticleClassId;
    }

    public void setArticleClassId(String articleClassId) {
        ArticleClassId = articleClassId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public int getIsDefaultFirst() {
        return IsDefaultFirst;
    }

    public void setIsDefaultFirst(int isDefaultFirst) {
        IsDefaultFirst = isDefaultFirst;
    }

    public String getTenantId() {
        return TenantId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    public int getSortCode() {
        return SortCode;
    }

    public void setSortCode(int sortCode) {
        SortCode = sortCode;
    }
}
