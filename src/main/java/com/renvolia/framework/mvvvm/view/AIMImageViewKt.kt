/*
 * Data binding adapters for AIMImageView that set the image resource, start or stop a frame
 * animation, and tint the drawable from a color int or a string; null values leave the view
 * unchanged.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.AnimationDrawable
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

@BindingAdapter("android:src")
fun AIMImageView.setImageRes(res: Int?) {
    res?.let {
        setImageResource(it)
    }
}

@BindingAdapter("animate", "oneShot", requireAll = false)
fun AIMImageView.setAnimate(animate: Boolean?, oneShot: Boolean?) {
    // Acts only when the current drawable is an AnimationDrawable; oneShot defaults to true when
    // unbound, so the animation plays once.
    animate?.let { animateNotNull ->
        with(drawable) {
            if (this is AnimationDrawable) {
                this.isOneShot = oneShot ?: true
                when (animateNotNull) {
                    true -> start()
                    false -> stop()
                }
            }
        }
    }
}

@BindingAdapter("imageColor", requireAll = true)
fun AIMImageView.setImageIconColor(@ColorInt imageColor: Int?) {
    imageColor ?: return

    drawable.color(imageColor)
}

@BindingAdapter("imageColor", requireAll = true)
fun AIMImageView.setImageIconColor(imageColor: String?) {
    imageColor?.let { hex ->
        setImageIconColor(hex.toColor())
    }
}
