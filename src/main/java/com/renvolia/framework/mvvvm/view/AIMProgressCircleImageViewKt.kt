/*
 * Binds progress, assigning only when it differs so an equal value causes no redraw.
 */
@file:JvmName("AIMProgressCircleImageViewKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("progress")
fun AIMProgressCircleImageView.setProgress(newValue: Float) {
    if (progress != newValue)
        progress = newValue
}
