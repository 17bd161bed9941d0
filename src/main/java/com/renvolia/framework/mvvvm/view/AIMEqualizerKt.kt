/*
 * Data-binding adapters for AIMEqualizer that pass a listener, and an equalizer with its preset
 * position, on to the view's members.
 */
package com.renvolia.framework.mvvvm.view

import android.media.audiofx.Equalizer
import androidx.databinding.BindingAdapter

@BindingAdapter("listener")
fun AIMEqualizer.setListener(listener: EqualizerListener?) {
    // Member functions take precedence over extensions, so these calls reach
    // AIMEqualizer.setListener rather than this adapter.
    setListener(listener)
    if (listener == null) {
        setListener(null)
    } else {
        setListener(listener)
    }
}

@BindingAdapter("equalizer", "presetPosition")
fun AIMEqualizer.setEqualizerConfig(equalizer: Equalizer?, presetPosition: Int?) {
    equalizer?.let {
        presetPosition?.let {
            setEqualizer(equalizer, presetPosition)
        }
    }
}
