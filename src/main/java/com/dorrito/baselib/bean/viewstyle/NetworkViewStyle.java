/*
 * Holds int style values for the no-network prompt view: text colour and size, background colour
 * and background image. Every setter returns this, so calls chain, e.g. new
 * NetworkViewStyle().setTextColor(c).setBgColor(b).
 */
package com.dorrito.baselib.bean.viewstyle;

/**
 * 无网络提示View的样式
 */
public class NetworkViewStyle {
	/**
	 * 提示文字的颜色
	 */
	private int textColor;
	/**
	 * 提示文字的大小
	 */
	private int textSize;
	/**
	 * 背景色
	 */
	private int bgColor;
	/**
	 * 背景图片
	 */
	private int bgImg;

	public int getTextSize() {
		return textSize;
	}

	public NetworkViewStyle setTextSize(int textSize) {
		this.textSize = textSize;
		return this;
	}

	public int getTextColor() {
		return textColor;
	}

	public NetworkViewStyle setTextColor(int textColor) {
		this.textColor = textColor;
		return this;
	}

	public int getBgColor() {
		return bgColor;
	}

	public NetworkViewStyle setBgColor(int bgColor) {
		this.bgColor = bgColor;
		return this;
	}

	public int getBgImg() {
		return bgImg;
	}

	public NetworkViewStyle setBgImg(int bgImg) {
		this.bgImg = bgImg;
		return this;
	}
}
