/*
 * A title bar view that inflates its own layout and offers chainable setters for the title, the
 * back icon and the right-hand text or icon area. The back icon finds the hosting Activity by
 * walking the ContextWrapper chain and calls its onBackPressed. setWhiteStyle recolours the bar
 * and, on API levels that support it, sets that same activity's status bar colour and icon tint.
 * The bar starts in the primary-colour style.
 */
package com.dorrito.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrito.baselib.R;

/**
 * 通用标题栏：左侧返回、中间标题、右侧文字/图标
 * 默认左侧点击关闭所在的Activity，右侧区域默认隐藏。
 */
public class CustomActionBar extends LinearLayout {
	private View titleBar;
	private ImageView ivLeft;
	private TextView tvTitle;
	private View layoutRight;
	private TextView tvRight;
	private ImageView ivRight;

	public CustomActionBar(Context context) {
		this(context, null);
	}

	public CustomActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Inflates into this vertical LinearLayout with attachToRoot true, so the child views
		// exist before the findViewById calls below.
		LayoutInflater.from(context).inflate(R.layout.baselib_view_custom_action_bar, this, true);
		titleBar = findViewById(R.id.baselib_title_bar);
		ivLeft = findViewById(R.id.baselib_iv_left);
		tvTitle = findViewById(R.id.baselib_tv_title);
		layoutRight = findViewById(R.id.baselib_layout_right);
		tvRight = findViewById(R.id.baselib_tv_right);
		ivRight = findViewById(R.id.baselib_iv_right);
		// Default back behaviour; setLeftClickListener replaces this listener entirely.
		ivLeft.setOnClickListener(v -> {
			Activity activity = getActivity();
			if (activity != null) {
				activity.onBackPressed();
			}
		});
		applyColors(false);
	}

	/**
	 * Unwraps ContextWrapper layers until an Activity is found; if the chain ends first it returns
	 * null, and callers then skip their activity work.
	 */
	private Activity getActivity() {
		Context context = getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	public CustomActionBar setCenterTitleText(String text) {
		tvTitle.setText(text);
		return this;
	}

	public CustomActionBar setTitleBarVisiable(boolean visiable) {
		titleBar.setVisibility(visiable ? VISIBLE : GONE);
		return this;
	}

	public CustomActionBar setLeftVisiable(boolean visiable) {
		// INVISIBLE rather than GONE keeps the space the icon takes up in the layout.
		ivLeft.setVisibility(visiable ? VISIBLE : INVISIBLE);
		return this;
	}

	public CustomActionBar setRightVisiable(boolean visiable) {
		layoutRight.setVisibility(visiable ? VISIBLE : GONE);
		return this;
	}

	public CustomActionBar setRightIconVisiable(boolean visiable) {
		ivRight.setVisibility(visiable ? VISIBLE : GONE);
		return this;
	}

	public CustomActionBar setRightText(String text) {
		tvRight.setText(text);
		return this;
	}

	public void setRightTextVisiable(boolean visiable) {
		tvRight.setVisibility(visiable ? VISIBLE : GONE);
	}

	public void setRightIconResource(int resId) {
		ivRight.setImageResource(resId);
	}

	public void setLeftClickListener(OnClickListener listener) {
		ivLeft.setOnClickListener(listener);
	}

	public void setRightClickListener(OnClickListener listener) {
		layoutRight.setOnClickListener(listener);
	}

	/**
	 * 状态栏文字/图标是否用深色（浅色背景时为true），API 23以下无效
	 */
	public void setStatusBarLightMode(boolean light) {
		Activity activity = getActivity();
		if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return;
		}
		View decor = activity.getWindow().getDecorView();
		int flags = decor.getSystemUiVisibility();
		// Sets or clears only the light-status-bar bit and leaves the other system UI flags as
		// they were.
		flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		decor.setSystemUiVisibility(flags);
	}

	/**
	 * 白色标题栏（深色文字）或主题色标题栏（白色文字）
	 */
	public void setWhiteStyle(boolean white) {
		applyColors(white);
		Activity activity = getActivity();
		// The status bar colour needs API 21 and the icon tint in setStatusBarLightMode needs API
		// 23, so each is applied only where the platform supports it.
		if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().setStatusBarColor(white ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
		}
		setStatusBarLightMode(white);
	}

	private void applyColors(boolean white) {
		// White style gives dark text on white; otherwise the text is white on the primary colour.
		// The back icon is tinted with the same colour through a colour filter.
		int textColor = white ? ContextCompat.getColor(getContext(), R.color.baselib_color_333333) : Color.WHITE;
		setBackgroundColor(white ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.colorPrimary));
		tvTitle.setTextColor(textColor);
		tvRight.setTextColor(textColor);
		ivLeft.setColorFilter(textColor);
	}
}
