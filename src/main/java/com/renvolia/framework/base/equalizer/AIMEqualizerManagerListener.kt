/*
 * Preset and band callbacks carry both a name and a position; onNewEqualizer hands over the
 * platform Equalizer instance.
 */
package com.renvolia.framework.base.equalizer

import android.media.audiofx.Equalizer

interface AIMEqualizerManagerListener {
    fun onActiveChange(active: Boolean)
    fun onNewEqualizer(equalizer: Equalizer)
    fun onPresetSelected(name: String, position: Int)
    fun onBandValueChanged(name: String, position: Int, value: Int)
}
