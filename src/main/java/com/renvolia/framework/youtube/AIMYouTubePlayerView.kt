/*
 * Hosts a YouTube player fragment inside a FrameLayout and exposes it through PlayerController.
 * Callers first pass a fragment manager and a config to initialiseView, then call
 * initialisePlayer. initialisePlayer finds the fragment and posts its initialisation. On success
 * the view stores the player, applies the config and wires three internal SDK listeners. Those
 * listeners log each event and forward it to whichever external listener is set at that moment, so
 * external listeners can be swapped or cleared at any time. The initialising and initialised flags
 * stop a second initialisation from starting, and releasePlayer and dispose tear the player down.
 */
package com.renvolia.framework.youtube

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w

class AIMYouTubePlayerView : FrameLayout, LifecycleObserver,
    PlayerController {

    /**
     * Supplied by initialiseView and used only to look up the player fragment; dispose clears it.
     */
    private var fragmentManager: FragmentManager? = null
    private var config: PlayerConfig? = null
    /**
     * Set by the success callback and cleared by releasePlayer; while it is null every player call
     * in this class does nothing.
     */
    private var player: YouTubePlayer? = null
    private var provider: YouTubePlayer.Provider? = null

    private var playerInitListener: PlayerViewListener? = null
    private var playerStateListener: PlayerStateChangeListener? = null
    private var playerPlaybackEventListener: PlayerPlaybackEventListener? = null
    private var playerFullScreenListener: PlayerFullScreenListener? = null

    /**
     * initialised stays true from a successful callback until releasePlayer or dispose;
     * initialising is true while a posted initialisation waits for its callback.
     */
    private var initialised = false
    private var initialising = false


    /** Public */

    constructor(context: Context) : super(context) {
        // Each constructor inflates the player layout into this view before anything else runs.
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(
            context,
            attrs,
            defStyleAttr
    ) {
        inflateView()
    }

    /**
     * Stores what initialisePlayer needs, then hands this view to the listener's acquire as its
     * PlayerController. Nothing starts here; initialisation begins only when initialisePlayer is
     * called.
     */
    fun initialiseView(
            fragmentManager: FragmentManager,
            config: PlayerConfig,
            listener: PlayerViewListener?
    ) {
        d("initialiseView")
        this.fragmentManager = fragmentManager
        this.config = config
        setPlayerInitListener(listener)
        listener?.acquire(this)
    }

    /**
     * Does nothing unless a config is set and no initialisation is running or finished, so repeat
     * calls are ignored. It also does nothing, and leaves both flags unchanged, when the fragment
     * manager is null or holds no YouTubePlayerSupportFragmentX under R.id.player.
     */
    override fun initialisePlayer() {
        if (config != null && !initialising && !initialised) {
            val frag =
                    fragmentManager?.findFragmentById(R.id.player) as? YouTubePlayerSupportFragmentX
            if (frag != null) {
                initialisePlayer(config!!, frag)
            }
        }
    }

    private fun initialisePlayer(config: PlayerConfig, ytPlayerFrag: YouTubePlayerSupportFragmentX) {
        // The flags are set before posting, so a second initialisePlayer call made before the
        // callback arrives is rejected.
        initialising = true
        initialised = false
        d("initialisePlayer")

        // Initialise the player via the fragment view's message queue
        ytPlayerFrag.view?.post(object : Runnable {
            override fun run() {
                // Runs later from the fragment view's message queue; the result arrives through
                // initializedListener.
                ytPlayerFrag.initialize(config.apiKey, initializedListener)
            }
        })
    }

    private fun setPlayerInitListener(listener: PlayerViewListener?) {
        playerInitListener = listener
    }

    fun setPlayerStateListener(listener: PlayerStateChangeListener?) {
        playerStateListener = listener
    }

    fun setPlayerPlaybackEventListener(listener: PlayerPlaybackEventListener?) {
        playerPlaybackEventListener = listener
    }

    fun setPlayerFullScreenListener(listener: PlayerFullScreenListener?) {
        playerFullScreenListener = listener
    }

    /** Private */

    private fun configurePlayer() {
        // Applies the config's fullscreen flags and audio-focus setting, then attaches the three
        // forwarding listeners; each call is skipped while player is null.
        d("configurePlayer $config")
        // configure player
        config?.let { c ->
            player?.addFullscreenControlFlag(c.fullScreenControlFlag)
            player?.setManageAudioFocus(c.manageAudioFocus)
        }

        player?.setPlayerStateChangeListener(stateChangeListener)
        player?.setPlaybackEventListener(playbackEventListener)
        player?.setOnFullscreenListener(fullScreenListener)
    }

    /**
     * Updates the flags and stored player before notifying playerInitListener, so that listener
     * can already issue commands such as cueVideo.
     */
    private val initializedListener = object : YouTubePlayer.OnInitializedListener {
        override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider?,
                player: YouTubePlayer?,
                wasRestored: Boolean
        ) {
            i("onInitializationSuccess")

            initialising = false
            initialised = true

            this@AIMYouTubePlayerView.player = player
            this@AIMYouTubePlayerView.provider = provider
            // When the SDK reports a restored player, configuration and listener wiring are
            // skipped.
            if (!wasRestored) {
                configurePlayer()
            }

            playerInitListener?.onInitializationSuccess(wasRestored)
        }

        override fun onInitializationFailure(
                privider: YouTubePlayer.Provider?,
                error: YouTubeInitializationResult?
        ) {
            w("onInitializationFailure : error code ${error?.ordinal}, name ${error?.name}, recoverable ${error?.isUserRecoverableError}")

            // Only initialising is cleared, so initialised stays false and a later
            // initialisePlayer call can retry.
            initialising = false
            provider = this@AIMYouTubePlayerView.provider

            playerInitListener?.onInitializationFailure(
                    error?.name,
                    error?.isUserRecoverableError,
                    error?.ordinal
            )
        }
    }

    /**
     * Each callback logs the event and forwards it to playerStateListener if one is set. onError
     * passes the reason's ordinal and name, and both are null when the reason is null.
     */
    private val stateChangeListener = object : YouTubePlayer.PlayerStateChangeListener {
        override fun onLoading() {
            i("onLoading")
            playerStateListener?.onLoading()
        }

        override fun onLoaded(videoId: String) {
            i("onLoaded $videoId")
            playerStateListener?.onLoaded(videoId)
        }

        override fun onAdStarted() {
            i("onAdStarted")
            playerStateListener?.onAdStarted()
        }

        override fun onVideoStarted() {
            i("onVideoStarted")
            playerStateListener?.onVideoStarted()
        }

        override fun onVideoEnded() {
            i("onVideoEnded")
            playerStateListener?.onVideoEnded()
        }

        override fun onError(reason: YouTubePlayer.ErrorReason?) {
            i("onError : code ${reason?.ordinal}, name ${reason?.name}")
            playerStateListener?.onError(reason?.ordinal, reason?.name)
        }

    }

    /**
     * Logs each playback event and forwards it to playerPlaybackEventListener when one is set.
     */
    private val playbackEventListener = object : YouTubePlayer.PlaybackEventListener {
        override fun onPlaying() {
            i("onPlaying")
            playerPlaybackEventListener?.onPlaying()
        }

        override fun onPaused() {
            i("onPaused")
            playerPlaybackEventListener?.onPaused()
        }

        override fun onStopped() {
            i("onStopped")
            playerPlaybackEventListener?.onStopped()
        }

        override fun onBuffering(isBuffering: Boolean) {
            i("onBuffering $isBuffering")
            playerPlaybackEventListener?.onBuffering(isBuffering)
        }

        override fun onSeekTo(newPositionMillis: Int) {
            i("onSeekTo $newPositionMillis")
            playerPlaybackEventListener?.onSeekTo(newPositionMillis)
        }
    }

    private val fullScreenListener = object : YouTubePlayer.OnFullscreenListener {
        override fun onFullscreen(isFullscreen: Boolean) {
            i("onFullscreen $isFullscreen")
            playerFullScreenListener?.onFullscreen(isFullscreen)
        }
    }

    /**
     * Like cueVideo, this does nothing while no player is held.
     */
    override fun setFullScreen(fullScreen: Boolean) {
        i("setFullScreen $fullScreen")
        player?.setFullscreen(fullScreen)
    }

    override fun cueVideo(id: String) {
        i("cueVideo $id")
        player?.cueVideo(id)
    }

    /**
     * The forwarding listeners are detached before release so no further events reach this view.
     * If any step throws IllegalStateException, it is logged and player and initialised keep their
     * values.
     */
    override fun releasePlayer() {
        d("release player")
        try {
            player?.setPlayerStateChangeListener(null)
            player?.setPlaybackEventListener(null)
            player?.setOnFullscreenListener(null)
            player?.release()
            player = null
            initialised = false
        } catch (e: IllegalStateException) {
            w(e, "could not release player")
        }
    }

    /**
     * Releases the player, then drops every listener, the fragment manager and the config. Because
     * config is null afterwards, initialisePlayer does nothing until initialiseView is called
     * again.
     */
    override fun dispose() {
        d("dispose")
        releasePlayer()
        playerInitListener = null
        playerStateListener = null
        playerPlaybackEventListener = null
        playerFullScreenListener = null
        fragmentManager = null
        config = null
        initialised = false
        initialising = false
    }

    private fun inflateView() {
        inflate(context, R.layout.player, this)
    }

}
