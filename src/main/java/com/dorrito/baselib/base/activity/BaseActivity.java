/*
 * Wraps every activity page in a shared frame that holds the title bar, an empty-page view, a
 * loading layer and a no-network tip, and routes the subclass layout into that frame's content
 * area. onCreate inflates the frame and installs it, so a subclass must call setContentView only
 * after super.onCreate. onPostCreate then runs initView and initData, and each onResume refreshes
 * the network tip. The other methods help with toasts, navigation, title bar style, watermark and
 * click debouncing, and subclasses and presenters reach them through IBaseView.
 */
package com.dorrito.baselib.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrito.baselib.R;
import com.dorrito.baselib.base.mvp.IBaseView;
import com.dorrito.baselib.utils.LanguageUtils;
import com.dorrito.baselib.utils.Watermark;
import com.dorrito.baselib.view.CustomActionBar;

/**
 * 基础Activity
 * setContentView把页面放进带标题栏、空页面、加载层的基础框架；
 * initView、initData在子类onCreate之后（onPostCreate）、第一次onResume之前执行。
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {
	/**
	 * 两次点击的最短间隔（毫秒）
	 */
	private static final long FAST_CLICK_INTERVAL = 800;
	protected CustomActionBar customActionBar;
	protected TextView customEmptyView;
	private FrameLayout contentLayout;
	private View loadingView;
	/**
	 * Checked for null in updateNetworkTip, so a frame layout without the tip view is tolerated.
	 */
	private View networkTipView;
	/**
	 * When false the tip stays hidden even while offline; it is changed through setCheckNetwork,
	 * which also refreshes the tip at once.
	 */
	private boolean checkNetwork = true;
	/**
	 * Starts one interval in the past so the first fastDoubleClick is never a repeat:
	 * elapsedRealtime is at least 0, so now - (-800) is at least 800.
	 */
	private long lastClickTime = -FAST_CLICK_INTERVAL;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with the saved language before the activity is attached, so every
		// resource this activity loads uses that locale.
		super.attachBaseContext(LanguageUtils.updateResourcesLegacy(newBase, LanguageUtils.getCurrentLanguage(newBase)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with a null parent because super.setContentView below attaches it as the window
		// content.
		View root = getLayoutInflater().inflate(R.layout.baselib_activity_base, null);
		customActionBar = root.findViewById(R.id.baselib_action_bar);
		customEmptyView = root.findViewById(R.id.baselib_empty_view);
		contentLayout = root.findViewById(R.id.baselib_content);
		loadingView = root.findViewById(R.id.baselib_loading);
		networkTipView = root.findViewById(R.id.baselib_network_tip);
		customEmptyView.setOnClickListener(v -> onEmptyPageClick());
		// Calls the superclass version on purpose, because the overrides in this class only fill
		// contentLayout.
		super.setContentView(root);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Clears any earlier page so a second call replaces layouts rather than stacking them;
		// contentLayout is null until onCreate has run.
		contentLayout.removeAllViews();
		getLayoutInflater().inflate(layoutResID, contentLayout, true);
	}

	@Override
	public void setContentView(View view) {
		contentLayout.removeAllViews();
		contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the subclass onCreate has finished, so the subclass layout is already in
		// contentLayout when initView looks up its views.
		initView();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads connectivity each time the page returns to the foreground; the tip is not
		// updated while the page stays visible.
		updateNetworkTip();
	}

	@Override
	public Context getContext() {
		return this;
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
		// Hides the loading layer first so a failed request does not leave it covering the page.
		hideLoading();
		showToastShort(message);
	}

	public void showToastShort(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToastShort(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	public void showToastLong(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void showToastLong(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	public void startActivity(Class<?> cls) {
		// The bundle is optional; null gives an intent with no extras.
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 白色标题栏、深色状态栏文字
	 */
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
	 * 点击空页面，子类按需重写（比如重新加载）
	 */
	protected void onEmptyPageClick() {
	}

	/**
	 * 全屏水印
	 */
	public void showWatermark(String text) {
		Watermark.getInstance().show(this, text);
	}

	/**
	 * 是否是快速重复点击
	 */
	public boolean fastDoubleClick() {
		// elapsedRealtime only moves forward, so changes to the wall clock cannot block clicks or
		// let them through.
		long now = SystemClock.elapsedRealtime();
		// Example: clicks at 1000 and 1500 ms differ by 500, which is under 800, so the second
		// returns true and lastClickTime stays 1000; a third click at 1900 passes and resets it.
		if (now - lastClickTime < FAST_CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	/**
	 * 是否在无网络时显示提示条
	 */
	public void setCheckNetwork(boolean checkNetwork) {
		this.checkNetwork = checkNetwork;
		updateNetworkTip();
	}

	/**
	 * Shows the tip only when checking is on and the active network is missing or not connected;
	 * if the connectivity service is unavailable the page counts as connected.
	 */
	private void updateNetworkTip() {
		if (networkTipView == null) {
			return;
		}
		boolean connected = true;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo info = cm.getActiveNetworkInfo();
			connected = info != null && info.isConnected();
		}
		networkTipView.setVisibility(checkNetwork && !connected ? View.VISIBLE : View.GONE);
	}
}
