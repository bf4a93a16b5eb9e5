package com.dorrito.baselib.base.mvp;

import android.content.Context;

/**
 * Presenter与View交互接口
 * 1、初始化操作
 * 2、加载【弹窗、状态显示】
 * 3、错误信息
 * 4、应用Context回调
 */
public interface IBaseView {

	/**
	 * 配置初始控件
	 */
	void initView();

	/**
	 * 初始化数据
	 */
	void initData();

	/**
	 * 展示加载信息
	 */
	void showLoading();

	/**
	 * 取消加载信息
	 */
	void hideLoading();

	/**
	 * 错误提示
	 */
	void onError(String message);

	/**
	 * 应用context
	 */
	Context getContext();
}
