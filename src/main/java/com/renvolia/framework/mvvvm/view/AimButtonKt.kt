/*
 * Binding adapters for AimButton text: a pressed/default colour pair, given as ints or colour
 * strings, and a text size in sp.
 */
package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue

import androidx.databinding.BindingAdapter

import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(selectedTextColor: Int?, defaultTextColor: Int?) {
    // If either colour is null, the text colour is left unchanged.
    if (selectedTextColor != null && defaultTextColor != null) {
        // The first matching state set wins. Pressed comes first, and the empty set matches every
        // state, so it serves as the default; swapping them would hide the pressed colour.
        val cl = arrayOf(IntArray(1) { android.R.attr.state_pressed }, IntArray(0))
        val color = intArrayOf(selectedTextColor, defaultTextColor)
        setTextColor(ColorStateList(cl, color))
    }
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AimButton.setTextColorSelector(selectedTextColor: String?, defaultTextColor: String?) {
    setTextColorSelector(selectedTextColor?.let { it.toColor() }, defaultTextColor?.let { it.toColor() })
}

@BindingAdapter(value = ["textSizeSP"], requireAll = true)
fun AimButton.setTextSizeSP(
    size: Float?
) = setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
