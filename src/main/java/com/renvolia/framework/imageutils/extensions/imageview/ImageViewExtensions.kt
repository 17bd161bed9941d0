package com.renvolia.framework.imageutils.extensions.imageview

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.renvolia.framework.imageutils.GlideTransform
import com.renvolia.framework.imageutils.RequestFactory
import com.renvolia.framework.imageutils.extensions.string.loadImage
import com.renvolia.framework.imageutils.transforms.BlurTransformation
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

@BindingAdapter(
    value = ["imageUrl", "errorImageUrl", "errorImageRes", "blurRadius", "imageWidth", "imageHeight", "imageTintColor", "imageAlpha"],
    requireAll = false
)
/**
 * Every attribute is optional; a null url is loaded as an empty string so the error image still
 * shows.
 */
fun ImageView.setImageUrl(
    url: String?,
    errorUrl: String?,
    errorRes: Int?,
    blurRadius: Int?,
    imageWidth: Float?,
    imageHeight: Float?,
    imageTintColor: Int?,
    imageAlpha: Float?
) {
    // load the image url using the extension method (custom image loading)
    (url ?: "").loadImage(RequestFactory()).apply {
        // used when supplying an error image res
        errorRes?.let {
            setErrorImageRes(it)
        }
        // still try use the error url if provided
        setErrorImageUrl(errorUrl)

        // the image should be blurred
        if (blurRadius != null && blurRadius > 0) {
            // set a specific transform
            setTransform(GlideTransform().apply {
                transform =
                    BlurTransformation(url, WeakReference(context), blurRadius)
            })
        }
        // the error should be blurred
        if (blurRadius != null && blurRadius > 0) {
            // set a specific transform fo the error
            setErrorTransform(GlideTransform().apply {
                transform =
                    BlurTransformation(errorUrl, WeakReference(context), blurRadius)
            })
        }

        // we must have BOTH width and height
        if (imageWidth != null && imageHeight != null && (imageWidth >= 0f && imageHeight >= 0f)) {
            // supply the image width and height
            setImageHeight(imageHeight.roundToInt())
            setImageWidth(imageWidth.roundToInt())
        }
        // set the tint color if we can
        imageTintColor?.let {
            setImageColor(it)
        }
        // set the alpha transparency
        imageAlpha?.let {
            setImageAlpha(it)
        }
    }.load(this)
}
