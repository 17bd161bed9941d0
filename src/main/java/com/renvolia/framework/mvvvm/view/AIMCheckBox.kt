/*
 * Binding adapters that give an AIMCheckBox a two-state button drawable, optionally tinted, from
 * layout attributes. The String overload converts its colors with toColor and delegates to the Int
 * overload. That overload tints the drawables and installs a StateListDrawable as the button
 * drawable.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter

import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color

@BindingAdapter(
    value = [
        "checkOnDrawable",
        "checkOffDrawable",
        "checkOnDrawableColor",
        "checkOffDrawableColor"],
    requireAll = false
)
fun AIMCheckBox.setCheckBoxStateListDrawable(
    checkOnDrawable: Drawable?,
    checkOffDrawable: Drawable?,
    checkOnDrawableColor: String?,
    checkOffDrawableColor: String?
) {
    // Both drawables must be present; colors alone change nothing.
    if (checkOnDrawable != null && checkOffDrawable != null)
        this.setCheckBoxStateListDrawable(
            checkOnDrawable,
            checkOffDrawable,
            checkOnDrawableColor?.toColor(),
            checkOffDrawableColor?.toColor()
        )
}

@BindingAdapter(
    value = [
        "checkOnDrawable",
        "checkOffDrawable",
        "checkOnDrawableColor",
        "checkOffDrawableColor"],
    requireAll = false
)
fun AIMCheckBox.setCheckBoxStateListDrawable(
    checkOnDrawable: Drawable?,
    checkOffDrawable: Drawable?,
    @ColorInt checkOnDrawableColor: Int?,
    @ColorInt checkOffDrawableColor: Int?
) {
    // A missing color leaves the matching drawable untinted.
    checkOnDrawable?.let { checkedDrawable ->
        checkOffDrawable?.let { uncheckedDrawable ->
            checkOffDrawableColor?.let {
                uncheckedDrawable.color(it)
            }

            checkOnDrawableColor?.let {
                checkedDrawable.color(it)
            }

            // States are matched in the order they were added, and the first match wins. Pressed
            // or checked therefore shows checkedDrawable. The empty set matches any state, so it
            // must stay last as the unchecked fallback.
            val states = StateListDrawable()
            states.addState(intArrayOf(android.R.attr.state_pressed), checkedDrawable)
            states.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            states.addState(intArrayOf(), uncheckedDrawable)

            buttonDrawable = states
        }
    }
}

class AIMCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr)
