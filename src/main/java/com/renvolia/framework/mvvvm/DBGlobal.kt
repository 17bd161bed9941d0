/*
 * Data binding adapters that let layouts set background tints, solid colors, text colors, vertical
 * gradients, ripple backgrounds and bordered backgrounds on views. Most adapters come in pairs:
 * one takes a color int, the other a color string that it converts with toColor before delegating
 * or calling the platform setter. While any required value is null, an adapter does nothing, so
 * the view's current background or color stays as it was.
 */
package com.renvolia.framework.mvvvm

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.color
import com.renvolia.framework.utils.image.rippleDrawable

/**
 * With requireAll = false, a missing attribute arrives as null. Data binding picks between this
 * and the String overload by the type of the bound expression.
 */
@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(@ColorInt color: Int?) {
    // Recolors the existing background drawable through color instead of replacing it.
    color?.let { background.color(it) }
}

@BindingAdapter(value = ["backgroundDrawableTint"], requireAll = false)
fun View.setBackgroundDrawableTint(color: String?) {
    color?.let { setBackgroundDrawableTint(it.toColor()) }
}

@BindingAdapter(value = ["backgroundColor"], requireAll = false)
fun View.setBackgroundColor(color: String?) {
    // The inner call resolves to View's own setBackgroundColor(Int), not back to this extension,
    // because members win over extensions.
    color?.let { setBackgroundColor(it.toColor()) }
}

@BindingAdapter(value = ["textColor"], requireAll = false)
fun AppCompatTextView.setTextColor(color: String?) {
    color?.let { setTextColor(it.toColor()) }
}

@BindingAdapter(value = ["backgroundGradientLinear"], requireAll = false)
fun View.setBackgroundGradientLinear(@ColorInt gradient: IntArray?) {

    gradient?.let { colors ->
        val grad = object : ShapeDrawable.ShaderFactory() {
            // Called with the drawable's size whenever its bounds change, so the gradient spans
            // from the top edge to the bottom edge. Null positions space the colors evenly, so
            // three colors sit at 0, height/2 and height. LinearGradient needs at least two
            // colors.
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0F, 0F, 0F, height.toFloat(), colors, null, Shader.TileMode.REPEAT
                )
            }
        }

        val d = PaintDrawable()
        d.shape = RectShape()
        d.shaderFactory = grad

        background = d
    }

}

@BindingAdapter(value = ["rippleDrawableColorDefault", "rippleDrawableColorSelected", "rippleDrawableAlpha"], requireAll = true)
fun View.setBackgroundRippleDrawableColor(
    @ColorInt rippleDrawableColorDefault: Int?,
    @ColorInt rippleDrawableColorSelected: Int?,
    @FloatRange(from = 0.0, to = 1.0) rippleDrawableAlpha: Float?
) {
    // The background is passed to rippleDrawable and the result installed only when all three
    // values are non-null. A view with no background keeps a null background.
    rippleDrawableColorDefault?.let { d ->
        rippleDrawableColorSelected?.let { s ->
            rippleDrawableAlpha?.let { a ->
                background = background?.rippleDrawable(d, s, a)
            }
        }

    }
}

@BindingAdapter(value = ["rippleDrawableColorDefault", "rippleDrawableColorSelected", "rippleDrawableAlpha"], requireAll = true)
fun View.setBackgroundRippleDrawableColor(
    rippleDrawableColorDefault: String?,
    rippleDrawableColorSelected: String?,
    @FloatRange(from = 0.0, to = 1.0) rippleDrawableAlpha: Float?
) {
    rippleDrawableColorDefault?.let { d ->
        rippleDrawableColorSelected?.let { s ->
            rippleDrawableAlpha?.let { a ->
                background = background?.rippleDrawable(d.toColor(), s.toColor(), a)
            }
        }

    }
}

@BindingAdapter(value = ["backgroundColor", "borderColor", "borderWidth"], requireAll = true)
fun View.setBackgroundColorWithBorder(
    @ColorInt backgroundColor: Int?,
    @ColorInt borderColor: Int?,
    @IntRange(from = 0) borderWidth: Int?
) {
    // Replaces the background with a new GradientDrawable filled with backColor and outlined by a
    // stroke that is border pixels wide in borColor.
    backgroundColor?.let { backColor ->
        borderColor?.let { borColor ->
            borderWidth?.let { border ->
                background = GradientDrawable().apply {
                    setColor(backColor)
                    setStroke(border, borColor)
                }
            }
        }
    }
}

@BindingAdapter(value = ["backgroundColor", "borderColor", "borderWidth"], requireAll = true)
fun View.setBackgroundColorWithBorder(
    backgroundColor: String?,
    borderColor: String?,
    @IntRange(from = 0) borderWidth: Int?
) {
    backgroundColor?.let { backColor ->
        borderColor?.let { borColor ->
            borderWidth?.let { border ->
                setBackgroundColorWithBorder(backColor.toColor(), borColor.toColor(), border)
            }
        }
    }
}
