/*
 * Ties a subclass-supplied presenter to the fragment lifecycle: it is attached with this fragment
 * as its view in onCreate, then detached and dropped in onDestroy.
 */
package com.dorrito.baselib.base.fragment;

import android.os.Bundle;

import com.dorrito.baselib.base.mvp.BasePresenter;

/**
 * 带MVP功能的基础fragment
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment {
	protected P presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		if (presenter != null) {
			presenter.attachView(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null from createPresenter is tolerated here and in onCreate, and the field is cleared
		// so the fragment no longer holds the detached presenter.
		if (presenter != null) {
			presenter.detachView();
			presenter = null;
		}
	}


	/**
	 * 创建presenter
	 *
	 * @return the presenter
	 */
	protected abstract P createPresenter();
}
