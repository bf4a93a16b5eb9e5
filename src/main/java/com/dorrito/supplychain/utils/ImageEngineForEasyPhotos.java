/*
 * Gives the EasyPhotos picker its images through Glide: photos and GIFs with a cross-fade, a GIF's
 * still frame, and a decoded bitmap for the library's cache. One shared instance is created lazily
 * and handed to the library.
 */
package com.dorrito.supplychain.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * EasyPhotos 相册用 Glide 加载图片
 */
public class ImageEngineForEasyPhotos implements ImageEngine {
    private static ImageEngineForEasyPhotos instance;

    private ImageEngineForEasyPhotos() {
    }

    /**
     * synchronized so that two threads asking at once cannot create two instances.
     */
    public static synchronized ImageEngineForEasyPhotos getInstance() {
        if (instance == null) {
            instance = new ImageEngineForEasyPhotos();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        // asBitmap decodes just the first frame, so the GIF shows as a still image.
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    @Override
    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Blocks until Glide has decoded the image at the requested size, so it must run off the
        // main thread; load failures come out as the thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
