/*
 * Data-binding adapters for AimTextView. Two overloads build a pressed/default text colour
 * selector, one from colour ints and one from strings; the string overload converts each value
 * with toColor and then delegates to the int overload. A third adapter sets the text size in
 * scaled pixels.
 */
@file:JvmName("AimTextViewKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimTextView.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    // Nothing changes unless both colours are non-null. The pressed state is listed first because
    // ColorStateList uses the first state set that matches, and the empty set matches every other
    // state.
    selectedTextColor?.let { selectedColor ->
        defaultTextColor?.let { defaultColor ->
            setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf()
                    ),
                    intArrayOf(selectedColor, defaultColor)
                )
            )
        }
    }
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimTextView.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {
    setTextColorSelector(selectedTextColor?.toColor(), defaultTextColor?.toColor())
}

@BindingAdapter("textSizeSP")
fun AimTextView.setTextSizeSP(size: Float?) {
    // A null size becomes 0sp instead of leaving the current size.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0.0f)
}
