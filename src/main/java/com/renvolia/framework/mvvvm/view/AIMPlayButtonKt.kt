/*
 * Data binding adapters that let layouts drive the play button's state and drawables. Each
 * forwards to the member of the same name, which Kotlin prefers over these extensions, so the
 * calls do not recurse.
 */
@file:JvmName("AIMPlayButtonKt")

package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMAudioEvent

@BindingAdapter("playbackState", "canPause")
fun AIMPlayButton.setPlaybackState(newValue : AIMAudioEvent.PlaybackState?, canPause : Boolean?) {
    // A null state becomes UNKNOWN, which shows the play drawable.
    setPlaybackState(newValue ?: AIMAudioEvent.PlaybackState.UNKNOWN, canPause)
}

@BindingAdapter("playDrawable")
fun AIMPlayButton.setPlayDrawable(playDrawable: Drawable?) {
    setPlayDrawable(playDrawable)
}

@BindingAdapter("stopDrawable")
fun AIMPlayButton.setStopDrawable(stopDrawable: Drawable?) {
    setStopDrawable(stopDrawable)
}

@BindingAdapter("pauseDrawable")
fun AIMPlayButton.setPauseDrawable(pauseDrawable: Drawable?) {
    setPauseDrawable(pauseDrawable)
}
