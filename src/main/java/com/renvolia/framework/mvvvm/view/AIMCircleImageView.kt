/*
 * Keeps the current image as a bitmap. setup() turns it into a shader scaled to cover the whole
 * view and centred, so onDraw paints the image as a circle without drawing the drawable itself.
 * setup runs whenever the image or the view size changes, and does nothing until both the view and
 * the bitmap have non-zero sizes.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.renvolia.framework.utils.image.toBitmap
import kotlin.math.max
import kotlin.math.min

/**
 * Image view that shows its image centre-cropped into a circle, over an optional fill colour and
 * under an optional border.
 */
open class AIMCircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    protected var mBitmap: Bitmap? = null
    protected var mFillColor = Color.TRANSPARENT
    protected var mDrawableRadius = 0f
    /**
     * setup reads mFillColor and mBorderWidth into the paints, so a subclass changing them needs
     * an image or size change afterwards for them to show.
     */
    protected var mBorderWidth = 0
    protected var mBorderRadius = 0f
    protected val mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    protected val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        // An android:src set by the super constructor came before the fields above were set.
        mBitmap = drawable?.toBitmap()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        mBitmap = drawable?.toBitmap()
        setup()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        mBitmap = bm
        setup()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setup()
    }

    private fun setup() {
        val bitmap = mBitmap ?: return
        // Guards the division below and avoids building a shader for an empty image; a later size
        // or image change tries again.
        if (width == 0 || height == 0 || bitmap.width == 0 || bitmap.height == 0) return
        val size = min(width, height).toFloat()
        // The stroke is centred on its radius, so half the border lies inside it. Example: a 100
        // px view with a 4 px border gives border radius 48, covering 46 to 50, and image radius
        // 46, so the image ends where the border starts.
        mBorderRadius = (size - mBorderWidth) / 2f
        mDrawableRadius = size / 2f - mBorderWidth
        mFillPaint.color = mFillColor
        mBorderPaint.strokeWidth = mBorderWidth.toFloat()
        // Centre-crop: the larger of the two scales makes the image cover both sides. Example: a
        // 100x100 view and a 200x100 bitmap give max(0.5, 1) = 1. The shift of (100 - 200) / 2 =
        // -50 px horizontally then crops equal parts from both ends.
        val scale = max(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
        // CLAMP only matters at the edges, since after the cover scaling the circle stays inside
        // the bitmap.
        mBitmapPaint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(Matrix().apply {
                setScale(scale, scale)
                postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
            })
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is never called, so the drawable is shown only through the shader; no
        // bitmap means an empty view.
        if (mBitmap == null) return
        // The fill goes under the image, so it shows through transparent pixels; the border is
        // drawn last, on top.
        if (mFillColor != Color.TRANSPARENT) canvas.drawCircle(width / 2f, height / 2f, mDrawableRadius, mFillPaint)
        canvas.drawCircle(width / 2f, height / 2f, mDrawableRadius, mBitmapPaint)
        if (mBorderWidth != 0) canvas.drawCircle(width / 2f, height / 2f, mBorderRadius, mBorderPaint)
    }
}
