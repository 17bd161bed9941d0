/*
 * Binding adapters that recolor the switch's track and thumb drawables through the shared color
 * extension. A null color leaves the drawable unchanged.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.image.color

@BindingAdapter(value = ["trackColor"], requireAll = true)
fun AIMSwitch.setTrackColor(color: Int?) {
    color ?: return
    val trackDrawable = trackDrawable
    trackDrawable.color(color)
}

@BindingAdapter(value = ["thumbColor"], requireAll = true)
fun AIMSwitch.setThumbColor(color: Int?) {
    color ?: return
    val thumbDrawable = thumbDrawable
    thumbDrawable.color(color)
}
