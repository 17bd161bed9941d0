/*
 * Binding adapter that calls setProgress only when the bound value differs from the panel's
 * current progress.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("progress")
fun AIMHorizontalProgressPanel.setProgress(newValue: Int) {
    if (progress != newValue) {
        setProgress(newValue)
    }
}
