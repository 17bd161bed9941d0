package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

/**
 * A null ratio is passed on as 0.
 */
@BindingAdapter(value = ["aspectRadio"], requireAll = true)
fun AIMAspectRatioFrameLayout.setViewAspectRatio(aspectRatio: Float?) {
    setAspectRatio(aspectRatio ?: 0F)
}
