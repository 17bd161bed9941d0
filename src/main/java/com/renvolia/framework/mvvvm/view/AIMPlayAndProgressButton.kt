/*
 * A play button and a progress bar inflated together into one FrameLayout and switched by playback
 * state. Drawables and the hide-when-buffering flag are read from XML attributes before inflation
 * and held in fields. They are handed to the play button in onFinishInflate, which is also where
 * both child views are looked up. Until then the child fields are null and every call on them does
 * nothing.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.mvvvm.R

class AIMPlayAndProgressButton : FrameLayout {

    /**
     * Set only in onFinishInflate, which the framework calls after inflating this view from XML,
     * not after the one-argument constructor.
     */
    private var playButton: AIMPlayButton? = null
    private var prgBar: ProgressBar? = null

    constructor(context: Context):super(context){
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The typed array must be read fully in init before recycle releases it.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayAndProgressButton, 0, 0)
        init(a, context)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AIMPlayAndProgressButton, defStyle, 0)
        init(a, context)
        a.recycle()
    }

    private var hidePlayButtonWhenBuffering: Boolean? = false

    private var playDrawable: Drawable? = null
    /**
     * Only stores the drawable; it reaches the play button in onFinishInflate, so a later call
     * doesn't change the shown icon.
     */
    fun setPlayDrawable(playDrawable: Drawable?){
        this.playDrawable = playDrawable
    }
    private var stopDrawable: Drawable? = null
    fun setStopDrawable(stopDrawable: Drawable?){
        this.stopDrawable = stopDrawable
    }
    private var pauseDrawable: Drawable? = null
    fun setPauseDrawable(pauseDrawable: Drawable?){
        this.pauseDrawable = pauseDrawable
    }

    private fun setDrawables(a: TypedArray) {
        setPlayDrawable(a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbPlayDrawable))
        setStopDrawable(a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbStopDrawable))
        setPauseDrawable(a.getDrawable(R.styleable.AIMPlayAndProgressButton_ppbPauseDrawable))
    }

    private fun init(a: TypedArray, context: Context) {

        // parse attributes
        hidePlayButtonWhenBuffering = a.getBoolean(R.styleable.AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering, false)
        setDrawables(a)
        // now create view
        initializeViews(context)
    }

    private fun initializeViews(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this as root attaches the layout's views as children of this FrameLayout.
        inflater.inflate(R.layout.play_and_progress_button, this)

    }

    fun setPlaybackState(playbackState: AIMAudioEvent.PlaybackState, canPause: Boolean?) {
        playButton?.setPlaybackState(playbackState, canPause)
        // Buffering with the flag swaps the button for the spinner; buffering without it shows the
        // spinner and leaves the button's visibility as it was; any other state shows the button
        // and hides the spinner.
        if(playbackState == AIMAudioEvent.PlaybackState.BUFFERING && hidePlayButtonWhenBuffering == true) {
            playButton?.visibility = View.GONE
            prgBar?.visibility = View.VISIBLE
        }else if(playbackState == AIMAudioEvent.PlaybackState.BUFFERING){
            prgBar?.visibility = View.VISIBLE
        }else{
            playButton?.visibility = View.VISIBLE
            prgBar?.visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        playButton = findViewById(R.id.btnPlayButton) as AIMPlayButton?
        prgBar = findViewById(R.id.prgBar) as ProgressBar?

        playButton?.setPlayDrawable(playDrawable)
        playButton?.setStopDrawable(stopDrawable)
        playButton?.setPauseDrawable(pauseDrawable)
    }
}
