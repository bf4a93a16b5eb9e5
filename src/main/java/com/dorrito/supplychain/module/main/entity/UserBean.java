/*
 * Holds the signed-in user's profile: organisation, account set, role, department, contact details
 * and credentials. Serializable lets a whole instance be passed or stored as one object. The
 * fields are plain values with a matching getter and setter each, and no method here checks or
 * changes them.
 */
package com.dorrito.supplychain.module.main.entity;

import java.io.Serializable;

/**
 * 用户登录信息  Content  实体类
 */

public class UserBean implements Serializable {

    /**
     * CompanyId : String	所属组织
     * ObjectId : String	账套Id
     * ObjectType : String	账套类型
     * IDCard : String	身份证号
     * Code : String	账号Code
     * RoleId : String	角色Id
     * UserId : String	用户Id
     * Phone : String	手机号
     * FullName : String	用户姓名
     * DepartmentName : String	部门名称
     * EnabledMark : int	状态
     * DepartmentId : String	所属部门Id
     * Icon : String	头像
     * Acount : String	账号
     * Password : String	密码
     */

    private String CompanyId;
    private String ObjectId;
    private String ObjectType;
    private String IDCard;
    private String Code;
    private String RoleId;
    private String UserId;
    private String Phone;
    /**
     * RoleName, Description, Email and AuthId are not in the field list above, but they still have
     * accessors and are serialized like the rest.
     */
    private String RoleName;
    private String FullName;
    private String DepartmentName;
    /**
     * A primitive int, so a missing status reads as 0.
     */
    private int EnabledMark;
    private String DepartmentId;
    private String Icon;
    private String Acount;
    /**
     * Not transient, so the password goes along with any Java serialization of this object, just
     * like the other fields.
     */
    private String Password;

    /**
     * Description and Email sit apart from the listed fields but are handled the same way.
     */
    private String Description;
    private String Email;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to assign the field rather
     * than the parameter itself.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getObjectId() {
        return ObjectId;
    }

    public void setObjectId(String objectId) {
        ObjectId = objectId;
    }


    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }


    public String getObjectType() {
        return ObjectType;
    }

    public void setObjectType(String objectType) {
        ObjectType = objectType;
    }

    /**
     * The AuthId field these accessors use is declared just below them. Java allows the later
     * declaration, since fields are in scope across the whole class body.
     */
    public String getAuthId() {
        return AuthId;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    //待审核用户 需要展示 所属组织
    private String AuthId;

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public int getEnabledMark() {
        return EnabledMark;
    }

    public void setEnabledMark(int enabledMark) {
        EnabledMark = enabledMark;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getAcount() {
        return Acount;
    }

    public void setAcount(String acount) {
        Acount = acount;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
