/*
 * Binding adapter for the progress attribute: null is treated as 0, and a value equal to the
 * current progress is skipped.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter

@BindingAdapter("progress")
fun AIMVerticalProgressPanel.setPanelProgress(newValue: Float?) {
    newValue.let {
        val asFloat = newValue ?: 0.0f
        if (progress != asFloat) {
            setProgress(asFloat)
            progress = asFloat
        }
    }
}
