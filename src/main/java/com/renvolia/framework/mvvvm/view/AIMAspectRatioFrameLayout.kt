/*
 * Aspect-ratio frame layout plus the binding adapter that feeds it. setAspectRatio stores the
 * ratio and requests layout, and onMeasure turns it into an exact height.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["aspectRadio"], requireAll = true)
fun AIMAspectRatioFrameLayout.setViewAspectRatio(aspectRatio: Float?) {
    // A null binding value becomes 0, which restores ordinary measuring.
    setAspectRatio(aspectRatio ?: 0F)
}

/**
 * Frame layout whose height follows its width: height = width / ratio (a ratio of 0 or less
 * leaves the measured size alone).
 */
class AIMAspectRatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var aspectRatio = 0F

    fun setAspectRatio(ratio: Float) {
        // Skipping an unchanged ratio avoids a needless layout pass.
        if (aspectRatio == ratio) return
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0F) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // For example, width 301 and ratio 1.5 give 200.67, which is truncated to an exact height
        // of 200. The width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec,
            MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY))
    }
}
