/*
 * Gives every subclass the library's full-screen dialog look by setting its style when the
 * fragment is created.
 */
package com.dorrito.baselib.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dorrito.baselib.R;

/**
 * 基础dialog样式
 * 全屏展示
 */
public class BaseDialogFragment extends DialogFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.baselib_Dialog_FullScreen);//全屏显示
	}
}
