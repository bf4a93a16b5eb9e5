/*
 * Flies a caller-supplied ImageView along a parabola from one window position to another, as an
 * add-to-cart effect. setAnim attaches the view to the activity's decor view and drives it with a
 * 0-to-1 ValueAnimator. Each frame moves x linearly and y with the square of the fraction, and the
 * view is detached again when the animation ends. The duration is read once inside setAnim, so
 * setTime must come first. The listener is read only when each callback fires, so it can be set
 * later.
 */
package com.dorrito.supplychain.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加入购物车的抛物线动画：图标从起点飞向终点（窗口坐标），开始/结束时回调监听
 */
public class AniManager {
    private long time = 800;
    private AnimListener mListener;

    public void setTime(long time) {
        this.time = time;
    }

    public void setOnAnimListener(AnimListener listener) {
        this.mListener = listener;
    }

    /**
     * anim must not already have a parent, or addView rejects it. startXY and endXY need at least
     * two entries, x first and then y.
     */
    public void setAnim(Activity activity, ImageView anim, int[] startXY, int[] endXY) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(anim, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        anim.setX(startXY[0]);
        anim.setY(startXY[1]);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(time);
        // x 匀速，y 加速，形成抛物线
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            anim.setX(startXY[0] + (endXY[0] - startXY[0]) * f);
            // With start (100, 200), end (500, 1000) and f = 0.5, x is already 300 but y is only
            // 400, because 800 is scaled by 0.25.
            anim.setY(startXY[1] + (endXY[1] - startXY[1]) * f * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) mListener.setAnimBegin(AniManager.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view here leaves no extra child on the decor view after each run.
                decor.removeView(anim);
                if (mListener != null) mListener.setAnimEnd(AniManager.this);
            }
        });
        // 延后启动，调用方在 setAnim 之后才设置监听
        new Handler(Looper.getMainLooper()).post(animator::start);
    }

    public interface AnimListener {
        void setAnimBegin(AniManager a);

        void setAnimEnd(AniManager a);
    }
}
