/*
 * Band and preset ids are Shorts, as in the platform Equalizer API. currentEqualizer is nullable,
 * so there may be no equalizer yet. isActive is read-only here, and setActive is its setter.
 */
package com.renvolia.framework.base.equalizer

import android.media.audiofx.Equalizer

/**
 * Keeps an equalizer on the player's audio session, with its preset and band levels.
 */
interface AIMEqualizerManagerType {
    val currentEqualizer: Equalizer?
    val currentPreset: Short
    val isActive: Boolean
    fun setActive(active: Boolean)
    fun setBandLevel(band: Short, level: Short)
    fun usePreset(preset: Short)
    fun addEqualizerListener(listener: AIMEqualizerManagerListener)
    fun removeEqualizerListener(listener: AIMEqualizerManagerListener)
}
