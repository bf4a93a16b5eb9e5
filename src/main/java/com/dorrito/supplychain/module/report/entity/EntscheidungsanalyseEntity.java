/*
 * Holds one template record as nine fields with plain accessors and no validation or derived
 * values. Six fields are strings and three are typed Object, so those three hold whatever the
 * caller sets.
 */
package com.dorrito.supplychain.module.report.entity;

public class EntscheidungsanalyseEntity {

    private String TemplateId;
    private String CompanyId;
    private String Code;
    private String FullName;
    /**
     * Typed Object, so readers must check the runtime type before casting; getHtmlContent returns
     * the stored reference as is.
     */
    private Object HtmlContent;
    private String CreateUserName;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String CreateDate;
    /**
     * ModifyUserName and ModifyDate are Object, unlike the String create fields, so code that
     * treats create and modify values alike must cast these two.
     */
    private Object ModifyUserName;
    private Object ModifyDate;

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String TemplateId) {
        this.TemplateId = TemplateId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public Object getHtmlContent() {
        return HtmlContent;
    }

    public void setHtmlContent(Object HtmlContent) {
        this.HtmlContent = HtmlContent;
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

    public Object getModifyUserName() {
        return ModifyUserName;
    }

    public void setModifyUserName(Object ModifyUserName) {
        this.ModifyUserName = ModifyUserName;
    }

    public Object getModifyDate() {
        return ModifyDate;
    }

    public void setModifyDate(Object ModifyDate) {
        this.ModifyDate = ModifyDate;
    }
}
