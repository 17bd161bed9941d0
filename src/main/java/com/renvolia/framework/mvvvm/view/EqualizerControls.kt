/*
 * Three calls a listener may make. Controls implements them by forwarding to an AIMEqualizer.
 */
package com.renvolia.framework.mvvvm.view

/**
 * Handed to an [EqualizerListener] so that it can drive the equalizer view.
 */
interface EqualizerControls {
    fun setPreset(position: Int)
    fun setBandValue(position: Int, value: Int)
    fun clearDown()
}
