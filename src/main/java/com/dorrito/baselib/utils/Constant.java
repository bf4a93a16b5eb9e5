package com.dorrito.baselib.utils;

/**
 * APP通用常量类
 */
public class Constant {
	/**
	 * 语言SP KEY
	 */
	public static final String APP_LANGUAGE = "language";
	/**
	 * 跟随系统语言
	 */
	public static final int LANGUAGE_FOLLOW_SYSTEM = 0;
	/**
	 * 简体中文
	 */
	public static final int LANGUAGE_CHINESE_SIMPLIFIED = 1;
	/**
	 * 繁体中文
	 */
	public static final int LANGUAGE_CHINESE_TRADITIONAL = -1;
	/**
	 * 英语
	 */
	public static final int LANGUAGE_ENGLISH = 2;

	/**
	 * 印尼语
	 */
	public static final int LANGUAGE_INDONESIA = 3;

	/**
	 * 法语
	 */
	public static final int LANGUAGE_French = 4;

	/**
	 * 阿拉伯语
	 */
	public static final int LANGUAGE_Arabic=	5;
}
