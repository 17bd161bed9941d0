/*
 * Lays the text out as if it were horizontal, then measures and draws it rotated a quarter turn.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view drawn turned a quarter anticlockwise, reading bottom to top.
 */
class AIMVerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are swapped going in and the result is swapped back. Text measuring 300 × 40
        // therefore makes a view 40 wide and 300 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // Layout.draw uses the view's paint, so the colour is set by hand here. super.onDraw isn't
        // called.
        paint.color = currentTextColor
        canvas.save()
        // Moving to the bottom-left corner and rotating −90° makes x run upward. save and restore
        // keep this turn out of later drawing.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
