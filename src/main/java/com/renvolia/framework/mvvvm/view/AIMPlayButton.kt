/*
 * Shows one of three drawables (play, stop or pause) to reflect an audio playback state. The
 * attribute constructors read the drawables from styled XML attributes, or the setters supply them
 * later, and setPlaybackState picks the one to display. The setters only store a drawable, so a
 * change appears at the next setPlaybackState call.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.mvvvm.R

class AIMPlayButton : AIMImageView {

    private var playDrawable: Drawable? = null
    private var stopDrawable: Drawable? = null
    private var pauseDrawable: Drawable? = null

    /**
     * Built in code, all three drawables stay null until the setters are called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.AIMPlayButton, defStyle, 0
        )
        // An attribute left unset gives null for that drawable.
        setDrawables(a)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.AIMPlayButton, 0, 0
        )
        setDrawables(a)
        a.recycle()
    }

    fun setPlayDrawable(drawable: Drawable?) {
        playDrawable = drawable
    }

    fun setStopDrawable(drawable: Drawable?) {
        stopDrawable = drawable
    }

    fun setPauseDrawable(drawable: Drawable?) {
        pauseDrawable = drawable
    }

    private fun setDrawables(a: TypedArray) {
        setPlayDrawable(a.getDrawable(R.styleable.AIMPlayButton_pbPlayDrawable))
        setStopDrawable(a.getDrawable(R.styleable.AIMPlayButton_pbStopDrawable))
        setPauseDrawable(a.getDrawable(R.styleable.AIMPlayButton_pbPauseDrawable))
    }

    /**
     * PLAYING and BUFFERING show pause only when canPause is exactly true, and stop when it is
     * false or null; every other state, UNKNOWN included, shows play.
     */
    fun setPlaybackState(playbackState: AIMAudioEvent.PlaybackState, canPause: Boolean?) {
        when (playbackState) {
            AIMAudioEvent.PlaybackState.PLAYING, AIMAudioEvent.PlaybackState.BUFFERING ->
                if (canPause == true) setImageDrawable(pauseDrawable)
                else setImageDrawable(stopDrawable)
            else -> setImageDrawable(playDrawable)
        }
    }

}
