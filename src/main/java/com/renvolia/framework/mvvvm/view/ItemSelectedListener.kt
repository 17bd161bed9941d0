/*
 * Uses the spinner position directly as the preset index. An empty selection leaves the current
 * preset unchanged.
 */
package com.renvolia.framework.mvvvm.view

/**
 * Applies the preset picked in an [AIMEqualizer]'s preset spinner.
 */
class ItemSelectedListener(private val equalizer: AIMEqualizer) : AIMSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, id: Long) = equalizer.setPreset(position)
    override fun onNothingSelected() {}
}
