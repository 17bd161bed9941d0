/*
 * Defines fullscreen flag bits for PlayerConfig, which can be combined with or, and a data-binding
 * adapter that forwards the three bound attributes to initialiseView.
 */
@file:JvmName("AIMYouTubePlayerViewKt")

package com.renvolia.framework.youtube

import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager

// Fullscreen control flags for PlayerConfig
const val FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1
const val FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2
const val FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4
const val FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8

/**
 * Calls initialiseView only when all three values are non-null; otherwise the binding is ignored.
 */
@BindingAdapter(value = ["fragmentManager", "config", "listener"], requireAll = true)
fun AIMYouTubePlayerView.initialiseView(
        fm: FragmentManager?,
        config: PlayerConfig?,
        listener: PlayerViewListener?
) {
    if (fm != null && config != null && listener != null) {
        initialiseView(fm, config, listener)
    }
}
