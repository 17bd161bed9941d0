/*
 * A MediaBrowserServiceCompat base that serves browse lists and routes playback controls for
 * Android Auto; subclasses supply children, playback, page names and actions. onGetRoot answers
 * only while isAndroidAutoConnected is true, registers a connection callback and picks a cold or
 * warm start. onLoadChildren either loads a directory at once or parks the request in
 * pendingParentId/pendingResult until appInitialised or updatePendingDirectory answers it. Session
 * commands arrive through MediaSessionCallback, installed on AndroidAuto when a connection is
 * reported, and move AndroidAuto.mCurrentIndexOnQueue through the queue stored by setQueue.
 * onUnbind unregisters the callback and runs the disconnect hooks if still connected.
 */
package com.renvolia.framework.androidauto

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.renvolia.framework.base.androidauto.AIMAndroidAutoConnectionCallback
import com.renvolia.framework.base.androidauto.AIMAndroidAutoServiceType
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.tts.TextToSpeechManager
import java.util.Locale

/**
 * Wrapper for media browser service compat to handle audio content requests from Android Auto
 *
 */
abstract class AndroidAutoService : MediaBrowserServiceCompat(), AIMAndroidAutoServiceType {

    /**
     * Chosen in onGetRoot: COLD when the app is not yet initialised, WARM when it already is.
     */
    enum class StartType {
        WARM,
        COLD
    }

    /**
     * Its bundle is returned with the "__ROOT__" BrowserRoot from onGetRoot.
     */
    abstract fun getRootExtras(): Bundle

    /**
     * A true first value means the data is not ready: the request stays detached and must be
     * answered later through updatePendingDirectory. False means the second value is sent to the
     * browser at once.
     */
    protected abstract fun getChildren(parentMediaId: String): Pair<Boolean, List<MediaBrowserCompat.MediaItem>>

    /**
     * Called from MediaSessionCallback.onPlayFromMediaId after a paused state has been reset to
     * stopped.
     */
    protected abstract fun playFromMediaId(mediaId: String?, extras: Bundle?)

    /**
     * Returning null means onPageView reports nothing for that id.
     */
    protected abstract fun getPageNameFor(parentId: String): String?

    protected abstract fun playRequestFromQueue(uniqueMusicID: String, nowPlayingQueue: QueueHelper.QueueWrapper, musicType: String)
    abstract fun addCustomActions(stateBuilder: PlaybackStateCompat.Builder)

    companion object {

        // Android Auto content-style extras; the hint keys take CONTENT_STYLE_LIST_ITEM_HINT_VALUE
        // (1) for list rows or CONTENT_STYLE_GRID_ITEM_HINT_VALUE (2) for grid tiles.
        const val CONTENT_STYLE_SUPPORTED = "android.media.browse.CONTENT_STYLE_SUPPORTED"
        const val CONTENT_STYLE_BROWSABLE_HINT = "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT"
        const val CONTENT_STYLE_PLAYABLE_HINT = "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT"
        const val CONTENT_STYLE_LIST_ITEM_HINT_VALUE = 1
        const val CONTENT_STYLE_GRID_ITEM_HINT_VALUE = 2
    }

    // MARK: Member declarations --------------------------------------------------------------------

    private var firstRun = true
    private var androidAutoConnected: Boolean = false


    /**
     * Together with pendingResult this holds one outstanding detached load;
     * executePendingOperations and updatePendingDirectory act only when both are set.
     */
    private var pendingParentId: String? = null
    /**
     * Result for background loads of data for browsable items
     */
    protected var pendingResult: Result<List<MediaBrowserCompat.MediaItem>>? = null

    /**
     * Name of the package of client requesting root information / media sub-data
     */
    private var clientPackageName: String? = null
    /**
     * UID of client requesting root information / media sub-data
     */
    private var clientUid: Int = -1


    /**
     * Set true when onGetRoot sees a connection or the callback reports one, false on a reported
     * disconnect; onUnbind reads it to decide whether the disconnect hooks still need to run.
     */
    private var connected: Boolean = false


    /**
     * Each event first updates connected, then notifies AndroidAuto, then calls the overridable
     * hook on this service.
     */
    private val androidAutoConnectionCallback = object : AIMAndroidAutoConnectionCallback {
        override fun onConnected() {
            connected = true
            AndroidAuto.onAndroidAutoConnected()
            this@AndroidAutoService.onAndroidAutoConnected()
        }

        override fun onDisconnected() {
            connected = false
            AndroidAuto.onAndroidAutoDisconnected()
            this@AndroidAutoService.onAndroidAutoDisconnected()
        }

    }

    /**
     * Installs a fresh MediaSessionCallback so session commands reach this service, and registers
     * the service with AndroidAuto; overrides should call super to keep this wiring.
     */
    open fun onAndroidAutoConnected() {
        i(this, "onAndroidAutoConnected")
        AndroidAuto.setMediaSessionCallback(MediaSessionCallback())
        AndroidAuto.setService(this)
    }

    /**
     * Undoes the connect wiring: stops playback, removes the session callback and clears the
     * service reference.
     */
    open fun onAndroidAutoDisconnected() {
        i(this, "onAndroidAutoDisconnected")
        AndroidAuto.stop()
        AndroidAuto.resetMediaSessionCallback()
        AndroidAuto.setService(null)
    }

    /**
     * Only moved between PAUSED and STOPPED here: skips and play requests turn PAUSED into
     * STOPPED, and appInitialised resets it to STOPPED.
     */
    private var mState = PlaybackStateCompat.STATE_STOPPED

    // MARK: Lifecycle methods ----------------------------------------------------------------------


    override fun onCreate() {
        super.onCreate()
        // The token of AndroidAuto's media session is set here, before any client binds, so
        // browsers and controllers attach to that shared session.
        setSessionToken(AndroidAuto.getMediaSessionToken())
        d(this, "Media session token set ${getSessionToken()}")
    }


    override fun onLoadChildren(parentId: String,
                                result: Result<List<MediaBrowserCompat.MediaItem>>) {
        d(this, "onLoadChildren($parentId)")
        // Before initialisation the result is detached so the browser waits; a later request
        // arriving before init replaces the stored one.
        if (isAppInitialised()) loadDirectory(parentId, result)
        else {
            pendingParentId = parentId
            pendingResult = result
            result.detach()
        }
    }


    /**
     * Returning null refuses the client, so only a connected Android Auto head unit receives the
     * root.
     */
    override fun onGetRoot(clientPackageName: String,
                           clientUid: Int,
                           rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        i(this, "onGetRoot")
        this.clientUid = clientUid
        this.clientPackageName = clientPackageName

        if (isAndroidAutoConnected(this)) {
            connected = true
            AndroidAuto.addConnectionCallback(androidAutoConnectionCallback)
            AndroidAuto.startMonitoringConnection()

            // While the app is initialising nothing starts. Not initialised gives COLD and clears
            // firstRun; initialised gives WARM with the current firstRun, e.g. the first connect
            // to an already running app runs the first-run path, later connects only log.
            if (!isAppInitialising()) {
                if (!isAppInitialised()) {
                    onAppStart(StartType.COLD, firstRun)
                    firstRun = false
                } else {
                    onAppStart(StartType.WARM, firstRun)
                }
            }

            androidAutoConnected = true
            return MediaBrowserServiceCompat.BrowserRoot("__ROOT__", getRootExtras())
        } else {
            return null
        }
    }

    // MARK: Start up and app init ------------------------------------------------------------------


    open fun onAppStart(startType: StartType, firstRun: Boolean) {
        d(this, "onAppStart($startType,$firstRun)")
        // Cleared here as well, so every later WARM start takes the non-first-run branch; the
        // parameter still carries the caller's value for this call.
        this.firstRun = false
        when (startType) {
            StartType.COLD -> {
                i(this, "Cold start")
                // A cold start hands off to initialiseApp; parked loads are answered only once
                // appInitialised runs executePendingOperations.
                initialiseApp()
            }
            StartType.WARM -> {
                i(this, "Warm start")
                if (firstRun) {
                    i(this, "First run")
                    AndroidAuto.stop()
                    appInitialised()
                } else {
                    i(this, "Possibly coming from configuration change i.e daynight change")
                }
            }
        }
    }


    /**
     * Answers any parked directory load, resets the playback state and clears the queue through
     * preLoadQueue(null, null).
     */
    protected open fun appInitialised() {
        d(this, "appInitialised")
        executePendingOperations()
        mState = PlaybackStateCompat.STATE_STOPPED
        preLoadQueue(null, null)
    }

    /**
     * pendingResult is cleared before loading, so loadDirectory saves an empty slot and, if the
     * load is answered at once, restores it empty rather than re-parking the sent result.
     */
    protected fun executePendingOperations() {
        d(this, "executePendingOperations()")
        pendingParentId?.let { parentId ->
            pendingResult?.let { result ->
                d(this, "executePendingOperations: parentId: $parentId")
                pendingResult = null
                loadDirectory(parentId, result)
            }
        }
    }

    /**
     * Default stores the given queue and media id; passing nulls clears the now-playing queue.
     */
    protected open fun preLoadQueue(q: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
        d(this, "preLoadQueue $mediaId")
        setQueue(q, mediaId)
    }


    // MARK: directory methods ----------------------------------------------------------------------


    private fun loadDirectory(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        d(this, "loadDirectory($parentId)")
        // getChildren's loaders may answer through updatePendingDirectory before it returns, so
        // this request is pending while it runs; a request answered at once gives back the slot.
        val earlierParentId = pendingParentId
        val earlierResult = pendingResult
        pendingParentId = parentId
        pendingResult = result
        val children = getChildren(parentId)
        // When the data is not ready the slot is set to this request again. If a loader already
        // sent the result during getChildren, detach throws IllegalStateException, which is caught
        // and printed.
        if (children.first) {
            // data not ready yet, keep the request pending
            pendingParentId = parentId
            pendingResult = result
            d(this, "Waiting on data...")
            try {
                // take  a bit longer..
                result.detach()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        } else {
            // The request was answered immediately, so the earlier parked request, if any, is put
            // back and still waits for its data.
            pendingParentId = earlierParentId
            pendingResult = earlierResult
            updateDirectory(children.second, result, parentId)
        }
    }


    /**
     * Called by loaders when data arrives; does nothing without a parked request, otherwise sends
     * the items and empties the slot.
     */
    fun updatePendingDirectory(mediaItems: List<MediaBrowserCompat.MediaItem>) {
        pendingResult?.let { res ->
            pendingParentId?.let { pID ->
                updateDirectory(mediaItems, res, pID)
                pendingResult = null
                pendingParentId = null
            }
        }
    }

    private fun updateDirectory(mediaItems: List<MediaBrowserCompat.MediaItem>,
                                result: Result<List<MediaBrowserCompat.MediaItem>>,
                                parentId: String) {
        try {
            d(this, "Updating directory ($result) with:\n[${mediaItems.joinToString(",\n")}]")

            // sendResult throws IllegalStateException if this result was already sent; the catch
            // below then skips onPageView.
            result.sendResult(mediaItems)
            onPageView(parentId)
        } catch (e: IllegalStateException) {
            // result already sent
            e.printStackTrace()
        }

    }


    // MARK: playback methods -----------------------------------------------------------------------

    protected fun skipToItemInQueue(queueId: Long) {
        d(this, "skipToItemInQueue $queueId")
        // A paused state becomes stopped before the new item is requested.
        if (mState == PlaybackStateCompat.STATE_PAUSED) mState = PlaybackStateCompat.STATE_STOPPED
        val playingQueue = AndroidAuto.nowPlayingQueue.playingQueue ?: return
        if (playingQueue.isEmpty()) return
        AndroidAuto.mCurrentIndexOnQueue = QueueHelper.getMusicIndexOnQueue(playingQueue, queueId)

        val descriptionCompat = playingQueue[AndroidAuto.mCurrentIndexOnQueue].description
        val mediaId = descriptionCompat.mediaId
        if (mediaId != null) {
            // Queue media ids are split on "|": "123|song" gives playRequestFromQueue("123",
            // queue, "song"). Trailing empties are dropped, so "123|" yields one part and nothing
            // plays.
            val parts = mediaId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 2) {
                playRequestFromQueue(parts[0], AndroidAuto.nowPlayingQueue, parts[1])
            }
        }
    }

    protected fun skipToNext() {
        d(this, "skipToNext")


        // The index is advanced before the queue is checked; with index 4 in a 5-item queue it
        // becomes 5, which wraps to 0.
        AndroidAuto.mCurrentIndexOnQueue = AndroidAuto.mCurrentIndexOnQueue + 1
        val playingQueue = AndroidAuto.nowPlayingQueue.playingQueue
        if (playingQueue != null) {
            if (AndroidAuto.mCurrentIndexOnQueue >= playingQueue.size) {
                // skipping past the last item wraps round to the first
                AndroidAuto.mCurrentIndexOnQueue = 0
            }
            // When QueueHelper.isIndexPlayable rejects the index, the error is logged and playback
            // stops.
            if (QueueHelper.isIndexPlayable(AndroidAuto.mCurrentIndexOnQueue, playingQueue)) {
                mState = PlaybackStateCompat.STATE_STOPPED
                if (playingQueue.isNotEmpty()) {
                    val descriptionCompat = playingQueue[AndroidAuto.mCurrentIndexOnQueue].description
                    val mediaId = descriptionCompat.mediaId
                    if (mediaId != null) {
                        val parts = mediaId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (parts.size == 2) {
                            playRequestFromQueue(parts[0], AndroidAuto.nowPlayingQueue, parts[1])
                        }
                    }
                }
            } else {
                e(playingQueue, "skipToNext: cannot skip to next. next Index=" + AndroidAuto.mCurrentIndexOnQueue
                        + " queue length=" + playingQueue.size)
                AndroidAuto.stop()
            }
        }
    }

    protected fun skipToPrevious() {
        d(this, "skipToPrevious")

        // From index 0 the index drops to -1 and is clamped back to 0, so the first item is
        // requested again.
        AndroidAuto.mCurrentIndexOnQueue = AndroidAuto.mCurrentIndexOnQueue - 1
        val playingQueue = AndroidAuto.nowPlayingQueue.playingQueue
        if (playingQueue != null) {
            if (AndroidAuto.mCurrentIndexOnQueue < 0) {
                // skipping back from the first item stays on the first
                AndroidAuto.mCurrentIndexOnQueue = 0
            }
            if (QueueHelper.isIndexPlayable(AndroidAuto.mCurrentIndexOnQueue, playingQueue)) {
                mState = PlaybackStateCompat.STATE_STOPPED
                if (playingQueue.isNotEmpty()) {
                    val descriptionCompat = playingQueue[AndroidAuto.mCurrentIndexOnQueue].description
                    val mediaId = descriptionCompat.mediaId
                    if (mediaId != null) {
                        val parts = mediaId.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (parts.size == 2) {
                            playRequestFromQueue(parts[0], AndroidAuto.nowPlayingQueue, parts[1])
                        }
                    }
                }
            } else {
                e(playingQueue, "skipToPrevious: cannot skip to previous. previous Index=" + AndroidAuto.mCurrentIndexOnQueue
                        + " queue length=" + playingQueue.size)
                AndroidAuto.stop()
            }
        }
    }

    /**
     * Only the rewind and fast-forward action strings are handled; any other action is logged and
     * ignored.
     */
    protected open fun customAction(action: String?, extras: Bundle?) {
        d(this, "customAction $action, $extras")
        when (action) {
            ".action.AIM_REWIND" -> {
                AndroidAuto.seekBackward()
            }
            ".action.AIM_FAST_FORWARD" -> {
                AndroidAuto.seekForward()
            }
        }
    }

    /**
     * Both play-from-search and prepare-from-search land here; by default playback stops and the
     * no-results message is spoken.
     */
    protected open fun search(query: String?, extras: Bundle?) {
        AndroidAuto.stop()
        speak("No results found for $query")
    }

    protected open fun speak(message: String) {
        d(this, "speak $message")
        // Playback is muted while the message is spoken and unmuted when speech finishes or fails;
        // onStart leaves it muted.
        AndroidAuto.setMute(true)
        TextToSpeechManager.speak(this,
                message,
                object : TextToSpeechManager.TextToSpeechManagerProgressListener {
                    override fun onStart(utteranceId: String) {}
                    override fun onDone(utteranceId: String) {
                        AndroidAuto.setMute(false)
                    }

                    override fun onError(utteranceId: String) {
                        AndroidAuto.setMute(false)
                    }
                },
                locale)
    }

    /**
     * The device default locale, which speak passes to the text-to-speech call.
     */
    protected val locale: Locale
        get() {
            Log.d("getLocale")
            return Locale.getDefault()
        }

    /**
     * Maps each session command either straight onto AndroidAuto controls or onto this service's
     * skip, play, action and search methods.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        override fun onPlay() = AndroidAuto.play()

        override fun onSkipToQueueItem(queueId: Long) = skipToItemInQueue(queueId)

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            d(this, "playFromMediaId mediaId: $mediaId  extras= $extras")
            if (mState == PlaybackStateCompat.STATE_PAUSED) mState = PlaybackStateCompat.STATE_STOPPED
            this@AndroidAutoService.playFromMediaId(mediaId, extras)
            // Reports the now-playing page through getPageNameFor("__NOW_PLAYING__").
            onPageView("__NOW_PLAYING__")
        }

        override fun onPause() = AndroidAuto.pause()

        override fun onStop() = AndroidAuto.stop()

        override fun onSkipToNext() = skipToNext()

        override fun onSkipToPrevious() = skipToPrevious()

        override fun onCustomAction(action: String?, extras: Bundle?) = customAction(action, extras)

        override fun onPlayFromSearch(query: String?, extras: Bundle?) = search(query, extras)

        override fun onPrepareFromSearch(query: String?, extras: Bundle?) = search(query, extras)

    }

    // MARK: Analytics methods ----------------------------------------------------------------------

    protected open fun onPageView(parentId: String) {
        // Page views are forwarded to AndroidAuto only for ids that getPageNameFor names.
        getPageNameFor(parentId)?.let { pageId -> AndroidAuto.onPageView(pageId) }
    }

    // MARK: queue methods ----------------------------------------------------------------------

    fun setQueue(queue: ArrayList<MediaSessionCompat.QueueItem>?, mediaId: String?) {
        Log.d("Android Auto : setMediaSessionQueue")
        // The same list is stored on the shared nowPlayingQueue, which the skip methods read, and
        // published as the session queue.
        AndroidAuto.nowPlayingQueue.playingQueue = queue
        AndroidAuto.nowPlayingQueue.mediaId = mediaId
        AndroidAuto.setMediaSessionQueue(queue)
    }


    protected fun startPlayingQueue(mediaId: String) {
        Log.d("Android Auto : startPlayingQueue")
        val playingQueue = AndroidAuto.nowPlayingQueue.playingQueue
        if (playingQueue != null && playingQueue.isNotEmpty()) {
            // A one-item queue is not published to the session (null is set), although
            // nowPlayingQueue still holds it.
            AndroidAuto.setMediaSessionQueue(if (playingQueue.size < 2) null else playingQueue)
            val musicID = MediaIDHelper.extractMusicIDFromMediaID(mediaId)
            val musicType = MediaIDHelper.extractMusicTypeFromMediaID(mediaId)
            // The lookup key has the same "id|type" form that the skip methods split apart.
            AndroidAuto.mCurrentIndexOnQueue = QueueHelper.getMusicIndexOnQueue(playingQueue, "$musicID|$musicType")
            // Playback is requested only when both the id and the type could be extracted from the
            // media id.
            if (musicID!=null && musicType!=null) playRequestFromQueue(musicID, AndroidAuto.nowPlayingQueue, musicType)
        }
    }

    // MARK: binding methods ----------------------------------------------------------------------

    override fun onBind(intent: Intent): IBinder? {
        d(this, "onBind")
        return super.onBind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        d(this, "unBind")
        // After unregistering and stopping monitoring, the disconnect hooks run only if no
        // disconnect was already reported, so they are not repeated.
        AndroidAuto.removeConnectionCallback(this.androidAutoConnectionCallback)
        AndroidAuto.stopMonitoringConnection()
        if (connected) onAndroidAutoDisconnected()
        return super.onUnbind(intent)
    }
}
