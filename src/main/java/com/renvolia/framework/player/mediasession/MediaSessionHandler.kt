/*
 * This singleton owns one media session and a controller for it. Outward commands go through the
 * controller's transport controls, and the session's callbacks are routed to Player.
 * initMediaSessions must run first: until it does, the session and controller are null, so every
 * other call does nothing or yields null or empty state. Each player update rebuilds the playback
 * state from the helper's actions plus custom actions from a replaceable provider, and an error
 * state cannot be replaced by a plain stop. Metadata is built on a background dispatcher, and only
 * the newest request is applied.
 */
package com.renvolia.framework.player.mediasession

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.VolumeProviderCompat

import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.AIMMediaSessionHandler
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.DefaultMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.EMPTY_PLAYBACK_STATE
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.R
import com.renvolia.framework.utils.logging.d

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MediaSessionHandler : AIMMediaSessionHandler() {

    private var mSession: MediaSessionCompat? = null
    /**
     * This controller is built from the session token and is used only by the transport methods
     * below. Those calls come back into this object's onX callbacks for as long as it remains the
     * session callback.
     */
    private var mController: MediaControllerCompat? = null
    private var mediaSessionHelper = MediaSessionHelper()

    /**
     * The context is held weakly so the singleton does not keep it alive. It is set only after a
     * session is created, so custom actions are skipped before that.
     */
    private var contextWR: WeakReference<Context?> = WeakReference(null)
    /**
     * Request counter guarded by this object's monitor. Only the request whose number still
     * matches when its work finishes may publish metadata.
     */
    private var metadataRequest = 0
    /**
     * The provider is consulted on every state update and can be swapped through
     * setMediaSessionCustomActionProvider.
     */
    private var customActionProvider: AIMMediaSessionCustomActionProvider =
        DefaultMediaSessionCustomActionProvider()


    override val controller: MediaControllerCompat?
        get() = mSession?.controller

    override val sessionToken: MediaSessionCompat.Token?
        get() = mSession?.sessionToken

    private val context: Context?
        get() = contextWR.get()

    override fun initMediaSessions(context: Context) {
        // Runs only once. A later call is ignored while a session exists, even if it passes a
        // different context.
        if (mSession == null) {
            mSession =
                MediaSessionCompat(context, context.getString(R.string.app_name) + " Media Session")
            mSession?.apply {

                val extraBundle = Bundle()
                // These keys ask car media surfaces to keep slots for skip and queue controls even
                // when those actions are absent, so custom actions do not take those places.
                extraBundle.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT",true);
                extraBundle.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS",true);
                extraBundle.putBoolean("com.google.android.gms.car.media.ALWAYS_RESERVE_SPACE_FOR.ACTION_QUEUE",true);

                setExtras(extraBundle)
            }
            mSession?.sessionToken?.also { token ->
                try {
                    mController = MediaControllerCompat(context, token)
                } catch (e: RemoteException) {
                    // A failure is only logged. mController then stays null and the transport
                    // methods do nothing, while controller and playbackState still work through
                    // mSession.
                    e.printStackTrace()
                }
            }

            // Setting this object as callback lets commands reach Player. setMediaSessionCallback
            // can replace it later.
            mSession?.setCallback(this)

            // Initial state has nothing loaded, position 0 and speed 1, with the helper's default
            // actions, so clients see the allowed commands before playback starts.
            val state = PlaybackStateCompat.Builder()
                .setState(
                    PlaybackStateCompat.STATE_NONE,
                    0L,
                    1.0f,
                    SystemClock.elapsedRealtime()
                )
                .setActions(mediaSessionHelper.getDefaultActions())
                .build()
            setPlaybackState(state)

            contextWR = WeakReference(context)
        }
    }

    override fun setActive() {
        // Changes the session only if it exists and is inactive.
        if (mSession?.isActive == false) {
            mSession?.isActive = true
        }
    }

    override fun setInactive() {
        mSession?.isActive = false
    }

    /**
     * Every state update comes through here. The guard reads the controller's current state, so
     * with no session it compares against EMPTY_PLAYBACK_STATE.
     */
    override fun setPlaybackState(state: PlaybackStateCompat) {

        d(this, "setPlaybackState : $state")

        // A stopped state must not overwrite a pending error state
        if (state.state == PlaybackStateCompat.STATE_STOPPED && playbackState.state == PlaybackStateCompat.STATE_ERROR) {
            return
        }

        mSession?.setPlaybackState(state)
    }

    /**
     * Returns what the session last published, or EMPTY_PLAYBACK_STATE when there is no session.
     */
    override val playbackState: PlaybackStateCompat
        get() = controller?.playbackState ?: EMPTY_PLAYBACK_STATE


    override fun setMetadata(metaData: MediaMetadataCompat) {
        mSession?.setMetadata(metaData)
    }

    override fun play() {
        // Outgoing commands go through the controller, so they arrive in onPlay and the other
        // callbacks just like commands from any other client.
        mController?.transportControls?.play()
    }

    override fun pause() {
        mController?.transportControls?.pause()
    }

    override fun stop() {
        mController?.transportControls?.stop()
    }

    override fun skipToPrevious() {
        mController?.transportControls?.skipToPrevious()
    }

    override fun skipToNext() {
        mController?.transportControls?.skipToNext()
    }

    override fun fastForward() {
        mController?.transportControls?.fastForward()
    }

    override fun rewind() {
        mController?.transportControls?.rewind()
    }


    /**
     * Incoming session commands, whether from the transport methods above or from outside
     * controllers, map one to one onto Player.
     */
    override fun onPlay() {
        super.onPlay()
        d(this, "onPlay")
        Player.play()
    }

    override fun onPause() {
        super.onPause()
        d(this, "onPause")
        Player.pause()
    }

    override fun onStop() {
        super.onStop()
        Player.stop()
    }

    override fun onSkipToNext() {
        super.onSkipToNext()
        Player.skipForward()
    }

    override fun onSkipToPrevious() {
        super.onSkipToPrevious()
        Player.skipBackward()
    }


    override fun onFastForward() {
        super.onFastForward()
        Player.seekForward()
    }

    override fun onRewind() {
        super.onRewind()
        Player.seekBackward()
    }

    override fun onCustomAction(action: String, extras: Bundle?) {
        super.onCustomAction(action, extras)

        // Two custom action strings take the same seek paths as the standard buttons. Any other
        // action is ignored here after the base handler has run.
        when (action) {
            ".action.AIM_FAST_FORWARD" -> onFastForward()
            ".action.AIM_REWIND" -> onRewind()
        }
    }

    override fun setQueue(queueItems: List<MediaSessionCompat.QueueItem>?) {
        mSession?.setQueue(queueItems)
    }

    override fun getQueue(): List<MediaSessionCompat.QueueItem>? = mSession?.controller?.queue

    override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback) {
        // After this call, the onX methods in this object no longer receive commands.
        mSession?.setCallback(mediaSessionCallback)
    }

    override fun setMediaSessionPlaybackState(
        playbackState: AIMAudioEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        source: AIMSourceType?
    ) {
        // A null source counts as unable to pause.
        val actions: Long = mediaSessionHelper.getActionsForState(
            playbackState,
            source?.canPause() ?: false,
            hasNext,
            hasPrevious
        )

        val sessionState = mediaSessionHelper.getSessionPlaybackState(playbackState);
        // A new builder on each call means custom actions from earlier updates do not carry over.
        val playbackStateBuilder = PlaybackStateCompat.Builder()
            .setState(sessionState, positionMs, playbackSpeed, SystemClock.elapsedRealtime())
            .setActions(actions)

        // Custom actions need a context, so they are left out until initMediaSessions has stored
        // one.
        context?.also {
            val actions = customActionProvider.getCustomActions(
                it,
                playbackState,
                positionMs,
                playbackSpeed,
                hasNext,
                hasPrevious,
                source
            )
            actions.forEach {
                playbackStateBuilder.addCustomAction(it)
            }
        }

        val newPlaybackState = playbackStateBuilder.build()

        // Going through setPlaybackState means a player update that maps to STATE_STOPPED cannot
        // hide a fatal error.
        setPlaybackState(newPlaybackState)
    }

    override fun setMediaSessionCustomActionProvider(customActionProvider: AIMMediaSessionCustomActionProvider) {
        this.customActionProvider = customActionProvider
    }

    override fun getMediaSessionCustomActionProvider(): AIMMediaSessionCustomActionProvider {
        return customActionProvider
    }

    override fun setFatalError(
        errorCode: Int,
        errorMessage: String?,
        positionMs: Long,
        playbackSpeed: Float
    ) {
        d(this, "setFatalError :- errorCode : $errorCode errorMessage : $errorMessage")
        // A fresh builder gives the error state no actions. It remains until clearFatalError runs
        // or a state other than stopped arrives.
        val playbackErrorState = PlaybackStateCompat.Builder()
            .setErrorMessage(errorCode, errorMessage)
            .setState(
                PlaybackStateCompat.STATE_ERROR,
                positionMs,
                playbackSpeed,
                SystemClock.elapsedRealtime()
            )
            .build()
        setPlaybackState(playbackErrorState)
    }

    override fun setNonFatalError(
        errorCode: Int,
        errorMessage: String?,
        positionMs: Long,
        playbackSpeed: Float
    ) {
        // Copies the current state, keeping its actions and state code, and only attaches the
        // error and a new position.
        val shortErrorState = PlaybackStateCompat.Builder(playbackState)
            .setErrorMessage(errorCode, errorMessage)
            .setState(playbackState.state, positionMs, playbackSpeed, SystemClock.elapsedRealtime())
            .build()
        setPlaybackState(shortErrorState)

    }

    override fun clearFatalError() {
        if (playbackState.state == PlaybackStateCompat.STATE_ERROR) {
            // Writes straight to the session, bypassing the stop guard. Nothing happens unless an
            // error is showing.
            mSession?.setPlaybackState(EMPTY_PLAYBACK_STATE)
        }
    }

    override fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat) {
        // Hands volume control to the provider. setPlaybackToLocal switches back to the music
        // stream.
        mSession?.setPlaybackToRemote(volumeProvider)
    }

    override fun setPlaybackToLocal() {
        mSession?.setPlaybackToLocal(AudioManager.STREAM_MUSIC)
    }

    override fun setMediaSessionMetaData(
        context: Context,
        imageRequestFactory: AIMImageRequestFactory?,
        detail: AIMPlayerNotificationDetail
    ) {
        // Each call takes a new number. For example, call A gets 1 and call B gets 2. If A's
        // artwork finishes after B's, A sees 2, not 1, and drops its result, so older metadata
        // never overwrites newer.
        val request = synchronized(this) { ++metadataRequest }
        CoroutineScope(Dispatchers.IO).launch {
            var artworkUri: Uri? = null
            // With no image URL or factory, artworkUri stays null and the metadata is built
            // without artwork.
            detail.largeImageUrl?.also { artPath ->
                artworkUri = imageRequestFactory?.newInstance()?.loadBlocking(context, artPath)
            }
            val mediaMetaData = mediaSessionHelper.getMediaSessionMetaData(
                detail,
                artworkUri,
            )

            // Checking and setting under the same lock as the increment stops a newer call from
            // starting between the check and the set.
            synchronized(this@MediaSessionHandler) {
                if (request == metadataRequest) {
                    setMetadata(mediaMetaData)
                }
            }

        }
    }

}
