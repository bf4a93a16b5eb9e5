/*
 * Wraps two private preference files, a normal one and a long-term one, behind a lazily created
 * singleton. getIntSp picks the file by its longTerm flag and returns the stored int, or the given
 * default when the key is missing.
 */
package com.dorrito.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 * SharedPreferences 工具类
 */
public class SharedPreferencesUtil {
	/**
	 * 普通存储的文件名
	 */
	private static final String FILE_NAME = "ExperienceStore";
	/**
	 * 长期保存的文件名
	 */
	private static final String TWO_NAME = "Zhiwen";

	private static SharedPreferencesUtil mSharedPreferencesUtil; // 单例对象
	private static SharedPreferences mPreferences;
	private static SharedPreferences.Editor mEditor;
	private static SharedPreferences mPreferencesLongTermStorage;
	private static SharedPreferences.Editor mEditorLongTermStorage;

	/**
	 * 构造函数
	 *
	 * @param context
	 */
	private SharedPreferencesUtil(Context context) {
		mPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();

		mPreferencesLongTermStorage = context.getSharedPreferences(TWO_NAME, Context.MODE_PRIVATE);
		mEditorLongTermStorage = mPreferencesLongTermStorage.edit();
	}

	/**
	 * 获取实列
	 *
	 * @param context
	 * @return
	 */
	public static SharedPreferencesUtil getInstance(Context context) {
		// The Context passed on the first call opens both files; Contexts passed on later calls
		// are ignored.
		if (mSharedPreferencesUtil == null) {
			mSharedPreferencesUtil = new SharedPreferencesUtil(context);
		}
		return mSharedPreferencesUtil;
	}

	/**
	 * 获取int存储
	 * @param key
	 * @param defaultValue
	 * @param longTerm 是否从长期保存的文件中读取
	 * @return
	 */
	public int getIntSp(String key, int defaultValue,boolean longTerm) {
		// true reads the long-term file and false reads the normal one.
		if(longTerm){
			return mPreferencesLongTermStorage.getInt(key, defaultValue);

		}else {
			return mPreferences.getInt(key, defaultValue);

		}
	}
}
