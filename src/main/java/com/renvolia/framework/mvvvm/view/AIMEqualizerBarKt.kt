/*
 * Data-binding adapters for AIMEqualizerBar that forward to its members and turn seek-bar progress
 * back into dB for an AIMEqualizerBarListener.
 */
@file:JvmName("AIMEqualizerBarKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener
import kotlin.math.roundToInt

@BindingAdapter("frequencyBand")
fun AIMEqualizerBar.setFrequencyBand(band: Int?) {
    setFrequencyBand(band)
}

@BindingAdapter(value = ["dB", "maxDB", "minDB"], requireAll = true)
fun AIMEqualizerBar.setCurrentDB(dB: Int?, maxDB: Int?, minDB: Int?) {
    setDB(dB, maxDB, minDB)
}

@BindingAdapter(value = ["onProgressChanged"], requireAll = false)
fun AIMEqualizerBar.setOnSeekBarChangeListener(progressChanged: AIMEqualizerBarListener?) {
    setOnSeekBarChangeListener { progress ->

        range?.let { range ->
            minDB?.let { minDB ->

                // Get dB
                val dB = minDB + ((range / 100.0f) * progress).roundToInt()
                // Inverse of setDB: dB = minDB + round(range / 100 * progress), so range 30, minDB
                // -15 and progress 60 give -15 + 18 = 3. Nothing runs until setDB has stored range
                // and minDB, and the callback fires only when the dB value changes.
                if (dB != this.dB) {

                    // Changed
                    binding.decibels = "${dB}dB"
                    this.dB = dB

                    // Callback
                    progressChanged?.onUserChangedValue(dB)
                }
            }
        }
    }
}
