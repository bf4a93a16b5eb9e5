/*
 * Static helpers that store lists as JSON strings in the app's SharedPreferences, which they reach
 * through the application instance, so they work only after CustomApplication.onCreate.
 */
package com.dorrito.supplychain.helper;

import com.alibaba.fastjson.JSON;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.module.main.entity.FatherAndSon;
import com.dorrito.supplychain.module.main.entity.MultiUser;
import com.dorrito.supplychain.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 多账号列表、父子客户列表，以 JSON 保存在 SharedPreferences
 */
public class UserHelper {
    private static final String SP_USER_LIST = "sp_user_list";
    private static final String SP_CUSTOMER_LIST = "sp_customer_list";

    private static SharedPreferencesUtil sp() {
        return SharedPreferencesUtil.getInstance(CustomApplication.getApplication());
    }

    public static void setSpUserList(List<MultiUser> list) {
        sp().putSP(SP_USER_LIST, JSON.toJSONString(list));
    }

    public static void setSpCustomerList(List<FatherAndSon> list) {
        sp().putSP(SP_CUSTOMER_LIST, JSON.toJSONString(list));
    }

    public static List<FatherAndSon> getSpCustomerList() {
        String json = sp().getStringSP(SP_CUSTOMER_LIST, "");
        // An empty or missing entry gives null rather than an empty list, so callers must check
        // for null.
        return json.isEmpty() ? null : JSON.parseArray(json, FatherAndSon.class);
    }
}
