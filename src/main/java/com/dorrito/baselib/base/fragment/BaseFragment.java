/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the same frame layout, puts the
 * layout from getLayoutId into its content area, binds ButterKnife views and then runs initView
 * and initData before returning the view. Unlike the activity, it has no network tip and no
 * language wrapping. Helpers that need a context or an activity skip their work when the fragment
 * is detached.
 */
package com.dorrito.baselib.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrito.baselib.R;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.baselib.utils.Watermark;
import com.dorrito.baselib.view.CustomActionBar;

import butterknife.ButterKnife;

/**
 * 基础fragment
 * onCreateView把getLayoutId()放进带标题栏、空页面、加载层的基础框架，绑定控件后执行initView、initData。
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
	private static final long FAST_CLICK_INTERVAL = 800;
	protected CustomActionBar customActionBar;
	protected TextView customEmptyView;
	private View loadingView;
	/**
	 * Same debounce as BaseActivity: starting one interval below zero lets the first click
	 * through.
	 */
	private long lastClickTime = -FAST_CLICK_INTERVAL;

	/**
	 * 页面布局
	 */
	protected abstract int getLayoutId();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View root = inflater.inflate(R.layout.baselib_activity_base, container, false);
		customActionBar = root.findViewById(R.id.baselib_action_bar);
		customEmptyView = root.findViewById(R.id.baselib_empty_view);
		loadingView = root.findViewById(R.id.baselib_loading);
		FrameLayout contentLayout = root.findViewById(R.id.baselib_content);
		// The subclass layout must be in place before ButterKnife.bind so that its annotated views
		// can be found.
		inflater.inflate(getLayoutId(), contentLayout, true);
		customEmptyView.setOnClickListener(v -> onEmptyPageClick());
		ButterKnife.bind(this, root);
		// initView and initData run before onCreateView returns, so getView() is still null inside
		// them; use the bound fields instead.
		initView();
		initData();
		return root;
	}

	@Override
	public void showLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(String message) {
		hideLoading();
		showToastShort(message);
	}

	public void showToastShort(String msg) {
		// getContext is null when the fragment is not attached to a host, so the toast is dropped
		// instead of being shown.
		if (getContext() != null) {
			Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
		}
	}

	public void showToastShort(int resId) {
		if (getContext() != null) {
			Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
		}
	}

	public void showToastLong(String msg) {
		if (getContext() != null) {
			Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
		}
	}

	public void showToastLong(int resId) {
		if (getContext() != null) {
			Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
		}
	}

	public void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Bundle bundle) {
		// Call only while the fragment is attached, because the intent is built from getContext.
		Intent intent = new Intent(getContext(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(getContext(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	public void setWhite(boolean white) {
		customActionBar.setWhiteStyle(white);
	}

	public void showEmptyView() {
		customEmptyView.setVisibility(View.VISIBLE);
	}

	public void hideEmptyView() {
		customEmptyView.setVisibility(View.GONE);
	}

	/**
	 * 点击空页面，子类按需重写
	 */
	protected void onEmptyPageClick() {
	}

	public void showWatermark(String text) {
		if (getActivity() != null) {
			Watermark.getInstance().show(getActivity(), text);
		}
	}

	public boolean fastDoubleClick() {
		long now = SystemClock.elapsedRealtime();
		if (now - lastClickTime < FAST_CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
