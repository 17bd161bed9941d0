/*
 * Data-binding adapters that tint an AIMFloatingActionButton's background from a color string or
 * int and recolor its image; null ints are ignored.
 */
package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

@BindingAdapter("backgroundColor")
fun AIMFloatingActionButton.setBackgroundTintList(color: String?) {
    setBackgroundTintList(color?.toColor())
}

@BindingAdapter("backgroundColor")
fun AIMFloatingActionButton.setBackgroundTintList(color: Int?) {
    color ?: return
    // ColorStateList.valueOf applies one color to every state.
    backgroundTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("imageColor")
fun AIMFloatingActionButton.setImageColor(color: Int?) {
    color ?: return
    setImageDrawable(drawable.color(color))
}
