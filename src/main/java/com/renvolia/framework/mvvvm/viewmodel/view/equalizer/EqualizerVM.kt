/*
 * Connects an equalizer manager to the equalizer view and exposes the manager's state as LiveData.
 * init registers this object as a manager listener and fills the three LiveData fields from the
 * manager. Manager callbacks then post changes back into them. Band and preset choices made in the
 * view are passed to the manager. Preset and band updates are pushed into the controls the view
 * attached. onCleared unregisters and releases those controls.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.equalizer

import android.media.audiofx.Equalizer

import androidx.lifecycle.MutableLiveData

import com.renvolia.framework.base.equalizer.AIMEqualizerManagerListener
import com.renvolia.framework.base.equalizer.AIMEqualizerManagerType
import com.renvolia.framework.mvvvm.view.EqualizerControls
import com.renvolia.framework.mvvvm.view.EqualizerListener
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class EqualizerVM: AIMLifecycleViewModel(), EqualizerListener, AIMEqualizerManagerListener {

    /**
     * Stays null until init, so every manager call made before init is a no-op through the safe
     * calls.
     */
    private var equalizerManager: AIMEqualizerManagerType? = null

    var active = MutableLiveData<Boolean>()
    var equalizer = MutableLiveData<Equalizer>()
    var initialPresetPosition = MutableLiveData<Int>()

    private var controls: EqualizerControls? = null

    fun init(equalizerManager: AIMEqualizerManagerType) {
        this.equalizerManager = equalizerManager
        this.equalizerManager?.addEqualizerListener(this)

        // setValue delivers at once and must run on the main thread, so init has to be called
        // there.
        this.equalizer.setValue(this.equalizerManager?.currentEqualizer)
        this.initialPresetPosition.value = this.equalizerManager?.currentPreset?.toInt()
        this.active.value = this.equalizerManager?.isActive

    }

    fun onActiveChanged() {
        // An unset value switches the equalizer off.
        equalizerManager?.setActive(!(active.value ?: true))
    }


    override fun onActiveChange(active: Boolean) {
        // postValue may be called from any thread and hands the value to observers on the main
        // thread afterwards.
        this.active.postValue(active)
    }

    override fun onNewEqualizer(equalizer: Equalizer) {
        // A new Equalizer comes with the manager's current preset, so the preset position is
        // re-read here.
        equalizerManager?.let { initialPresetPosition.postValue(it.currentPreset.toInt()) }
        this.equalizer.postValue(equalizer)
    }

    override fun onPresetSelected(name: String, position: Int) {
        controls?.setPreset(position)
    }

    override fun onBandValueChanged(name: String, position: Int, value: Int) {
        controls?.setBandValue(position, value)
    }

    override fun onAttached(controls: EqualizerControls) {
        this.controls = controls
    }

    override fun onEqualizerChangeForBand(equalizerBandIndex: Int, value: Int) {

        // Band changes are ignored until an Equalizer has been received, whether from init or from
        // onNewEqualizer.
        if (this.equalizer.value != null) {
            // The view value is multiplied by 100, so 5 becomes 500; products outside the Short
            // range wrap when toShort() is applied.
            this.equalizerManager?.setBandLevel(equalizerBandIndex.toShort(), (value * 100).toShort())
        }

    }

    override fun presetSelected(position: Int) {

        if (this.equalizer.value != null) {
            this.equalizerManager?.usePreset(position.toShort())
        }

    }

    override fun onCleared() {

        super.onCleared()

        this.equalizerManager?.removeEqualizerListener(this)

        // Clearing down and dropping the reference means the controls are not kept after the
        // ViewModel is gone.
        controls?.clearDown()
        controls = null

    }
}
