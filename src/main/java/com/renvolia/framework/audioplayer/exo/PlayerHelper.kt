/*
 * Wraps one ExoPlayer instance to play network streams (HLS, DASH or progressive) or local raw and
 * content files, and turns the player's callbacks into AIMAudioEvent notifications for registered
 * listeners. Each play call with a bearer releases the old player, builds a new one with this
 * object registered for state, metadata and analytics callbacks, stores the bearer, source and
 * service, then prepares a media source with playWhenReady set. State changes come back through
 * onPlayerStateChanged, which maps ExoPlayer states to PLAYING, PAUSED, BUFFERING or STOPPED,
 * updates the source's pause and seek flags, and applies any pending start position. Setup and
 * player errors become connection or playback errors depending on connectivity, and they clear the
 * stored bearer that the parameterless play() needs to restart.
 */
package com.renvolia.framework.audioplayer.exo

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerFileType
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.InputStreamDataSource
import com.renvolia.framework.player.SimpleIPService
import com.renvolia.framework.player.extensions.isContentFile
import com.renvolia.framework.player.extensions.isDASH
import com.renvolia.framework.player.extensions.isHLS
import com.renvolia.framework.player.extensions.isRawFile
import com.renvolia.framework.player.extensions.isValid
import com.renvolia.framework.utils.connectivity.isConnected
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Protocol

class PlayerHelper(
    var config: PlayerProviderExoConfig
) : Player.EventListener, MetadataOutput, AnalyticsListener {

    /**
     * Set by each play call and read by play() to rebuild an idle or ended player; stop,
     * handleError and cleanUp set it to null, and then play() has nothing to restart.
     */
    private var currentBearer: AIMBearerType? = null
    /**
     * Null until the first play call, and replaced on every play through resetPlayer; it stays
     * null if no context is available when initPlayer runs.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Listeners are called in the order they were added; addAudioEventListener skips duplicates,
     * so each listener receives each event once.
     */
    private val audioEventListeners = arrayListOf<AIMAudioEventListener>()
    /**
     * -1 means no saved volume; setMute(true) stores the player's volume here before zeroing it,
     * and setMute(false) restores it only when a value of 0 or more was saved.
     */
    private var volume = -1f
    /**
     * Attached to every media source factory only when config.handleRetries is true.
     */
    private val retryPolicy = RetryPolicy(config)

    /**
     * Read anew on each access and may be null; error reporting and player creation are skipped
     * when it is null.
     */
    private val context
        get() = Exo.context.get()

    /**
     * Defaults let fireAudioEvent read a sourceType before any play call has stored a real source.
     */
    private var currentSource: AIMSourceType = SimpleIPService.Source()

    private var currentService: AIMServiceType = SimpleIPService()

    /**
     * -1 means no pending seek; a play call sets it only for values above 0, and
     * onPlayerStateChanged uses it once at the first READY state.
     */
    private var startPosition = -1L

    fun setPlayerConfig(config: PlayerProviderExoConfig) {
        this.config = config
    }

    fun addAudioEventListener(listener: AIMAudioEventListener) {
        if (audioEventListeners.contains(listener))
            return
        audioEventListeners.add(listener)
    }

    fun removeAudioEventListener(listener: AIMAudioEventListener) {
        audioEventListeners.remove(listener)
    }

    val bearer: AIMBearerType?
        get() = currentBearer

    fun isHandlingAudioFocus(): Boolean {
        return config.handleAudioFocus
    }

    fun isHandlingRetries(): Boolean {
        return config.handleRetries
    }

    /**
     * When the device is known to be offline, reports STOPPED plus a connection error and leaves
     * the current player untouched; a null context counts as online here, because null == false is
     * false.
     */
    fun play(bearer: AIMBearerIPType, source: AIMSourceType, service: AIMServiceType, startPosition: Long) {

        d(this, "play $bearer")

        if (context?.isConnected() == false) {
            fireAudioPlaybackEvent(AIMAudioEvent.PlaybackState.STOPPED)
            context?.let { context -> fireConnectionError(context) }
            return
        }

        // Must run before the start position is stored, because resetPlayer sets startPosition
        // back to -1.
        resetPlayer()

        // Keep start position
        if (startPosition > 0) this.startPosition = startPosition

        currentBearer = bearer
        currentSource = source
        currentService = service

        d(this, "mediaURL ${bearer.mediaUrl}")
        d(this, "mimeType: ${bearer.mimeType}")

        if (bearer.isValid()) {

            // Derived from the shared companion client and limited to HTTP/1.1; OkHttp's
            // newBuilder shares the original client's connection pool and dispatcher.
            val okHttpClient = okHttpClient.newBuilder()
                .protocols(mutableListOf(Protocol.HTTP_1_1))
                .build()

            // Produces DataSource instances through which media data is loaded.
            val dataSourceFactory = OkHttpDataSourceFactory(okHttpClient, config.userAgent, config.headers)

            // HLS is tested before DASH, so a bearer matching both is loaded as HLS; anything else
            // goes through a progressive source with the custom extractors factory.
            val mediaSourceFactory = when {
                bearer.isHLS() -> {
                    d(this, "Source is HLS")
                    var factory = HlsMediaSource.Factory(dataSourceFactory)
                    if (isHandlingRetries())
                        factory = factory.setLoadErrorHandlingPolicy(retryPolicy)
                    factory
                }
                bearer.isDASH() -> {
                    d(this, "Source is DASH")
                    var factory = DashMediaSource.Factory(dataSourceFactory)
                    if (isHandlingRetries())
                        factory = factory.setLoadErrorHandlingPolicy(retryPolicy)
                    factory
                }
                else -> { // MP3 and AAC+
                    d(this, "Source is Other (AAC+, MP3)")
                    val extractorsFactory = AimExtractorsFactory()
                    var factory = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    if (isHandlingRetries())
                        factory = factory.setLoadErrorHandlingPolicy(retryPolicy)
                    factory
                }
            }

            // A bearer can pass isValid and still have a null mediaUrl; that case is reported as a
            // playback error.
            bearer.mediaUrl?.let { mediaUrl ->

                val source = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)))
                // playWhenReady is set before prepare so playback starts as soon as the player
                // reaches READY.
                exoPlayer?.playWhenReady = true
                exoPlayer?.setMediaSource(source)
                exoPlayer?.prepare()

            } ?: run {
                e(this, "Media URL cannot be null")
                context?.let { handleError(it, ErrorCode.PLAYBACK_ERROR) }
            }
        } else {
            e(this, "Invalid Source")
            context?.let { handleError(it, ErrorCode.PLAYBACK_ERROR) }
        }
    }

    /**
     * The context parameter is used only to open content URIs; errors are reported through the
     * context property instead. Unlike the network overload, this one does no connectivity check.
     */
    fun play(context: Context?, bearer: AIMBearerFileType, source: AIMSourceType, service: AIMServiceType, startPosition: Long) {

        d(this, "play $bearer")

        resetPlayer()

        // Keep start position
        if (startPosition > 0) this.startPosition = startPosition

        currentBearer = bearer
        currentSource = source
        currentService = service

        d(this, "mediaURI ${bearer.mediaUri}")
        d(this, "mimeType: ${bearer.mimeType}")

        val mediaUri = bearer.mediaUri
        if (mediaUri != null && bearer.isValid()) {

            // Create datasource factory
            val dataSourceFactory = when {
                bearer.isRawFile() -> {
                    getRawFileDataSourceFactory(mediaUri)
                }
                bearer.isContentFile() -> {
                    if (context != null)
                        getContentFileDataSourceFactory(context, mediaUri)
                    else
                        null
                }
                else -> {
                    null
                }
            }

            if (dataSourceFactory == null) {
                e(this, "Datasource could not be created")
                this.context?.let { handleError(it, ErrorCode.PLAYBACK_ERROR) }
                return
            }

            val extractorsFactory = AimExtractorsFactory()
            var mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            if (isHandlingRetries())
                mediaSourceFactory = mediaSourceFactory.setLoadErrorHandlingPolicy(retryPolicy)

            bearer.mediaUri?.let { uri ->
                val source = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
                exoPlayer?.playWhenReady = true
                exoPlayer?.setMediaSource(source)
                exoPlayer?.prepare()
            } ?: run {
                e(this, "Media URI cannot be null")
                this.context?.let { handleError(it, ErrorCode.PLAYBACK_ERROR) }
            }

        } else {
            e(this, "Invalid Source")
            this.context?.let { handleError(it, ErrorCode.PLAYBACK_ERROR) }
        }
    }

    /**
     * Opens the file right away, so a missing or unreadable file fails here with null rather than
     * later inside the player; the factory then returns this same already-opened instance on every
     * createDataSource call.
     */
    private fun getRawFileDataSourceFactory(mediaUri: Uri): DataSource.Factory? {
        val dataSpec = DataSpec(mediaUri)
        val dataSource = FileDataSource()
        try {
            dataSource.open(dataSpec)
        } catch (e: FileDataSource.FileDataSourceException) {
            e(this, e, "Error creating file datasource")
            return null
        }
        return object : DataSource.Factory {
            override fun createDataSource(): DataSource = dataSource
        }
    }

    /**
     * The factory returns this one InputStreamDataSource instance on every createDataSource call.
     */
    private fun getContentFileDataSourceFactory(context: Context, mediaUri: Uri): DataSource.Factory {
        val dataSpec = DataSpec(mediaUri)
        val dataSource = InputStreamDataSource(context, dataSpec)
        return object : DataSource.Factory {
            override fun createDataSource(): DataSource = dataSource
        }
    }

    /**
     * Rebuilds playback only when the player is ENDED or IDLE; in READY or BUFFERING it just sets
     * playWhenReady. With no player, both comparisons are false (null is neither state), so only
     * the no-op else branch runs.
     */
    fun play() {
        d(this, "play")
        if (exoPlayer?.playbackState == Player.STATE_ENDED
            || exoPlayer?.playbackState == Player.STATE_IDLE
        ) {

            // The stored startPosition is passed as an argument, so its value is captured before
            // resetPlayer clears the field; a seek still pending from the first attempt survives
            // the replay. A null bearer matches no branch and nothing happens.
            when (val bearer = currentBearer) {
                is AIMBearerIPType -> {
                    // With no context the network branch does nothing; offline it reports a
                    // connection error without rebuilding the player.
                    context?.let { context ->
                        if (!context.isConnected()) {
                            fireConnectionError(context)

                        } else {
                            play(bearer, currentSource, currentService, startPosition)
                        }
                    }
                }
                is AIMBearerFileType -> {
                    play(context, bearer, currentSource, currentService, startPosition)
                }
            }

        } else {
            exoPlayer?.playWhenReady = true
        }
    }

    fun pause() {
        d(this, "pause")
        // For network sources, canPause is refreshed on each state change. When it is false, the
        // stream is stopped instead, which also clears the bearer, so a later play() cannot
        // restart it.
        if (currentSource.canPause()) {
            exoPlayer?.playWhenReady = false
        } else {
            d(this, "content is not seekable or window is not large enough, stop instead.")
            stop()
        }
    }

    /**
     * Resets the service but keeps currentSource, so later events still carry the last source's
     * type.
     */
    fun stop() {
        d(this, "stop")
        exoPlayer?.stop()
        currentBearer = null
        currentService = SimpleIPService()
    }

    /**
     * Example: a speed of 0 or -0.5 becomes 0.1; a speed of 1.5 is used as given. The current
     * pitch is kept when a player exists.
     */
    fun setPlaybackSpeed(speed: Float) {
        var setSpeed = speed
        d(this, "setPlaybackSpeed : $setSpeed")
        // Exoplayer will not accept a speed less than or (less than or equal to) 0
        // Adjust to some low figure just above 0
        if (setSpeed <= 0) {
            val adjustSpeed = 0.1f
            w(this, "speed $setSpeed, is too low for exoplayer, increasing to $adjustSpeed}")
            setSpeed = adjustSpeed
        }
        val playbackParameters = exoPlayer?.playbackParameters?.let { playbackParam ->
            PlaybackParameters(setSpeed, playbackParam.pitch)
        } ?: run {
            PlaybackParameters(setSpeed)
        }
        // Without a player, the parameters built above are discarded because the safe call assigns
        // nothing.
        exoPlayer?.playbackParameters = playbackParameters
    }

    fun getPlaybackSpeed(): Float {
        // Reports normal speed (1) when no player exists.
        return exoPlayer?.playbackParameters?.speed ?: 1f
    }

    /**
     * Steps run in this order: refresh the source's pause and seek flags, report an offline idle
     * state, fire the mapped playback event, fire COMPLETE on end, then apply any pending seek.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        d(this, "onPlayerStateChanged ($playWhenReady, $playbackState)")

        if (currentSource.sourceType == SourceType.IP) {
            // Pausing needs a dynamic window that is also seekable and longer than ten minutes.
            // Example: a live stream with a five-minute seekable window gets canPause false, so
            // pause() stops it instead.
            val canPause = isDynamic() && isSeekable()
            currentSource.setCanPause(canPause)
            currentSource.setCanSeek(canPause)
        }

        // Report a connection error when the player goes idle while offline
        if (playbackState == Player.STATE_IDLE) {
            context?.let { context ->
                if(!context.isConnected())
                    handleError(context, ErrorCode.CONNECTION_ERROR)
            }
        }

        fireAudioPlaybackEvent(getAIMPlaybackState(playWhenReady, playbackState))

        if (hasEnded(playWhenReady, playbackState))
            fireAudioEvent(AIMAudioEvent.PlayerEvent.COMPLETE)

        // If there is a start position and playback is ready, then seek to this position
        if (playbackState == Player.STATE_READY && startPosition > 0) {
            seekTo(startPosition)
            startPosition = -1L
        }
    }

    /**
     * Reports STOPPED when no player exists; otherwise it uses the same mapping as state-change
     * events.
     */
    val playbackState: AIMAudioEvent.PlaybackState
        get() {
            return exoPlayer?.run {
                getAIMPlaybackState(playWhenReady, playbackState)
            } ?: run {
                AIMAudioEvent.PlaybackState.STOPPED
            }
        }

    /**
     * When playWhenReady is false, the result is PAUSED for every state. Examples: (false,
     * BUFFERING) gives PAUSED, (true, ENDED) gives STOPPED, and (true, READY) gives PLAYING.
     */
    private fun getAIMPlaybackState(playWhenReady: Boolean, playbackState: Int): AIMAudioEvent.PlaybackState {
        if (playWhenReady && playbackState == Player.STATE_READY) {
            d(this, "PLAYING")
            return AIMAudioEvent.PlaybackState.PLAYING
        } else if (playWhenReady) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    d(this, "ENDED")
                    return AIMAudioEvent.PlaybackState.STOPPED
                }
                Player.STATE_IDLE -> {
                    d(this, "IDLE")
                    return AIMAudioEvent.PlaybackState.STOPPED
                }
                Player.STATE_BUFFERING -> {
                    d(this, "BUFFERING")
                    return AIMAudioEvent.PlaybackState.BUFFERING
                }
                else -> {
                    d(this, "UNKNOWN")
                    return AIMAudioEvent.PlaybackState.UNKNOWN
                }
            }
        } else {
            d(this, "PAUSED")
            return AIMAudioEvent.PlaybackState.PAUSED
        }
    }

    /**
     * ID3 text frames are only logged; ICY entries are forwarded to listeners as METADATA events,
     * and all other entry types are ignored.
     */
    override fun onMetadata(metadata: Metadata) {
        for (i in 0 until metadata.length()) {
            val entry = metadata.get(i)
            if (entry is TextInformationFrame) {
                i(this,"id : ${entry.id}, value : ${entry.value}")
            } else if (entry is IcyInfo) {
                onIcyMetaData(entry)
            }
        }
    }

    private fun onIcyMetaData(metaData: IcyInfo) {
        d(this, String.format("onIcyMetaData: %s", metaData.toString()))

        // Title and url may be null in the bundle; listeners must read the type under the key
        // exactly as spelled here, "metatdata_type".
        val bundle = Bundle().apply {
            putString("metadata", String(metaData.rawMetadata, Charsets.UTF_8))
            putString("metadata_title", metaData.title)
            putString("metadata_url", metaData.url)
            putInt("metatdata_type", AIMAudioEvent.MetaDataType.PLAIN_TEXT.ordinal)
        }
        fireAudioEvent(AIMAudioEvent.PlayerEvent.METADATA, data = bundle)
    }

    private fun onHlsMetaData(metaData: String) {
        d(this, "onHlsMetaData: $metaData")
        val bundle = Bundle().apply {
            putString("metadata", metaData)
            putInt("metatdata_type", AIMAudioEvent.MetaDataType.PLAIN_TEXT.ordinal)
        }
        fireAudioEvent(AIMAudioEvent.PlayerEvent.METADATA, data = bundle)
    }

    /**
     * The same exception maps to CONNECTION_ERROR when offline and PLAYBACK_ERROR when online;
     * with no context nothing is reported.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        e(this, "onPlayerError() ${error.message}")
        context?.let {
            if (it.isConnected())
                handleError(it, ErrorCode.PLAYBACK_ERROR)
            else
                handleError(it, ErrorCode.CONNECTION_ERROR)
        }
    }

    /**
     * Error codes other than the two handled ones fire no event but still clear currentBearer.
     */
    private fun handleError(context: Context, errorCode: ErrorCode) {
        when (errorCode) {
            ErrorCode.CONNECTION_ERROR -> {
                fireConnectionError(context)
            }
            ErrorCode.PLAYBACK_ERROR -> {
                firePlaybackError(context)
            }
            else -> {
            }
        }
        currentBearer = null
    }

    private fun fireConnectionError(context: Context) {
        val err = context.getString(R.string.connectivity_error)
        fireErrorEvent(err, ErrorCode.CONNECTION_ERROR)
    }

    private fun firePlaybackError(context: Context) {
        val err = context.getString(R.string.playback_error)
        fireErrorEvent(err, ErrorCode.PLAYBACK_ERROR)
    }

    /**
     * Listeners get the localized message under "error_message" and the numeric ErrorCode.value
     * under "error_code", inside an ERROR event.
     */
    private fun fireErrorEvent(errorMessage: String, errorCode: ErrorCode) {
        e(this, "Exception: $errorMessage")
        val bundle = Bundle().apply {
            putString("error_message", errorMessage)
            putInt("error_code", errorCode.value)
        }
        fireAudioEvent(AIMAudioEvent.PlayerEvent.ERROR, data = bundle)
    }

    private fun fireAudioPlaybackEvent(state: AIMAudioEvent.PlaybackState, data: Bundle? = null) {
        fireAudioEvent(AIMAudioEvent.PlayerEvent.PLAYBACK, state, data)
    }

    private fun fireAudioEvent(
        event: AIMAudioEvent.PlayerEvent = AIMAudioEvent.PlayerEvent.UNKNOWN,
        state: AIMAudioEvent.PlaybackState = AIMAudioEvent.PlaybackState.UNKNOWN,
        data: Bundle? = null
    ) {
        // Every event carries this helper as its sender and the current source's type; listeners
        // are called synchronously on the calling thread.
        val audioEvent = AIMAudioEvent(
            this,
            event,
            state,
            currentSource.sourceType,
            data
        )

        for (audioEventListener in audioEventListeners)
            audioEventListener.audioEventReceived(audioEvent)
    }

    /**
     * Returns -1 when there is no player or the timeline is empty; otherwise it returns the
     * current window's windowStartTimeMs, which ExoPlayer sets to C.TIME_UNSET when the start time
     * is unknown.
     */
    val windowStartTime: Long
        get() {
            exoPlayer?.let { player ->
                val timeline = player.currentTimeline
                if (timeline.isEmpty) {
                    return -1
                }
                val window = Timeline.Window()
                player.currentTimeline.getWindow(player.currentWindowIndex, window)
                return window.windowStartTimeMs
            }
            return -1
        }

    /**
     * Without a player, position and duration read -1, and buffer progress and buffered duration
     * read 0.
     */
    val positionMs: Long
        get() = exoPlayer?.currentPosition ?: -1

    val durationMs: Long
        get() = exoPlayer?.duration ?: -1

    val bufferProgress: Int
        get() = exoPlayer?.bufferedPercentage ?: 0

    val bufferedDurationMs: Long
        get() = exoPlayer?.totalBufferedDuration ?: 0

    fun seekTo(to: Long) {
        d(this, "seekTo $to")
        exoPlayer?.seekTo(to)
    }

    /**
     * Example: muting at volume 0.8 stores 0.8 and sets 0, and unmuting restores 0.8. Unmuting
     * before any mute finds -1 and changes nothing.
     */
    fun setMute(mute: Boolean) {
        d(this, "setMute $mute")
        if (mute) {
            volume = exoPlayer?.volume ?: -1f
            if (volume >= 0)
                exoPlayer?.volume = 0f
        } else {
            if (volume >= 0)
                exoPlayer?.volume = volume
        }
    }

    /**
     * Order matters: the pending start position is cleared, the old player is released, and then a
     * fresh one is built.
     */
    private fun resetPlayer() {
        startPosition = -1L
        cleanUpPlayer()
        initPlayer()
    }

    /**
     * Extension renderers are enabled, and passing true with the media/music attributes lets the
     * player manage audio focus itself.
     */
    private fun initPlayer() {
        context?.let { context ->
            val videoTrackSelection = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(context, videoTrackSelection)
            val renderersFactory = DefaultRenderersFactory(context).apply {
                setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            }
            exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl())
                .build().apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.CONTENT_TYPE_MUSIC)
                            .build(),
                        true
                    )
                    // This object is registered for three callback kinds, so state, metadata and
                    // audio-session events from each new player arrive here.
                    addMetadataOutput(this@PlayerHelper)
                    addListener(this@PlayerHelper)
                    addAnalyticsListener(this@PlayerHelper)
                }
        }
    }

    /**
     * Forwards the new session id to listeners under "audio_session_id".
     */
    override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        val bundle = Bundle().apply {
            putInt("audio_session_id", audioSessionId)
        }
        fireAudioEvent(AIMAudioEvent.PlayerEvent.NEW_AUDIO_SESSION_ID, data = bundle)
    }

    /**
     * Detaches listener and metadata output before releasing; the released instance stays in
     * exoPlayer until initPlayer replaces it.
     */
    private fun cleanUpPlayer() {
        exoPlayer?.removeListener(this)
        exoPlayer?.removeMetadataOutput(this)
        exoPlayer?.release()
    }

    val audioSessionId: Int?
        get() {
            return exoPlayer?.audioSessionId
        }

    /**
     * Timeline lookups can throw IndexOutOfBoundsException; that case is logged and treated as not
     * dynamic.
     */
    private fun isDynamic(): Boolean {
        return try {
            exoPlayer?.isCurrentWindowDynamic ?: false
        } catch (e: IndexOutOfBoundsException) {
            w(this, e, "Error when determining if window is dynamic")
            false
        }
    }

    /**
     * Also requires the ten-minute window check below; a lookup exception counts as not seekable.
     */
    private fun isSeekable(): Boolean {
        return try {
            exoPlayer?.isCurrentWindowSeekable == true && isCurrentWindowLargeEnough()
        } catch (e: IndexOutOfBoundsException) {
            w(this, e, "Error when determining if window is seekable")
            false
        }
    }

    /**
     * The window must be dynamic, seekable and strictly longer than 600000 ms: a 600000 ms window
     * gives false and a 600001 ms window gives true.
     */
    private fun isCurrentWindowLargeEnough(): Boolean {
        val isLargeEnough = 600000 // Ten minutes
        return exoPlayer?.run {
            isDynamic() && isCurrentWindowSeekable && run {
                val window = Timeline.Window()
                this.currentTimeline.getWindow(this.currentWindowIndex, window)
                window.durationMs > isLargeEnough
            }
        } ?: false
    }

    /**
     * Listeners are cleared first, so callbacks fired during release reach no one.
     */
    fun cleanUp() {
        audioEventListeners.clear()
        cleanUpPlayer()
        currentBearer = null
    }

    /**
     * COMPLETE is fired only for ENDED while playWhenReady is true.
     */
    private fun hasEnded(playWhenReady: Boolean, playbackState: Int): Boolean {
        return playWhenReady && playbackState == Player.STATE_ENDED
    }

    companion object {
        /**
         * One client shared by every instance; each network play call derives its own HTTP/1.1
         * client from it.
         */
        val okHttpClient = OkHttpClient()
    }

    /**
     * Handling of load errors (configurable)
     */
    inner class RetryPolicy(var config: PlayerProviderExoConfig) : DefaultLoadErrorHandlingPolicy() {

        /**
         * Waits the same configured delay before each retry, whatever the error count or
         * exception.
         */
        override fun getRetryDelayMsFor(
            dataType: Int,
            loadDurationMs: Long,
            exception: IOException,
            errorCount: Int
        ): Long {
            return config.retryDelayMs
        }

        /**
         * Sets the minimum number of retries for every data type from the configuration.
         */
        override fun getMinimumLoadableRetryCount(dataType: Int): Int {
            return config.maxRetryCount
        }
    }
}
