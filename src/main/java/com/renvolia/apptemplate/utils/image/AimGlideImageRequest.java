/*
 * Forwards each fluent setter to a Provider that the request owns, and load hands that Provider
 * the target view. Setters return this request typed as the subclass, so a chain keeps the Glide
 * type. Nothing is fetched until load.
 */
package com.renvolia.apptemplate.utils.image;

import android.widget.ImageView;

import com.renvolia.framework.imageutils.Provider;

/** An image request loaded by Glide through the framework's provider; null values are left unset. */
public class AimGlideImageRequest extends AimImageRequest {

    /**
     * One Provider per request; reusing a request reuses its settings.
     */
    private final Provider provider = new Provider();

    @Override
    public AimGlideImageRequest setImageUrl(String url) {
        // A null URL keeps any URL set earlier.
        if (url != null) provider.setImageUrl(url);
        return this;
    }

    @Override
    public AimGlideImageRequest setErrorImageRes(Integer res) {
        // Both null and 0 count as no error image.
        if (res != null && res != 0) provider.setErrorImageRes(res);
        return this;
    }

    @Override
    public AimGlideImageRequest setErrorImageUrl(String url) {
        // Unlike the other setters, a null is passed straight to the provider.
        provider.setErrorImageUrl(url);
        return this;
    }

    @Override
    public AimGlideImageRequest setMaxHeight(int height) {
        provider.setMaxHeight(height);
        return this;
    }

    @Override
    public AimGlideImageRequest setMaxWidth(int width) {
        provider.setMaxWidth(width);
        return this;
    }

    @Override
    public AimGlideImageRequest setTransform(AimGlideTransform transform) {
        // A null transform leaves any earlier transform in place.
        if (transform != null) provider.setTransform(transform);
        return this;
    }

    @Override
    public void load(ImageView imageView) {
        // A null view is ignored and nothing is loaded.
        if (imageView != null) provider.load(imageView);
    }
}
