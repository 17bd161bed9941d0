/*
 * Drawable and bitmap helpers: tinting, a ripple over a tinted drawable, rendering a drawable to a
 * bitmap, loading a resource as a bitmap, and scaling. Both public bitmap paths share one private
 * renderer. It reuses a BitmapDrawable's own bitmap; otherwise it draws the drawable onto a new
 * ARGB canvas of the requested size.
 */
package com.renvolia.framework.utils.image

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Tints this drawable in place and returns it.
 */
fun Drawable.color(@ColorInt color: Int): Drawable =
    mutate().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }

/**
 * This drawable tinted with the default colour, rippling in the selected colour at the given alpha.
 */
fun Drawable.rippleDrawable(@ColorInt default: Int, @ColorInt selected: Int, alpha: Float): Drawable =
    RippleDrawable(ColorStateList.valueOf(ColorUtils.setAlphaComponent(selected, (alpha * 255).toInt())), color(default), null)

/**
 * Null when the drawable has no size.
 */
fun Drawable.toBitmap(): Bitmap? = toBitmap(intrinsicWidth, intrinsicHeight)

private fun Drawable.toBitmap(width: Int, height: Int): Bitmap? {
    // The existing bitmap is returned at its own size, even when other dimensions are requested.
    if (this is BitmapDrawable && bitmap != null) return bitmap
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds span the whole canvas so the drawable fills it; this also changes the drawable's own
    // bounds.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * A drawable or colour resource as a bitmap; a colour gives a 1x1 bitmap to scale.
 */
fun getBitmapFromRes(res: Int, context: Context): Bitmap? =
    ContextCompat.getDrawable(context, res)?.let { it.toBitmap(it.intrinsicWidth.coerceAtLeast(1), it.intrinsicHeight.coerceAtLeast(1)) }

/**
 * This is the same lookup with the id as receiver. The different JVM name keeps its Java signature
 * apart from the two-argument function.
 */
@JvmName("getBitmapFromResId")
fun Int.getBitmapFromRes(context: Context): Bitmap? = getBitmapFromRes(this, context)

fun Bitmap.scale(width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(this, width, height, true)
