/*
 * Holds one template record. Ids, code, name, creator and creation date are Strings, while the
 * HTML content and modification fields are typed as Object. Every method only stores or returns a
 * field.
 */
package com.dorrito.supplychain.module.report.entity;

public class TemplateEntity {

    private String TemplateId;
    private String CompanyId;
    private String Code;
    private String FullName;
    /**
     * Typed as Object, so it accepts any value. Callers must check for null and check the runtime
     * type before treating it as text.
     */
    private Object HtmlContent;
    private String CreateUserName;
    private String CreateDate;
    /**
     * ModifyUserName and ModifyDate are Object, while their creation counterparts are String, so
     * the two pairs cannot be handled alike without a type check and cast.
     */
    private Object ModifyUserName;
    private Object ModifyDate;

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String TemplateId) {
        this.TemplateId=TemplateId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId=CompanyId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code=Code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName=FullName;
    }

    public Object getHtmlContent() {
        return HtmlContent;
    }

    public void setHtmlContent(Object HtmlContent) {
        this.HtmlContent=HtmlContent;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName=CreateUserName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate=CreateDate;
    }

    public Object getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(Object ModifyUserName) {
        this.ModifyUserName=ModifyUserName;
    }

    public Object getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(Object ModifyDate) {
        this.ModifyDate=ModifyDate;
    }
}
