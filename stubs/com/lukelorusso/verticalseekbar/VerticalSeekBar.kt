// Stand-in for com.lukelorusso.verticalseekbar.VerticalSeekBar (lukelorusso's VerticalSeekBar,
// published on JitPack only, not on Maven Central): a vertical bar from 0 (bottom) to 100 (top)
// with the members the equalizer bar calls.
package com.lukelorusso.verticalseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class VerticalSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var listener: ((Int) -> Unit)? = null
    private val paint = Paint().apply { color = 0xFF808080.toInt() }

    /** Setting it, by code or by touch, tells the listener, as the library does. */
    var progress: Int = 0
        set(value) {
            // The top is fixed at 100 here; the library's maxValue can set another.
            field = value.coerceIn(0, 100)
            invalidate()
            listener?.invoke(field)
        }

    fun setOnProgressChangeListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (height > 0) progress = (100 * (1 - event.y / height)).toInt()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, height * (1 - progress / 100f), width.toFloat(), height.toFloat(), paint)
    }
}
