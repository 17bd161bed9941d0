/*
 * Acts as the app-wide audio player singleton: it keeps the current service, source and optional
 * service queue, and hands playback to whichever provider route the configured router chooses.
 * Client calls start and bind PlayerService when nothing is bound, and once onServiceBound runs,
 * the notification, media session and router callbacks are wired up. Router events come back
 * through audioEventReceived, which forwards them to listeners and analytics, refreshes
 * notification, media session and wearable state, and moves through playlists or the queue on
 * completion or error. The last played service and per-source playback positions are kept in
 * private shared preferences. init(Context) must run before any call that touches
 * audioFocusHandler or the context.
 */
package com.renvolia.framework.player

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.IBinder

import com.google.gson.JsonParseException
import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PRE_ROLL_COMPLETE
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PRE_ROLL_PAUSED
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PRE_ROLL_PLAYING
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PRE_ROLL_STARTED
import com.renvolia.framework.base.player.AIMAudioEvent.PlayerEvent.PRE_ROLL_STOPPED
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMCastPlayerProviderType
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerProviderRouterCallback
import com.renvolia.framework.base.player.AIMPlayerProviderRouterType
import com.renvolia.framework.base.player.AIMPlayerProviderType
import com.renvolia.framework.base.player.AIMPlaylistParseInterceptor
import com.renvolia.framework.base.player.AIMPlaylistType
import com.renvolia.framework.base.player.AIMProgressCallback
import com.renvolia.framework.base.player.AIMProgressProviderType
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.ErrorCode
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.analytics.AnalyticsHelper
import com.renvolia.framework.player.audiofocus.AudioFocusHandler
import com.renvolia.framework.player.mediasession.MediaSessionHandler
import com.renvolia.framework.player.network.NetworkConnectivityHelper
import com.renvolia.framework.player.notification.PlayerNotificationHelper
import com.renvolia.framework.player.notification.merge
import com.renvolia.framework.player.playlist.PlaylistHelper
import com.renvolia.framework.player.wakelock.WakeLockHelper
import com.renvolia.framework.player.wakelock.WakeLockHelperFactory
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.connectivity.isAudioRoutedThroughBluetooth
import com.renvolia.framework.utils.connectivity.isAudioRoutedThroughHeadphones
import com.renvolia.framework.utils.connectivity.NetworkMonitor
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.logging.w

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * AIM Player with some global state and state holding objects knowledge
 * @see [AIMPlayer]
 */
@SuppressLint("StaticFieldLeak")
object Player : AIMPlayer<PlayerConfig>(),
    ServiceConnection,
    AIMAudioEventListener,
    AIMProgressCallback,
    AIMPlayerProviderRouterCallback {

    /**
     * Name of the private SharedPreferences file that holds both the last known service and the
     * saved playback positions.
     */
    private const val PLAYER_SETTINGS = "player_settings"
    /**
     * Prefix for per-source position keys: each key is this prefix, a colon and the source id, so
     * a source with id 42 is stored under playback_position_ms:42.
     */
    private const val PLAYBACK_POSITION_MS_KEY = "playback_position_ms"

    // region Properties
    private var config = PlayerConfig.defaultConfig
    /**
     * Set through setDefaultNotification. When non-null, postDefaultNotification uses its title,
     * text and image instead of the service's own, and updateNotification merges it under partial
     * details.
     */
    private var defaultNotificationDetail: AIMPlayerNotificationDetail? = null
    /**
     * Held weakly so the singleton does not keep the context alive. It must be set by
     * init(Context) before use; reading it earlier throws, as for any uninitialized lateinit.
     */
    lateinit var context: WeakReference<Context>
    /**
     * Null once the context has been collected; callers skip their work in that case.
     */
    private val currentContext get() = context.get()
    /**
     * Set by onServiceBound and cleared by stopService, which uses it to call stopSelf.
     */
    private var playerService: PlayerService? = null
    /**
     * Gates most playback actions: while false, play requests start the service instead, and
     * queries return fallbacks such as -1, 0 or 1.0. It is set as soon as bindService is
     * requested, again on connect and in onServiceBound, and cleared only after a successful
     * unbind.
     */
    private var serviceBound: Boolean = false
    /**
     * Service currently loaded. Changes go through setCurrentService, so listeners are told and
     * the value is persisted.
     */
    private var currentService: AIMServiceType? = null
    /**
     * Optional queue for skip next and previous. When it is null, hasNext and hasPrevious report
     * false, so playback covers a single service.
     */
    private var serviceList: List<AIMServiceType>? = null
    /**
     * Index into serviceList of the service being played; getNextService and getPreviousService
     * move it.
     */
    private var currentServiceIdx: Int = 0
    /**
     * Last progress and buffer percents sent in a PROGRESS event. onProgressUpdated compares
     * against them so events fire only on change, and they are reset to 0 when playback pauses or
     * stops.
     */
    private var progress: Int = 0
    private var bufferProgress: Int = 0
    private var notificationHelper: PlayerNotificationHelper = PlayerNotificationHelper()
    /**
     * Polls the current route for its position and reports back to this object through
     * onProgressUpdated while it is registered as a callback.
     */
    private var progressProvider = ProgressProvider(this)
    /**
     * Created in init(Context). Playback, pause and stop paths call it, so those calls need init
     * first.
     */
    private lateinit var audioFocusHandler: AudioFocusHandler
    /**
     * Locked when a stream starts playing and released in stopPlayback; null until init(Context).
     */
    private var wakeLockHelper: WakeLockHelper? = null
    private var playlistHelper: PlaylistHelper = PlaylistHelper()
    /**
     * Built from the config's IP stream select behaviour, and rebuilt in setConfig so it follows a
     * new config.
     */
    private var networkConnectivityHelper: NetworkConnectivityHelper = NetworkConnectivityHelper(config.ipStreamSelectBehaviour)
    private var analyticsHelper: AnalyticsHelper = AnalyticsHelper()
    /**
     * Null until init(Context). While it is null, position persistence and last-service
     * persistence are skipped.
     */
    private var playerSettings: SharedPreferences? = null

    /**
     * Copy-on-write lists let listeners be added or removed during a dispatch without disturbing
     * the iteration already in progress.
     */
    private val audioEventListeners: MutableList<AIMAudioEventListener> = CopyOnWriteArrayList()
    private val serviceChangeListeners: MutableList<AIMServiceChangeListener> = CopyOnWriteArrayList()

    /**
     * Source being played. It is updated through setCurrentSource, which notifies service change
     * listeners.
     */
    private var currentSource: AIMSourceType? = null
    // endregion

    // region Init
    @SuppressLint("CommitPrefEdits")
    fun init(context: Context) {
        d("init")
        // Stored before initMediaSession, because that method reads the context back through
        // currentContext.
        this.context = WeakReference(context)
        this.initMediaSession()

        // Both helpers receive the weak reference rather than the context itself.
        audioFocusHandler = AudioFocusHandler(this.context, this)
        wakeLockHelper = WakeLockHelperFactory(this.context).create()

        // One private preferences file serves both last-service and playback-position persistence.
        playerSettings = context.getSharedPreferences(PLAYER_SETTINGS, Context.MODE_PRIVATE)
        NetworkMonitor.init(context)
    }

    /**
     * Sets up media sessions through MediaSessionHandler, and does nothing if the context is
     * already gone.
     */
    private fun initMediaSession() {
        d("initMediaSession")
        currentContext?.also { context ->
            MediaSessionHandler.initMediaSessions(context)
        }
    }
    // endregion

    // region Service life cycle
    private fun startService(action: String) {
        // Starts the service, foreground on newer platforms, then binds to it with the given
        // action. Nothing happens if the context has been collected, and serviceBound then stays
        // false.
        d("startService")
        currentContext?.also { context ->
            // On API 26+ we need to start the service as a Foreground Service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(Intent(context, PlayerService::class.java))
            } else {
                context.startService(Intent(context, PlayerService::class.java))
            }
            // A separate intent carries the action for the bind. BIND_AUTO_CREATE creates the
            // service if the start has not done so yet.
            Intent(context, PlayerService::class.java).also {
                it.action = action
                context.bindService(it, this, Context.BIND_AUTO_CREATE)
            }
            // Marked bound as soon as the bind is requested, before onServiceConnected arrives, so
            // a second play call takes the bound branch instead of starting the service again.
            // playerService stays null until onServiceBound runs.
            serviceBound = true
        }
    }

    /**
     * Unbinds if bound, then stops the service instance. An IllegalArgumentException from
     * unbindService, which the platform raises for an unregistered connection, is logged and
     * leaves serviceBound true.
     */
    private fun stopService() {
        d("stopService")
        if (serviceBound) {
            currentContext?.run {
                try {
                    this.unbindService(this@Player)
                    serviceBound = false
                } catch (e: IllegalArgumentException) {
                    w(e, "Cannot unbind")
                }
            }
        }
        // Runs whether or not unbinding succeeded. If onServiceBound never ran, playerService is
        // null and nothing is stopped here.
        playerService?.stopSelf()
        playerService = null
    }

    /**
     * The platform calls this when the connection is lost unexpectedly. The active route is
     * cleaned up, but serviceBound is left as it is.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        d("onServiceDisconnected")
        config.playerProviderRouter.currentRoute.cleanUp()
    }

    /**
     * Only sets the flag. The binder is ignored, and the PlayerService reference is set only
     * through onServiceBound.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        d("onServiceConnected")
        serviceBound = true
    }
    // endregion

    // region Service init
    override fun setConfig(config: PlayerConfig) {
        d("setConfig")
        this.config = config
        // Rebuilt so the connectivity helper uses the new config's stream select behaviour.
        this.networkConnectivityHelper = NetworkConnectivityHelper(config.ipStreamSelectBehaviour)
    }

    override fun getConfig(): PlayerConfig = config

    /**
     * Loads a service from a list without playing it. An index past the end returns with nothing
     * changed; otherwise the list and index are stored, and the service is loaded only if it
     * yields a source. For example, with three services, startIdx 3 is ignored and startIdx 1
     * loads the second one.
     */
    override fun init(services: List<AIMServiceType>, startIdx: Int) {
        if (startIdx >= services.size) return
        this.serviceList = services
        this.currentServiceIdx = startIdx
        services[this.currentServiceIdx].also { service ->
            service.getSourceForService()?.run {
                this@Player.init(service, this)
            }
        }
    }

    /**
     * Sets the current service and source, then posts a service info notification. A provider in
     * the config may replace the generated default detail. If the provider is absent or returns
     * null, the generated detail is used; if the context is gone, both are null and nothing is
     * posted.
     */
    override fun init(service: AIMServiceType, source: AIMSourceType) {
        setCurrentService(service)
        setCurrentSource(source)
        val newNotificationDetail = config.defaultPlayerNotificationDetailProvider
            ?.getDefaultNotificationDetailFor(
                forService = service,
                defaultDetail = generateDefaultNotification()
            ) ?: generateDefaultNotification()
        // The chosen detail also becomes the default that postDefaultNotification and
        // updateNotification's merge use.
        setDefaultNotification(newNotificationDetail)
        newNotificationDetail?.let { updateNotification(it) }
    }
    // endregion

    // region Actions
    override fun play(services: List<AIMServiceType>, startIdx: Int) {
        i("play idx $startIdx of $services")
        // An index past the end leaves the queue and all state unchanged. Otherwise the indexed
        // service plays through its own source choice.
        if (startIdx >= services.size) return
        this.serviceList = services
        this.currentServiceIdx = startIdx
        play(
            service = services[this.currentServiceIdx]
        )
    }

    /**
     * Lets the service choose its own source. The anonymous SimplePlayerImpl sends its play
     * callback straight to playSource, which bypasses the advert check in play(service, source),
     * so queued items, including an inserted advert, do not request another pre-roll.
     */
    private fun play(service: AIMServiceType) = service.play(playerImpl = object : SimplePlayerImpl() {
        override fun play(service: AIMServiceType, source: AIMSourceType) = this@Player.playSource(service, source)
    })

    override fun play(service: AIMServiceType, source: AIMSourceType) {
        i("play : $service")

        // Check for pre-roll
        val advertProvider = config.advertConfig?.advertProvider
        // An advert is requested only when both an advert config and its provider exist.
        val advert = if (config.advertConfig != null && advertProvider != null) advertProvider.getAudioAdvertFor(config.advertConfig!!) else null
        // Without an advert the queue is cleared and the index reset to 0, so hasNext and
        // hasPrevious both report false and the service plays directly.
        if (advert == null) {
            this.serviceList = null
            this.currentServiceIdx = 0
            playSource(service, source)
        } else {
            d("Advert found creating a playlist for advert")
            // With an advert, a two-item queue is built: the advert at index 0, carrying the
            // service's image, title and description, and the requested service at index 1, so
            // completing the advert skips forward to the service. The passed source is not used on
            // this path; the service picks its own source when it is reached.
            play(listOf(advert.toService(service.imageUrl, service.title, service.description), service), 0)
        }
    }

    /**
     * Core start path. It stores the service and source, refreshes the default notification
     * detail, and, if bound, posts notification metadata, resolves a bearer through the router and
     * plays it. When unbound, it only starts the service with a PLAY action and leaves the service
     * and source stored.
     */
    @SuppressLint("WrongConstant")
    internal fun playSource(service: AIMServiceType, source: AIMSourceType) {
        // region Save current service & source
        setCurrentService(service)
        setCurrentSource(source)
        // endregion

        // region Set notification detail
        val newNotificationDetail = config.defaultPlayerNotificationDetailProvider
            ?.getDefaultNotificationDetailFor(
                forService = service,
                defaultDetail = generateDefaultNotification()
            )
        // Unlike init(service, source), there is no fallback to the generated detail here. With no
        // provider, or a provider returning null, the default is cleared and
        // postDefaultNotification builds the notification from the service itself.
        setDefaultNotification(newNotificationDetail)
        // endregion

        if (serviceBound) {
            // Register Eq for events
            config.equalizerManager?.also { addAudioEventListener(it) }

            // The notification is posted before the stream is resolved. Media session and wearable
            // metadata then come from whatever detail the helper now holds, and a null detail
            // skips both.
            postDefaultNotification()
            updateMediaSessionMetaData(notificationHelper.currentNotificationDetail)
            updateWearableControllerMetaData(notificationHelper.currentNotificationDetail)

            // Get a provider for the required source
            val stream = getBearerForSource(config.playerProviderRouter, service, source)

            // A null bearer, from a collected context or a null router answer, ends the call with
            // nothing played.
            stream?.also { nni ->
                playStream(
                    playlistHelper = playlistHelper,
                    stream = nni,
                    source = source,
                    interceptor = config.playlistInterceptor
                )
            }
        } else {
            startService(PlayerService::class.java.name + ".action.PLAY")
        }
    }

    /**
     * Asks the router for the bearer of a source, passing the current context as the activity
     * argument; returns null when the context is gone.
     */
    private fun getBearerForSource(
        router: AIMPlayerProviderRouterType,
        service: AIMServiceType,
        source: AIMSourceType
    ): AIMBearerType? = currentContext?.run {
        router.getBearerForSource(
            activity = this,
            service = service,
            source = source
        )
    }

    /**
     * IP bearers that ask for a playlist, paired with an IP source, are expanded asynchronously by
     * the playlist helper and played from their first item. Every other bearer is played directly.
     */
    private fun playStream(playlistHelper: PlaylistHelper, stream: AIMBearerType, source: AIMSourceType, interceptor: AIMPlaylistParseInterceptor? = null) {
        if (stream is AIMBearerIPType && stream.shouldProducePlaylist() && source is AIMSourceIPType) {
            // Runs once parsing finishes. An error is first reported through audioEventReceived as
            // an ERROR event carrying PLAYLIST_PARSE_ERROR and a message from resources. Then the
            // next playlist item, if any, is played; otherwise stop is called.
            playlistHelper.generatePlaylistForStream(stream, source, object : PlaylistHelper.PlaylistHelperCallback {
                override fun onComplete(playlist: AIMPlaylistType?, e: Throwable?) {
                    // Fire error event
                    if (e != null) {
                        Bundle().also { b ->
                            b.putInt("error_code", ErrorCode.PLAYLIST_PARSE_ERROR.value)
                            b.putString("error_message", currentContext?.getString(R.string.playlist_parse_error))
                            audioEventReceived(AIMAudioEvent(this, AIMAudioEvent.PlayerEvent.ERROR, data = b))
                        }
                    }

                    // If we have a playlist play the first item, otherwise stop
                    val nextItem = playlistHelper.getNextItem()
                    if (nextItem != null) playStream(nextItem, source) else stop()
                }
            }, interceptor)
        } else {
            playStream(stream, source)
        }
    }

    /**
     * Plays a stream
     * @param stream - [AIMBearerType]
     * @param source - [AIMSourceType]
     */
    @SuppressLint("WrongConstant")
    internal fun playStream(stream: AIMBearerType, source: AIMSourceType) {
        // If the source doesn't handle audio focus, lets do it
        if (!config.playerProviderRouter.getRouteForStream(stream).isHandlingAudioFocus) {
            // When focus is refused the method returns, with no wake lock taken and nothing
            // played.
            if (!audioFocusHandler.play()) return
        }

        // Hold the wake locks
        wakeLockHelper?.lock(true)

        // The media session is activated, this object is registered for router events and the
        // connectivity helper is started, all before the play call. The start position comes from
        // getStartPositionForService and is either a persisted position or -1.
        currentService?.also { service ->
            MediaSessionHandler.setActive()
            config.playerProviderRouter.apply {
                // Add this as a callback for the route
                addRouterEventCallback(this@Player)

                // Start the network connectivity helper
                networkConnectivityHelper.init()

                // Send the play action to the new stream provider
                play(
                    stream = stream,
                    source = source,
                    service = service,
                    startPosition = getStartPositionForService(service)
                )
            }
        }
    }

    /**
     * Returns the saved position only for IP sources whose bearer asks for persistence, and -1
     * otherwise. The bearer is resolved again through the router, so this needs a live context,
     * and a source that was never saved also yields -1 from the preference default.
     */
    override fun getStartPositionForService(service: AIMServiceType): Long {
        val source = service.getSourceForService() ?: return -1L
        val stream = getBearerForSource(config.playerProviderRouter, service, source)
        return if (stream != null && stream.shouldPersistPlaybackPosition() && source is AIMSourceIPType) getPersistedPlaybackPosition(source) else -1
    }

    /**
     * Get the last known play service - will be from current playback if there is one, or from settings if there's not
     * @return [AIMServiceType?]
     */
    override fun getLastKnownService(): AIMServiceType? = currentService?.let {
        // While something is loaded, the live service is wrapped rather than read from storage.
        LastKnownService(it)
    } ?: playerSettings?.run {
        // A JsonParseException while reading the stored service yields null instead of
        // propagating.
        try {
            LastKnownService.fromSettings(this)
        } catch (e: JsonParseException) {
            w("Could load last played service, did you forget to register a subtype?")
            null
        }
    }

    /**
     * Builds a detail, without posting it, from the current service, playback state and queue
     * position; canPause falls back to false when there is no source. Returns null when the
     * context is gone.
     */
    private fun generateDefaultNotification(): AIMPlayerNotificationDetail? {
        return currentContext?.run {
            notificationHelper.generateDefaultNotificationDetail(
                currentService = currentService,
                playbackState = getPlaybackState(),
                canPause = currentSource?.canPause() ?: false,
                hasNext = hasNext(),
                hasPrevious = hasPrevious(),
                isRemoteConnection = config.playerProviderRouter.isCurrentProviderRemoteConnection,
                subText = config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this)
            )
        }

    }

    /**
     * Posts the notification either from the current service or, when a custom default detail is
     * set, from that detail's title, text and image. Both branches share the playback state, queue
     * flags, remote flag and subtext.
     */
    private fun postDefaultNotification() {
        currentContext?.apply {
            if (defaultNotificationDetail == null) {
                notificationHelper.postDefaultNotification(
                    context = this,
                    currentService = currentService,
                    playbackState = getPlaybackState(),
                    imageRequestFactory = config.imageRequestFactory,
                    hasNext = hasNext(),
                    hasPrevious = hasPrevious(),
                    isRemoteConnection = config.playerProviderRouter.isCurrentProviderRemoteConnection,
                    subText = config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this)
                )
            } else { // Custom default detail, override all standard stuff
                notificationHelper.postDefaultNotification(
                    context = this,
                    messageTitle = defaultNotificationDetail!!.messageTitle,
                    messageText = defaultNotificationDetail!!.messageText,
                    largeImageUrl = defaultNotificationDetail!!.largeImageUrl,
                    playbackState = getPlaybackState(),
                    imageRequestFactory = config.imageRequestFactory,
                    hasNext = hasNext(),
                    hasPrevious = hasPrevious(),
                    isRemoteConnection = config.playerProviderRouter.isCurrentProviderRemoteConnection,
                    subText = config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this)
                )
            }
        }
    }

    /**
     * Null details are ignored, and the media session is left untouched.
     */
    private fun updateMediaSessionMetaData(notificationDetail: AIMPlayerNotificationDetail?) {
        if (notificationDetail == null) return
        currentContext?.apply {
            MediaSessionHandler.setMediaSessionMetaData(
                context = this,
                imageRequestFactory = config.imageRequestFactory,
                detail = notificationDetail
            )
        }
    }

    /**
     * Does nothing without a detail or without a wearable controller in the config.
     */
    private fun updateWearableControllerMetaData(notificationDetail: AIMPlayerNotificationDetail?) {
        if (notificationDetail == null) return
        config.wearableController?.setMetaData(
            notificationDetail = notificationDetail
        )
    }

    /**
     * Resumes or starts playback. When bound and the route holds a bearer, the route resumes after
     * audio focus and the wake lock are secured; when it holds none, the current service is played
     * afresh. When unbound, the service is started only if a current service exists.
     */
    @SuppressLint("WrongConstant")
    override fun play() {
        i("play")
        if (serviceBound) {
            getProviderSource()?.run {
                // If the source doesn't handle audio focus, lets do it
                if (!config.playerProviderRouter.currentRoute.isHandlingAudioFocus) {
                    // This return happens inside an inline run, so it leaves play() entirely and
                    // the elvis fallback below is not reached.
                    if (!audioFocusHandler.play()) return
                }

                // Hold the wake locks
                wakeLockHelper?.lock(true)

                // Set active the play the current source
                config.playerProviderRouter.currentRoute.play()
            }
            // Else start playing the current service with the required impl
                ?: currentService?.run {
                    play(this)
                }
        } else if (currentService != null) {
            startService(PlayerService::class.java.name + ".action.PLAY")
        }
    }

    /**
     * Goes through the router rather than the route. Unlike pausePlayback, it does not release
     * audio focus. Ignored while unbound.
     */
    override fun pause() {
        i("pause")
        if (serviceBound) {
            config.playerProviderRouter.pause()
        }
    }

    /**
     * Used by routeShouldPause: releases focus through the handler and pauses the active route
     * directly.
     */
    @SuppressLint("WrongConstant")
    private fun pausePlayback() {
        if (serviceBound) {
            audioFocusHandler.pause()
            config.playerProviderRouter.currentRoute.pause()
        }
    }

    /**
     * Asks the router to stop. Teardown of focus, notification and wake lock happens in
     * stopPlayback, reached from routeShouldStop, onRouteChange and clearDown.
     */
    override fun stop() {
        i("stop")
        if (serviceBound) {
            config.playerProviderRouter.stop()
        }
    }

    /**
     * Ignored while unbound. getPlaybackSpeed then reports normal speed 1.0.
     */
    override fun setPlaybackSpeed(speed: Float) {
        if (!serviceBound) return
        config.playerProviderRouter.setPlaybackSpeed(speed)
    }

    override fun getPlaybackSpeed(): Float = if (!serviceBound) 1f else config.playerProviderRouter.getPlaybackSpeed()

    /**
     * Tears playback down. Focus and the route are stopped only when bound, the notification and
     * service only when stopService is true, and the wake lock release and connectivity reset
     * always run. The route callers pass the negation of dismissibleNotifications, so with
     * dismissible notifications the notification stays after a stop.
     */
    @SuppressLint("WrongConstant")
    private fun stopPlayback(stopService: Boolean) {
        // Remove this as a callback for the current route
        config.playerProviderRouter.removeRouterCallback(this)

        if (serviceBound) {
            audioFocusHandler.stop()
            config.playerProviderRouter.currentRoute.stop()
        }

        if (stopService) {
            notificationHelper.cancel()
            notificationHelper.cleanUp()
            // Checked here as well, so an unbound player also skips the stopSelf call inside
            // stopService.
            if (serviceBound) stopService()
        }

        // Lift the wake locks
        wakeLockHelper?.lock(false)

        // Reset the network connectivity helper
        networkConnectivityHelper.clearDown()
    }

    /**
     * Duplicates, judged by equals, are dropped, so a listener added twice still receives each
     * event once. Service change listeners follow the same rule.
     */
    override fun addAudioEventListener(listener: AIMAudioEventListener) {
        if (audioEventListeners.contains(listener)) return
        audioEventListeners.add(listener)
    }

    override fun removeAudioEventListener(listener: AIMAudioEventListener) {
        audioEventListeners.remove(listener)
    }

    override fun addServiceChangeListener(listener: AIMServiceChangeListener) {
        if (serviceChangeListeners.contains(listener)) return
        serviceChangeListeners.add(listener)
    }

    override fun removeServiceChangeListener(listener: AIMServiceChangeListener) {
        serviceChangeListeners.remove(listener)
    }

    /**
     * Seeks forward by a set amount
     */
    override fun seekForward() {
        i("seekForward")
        // Ignored while unbound or when the source cannot seek; a missing source counts as not
        // seekable.
        if (!serviceBound || currentSource?.canSeek() != true) return
        val position = config.playerProviderRouter.currentRoute.positionMs
        val duration = config.playerProviderRouter.currentRoute.durationMs
        // A jump past the end skips to the next queued service instead, or does nothing without
        // one. For example, position 170000 with interval 15000 and duration 180000 gives 185000 >
        // 180000, so skipForward runs.
        if (position + config.seekForwardIntervalMs > duration) {
            skipForward()
        } else {
            config.playerProviderRouter.currentRoute.seekTo(position + config.seekForwardIntervalMs)
        }
    }

    /**
     * Seeks backward by a set amount
     */
    override fun seekBackward() {
        i("seekBackward")
        if (!serviceBound || currentSource?.canSeek() != true) return
        val position = config.playerProviderRouter.currentRoute.positionMs
        // Going below zero skips to the previous service instead of seeking. For example, position
        // 5000 with interval 10000 gives -5000, so skipBackward runs.
        if (position - config.seekBackwardIntervalMs < 0) {
            skipBackward()
        } else {
            config.playerProviderRouter.currentRoute.seekTo(position - config.seekBackwardIntervalMs)
        }
    }

    /**
     * Seeks to a specific position
     * @param to milliseconds
     */
    override fun seekTo(to: Long) {
        i("seekTo $to")
        // Same guard as the seek helpers; the target is passed to the route without clamping.
        if (!serviceBound || currentSource?.canSeek() != true) return
        config.playerProviderRouter.currentRoute.seekTo(to)
    }

    override fun getDurationMs(): Long {
        // Returns -1 while unbound, as getPositionMs and getStartTimeMs do.
        if (!serviceBound) return -1
        return config.playerProviderRouter.currentRoute.durationMs
    }

    /**
     * Get the current position of playback
     * @return milliseconds as a [Long]
     */
    override fun getPositionMs(): Long {
        if (!serviceBound) return -1
        return config.playerProviderRouter.currentRoute.positionMs
    }

    override fun getStartTimeMs(): Long {
        if (!serviceBound) return -1
        return config.playerProviderRouter.currentRoute.startTimeMs
    }

    /**
     * ProgressProvider computes the percent from position and duration; while unbound, both inputs
     * are -1.
     */
    override fun getProgress(): Int = progressProvider.getProgressPercent(
        progressMs = getPositionMs(),
        duration = getDurationMs()
    )

    override fun getProgressProvider(): AIMProgressProviderType = progressProvider

    /**
     * Get the length of buffered audio
     * @return milliseconds as a [Long]
     */
    override fun getBufferedDurationMs(): Long {
        // Buffer values fall back to 0, not -1, while unbound.
        if (!serviceBound) return 0
        return config.playerProviderRouter.currentRoute.bufferedDurationMs
    }

    override fun getBufferProgress(): Int = if (!serviceBound) 0 else config.playerProviderRouter.currentRoute.getBufferProgress()

    /**
     * Advances the queue index and plays the next service through its own source choice. Nothing
     * happens at the end of the queue or when there is no queue.
     */
    override fun skipForward() {
        i("skipForward")
        getNextService()?.also { play(it) }
    }

    /**
     * The index moves first, so currentServiceIdx already points at the returned service.
     */
    private fun getNextService(): AIMServiceType? {
        return if (!hasNext()) null else {
            currentServiceIdx++
            serviceList?.get(currentServiceIdx)
        }
    }

    /**
     * True when another item follows. Index 1 of a three-item list gives 2 < 3, so true; index 2
     * gives 3 < 3, so false. No queue counts as size 0.
     */
    override fun hasNext(): Boolean = currentServiceIdx + 1 < (serviceList?.size ?: 0)

    override fun skipBackward() {
        i("skipBackward")
        getPreviousService()?.also { play(it) }
    }

    private fun getPreviousService(): AIMServiceType? {
        return if (!hasPrevious()) null else {
            currentServiceIdx--
            serviceList?.get(currentServiceIdx)
        }
    }

    /**
     * Index 0 always gives false. Index 2 of a three-item list gives 2 > 0 and 1 < 3, so true.
     */
    override fun hasPrevious(): Boolean = currentServiceIdx > 0 && currentServiceIdx - 1 < (serviceList?.size ?: 0)

    /**
     * Read straight from the route, so unlike most getters it does not check serviceBound, and
     * setMute does not either.
     */
    override fun getPlaybackState(): AIMAudioEvent.PlaybackState = config.playerProviderRouter.currentRoute.getPlaybackState()

    override fun setMute(mute: Boolean) {
        i("setMute $mute")
        config.playerProviderRouter.currentRoute.setMute(mute)
    }

    override fun disconnectRemote() {
        i("disconnect()")
        config.playerProviderRouter.disconnectRemote()
    }
    // endregion

    // region Getters & Setters
    override fun getCurrentSource(): AIMSourceType? = currentSource

    /**
     * Re-resolves the bearer from the current service's own source choice rather than from
     * currentSource. Returns null without a service, a source or a context.
     */
    override fun getCurrentBearer(): AIMBearerType? {
        val service = currentService ?: return null
        val source = service.getSourceForService() ?: return null
        return getBearerForSource(config.playerProviderRouter, service, source)
    }

    override fun getCurrentService(): AIMServiceType? {
        return currentService
    }

    /**
     * Bearer held by the active route. When it is null, play() plays the current service afresh
     * instead of resuming.
     */
    private fun getProviderSource() = config.playerProviderRouter.currentRoute.bearer

    /**
     * Setting an equal service again does nothing, so listeners and storage see only real changes.
     * Persistence runs on the IO dispatcher in a new scope and may finish after this call returns,
     * while listeners are told synchronously.
     */
    private fun setCurrentService(service: AIMServiceType?) {
        if (this@Player.currentService == service) return
        this@Player.currentService = service

        // Persist last played service
        CoroutineScope(Dispatchers.IO).launch {
            (playerSettings)?.run {
                // A null service clears the stored entry instead of writing one.
                if (service == null) {
                    LastKnownService.clear(this)
                } else {
                    try {
                        LastKnownService(service).toSettings(this)
                    } catch (e: JsonParseException) {
                        w("Could not persist last played service, did you forget to register a subtype?")
                    }

                }
            }
        }

        updateListenersForServiceChange(service)
    }

    /**
     * Same equals guard as setCurrentService, but the source is not persisted.
     */
    private fun setCurrentSource(source: AIMSourceType?) {
        if (this@Player.currentSource == source) return
        this@Player.currentSource = source
        updateListenersForSourceChange(source)
    }

    /**
     * Only stores the detail; nothing is posted until the next postDefaultNotification or
     * updateNotification.
     */
    override fun setDefaultNotification(notificationDetail: AIMPlayerNotificationDetail?) {
        this@Player.defaultNotificationDetail = notificationDetail
    }
    // endregion

    // region Player service callback
    fun onServiceBound(playerService: PlayerService) {
        // Completes the bind. The helper is initialised with the service before any notification
        // is posted, router callbacks are registered, and the flag is set last. The posted
        // notification reflects whatever service was stored while unbound.
        d("onServiceBound")
        this@Player.playerService = playerService
        notificationHelper.init(playerService, config)
        postDefaultNotification()
        updateMediaSessionMetaData(this.notificationHelper.currentNotificationDetail)
        updateWearableControllerMetaData(this.notificationHelper.currentNotificationDetail)
        config.playerProviderRouter.addRouterEventCallback(this)
        config.playerProviderRouter.addAudioEventCallback(this)
        serviceBound = true
    }
    // endregion

    // region Player event listener
    override fun audioEventReceived(evt: AIMAudioEvent) {
        // Every router event reaches listeners and analytics first. Then PLAYBACK refreshes the
        // notification, polling, media session and wearable state; COMPLETE advances the queue;
        // and ERROR tries the next playlist item before reporting.
        fireAudioEvent(evt)
        when (evt.event) {
            AIMAudioEvent.PlayerEvent.PLAYBACK -> {
                // While an advert service is current, playback states are also re-emitted as
                // PRE_ROLL events.
                if (currentService is SimpleIPAdService) {
                    handlePreRollPlaybackEvent(evt.playbackState)
                }

                // Send event to notification
                updateNotificationPlaybackState(
                    playbackState = evt.playbackState,
                    hasNext = hasNext(),
                    hasPrevious = hasPrevious(),
                    isRemoteConnection = config.playerProviderRouter.isRemoteProviderConnected
                )

                // Polling starts on PLAYING and stops on PAUSED or STOPPED; any other state leaves
                // it as it is.
                updatePositionPolling(evt.playbackState)
                updateMediaSessionPlaybackState(evt.playbackState)
                updateWearableControllerPlaybackState(evt.playbackState)
            }
            AIMAudioEvent.PlayerEvent.COMPLETE -> {
                handleCurrentServiceComplete(currentService)
            }
            AIMAudioEvent.PlayerEvent.ERROR -> {
                // Attempt to play next item in the playlist
                playlistHelper.getNextItem()?.also {
                    // The fallback item is played with the current source, and the bearer comes
                    // from the playlist.
                    currentSource?.apply { playStream(it, this) }
                }
                // If there isn't one update the media session with an error
                    ?: run {
                        // With no further item, a missing error code becomes UNKNOWN_ERROR and a
                        // missing message becomes an empty string. The playlist helper is then
                        // reset, so a later stream starts with a fresh playlist.
                        updateMediaSessionForError(
                            evt.data?.getInt("error_code") ?: ErrorCode.UNKNOWN_ERROR.value,
                            evt.data?.getString("error_message") ?: ""
                        )

                        // Reset the helper
                        playlistHelper.reset()
                    }
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Only connection errors are reported to the media session as fatal. Playlist parse and
     * playback errors are non-fatal, and any other code, UNKNOWN_ERROR included, leaves the media
     * session unchanged.
     */
    private fun updateMediaSessionForError(errorCode: Int, errorMessage: String) {
        when (ErrorCode.fromInt(errorCode)) {
            ErrorCode.CONNECTION_ERROR -> MediaSessionHandler.setFatalError(errorCode, errorMessage, getPositionMs(), getPlaybackSpeed())
            ErrorCode.PLAYLIST_PARSE_ERROR,
            ErrorCode.PLAYBACK_ERROR -> MediaSessionHandler.setNonFatalError(errorCode, errorMessage, getPositionMs(), getPlaybackSpeed())
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Fires PRE_ROLL_COMPLETE for an advert and resets the saved position to 0 where positions are
     * persisted, so a finished item restarts from the beginning next time. It then moves to the
     * next queued service; with the two-item advert queue built by play(service, source), this is
     * what starts the real service.
     */
    private fun handleCurrentServiceComplete(currentService: AIMServiceType?) {
        if (currentService is SimpleIPAdService) {
            fireAudioEvent(AIMAudioEvent(this@Player, PRE_ROLL_COMPLETE))
        }
        persistCurrentPlaybackPosition(0)
        skipForward()
    }

    /**
     * Maps playback states to pre-roll events. PLAYING at 0 percent progress fires
     * PRE_ROLL_STARTED before PRE_ROLL_PLAYING, and other states emit nothing.
     */
    private fun handlePreRollPlaybackEvent(playbackState: AIMAudioEvent.PlaybackState) {
        val audioEvent = when (playbackState) {
            AIMAudioEvent.PlaybackState.STOPPED -> AIMAudioEvent(this@Player, PRE_ROLL_STOPPED)
            AIMAudioEvent.PlaybackState.PAUSED -> AIMAudioEvent(this@Player, PRE_ROLL_PAUSED)
            AIMAudioEvent.PlaybackState.PLAYING -> {
                if (this@Player.getProgress() == 0) fireAudioEvent(AIMAudioEvent(this@Player, PRE_ROLL_STARTED))
                AIMAudioEvent(this@Player, PRE_ROLL_PLAYING)
            }
            else -> null
        }
        audioEvent?.also { fireAudioEvent(it) }
    }

    private fun updatePositionPolling(playbackState: AIMAudioEvent.PlaybackState) {
        if (playbackState == AIMAudioEvent.PlaybackState.PLAYING) {
            progressProvider.addProgressCallback(this)
            progressProvider.pollForPosition()
        } else if (playbackState == AIMAudioEvent.PlaybackState.STOPPED || playbackState == AIMAudioEvent.PlaybackState.PAUSED) {
            progressProvider.removeProgressCallback(this)
            progressProvider.stopPollingForPosition()
            // Reset so that the first progress update after resuming differs from the stored
            // values and sends a PROGRESS event, unless both percents are still 0.
            this.progress = 0
            this.bufferProgress = 0
        }
    }

    /**
     * Skipped when no source is set. Position and speed fall back to -1 and 1.0 while unbound, and
     * the wearable update below uses the same source guard.
     */
    private fun updateMediaSessionPlaybackState(playbackState: AIMAudioEvent.PlaybackState) {
        currentSource?.also {
            MediaSessionHandler.setMediaSessionPlaybackState(
                playbackState = playbackState,
                positionMs = getPositionMs(),
                playbackSpeed = getPlaybackSpeed(),
                hasNext = hasNext(),
                hasPrevious = hasPrevious(),
                source = it
            )
        }
    }

    private fun updateWearableControllerPlaybackState(playbackState: AIMAudioEvent.PlaybackState) {
        val source = currentSource
        if (source != null) {
            config.wearableController?.setPlaybackState(
                playbackState = playbackState,
                position = getPositionMs(),
                playbackSpeed = getPlaybackSpeed(),
                hasNext = hasNext(),
                hasPrevious = hasPrevious(),
                source = source
            )
        }
    }

    /**
     * Posts the playback-state notification with the current service and source; the caller
     * supplies the queue and remote flags.
     */
    private fun updateNotificationPlaybackState(playbackState: AIMAudioEvent.PlaybackState, hasNext: Boolean, hasPrevious: Boolean, isRemoteConnection: Boolean) {
        currentContext?.run {
            notificationHelper.postPlayerStateNotification(
                context = this,
                playbackState = playbackState,
                imageRequestFactory = config.imageRequestFactory,
                currentService = currentService,
                currentSource = currentSource,
                hasNext = hasNext,
                hasPrevious = hasPrevious,
                isRemoteConnection = isRemoteConnection,
                subText = config.playerProviderRouter.getNotificationSubTextForCurrentProvider(this)
            )
        }
    }
    // endregion

    // region Progress callback
    override fun onProgressUpdated(startPositionMs: Long, positionMs: Long, durationMs: Long, bufferProgress: Int) {
        // A PROGRESS event is sent only when either percent changes; for example, two updates at
        // 41% with the same buffer send a single event. The position is persisted on every update
        // either way.
        val progress = progressProvider.getProgressPercent(positionMs, durationMs)
        if (progress != this.progress || bufferProgress != this.bufferProgress) {
            this.progress = progress
            this.bufferProgress = bufferProgress
            sendProgressEvent(progress, bufferProgress)
        }

        persistCurrentPlaybackPosition(positionMs)
    }

    private fun persistCurrentPlaybackPosition(positionMs: Long) {
        // Returns early when the route has no bearer. Otherwise the position is saved only for a
        // persisting bearer with an IP source.
        val persist = config.playerProviderRouter.currentRoute.bearer?.shouldPersistPlaybackPosition() ?: return
        if (persist && currentSource is AIMSourceIPType) {
            persistPlaybackPosition(currentSource as AIMSourceIPType, positionMs)
        }
    }

    /**
     * Saves with apply, which writes in the background, keyed by the source id so each source
     * keeps its own position.
     */
    @SuppressLint("ApplySharedPref")
    private fun persistPlaybackPosition(source: AIMSourceIPType, positionMs: Long) {
        playerSettings?.apply {
            edit().also {
                it.d("persistPlaybackPosition save :- positionMs : $positionMs")
                it.putLong("$PLAYBACK_POSITION_MS_KEY:${source.getId()}", positionMs)
                it.apply()
            }
        }
    }

    private fun getPersistedPlaybackPosition(source: AIMSourceIPType): Long {
        // A value of -1 means no saved position, whether the key is missing or the settings are.
        val posMs = playerSettings?.getLong("$PLAYBACK_POSITION_MS_KEY:${source.getId()}", -1) ?: -1L
        d("persistedPlaybackPosition restore :- positionMs : $posMs")
        return posMs
    }

    /**
     * Wraps both percents in a PROGRESS event tagged with the current source type, or UNKNOWN when
     * there is no source.
     */
    private fun sendProgressEvent(progress: Int, bufferProgress: Int) {
        Bundle().also { b ->
            b.putInt("progress", progress)
            b.putInt("buffer_progress", bufferProgress)
            fireAudioEvent(
                AIMAudioEvent(
                    caller = this@Player,
                    event = AIMAudioEvent.PlayerEvent.PROGRESS,
                    sourceType = currentSource?.getSourceType() ?: SourceType.UNKNOWN,
                    data = b
                )
            )
        }
    }

    /**
     * Single dispatch point for outgoing events: listeners first, then analytics when the config
     * has them.
     */
    private fun fireAudioEvent(evt: AIMAudioEvent) {
        i("fireAudioEvent $evt")
        updateAudioListenersForEvent(evt)
        config.analytics?.run { updateAnalyticsForEvent(evt, this) }
    }

    private fun updateAudioListenersForEvent(evt: AIMAudioEvent) {
        audioEventListeners.forEach {
            it.audioEventReceived(evt)
        }
    }

    /**
     * Analytics receive the player itself and a label for the current audio output.
     */
    private fun updateAnalyticsForEvent(evt: AIMAudioEvent, analytics: AIMAnalyticsType) = analyticsHelper.updateAnalytics(
        evt = evt,
        analytics = analytics,
        player = this@Player,
        audioRoot = getAudioRoot()
    )

    /**
     * Checks run in order, so a cast route wins over isAndroidAutoConnected, which wins over
     * Bluetooth, then headphones. The speaker label is the fallback, and it is also used when the
     * context is gone.
     */
    private fun getAudioRoot(): String {
        return when {
            config.playerProviderRouter.currentRoute is AIMCastPlayerProviderType -> "Chromecast"
            currentContext?.isAndroidAutoConnected() == true -> "Android Auto"
            currentContext?.isAudioRoutedThroughBluetooth() == true -> "Bluetooth"
            currentContext?.isAudioRoutedThroughHeadphones() == true -> "Headphones"
            else -> "Speaker"
        }
    }
    // endregion

    override fun updateControls() {
        // Refreshes the notification, media session and wearable from the route's current state
        // without waiting for an event.
        val playbackState = getPlaybackState()
        updateNotificationPlaybackState(playbackState, hasNext(), hasPrevious(), config.playerProviderRouter.isRemoteProviderConnected)
        updateMediaSessionPlaybackState(playbackState)
        updateWearableControllerPlaybackState(playbackState)
    }

    /**
     * Posts a service info notification, then pushes metadata to the media session and wearable.
     * If the helper holds a detail after posting, that detail is used. Otherwise the stored
     * default is merged with the given detail, or the given detail is used alone when no default
     * exists.
     */
    override fun updateNotification(detail: AIMPlayerNotificationDetail) {
        currentContext?.apply {
            notificationHelper.postServiceInfoNotification(
                context = this,
                messageTitle = detail.messageTitle,
                messageText = detail.messageText,
                largeImage = detail.largeImage,
                largeImageUrl = detail.largeImageUrl,
                imageRequestFactory = config.imageRequestFactory
            )
            val currentNotificationDetail = notificationHelper.currentNotificationDetail
            if (currentNotificationDetail != null) {
                MediaSessionHandler.setMediaSessionMetaData(
                    context = this,
                    imageRequestFactory = config.imageRequestFactory,
                    detail = currentNotificationDetail
                )
                updateWearableControllerMetaData(currentNotificationDetail)
            } else { // Updating without any real playback info, let's fill in any null data with default data
                val notificationData = defaultNotificationDetail?.run {
                    merge(detail)
                } ?: detail
                MediaSessionHandler.setMediaSessionMetaData(
                    context = this,
                    imageRequestFactory = config.imageRequestFactory,
                    detail = notificationData
                )
                updateWearableControllerMetaData(notificationData)
            }
        }
    }

    /**
     * Falls back from the helper's detail to the stored default, then to a freshly generated one,
     * which is null when the context is gone.
     */
    override fun getNotificationDetail(): AIMPlayerNotificationDetail? {
        return notificationHelper.currentNotificationDetail
            ?: defaultNotificationDetail
            ?: generateDefaultNotification()
    }

    override fun getAudioSessionId(): Int? = config.playerProviderRouter.currentRoute.getAudioSessionId()

    /**
     * Listeners are called on the caller's thread, in registration order.
     */
    private fun updateListenersForServiceChange(service: AIMServiceType?) {
        i("updateListenersForServiceChange $service")
        serviceChangeListeners.forEach {
            it.onServiceChanged(service)
        }
    }

    private fun updateListenersForSourceChange(source: AIMSourceType?) {
        i("updateListenersForSourceChange $source")
        serviceChangeListeners.forEach {
            it.onSourceChanged(source)
        }
    }

    /**
     * Full teardown: stops playback and the service, deactivates the media session, drops every
     * listener and cleans up the router. Listeners must register again afterwards.
     */
    override fun clearDown() {
        stopPlayback(stopService = true)
        MediaSessionHandler.setInactive()
        audioEventListeners.clear()
        serviceChangeListeners.clear()
        config.playerProviderRouter.cleanUp()
    }

    /**
     * Stops the old route first, keeping the notification when notifications are dismissible, then
     * replays the current service when asked to restart.
     */
    override fun onRouteChange(newRoute: AIMPlayerProviderType<*>, oldRoute: AIMPlayerProviderType<*>?, shouldRestartPlayback: Boolean) {
        this.stopPlayback(!config.dismissibleNotifications)

        if (shouldRestartPlayback) {
            // Play the last known service at the last known position, or from zero if not relevant
            currentService?.run(this::play)
        }
    }

    /**
     * Router callbacks delegate to the private pause and stop helpers, so audio focus is released
     * along with the route.
     */
    override fun routeShouldPause(route: AIMPlayerProviderType<*>) = this.pausePlayback()

    override fun routeShouldStop(route: AIMPlayerProviderType<*>) = this.stopPlayback(!config.dismissibleNotifications)
}
