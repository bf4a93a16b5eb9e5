/*
 * Wraps two SharedPreferences files behind a lazily created singleton: a regular store and a
 * long-term store, chosen by the longTermStorage flag, which defaults to false. The constructor
 * fills static preference and editor fields, so the static account helpers work only after
 * getInstance has run once; only getSpUserinfo creates the instance itself, from the application.
 * The logged-in user is kept as one JSON string, and each account getter re-reads and re-parses
 * it. Every write commits synchronously.
 */
package com.dorrito.supplychain.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.dorrito.supplychain.CustomApplication;
import com.dorrito.supplychain.module.usercenter.entity.UserInfo;

/**
 * 描述：利用Sharedpreferences封装SharedPreferencesUtil工具类，用于键值对数据存储和读取
 */
public class SharedPreferencesUtil {
    /**
     * Long-term store, backed by the file TWO_NAME. removeAll() without the flag leaves it
     * untouched, so the saved user name and fingerprint flag survive a clear of the regular store.
     */
    private static SharedPreferences mPreferencesLongTermStorage;
    private static SharedPreferences.Editor mEditorLongTermStorage;

    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;
    private static final String FILE_NAME = "ExperienceStore";
    private static final String TWO_NAME = "Zhiwen";

    private static SharedPreferencesUtil mSharedPreferencesUtil;

    private SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();

        mPreferencesLongTermStorage = context.getSharedPreferences(TWO_NAME, Context.MODE_PRIVATE);
        mEditorLongTermStorage = mPreferencesLongTermStorage.edit();


    }

    /**
     * 方法说明：获取实例对象
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        // Only the first call's context is used; later calls return the same instance whatever
        // context they pass.
        if (mSharedPreferencesUtil == null) {
            mSharedPreferencesUtil = new SharedPreferencesUtil(context);
        }
        return mSharedPreferencesUtil;
    }

    /**
     * 方法说明：存入数据
     */
    public void putSP(String key, Object value) {
        putSP(key, value, false);
    }

    /**
     * 方法说明：存入数据，longTermStorage为true时存入长期存储
     */
    public void putSP(String key, Object value, boolean longTermStorage) {
        // Dispatches on the runtime type to the private typed overloads, which Java picks over
        // this one after the cast because they are more specific. Values of any other type, such
        // as Long or Double, and null are not stored and raise no error.
        if (value instanceof String) {
            putSP(key, (String) value, longTermStorage);
        } else if (value instanceof Integer) {
            putSP(key, (int) value, longTermStorage);
        } else if (value instanceof Float) {
            putSP(key, (float) value, longTermStorage);
        } else if (value instanceof Boolean) {
            putSP(key, (boolean) value, longTermStorage);
        }
    }

    /**
     * 方法说明：存入String数据
     */
    private void putSP(String key, String value, boolean longTermStorage) {

        if (longTermStorage) {
            // Logs the commit result: "1" on success, "2" on failure.
            String isOk = mEditorLongTermStorage.putString(key, value).commit() ? "1" : "2";
            Log.d("123", isOk);
        } else {
            // The editor is created once in the constructor and reused; each call stages one
            // change and commits it before returning.
            mEditor.putString(key, value);
            mEditor.commit();
        }

    }

    /**
     * 方法说明：存入int类型的数据
     */
    private void putSP(String key, int value, boolean longTermStorage) {
        if (longTermStorage) {
            mEditorLongTermStorage.putInt(key, value).commit();
        } else {
            mEditor.putInt(key, value);
            mEditor.commit();
        }
    }

    /**
     * 方法说明：存入float类型的数据
     */
    private void putSP(String key, float value, boolean longTermStorage) {
        if (longTermStorage) {
            mEditorLongTermStorage.putFloat(key, value).commit();
        } else {
            mEditor.putFloat(key, value);
            mEditor.commit();
        }
    }

    /**
     * 方法说明：存入boolean类型的数据
     */
    private void putSP(String key, boolean value, boolean longTermStorage) {
        if (longTermStorage) {
            mEditorLongTermStorage.putBoolean(key, value).commit();
        } else {
            mEditor.putBoolean(key, value);
            mEditor.commit();
        }
    }

    /**
     * 方法说明：获取String类型的数据
     */
    public String getStringSP(String key, String defValue) {
        return getStringSP(key, defValue, false);
    }

    public String getStringSP(String key, String defValue, boolean longTermStorage) {
        if (longTermStorage) {
            return mPreferencesLongTermStorage.getString(key, defValue);
        } else {
            return mPreferences.getString(key, defValue);
        }
    }

    /**
     * 方法说明：获取int类型的数据
     */
    public int getIntSp(String key, int defValue) {
        return getIntSp(key, defValue, false);
    }

    public int getIntSp(String key, int defValue, boolean longTermStorage) {

        if (longTermStorage) {
            return mPreferencesLongTermStorage.getInt(key, defValue);
        } else {
            return mPreferences.getInt(key, defValue);
        }
    }

    /**
     * 方法说明：获取float类型的数据
     */
    public Float getFloatSP(String key, int defValue) {
        // The int default is widened to float for the three-argument lookup.
        return getFloatSP(key, defValue, false);
    }

    public Float getFloatSP(String key, float defValue, boolean longTermStorage) {

        if (longTermStorage) {
            return mPreferencesLongTermStorage.getFloat(key, defValue);
        } else {
            return mPreferences.getFloat(key, defValue);
        }
    }

    /**
     * 方法说明：获取boolean类型的数据
     */
    public boolean getBooleanSp(String key, boolean defValue) {
        return getBooleanSp(key, defValue, false);
    }

    public boolean getBooleanSp(String key, boolean defValue, boolean longTermStorage) {
        if (longTermStorage) {
            return mPreferencesLongTermStorage.getBoolean(key, defValue);
        } else {

            return mPreferences.getBoolean(key, defValue);
        }
    }

    /**
     * 方法说明：删除一个key对应的数据
     */
    public void removeSP(String key) {
        removeSP(key, false);
    }

    public void removeSP(String key, boolean longTermStorage) {
        if (longTermStorage) {
            mEditorLongTermStorage.remove(key).commit();
        } else {
            mEditor.remove(key).commit();
        }
    }

    /**
     * 方法说明：删除所有数据
     */
    public void removeAll() {
        removeAll(false);
    }

    //项目中需要保存和使用的一些变量
    private static String SP_USERINFO = "sp_userinfo";
    /**
     * Keys for the user info JSON in the regular store, and for the user name and fingerprint flag
     * in the long-term store.
     */
    private static String SP_USER_NAME = "sp_user_name";
    private static String SP_FINGER = "sp_finger";

    /**
     * Clears every key in the chosen store; with false this also drops the saved user info, after
     * which getHasLogin returns false.
     */
    public void removeAll(boolean longTermStorage) {
        if (longTermStorage) {
            mEditorLongTermStorage.clear().commit();
        } else {
            mEditor.clear().commit();
        }
    }

    public static UserInfo getSpUserinfo() {
        if (mPreferences == null) {
            getInstance(CustomApplication.getApplication());
        }
        // A missing entry reads as empty and yields null; a stored string that fastjson parses to
        // null yields an empty UserInfo instead.
        String userinfo = mPreferences.getString(SP_USERINFO, "");
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(userinfo)) {
            userInfo = JSONObject.parseObject(userinfo, UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static void setSpUserinfo(UserInfo u) {
        // Serialises the whole object and replaces the previous entry, so callers read, change and
        // write back the full UserInfo.
        String userinfo = JSONObject.toJSONString(u);
        mEditor.putString(SP_USERINFO, userinfo).commit();
    }

    public static void setUserName(String userName) {
        mEditorLongTermStorage.putString(SP_USER_NAME, userName).commit();
    }

    public static String getUserName() {
        return mPreferencesLongTermStorage.getString(SP_USER_NAME, "");
    }

    public
    static void setOpenFingerAuth(boolean b) {
        // Turning the flag off removes the key instead of storing false; reads then fall back to
        // false, which gives the same answer.
        if (b) {
            mEditorLongTermStorage.putBoolean(SP_FINGER, true).commit();
        } else {
            clearFingerAuth();
        }

    }

    public static boolean isOpenFingerAuth() {

        // Whenever the application reports isGhost, fingerprint login counts as off, whatever the
        // stored flag says.
        if (CustomApplication.getApplication().isGhost()) {
            return false;
        } else
            return mPreferencesLongTermStorage.getBoolean(SP_FINGER, false);
    }

    public static void clearFingerAuth() {
        mEditorLongTermStorage.remove(SP_FINGER).commit();
    }


    public static boolean getHasLogin() {
        UserInfo spUserinfo = getSpUserinfo();
        // No stored user info means not logged in.
        return spUserinfo != null ? spUserinfo.isHasLogin() : false;
    }

    public static String getToken() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null ? spUserinfo.getToken() : "";
    }

    public static void setToken(String token) {
        // Read-modify-write: it starts from an empty UserInfo when none is stored, so setting a
        // token can create the entry.
        UserInfo spUserinfo = getSpUserinfo();
        if (spUserinfo == null) {
            spUserinfo = new UserInfo();
        }
        spUserinfo.setToken(token);
        setSpUserinfo(spUserinfo);
    }

    public static String getCustomerId() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null ? spUserinfo.getCustomerId() : "";
    }

    public static String getCompanyId() {
        UserInfo spUserinfo = getSpUserinfo();
        // Each of these getters returns an empty string when the user info, or the object it reads
        // from, is absent; otherwise it returns the field as that object holds it.
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getLoginDataBean().getCompanyId() : "";
    }

    public static String getCompanyName() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getLoginDataBean().getCompanyName() : "";
    }

    public static String getAuthorization() {
        UserInfo spUserinfo = getSpUserinfo();
        // The guard checks the login data bean, but the value comes from UserInfo itself, so the
        // result stays empty until login data is present.
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getAuthorization() : "";
    }

    public static String getWarehouseId() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getWarehouseId() : "";
    }


    public static String getRoleId() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getLoginDataBean().getRoleId() : "";
    }


    public static String getTenantId() {
        UserInfo spUserinfo = getSpUserinfo();
        // Tenant id is guarded on, and read from, the company bean rather than the login data.
        return spUserinfo != null && spUserinfo.getCompanyBean() != null ? spUserinfo.getCompanyBean().getTenantId() : "";
    }

    public static String getUserId() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getLoginDataBean().getUserId() : "";
    }

    public static String getFullName() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getLoginDataBean() != null ? spUserinfo.getLoginDataBean().getFullName() : "";
    }

    public static String getSaleOrgId() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getCustomerEntity() != null ? spUserinfo.getCustomerEntity().getSaleOrgId() : "";
    }

    public static String getCurrencySymbol() {
        UserInfo spUserinfo = getSpUserinfo();
        return spUserinfo != null && spUserinfo.getForeignCurrencyBean() != null ? spUserinfo.getForeignCurrencyBean().getSymbol() : "";
    }


}
