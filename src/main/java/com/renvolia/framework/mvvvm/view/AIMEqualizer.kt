/*
 * Shows one bar per band of an android.media.audiofx.Equalizer and a spinner of its presets, and
 * passes user changes to an EqualizerListener. setEqualizer stores the equalizer, builds the bars
 * and fills the spinner. Each bar's OnBarProgressChangeListener reports its band's new dB and
 * moves the spinner to the trailing custom entry. Equalizer levels arrive in millibels and
 * frequencies in milliHertz, and are divided down to dB and Hz for display.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.media.audiofx.Equalizer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renvolia.framework.mvvvm.R
import com.renvolia.framework.mvvvm.databinding.EqualizerBarWrapperBinding
import com.renvolia.framework.mvvvm.databinding.EqualizerLayoutBinding
import com.renvolia.framework.mvvvm.view.AIMEqualizerBar.AIMEqualizerBarListener

class AIMEqualizer : FrameLayout {

    private var inflater: LayoutInflater? = null
    private lateinit var binding: EqualizerLayoutBinding

    private var listener: EqualizerListener? = null
    private val controls = Controls(this)

    private var equalizer: Equalizer? = null
    /**
     * Bar bindings by band index, filled by addEqualizerBar and read by setBandValue; rebuilding
     * overwrites entries at the same indices.
     */
    private val equalizerBarBindings = HashMap<Int, EqualizerBarWrapperBinding>()
    /**
     * Preset names in Equalizer index order followed by one custom entry, so the last index stands
     * for custom.
     */
    private var presets: ArrayList<String>? = null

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
                R.layout.equalizer_layout,
                this,
                true
            )
    }

    /**
     * Positions below numberOfPresets are applied with usePreset and the bars rebuilt. The custom
     * entry, at index numberOfPresets, leaves levels untouched, so with 5 presets positions 0 to 4
     * apply and 5 does not. Once an equalizer is set, the listener hears every position.
     */
    fun setPreset(position: Int) {
        equalizer?.let { equ ->
            if (position < equ.numberOfPresets) {
                // only set from presets
                equ.usePreset(position.toShort())
                setEqualizerBars(equ)
            }
            listener?.presetSelected(position)
        }
    }

    private val onItemSelectedListener = ItemSelectedListener(this)

    fun setEqualizer(equalizer: Equalizer, presetPosition: Int) {
        this.equalizer = equalizer
        setEqualizerBars(equalizer)
        setPresets(equalizer)

        // The item-selected listener is detached before the programmatic selection and re-attached
        // in a posted runnable, so the selection made here is not reported back as a user choice.
        binding.setOnItemSelectedListener(null)
        binding.spinnerPresets.setSelection(presetPosition)
        post {
            binding.setOnItemSelectedListener(onItemSelectedListener)
        }
    }

    private fun setEqualizerBars(equ: Equalizer) {

        val equalizerBandCount = equ.numberOfBands.toInt()
        val minEqualizerBandLevel = equ.bandLevelRange[0]
        val maxEqualizerBandLevel = equ.bandLevelRange[1]

        with(binding.lytEquBars) {
            removeAllViews()

            for (i in 0 until equalizerBandCount) {
                addEqualizerBar(
                    this,
                    equ,
                    i,
                    minEqualizerBandLevel,
                    maxEqualizerBandLevel
                )
            }
        }
    }

    internal fun setBandValue(position: Int, value: Int) {
        // Integer division truncates toward zero, so a value of -1250 shows as -12. Bands without
        // a bar are skipped, and nothing happens before setEqualizer.
        equalizer?.let { equ ->
            // levels are in millibels, bars show dB
            equalizerBarBindings[position]?.setDB(value / 100)
            equalizerBarBindings[position]?.setMinDB(equ.bandLevelRange[0] / 100)
            equalizerBarBindings[position]?.setMaxDB(equ.bandLevelRange[1] / 100)
        }
    }

    private fun setPresets(equ: Equalizer) {
        val numberPresets = equ.numberOfPresets.toInt()
        // Each fold step copies the list and appends the name for the next preset index; 3 presets
        // give [p0, p1, p2, custom], with custom at index 3.
        presets =
            (0 until numberPresets).fold(
                ArrayList<String>().apply { }
            ) { list, presetIndex ->
                ArrayList<String>().apply {
                    addAll(list)
                    add(equ.getPresetName(presetIndex.toShort()))
                }
            }.also {
                it.add(context.getString(R.string.equ_custom_preset))
            }

        binding.spinnerPresets.adapter =
            ArrayAdapter<String>(
                context,
                R.layout.equalizer_preset_spinner_item,
                presets?.toTypedArray() ?: emptyArray()
            )

        // setEqualizer then overrides this with its presetPosition.
        binding.spinnerPresets.setSelection(equ.currentPreset.toInt())
    }

    private fun addEqualizerBar(
        lytEquBars: ViewGroup,
        equ: Equalizer,
        equalizerBandIndex: Int,
        lowerEqualizerBandLevel: Short,
        upperEqualizerBandLevel: Short
    ) {
        val equBarBinding =
            EqualizerBarWrapperBinding
                .inflate(inflater ?: return, lytEquBars, true).apply {
                    setOnProgressChangeListener(
                        OnBarProgressChangeListener(
                            equalizerBandIndex
                        )
                    )
                    // getCenterFreq gives milliHertz, so 60000 becomes 60 Hz; levels are
                    // millibels, divided by 100 into dB.
                    frequencyBand =
                        equ.getCenterFreq(equalizerBandIndex.toShort()) / 1000
                    setDB(equ.getBandLevel(equalizerBandIndex.toShort()) / 100)
                    maxDB = upperEqualizerBandLevel / 100
                    minDB = lowerEqualizerBandLevel / 100
                }
        equalizerBarBindings[equalizerBandIndex] = equBarBinding
    }

    /**
     * A user drag on a bar reports the new dB value with the bar's band index and moves the
     * spinner to the custom entry.
     */
    inner class OnBarProgressChangeListener(
        private val equalizerBandIndex: Int
    ) : AIMEqualizerBarListener {
        override fun onUserChangedValue(value: Int) {
            listener?.onEqualizerChangeForBand(equalizerBandIndex, value)
            presets?.let {
                binding.spinnerPresets.setSelection(it.size - 1)
            }
        }
    }

    fun setListener(listener: EqualizerListener?) {
        this.listener = listener
        // onAttached runs on every non-null assignment, including repeated ones.
        listener?.onAttached(controls)
    }

    internal fun clearDown() {
        setListener(null)
    }
}
