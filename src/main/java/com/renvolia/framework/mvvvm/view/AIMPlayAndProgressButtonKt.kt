/*
 * Data binding entry points forwarding to AIMPlayAndProgressButton's members.
 */
package com.renvolia.framework.mvvvm.view

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMAudioEvent

/**
 * With requireAll left at its default, the adapter runs only when both attributes are bound; a
 * null state becomes UNKNOWN.
 */
@BindingAdapter("playbackState", "canPause")
fun AIMPlayAndProgressButton.setPlaybackState(newValue: AIMAudioEvent.PlaybackState?, canPause: Boolean?) {
    setPlaybackState(newValue ?: AIMAudioEvent.PlaybackState.UNKNOWN, canPause)
}

@BindingAdapter("playDrawable")
fun AIMPlayAndProgressButton.setPlayDrawable(playDrawable: Drawable?) {
    // Member functions win over extensions in Kotlin, so this calls the class's setter rather than
    // itself.
    this.setPlayDrawable(playDrawable)
}
@BindingAdapter("stopDrawable")
fun AIMPlayAndProgressButton.setStopDrawable(stopDrawable: Drawable?) {
    this.setStopDrawable(stopDrawable)
}
@BindingAdapter("pauseDrawable")
fun AIMPlayAndProgressButton.setPauseDrawable(pauseDrawable: Drawable?) {
    this.setPauseDrawable(pauseDrawable)
}
