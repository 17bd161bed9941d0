package com.renvolia.framework.mvvvm.view

/**
 * Implemented by the owner of an equalizer view, which is handed its controls once on attach and
 * then receives band and preset changes.
 */
interface EqualizerListener {
    /**
     * Called when the view is initially created to allow
     * the listener to add controls to the view.
     * @param controls The created controls for this view.
     */
    fun onAttached(controls: EqualizerControls)

    /**
     * Equalisation value changed for the given band.
     * @param equalizerBandIndex The index of the band changed.
     * @param value The value of the change.
     */
    fun onEqualizerChangeForBand(equalizerBandIndex: Int, value: Int)

    /**
     * A preset item has been selected from a list
     * @param position The position of the item selected.
     */
    fun presetSelected(position: Int)

}
