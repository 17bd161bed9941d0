/*
 * Binds a seek progress listener that only hears about user drags: it is told when a touch starts,
 * and it gets the final progress when the touch ends. A null listener makes both calls do nothing.
 */
package com.renvolia.framework.mvvvm.view

import android.widget.SeekBar
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["android:onProgressChanged"], requireAll = false)
fun AIMSeekBar.setOnSeekBarChangeListener(progressChanged: AIMSeekBar.AIMSeekProgressListener?) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            progressChanged?.onUserStartChangedSeekProgress()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            progressChanged?.onUserChangedSeekProgress(seekBar.progress)
        }
    })
}
