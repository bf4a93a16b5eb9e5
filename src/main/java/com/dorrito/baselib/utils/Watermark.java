/*
 * Overlays tiled, rotated text by adding a full-size FrameLayout whose background is a custom
 * Drawable. One shared instance holds the default text, colour, size and rotation, and the chained
 * setters change them. Each show call copies those values into a new WatermarkDrawable, so later
 * setter calls don't alter overlays already added. Overlays go into the activity's content view,
 * into a given ViewGroup, or into a View's parent.
 */
package com.dorrito.baselib.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 水印
 */
public class Watermark {

    private String mText;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;

    private static Watermark sInstance;


    private Watermark() {
        mText = "";
        mTextColor = 0x10000000;
        mTextSize = 16;
        mRotation = -25;
    }

    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                if (sInstance == null) {
                    sInstance = new Watermark();
                }
            }
        }
        return sInstance;
    }


    /**
     * Setters return the shared instance so calls chain, e.g.
     * getInstance().setText(t).setRotation(-30).show(activity).
     */
    public Watermark setText(String text) {
        this.mText = text;
        return sInstance;
    }
    public Watermark setTextColor(int textColor) {
        this.mTextColor = textColor;
        return sInstance;
    }
    /**
     * The size is in sp; draw converts it to pixels with ConvertUtils.sp2px.
     */
    public Watermark setTextSize(float textSize) {
        this.mTextSize = textSize;
        return sInstance;
    }
    public Watermark setRotation(float rotation) {
        this.mRotation = rotation;
        return sInstance;
    }

    /**
     * 添加全屏水印
     */
    public void show(Activity activity) {
        // Uses the text stored through setText; unless that text is non-empty, the check in the
        // two-argument overload returns without adding anything.
        show(activity, mText);
    }

    /**
     * 添加全屏水印
     */
    public void show(Activity activity, String text) {
        // Null or empty text adds nothing. Each call adds a new overlay, so repeated calls stack
        // overlays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        // The overlay is added as the last child of the activity's content container, so it draws
        // over the existing content.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        FrameLayout waterMaskView = new FrameLayout(activity);
        waterMaskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        waterMaskView.setBackground(drawable);
        contentView.addView(waterMaskView);
    }


    /**
     * Adds the overlay inside the given ViewGroup itself; an argument whose static type is
     * ViewGroup resolves to this overload rather than the View one.
     */
    public void show(ViewGroup view, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        FrameLayout waterMaskView = new FrameLayout(view.getContext());
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        waterMaskView.setLayoutParams(frameLayoutParams);
        waterMaskView.setBackground(drawable);
        view.addView(waterMaskView);
    }

    /**
     * 添加局部水印范围
     */
    public void show(View view, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        FrameLayout waterMaskView = new FrameLayout(view.getContext());
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        waterMaskView.setLayoutParams(frameLayoutParams);
        waterMaskView.setBackground(drawable);
        // The overlay goes into the view's parent and so covers the parent's whole area; a view
        // with no parent gets no watermark.
        ViewGroup parentView = (ViewGroup) view.getParent();
        if (parentView != null) {
            parentView.addView(waterMaskView);
        }
    }


    private class WatermarkDrawable extends Drawable {
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;
        private Paint mPaint = new Paint();

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        /**
         * Example: 300x400 bounds give a diagonal of 500. Rows sit at y = 62, 162, 262, 362 and
         * 462, each filled from x = -300 in steps of 4 text widths, with odd rows shifted by one
         * text width.
         */
        @Override
        public void draw(@NonNull Canvas canvas) {
            // right and bottom are used as width and height, which equal the size when the bounds
            // start at 0,0.
            int width = getBounds().right;
            int height = getBounds().bottom;
            // 对角线长度
            int diagonalLength = (int) Math.sqrt(width * width + height * height);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(ConvertUtils.sp2px(mTextSize));
            mPaint.setAntiAlias(true);
            float textWidth = mPaint.measureText(mText);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.rotate(mRotation);
            int y = diagonalLength / 8;
            int line = 0;
            while (y <= diagonalLength) {
                // 奇数行错开一个文字宽度
                float x = -width + (line++ % 2) * textWidth;
                while (x < width) {
                    canvas.drawText(mText, x, y, mPaint);
                    x += 4 * textWidth;
                }
                y += diagonalLength / 5;
            }
            canvas.save();
            canvas.restore();
        }
    }
}
