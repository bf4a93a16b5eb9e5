/*
 * Holds style settings for a loading view: vertical bias, icon colour and icon resource id.
 */
package com.dorrito.baselib.bean.viewstyle;

public class LoadingViewStyle {
	/**
	 * 垂直距离占比
	 */
	private float biasVertical;
	/**
	 * 加载图标颜色
	 */
	private int iconColor;
	/**
	 * 加载图片
	 */
	private int iconResource;

	public int getIconColor() {
		return iconColor;
	}

	public LoadingViewStyle setIconColor(int iconColor) {
		this.iconColor = iconColor;
		return this;
	}

	public int getIconResource() {
		return iconResource;
	}

	/**
	 * The icon setters return this for chaining, but setBiasVertical returns void, so it must be
	 * called as a separate statement.
	 */
	public LoadingViewStyle setIconResource(int iconResource) {
		this.iconResource = iconResource;
		return this;
	}

	public float getBiasVertical() {
		return biasVertical;
	}

	public void setBiasVertical(float biasVertical) {
		this.biasVertical = biasVertical;
	}
}
