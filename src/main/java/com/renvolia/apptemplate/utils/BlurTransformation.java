/*
 * Adapts the framework's blur transform to Glide's BitmapTransformation. Glide's pool and bitmap
 * are wrapped into a BitmapResource, the framework blur runs on it, and its result bitmap is
 * returned. The disk cache key is also delegated, so Glide's caching follows the framework
 * transform's key.
 */
package com.renvolia.apptemplate.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

/** The framework's blur (default radius) for an image URL, as a Glide transformation. */
public class BlurTransformation extends BitmapTransformation {

    /**
     * The application context, kept so a long-lived transformation does not pin an activity.
     */
    private final Context context;
    private final com.renvolia.framework.imageutils.transforms.BlurTransformation blur;

    public BlurTransformation(String imageUrl, Context context) {
        this.context = context.getApplicationContext();
        // The framework transform receives the URL, a weak reference to the same application
        // context and its default radius.
        blur = new com.renvolia.framework.imageutils.transforms.BlurTransformation(imageUrl, new WeakReference<>(this.context),
                com.renvolia.framework.imageutils.transforms.BlurTransformation.DEFAULT_BLUR);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pooled bitmap is wrapped as a resource for the framework call, and get() unwraps the
        // blurred bitmap Glide expects back.
        return blur.transform(context, BitmapResource.obtain(toTransform, pool), outWidth, outHeight).get();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide keys cached transformed images by this digest, so the key comes from the framework
        // transform that actually does the blur.
        blur.updateDiskCacheKey(messageDigest);
    }
}
