/*
 * Plays a bundled GIF resource through Glide exactly once and reports back when it is done. A
 * request listener limits the decoded GifDrawable to one loop and adds an end-of-animation
 * callback. A failed load raises the same callback, so a caller waiting to continue is not left
 * hanging.
 */
package com.dorrito.supplychain.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideHelper {
    /**
     * GIF 只播放一次，播放结束（或加载失败）时回调 listener
     */
    public static void loadOneTimeGif(Context context, int resId, ImageView imageView, GifListener listener) {
        Glide.with(context).asGif().load(resId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.gifPlayComplete();
                }
                // Returning false lets Glide go on with its usual failure handling for the target.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // One loop means the animation stops after a single pass, which is what triggers
                // onAnimationEnd.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        if (listener != null) {
                            listener.gifPlayComplete();
                        }
                    }
                });
                // false lets Glide still put the drawable into imageView and start it.
                return false;
            }
        }).into(imageView);
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
