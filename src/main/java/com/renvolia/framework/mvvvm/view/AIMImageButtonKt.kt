/*
 * Data-binding adapters for AIMImageButton that recolor its drawable from an int or a color
 * string, and start or stop an AnimationDrawable image.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.AnimationDrawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

@BindingAdapter(requireAll = true, value = ["imageColor"])
fun AIMImageButton.setImageIconColor(color: Int?) {
    color ?: return
    drawable.color(color)
}

@BindingAdapter(requireAll = true, value = ["imageColor"])
fun AIMImageButton.setImageIconColor(color: String?) {
    color?.let {
        setImageIconColor(color.toColor())
    }
}

@BindingAdapter(requireAll = false, value = ["animate", "oneShot"])
fun AIMImageButton.setAnimate(animate: Boolean?, oneShot: Boolean?) {
    // Does nothing unless animate is bound and the current drawable is an AnimationDrawable, so a
    // static image is left alone.
    if (animate == null || drawable !is AnimationDrawable) return

    val animationDrawable = drawable as AnimationDrawable
    animationDrawable.isOneShot = oneShot ?: true // Animate once (one shot) by default
    if (animate) {
        animationDrawable.start()
    } else {
        animationDrawable.stop()
    }
}
