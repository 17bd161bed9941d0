/*
 * Adapts an AIMEqualizer to EqualizerControls by forwarding each call with its arguments
 * unchanged.
 */
package com.renvolia.framework.mvvvm.view

/**
 * The controls an [AIMEqualizer] gives its listener.
 */
class Controls(private val equalizer: AIMEqualizer) : EqualizerControls {
    override fun setPreset(position: Int) = equalizer.setPreset(position)
    override fun setBandValue(position: Int, value: Int) = equalizer.setBandValue(position, value)
    override fun clearDown() = equalizer.clearDown()
}
