/*
 * Holds one user offered for multi-person collaboration invites. Through the picker-view
 * interface, the user's full name is the text a picker shows.
 */
package com.dorrito.supplychain.module.main.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * <p> Description: 多人协作邀请客户接口实体类 </p>
 *
 */

public class MultiUser implements IPickerViewData {

    /**
     * UserId : String	主键
     * Acount : String	登录名称
     * Code : String	编号
     * FullName : String	用户名称
     */

    private String UserId;
    private String Acount;
    private String Code;
    private String FullName;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAcount() {
        return Acount;
    }

    public void setAcount(String acount) {
        Acount = acount;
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

    /**
     * The picker shows FullName alone, so two users with the same name look alike, and a user
     * whose name was never set shows a null label.
     */
    @Override
    public String getPickerViewText() {
        return FullName;
    }
}
