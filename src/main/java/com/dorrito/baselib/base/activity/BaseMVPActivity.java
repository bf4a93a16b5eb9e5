/*
 * Adds a presenter to BaseActivity: createPresenter supplies it, onCreate attaches it to this
 * activity once the frame is built, and onDestroy detaches it, after which its getView returns
 * null.
 */
package com.dorrito.baselib.base.activity;

import android.os.Bundle;

import com.dorrito.baselib.base.mvp.BasePresenter;

/**
 * 带MVP功能的基础Activity
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity {
	protected P presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		if (presenter != null) {
			presenter.attachView(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.detachView();
		}
	}

	/**
	 * 创建presenter
	 */
	protected abstract P createPresenter();
}
