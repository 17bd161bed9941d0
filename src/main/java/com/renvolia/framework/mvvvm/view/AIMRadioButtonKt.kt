/*
 * Data binding adapters for the radio button's checked and unchecked button tint and text colours,
 * its text size in sp and a plain text colour. The String variants convert with toColor and hand
 * off to the Int variants, which apply nothing unless both colours are non-null.
 */
@file:JvmName("AIMRadioButtonKt")

package com.renvolia.framework.mvvvm.view

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.databinding.BindingAdapter
import com.renvolia.framework.utils.extensions.toColor

/**
 * With requireAll set, data binding uses this adapter only when a layout sets both attributes.
 */
@BindingAdapter(value = ["selectedButtonColor", "defaultButtonColor"], requireAll = true)
fun AIMRadioButton.setButtonTintList(selectedButtonColor : String?, defaultButtonColor : String?) {
    if(selectedButtonColor != null && defaultButtonColor != null)
    setButtonTintList(selectedButtonColor.toColor(), defaultButtonColor.toColor())
}

@BindingAdapter(value = ["selectedButtonColor", "defaultButtonColor"], requireAll = true)
fun AIMRadioButton.setButtonTintList(selectedButtonColor : Int?, defaultButtonColor : Int?) {
    if(selectedButtonColor != null && defaultButtonColor != null) {

        // ColorStateList takes the first state set that matches: the negated state_checked entry
        // covers unchecked and the next covers checked, with colours paired to sets by index.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
               defaultButtonColor, // unchecked
                selectedButtonColor // checked
        )
        val myList = ColorStateList(states, colors)
        // Uses the AppCompat support tint property rather than the platform one.
        supportButtonTintList = myList
    }
}
@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AIMRadioButton.setTextColorSelector(selectedTextColor : Int?, defaultTextColor : Int?) {
    if(selectedTextColor != null && defaultTextColor != null)
        // Uses the selected colour when checked; the empty state set
        // catches everything else.
        setTextColor(ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf (selectedTextColor, defaultTextColor))
        )
}

@BindingAdapter(value = ["selectedTextColor", "defaultTextColor"], requireAll = true)
fun AIMRadioButton.setTextColorSelector(selectedTextColor : String?, defaultTextColor : String?) {
    setTextColorSelector(selectedTextColor?.toColor(), defaultTextColor?.toColor())
}

@BindingAdapter(value = ["textSizeSP"], requireAll = true)
fun AIMRadioButton.setTextSizeSP(size : Float?) {
    // A null size becomes 0 sp rather than leaving the size unchanged.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size ?: 0f)
}

@BindingAdapter(value = ["textColor"], requireAll = false)
fun AIMRadioButton.setTextColor(color: String?) {
    // A null colour leaves the current text colour unchanged.
    color?.let { setTextColor(it.toColor()) }
}
