/*
 * Resolves the app's language code and applies it to a Context's resources. getCurrentLanguage
 * reads the saved choice from the long-term preferences file through SharedPreferencesUtil. For
 * the follow-system value, it maps the device locale to simplified Chinese or English.
 * updateResourcesLegacy turns a Constant code into a Locale and writes it into the resource
 * configuration in place.
 */
package com.dorrito.baselib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 语言切换工具类
 */
public class LanguageUtils {
	/**
	 * 获取当前语言类型
	 * @param context
	 * @return
	 * @see com.dorrito.baselib.utils.Constant#LANGUAGE_FOLLOW_SYSTEM
	 * @see com.dorrito.baselib.utils.Constant#LANGUAGE_CHINESE_SIMPLIFIED
	 * @see com.dorrito.baselib.utils.Constant#LANGUAGE_ENGLISH
	 */
	public static int getCurrentLanguage(Context context) {
		int languageType = SharedPreferencesUtil.getInstance(context).getIntSp(
				Constant.APP_LANGUAGE, Constant.LANGUAGE_FOLLOW_SYSTEM, true);
		// Follow-system maps to only two codes: a device language of "zh" gives
		// LANGUAGE_CHINESE_SIMPLIFIED, and any other gives LANGUAGE_ENGLISH.
		if (languageType == Constant.LANGUAGE_FOLLOW_SYSTEM) {
			String language = Locale.getDefault().getLanguage();
			if ("zh".equals(language)) {
				languageType = Constant.LANGUAGE_CHINESE_SIMPLIFIED;
			} else {
				languageType = Constant.LANGUAGE_ENGLISH;
			}
		}else{
			// This branch is reached only when a non-zero value is stored under the key, so this
			// second read returns that stored value and the English default does not apply.
			languageType=SharedPreferencesUtil.getInstance(context).getIntSp(
					Constant.APP_LANGUAGE, Constant.LANGUAGE_ENGLISH, true);

		}
		return languageType;
	}

	/**
	 * 更新语言配置。
	 *
	 * @param context      包装有 Activity 或 Application 信息的 Context。
	 * @param languageType 语言类型。
	 * @return 在配置信息里设置相应语言类型后的 Context。
	 */
	public static Context updateResourcesLegacy(Context context, int languageType) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();

		Configuration config = resources.getConfiguration();
		// Codes without a case, such as LANGUAGE_CHINESE_TRADITIONAL, leave config.locale as it
		// was. Only the Arabic case also changes the JVM default locale.
		switch (languageType) {
			case Constant.LANGUAGE_FOLLOW_SYSTEM:
				config.locale = Locale.getDefault();
				break;
			case Constant.LANGUAGE_CHINESE_SIMPLIFIED:
				config.locale = Locale.SIMPLIFIED_CHINESE;
				break;
			case Constant.LANGUAGE_ENGLISH:
				config.locale = Locale.ENGLISH;
				break;
			case Constant.LANGUAGE_INDONESIA:
				config.locale = new Locale("in");
				break;
			case Constant.LANGUAGE_French:
				config.locale = Locale.FRENCH;
				break;
			case Constant.LANGUAGE_Arabic:
				config.locale=new Locale("ar");
				Locale.setDefault(config.locale);
				break;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			//设置布局方向
			config.setLayoutDirection(config.locale);
		}
		// The Configuration object obtained from these Resources is changed and applied in place,
		// and the same Context is returned.
		resources.updateConfiguration(config, dm);

		return context;
	}
}
