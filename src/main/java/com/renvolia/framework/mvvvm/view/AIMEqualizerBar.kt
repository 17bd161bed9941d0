/*
 * Equalizer bar view with a band label, a dB label and a seek bar whose 0 to 100 progress maps
 * linearly onto the dB range. setDB stores dB, minDB, maxDB and range. The progress callback in
 * AIMEqualizerBarKt reads range and minDB back to turn progress into dB.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.databinding.EqualizerBarBinding
import kotlin.math.roundToInt

class AIMEqualizerBar : FrameLayout {

    private var inflater: LayoutInflater? = null
    lateinit var binding: EqualizerBarBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    fun init() {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil
            .inflate(
                inflater ?: return,
                R.layout.equalizer_bar,
                this,
                true
            )
    }

    fun setOnSeekBarChangeListener(listener: ((progress: Int) -> Unit)) {
        binding.seekBar.setOnProgressChangeListener(listener)
    }

    private var frequencyBand: Int? = null

    fun setFrequencyBand(band: Int?) {
        frequencyBand = band
        binding.band = "${band}Hz"
    }

    var dB: Int? = null

    var maxDB: Int? = null

    var minDB: Int? = null

    var range: Int? = null

    /**
     * Progress is (dB - min) / range * 100, rounded: min -15, max 15 and dB 3 give range 30 and
     * progress 60. A range of zero or less keeps the old progress, but the label and fields still
     * update. Any null argument changes nothing.
     */
    fun setDB(newDB: Int?, newMaxDB: Int?, newMinDB: Int?) {
        if (newDB == null || newMaxDB == null || newMinDB == null) return

        val range = newMaxDB.minus(newMinDB)

        if (range > 0) {

            // set progress
            binding.seekBar.progress = ((newDB.toFloat().minus(newMinDB) / range.toFloat()) * 100).roundToInt()
        }
        binding.decibels = "${newDB}dB"

        // store values
        this.dB = newDB
        this.maxDB = newMaxDB
        this.minDB = newMinDB
        this.range = range
    }

    interface AIMEqualizerBarListener {
        fun onUserChangedValue(value: Int)
    }
}
