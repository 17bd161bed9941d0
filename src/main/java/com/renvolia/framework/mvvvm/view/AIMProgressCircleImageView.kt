/*
 * Draws a circular image that fills from the bottom as progress rises. Above a horizontal line it
 * draws with the inherited mBitmapPaint. Below that line it draws a segment in the progress fill
 * colour and a strip of the final image. Both images are first centred on a view-sized bitmap and
 * can be laid over a solid background. Setting progress or the fill colour invalidates the view,
 * and onDraw recomputes the line each time.
 */
package com.renvolia.framework.mvvvm.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.renvolia.framework.utils.image.toBitmap

class AIMProgressCircleImageView : AIMCircleImageView {

    // Progress State, as a percentage from 0 to 100
    var progress: Float = 0.toFloat()
        set(value) {
            field = value
            invalidate()
        }

    private val rectF = RectF()

    private val mProgressFillColor = Paint()
    /**
     * This paint has no shader until setFinalImage runs, so that call should come before any
     * progress is shown.
     */
    private val mFinishedBitmap = Paint() // Final image, revealed upside down as progress grows

    private val mRect = Rect()

    constructor(context: Context) : super(context)

    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle)

    fun setProgressFillColor(color: Int) {
        mProgressFillColor.color = color
        invalidate()
    }

    /**
     * Nothing changes if the drawable yields no bitmap; without a background colour, the WHITE
     * passed on is ignored and the surround stays transparent.
     */
    fun setInitialImage(initialImage: Drawable, initialImageBackgroundColor: Int? = null) {
        initialImage.toBitmap()?.let { bitmap ->
            setImageBitmap(resizeBitmap(bitmap, initialImageBackgroundColor
                    ?: Color.WHITE, initialImageBackgroundColor != null))
        }
    }

    fun setFinalImage(finalImage: Drawable, finalImageBackgroundColor: Int? = null) {
        finalImage.toBitmap()?.let { bitmap ->
            resizeBitmap(bitmap, finalImageBackgroundColor
                    ?: Color.WHITE, finalImageBackgroundColor != null).let {
                // The 180-degree flip cancels the canvas rotation in onDraw, so the final image
                // appears upright; CLAMP repeats edge pixels past the bitmap.
                val mFinishedBitmapShader = BitmapShader(flipBitmap(it), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

                mFinishedBitmap.isAntiAlias = true

                //   sets the shader of the final image paint
                mFinishedBitmap.shader = mFinishedBitmapShader
                invalidate()
            }
        }
    }


    /**
     * Does not scale: the source is drawn centred at its own size on a view-sized bitmap, so the
     * view must be laid out, because createBitmap rejects a zero width or height. For a 200 by 200
     * view and a 100 by 60 source, the source lands at (50, 70), and larger sources are cropped.
     */
    private fun resizeBitmap(bitmap: Bitmap, backgroundColor: Int, addBackground: Boolean): Bitmap {
        val bHeight = bitmap.height
        val bWidth = bitmap.width

        var output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // A recycled source cannot be drawn, so a blank view-sized bitmap is returned.
        if (bitmap.isRecycled) return output



        val centerOfCanvasX = width / 2
        val centerOfCanvasY = height / 2

        var outScaledPreBitmap = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)

        val preC = Canvas(outScaledPreBitmap)

        preC.drawColor(Color.TRANSPARENT)
        preC.drawBitmap(bitmap, (centerOfCanvasX - bWidth / 2).toFloat(), (centerOfCanvasY - bHeight / 2).toFloat(), null)

        if (addBackground) {

            val c = Canvas(output)
            c.drawColor(backgroundColor)

            val combine = Bitmap.createBitmap(outScaledPreBitmap.width, outScaledPreBitmap.height, outScaledPreBitmap.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(combine)
            canvas.drawBitmap(output, Matrix(), null)
            canvas.drawBitmap(outScaledPreBitmap, 0f, 0f, null)


            output = combine
        } else {
            output = outScaledPreBitmap
        }


        return output
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (mBitmap == null) return

        if (mFillColor != Color.TRANSPARENT)
            canvas.drawCircle(width / 2f, height / 2f, mDrawableRadius, mFillPaint)

        // Progress is described as a 0% -> 100%
        canvas.getClipBounds(mRect)

        rectF.set(mRect)

        canvas.save()

        var progressScale = progress / 100
        progressScale = if (progressScale == 1f) 1f else progressScale

        // top is the height of the filled band from the bottom. The chord at that height lies
        // acos((r - top) / r) either side of the circle's bottom, with r = width / 2. On a 200 by
        // 200 view at 50%, top = 100, the cosine is 0 and the angle is 90 degrees; at 0% it is 0
        // and at 100% it is 180.
        val top = height * progressScale


        val point_a = width / 2f
        val point_c = point_a

        val point_b = (point_a - top).toDouble()

        val angleInRad = Math.acos(point_b / point_c)
        val angleInDeg = angleInRad * 180 / Math.PI
        val fAngleInDeg = angleInDeg.toFloat()

        // The arc starts that angle past the bottom (90 degrees in canvas terms) and sweeps around
        // everything but the bottom segment, closing on the chord rather than the centre.
        canvas.drawArc(rectF, 90 + fAngleInDeg, (360 - fAngleInDeg * 2), false, mBitmapPaint)
        canvas.restore()

        canvas.save()
        // After a 180-degree rotation the canvas top is the view's bottom, so the arc centred on
        // 270 degrees and the rectangle below both cover the bottom band.
        canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
        canvas.drawArc(rectF, 270 - fAngleInDeg, fAngleInDeg * 2, false,  mProgressFillColor)
        canvas.restore()


        canvas.save()
        canvas.rotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
        canvas.drawRect(0f, 0f, width.toFloat(), top, mFinishedBitmap)
        canvas.restore()

        if (mBorderWidth != 0) canvas.drawCircle(width / 2f, height / 2f, mBorderRadius, mBorderPaint)
    }


    private fun flipBitmap(source: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(180f)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
