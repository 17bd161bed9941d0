/*
 * Holds a single Glide BitmapTransformation behind the framework's AIMTransform interface; the
 * getter returns exactly what was last set.
 */
package com.renvolia.apptemplate.utils.image;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renvolia.framework.base.image.AIMTransform;

/** A Glide bitmap transformation for an image request; null applies none. */
public class AimGlideTransform implements AIMTransform<BitmapTransformation> {

    /**
     * Starts null.
     */
    private BitmapTransformation transform;

    @Override
    public BitmapTransformation getTransform() {
        return transform;
    }

    @Override
    public void setTransform(BitmapTransformation transform) {
        this.transform = transform;
    }
}
