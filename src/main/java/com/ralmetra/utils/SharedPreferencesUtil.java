/*
 * Wraps one private SharedPreferences file named "SharedPreferencesUtil" in a lazily created
 * singleton. getInstance builds it with double-checked locking, and the preferences and editor are
 * static, so every caller shares them. The accessors pass the instance, key and value to
 * JniLib1568175671.
 */
package com.ralmetra.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bangcle.andJni.JniLib1568175671;

public class SharedPreferencesUtil {
    private static final String TAG = "SharedPreferencesUtil";
    private static SharedPreferencesUtil mSharedPreferencesUtil;
    private static SharedPreferences mPreferences;
    private static SharedPreferences.Editor mEditor;

    private SharedPreferencesUtil(final Context context) {

        // The file name is the TAG text, and MODE_PRIVATE limits the file to this app.
        mPreferences = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // One Editor is created here and shared by every write through this class.
        mEditor = mPreferences.edit();
    }

    public static SharedPreferencesUtil getInstance(final Context context) {
        // Only the first caller's context is used. Contexts passed to later calls are ignored once
        // the instance exists.
        if (null == mSharedPreferencesUtil) {
            synchronized (SharedPreferencesUtil.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (null == mSharedPreferencesUtil) {
                    mSharedPreferencesUtil = new SharedPreferencesUtil(context);
                }
            }
        }
        return mSharedPreferencesUtil;

    }

    public void clear() {
        JniLib1568175671.cV(this, 180);
    }

    public boolean getBoolean(String values) {
        return JniLib1568175671.cZ(this, values, 181);
    }

    public String getString(String values) {
        return (String) JniLib1568175671.cL(this, values, 182);
    }

    public void putBoolean(String values, boolean bool) {
        JniLib1568175671.cV(this, values, bool, 183);
    }

    public void putString(String values, String content) {
        JniLib1568175671.cV(this, values, content, 184);
    }

    public void removeBoolean(String values) {
        JniLib1568175671.cV(this, values, 185);
    }

    public void removeString(String values) {
        JniLib1568175671.cV(this, values, 186);
    }
}
