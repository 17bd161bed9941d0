/*
 * Defines the fluent request contract and a factory that instantiates a concrete loader class by
 * reflection. A chain reads as request(AimGlideImageRequest.class).setImageUrl(url).load(view).
 */
package com.renvolia.apptemplate.utils.image;

import android.widget.ImageView;

/** A fluent image request; request(cls) picks the loader. */
public abstract class AimImageRequest {

    public static <T extends AimImageRequest> T request(Class<T> cls) {
        try {
            // Requires an accessible no-argument constructor. Any reflective failure is rethrown
            // as IllegalArgumentException, with the cause attached.
            return cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't create image request " + cls, e);
        }
    }

    public abstract AimImageRequest setImageUrl(String url);

    public abstract AimImageRequest setErrorImageRes(Integer res);

    public abstract AimImageRequest setErrorImageUrl(String url);

    public abstract AimImageRequest setMaxHeight(int height);

    public abstract AimImageRequest setMaxWidth(int width);

    public abstract AimImageRequest setTransform(AimGlideTransform transform);

    public abstract void load(ImageView imageView);
}
