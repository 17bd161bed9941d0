/*
 * AppCompatSeekBar defaulting to the theme's seekBarStyle. It adds only a listener contract: one
 * call when the user begins dragging, then the final progress once the drag ends.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class AIMSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Told when the user starts dragging and, with the final value, when the drag ends.
     */
    interface AIMSeekProgressListener {
        fun onUserStartChangedSeekProgress()
        fun onUserChangedSeekProgress(progress: Int)
    }
}
