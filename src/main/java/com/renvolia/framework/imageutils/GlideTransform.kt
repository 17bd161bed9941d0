/*
 * Adapts a Glide BitmapTransformation to the AIMTransform contract as a mutable holder that starts
 * out null.
 */
package com.renvolia.framework.imageutils

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.renvolia.framework.base.image.AIMTransform

class GlideTransform : AIMTransform<BitmapTransformation> {

    override var transform: BitmapTransformation? = null

}
