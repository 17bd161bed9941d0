/*
 * Serves as the process-wide Android Auto entry point. It forwards media-session, player and
 * analytics calls to whichever handlers the current AndroidAutoConfig holds, and it shows or hides
 * a lock-screen activity as the car connection and app foreground state change. Nearly every
 * method reads config at call time, so setConfig swaps all collaborators at once. When a handler
 * is absent, its calls do nothing and getters return fallbacks such as -1, 0, false or STOPPED.
 * init(context) must run before any method that reads context, because that property is lateinit
 * and reading it earlier throws.
 */
package com.renvolia.framework.androidauto

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

import com.renvolia.framework.androidauto.view.activity.androidautolockscreen.AndroidAutoLockScreenActivity
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.androidauto.AIMAndroidAuto
import com.renvolia.framework.base.androidauto.AIMAndroidAutoConnectionCallback
import com.renvolia.framework.base.androidauto.AIMAndroidAutoServiceType
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMProgressProviderType
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.SimpleProgressProvider
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.utils.androidauto.isAndroidAutoConnected
import com.renvolia.framework.utils.androidauto.isAndroidAutomotiveDevice

import java.lang.ref.WeakReference

object AndroidAuto : AIMAndroidAuto<AndroidAutoConfig>(), AIMLifecycleCallbacks {

    /**
     * Held weakly so this singleton does not keep the Context alive. get() can return null once it
     * is collected, and every reader here checks for that.
     */
    lateinit var context: WeakReference<Context>

    var mCurrentList: HashMap<String, MediaMetadataCompat>? = null
    var mCurrentIndexOnQueue = 0

    /**
     * Default maximum width and height passed to the image request in getArtUri.
     */
    const val DEFAULT_ART_SIZE = 144

    /**
     * Starts from the default config, so calls made before setConfig still have handlers to use
     * (or nulls to skip).
     */
    private var config: AndroidAutoConfig = AndroidAutoConfig.defaultConfig

    var nowPlayingQueue: QueueHelper.QueueWrapper = QueueHelper.QueueWrapper()

    private val connectionMonitor: ConnectionMonitor = ConnectionMonitor()

    /**
     * Starts empty, so initialiseApp does nothing until setService supplies a service.
     */
    private var serviceWR: WeakReference<AIMAndroidAutoServiceType?> = WeakReference(null)

    fun init(context: Context) {
        Log.d("init")
        this.context = WeakReference(context)
    }

    /**
     * Passing null clears the service, which also turns initialiseApp into a no-op.
     */
    override fun setService(service: AIMAndroidAutoServiceType?) {
        serviceWR = WeakReference(service)
    }

    override fun initialiseApp() {
        serviceWR.get()?.initialiseApp()
    }

    /**
     * Locking needs a lifecycle manager, a live context and lockAppWhenRunning set in
     * showLockScreen. A null at any of these steps skips the lock silently.
     */
    override fun onAndroidAutoConnected() {
        // Connected - lock the app if it is in the foreground and not running on an automotive head unit
        config.lifecycleManager?.let {
            if (it.isAppInForeground()) {
                context.get()?.let {
                    if (!isAndroidAutomotiveDevice(it)) {
                        showLockScreen()
                    }
                }
            }
        }
    }

    /**
     * If the app is in the background here, a lock screen left on the stack stays until
     * onActivityResumed re-checks the connection and hides it.
     */
    override fun onAndroidAutoDisconnected() {
        // Disconnected - unlock the app if it is in the foreground
        config.lifecycleManager?.let {
            if (it.isAppInForeground()) {
                hideLockScreen()
            }
        }
    }

    /**
     * Metadata is only pushed while the context is still alive, because the handler needs it to
     * load artwork through the image request factory.
     */
    override fun setMediaSessionMetadata(detail: AIMPlayerNotificationDetail) {
        context.get()?.let { c ->
            config.mediaSessionHandler?.setMediaSessionMetaData(c, config.imageRequestFactory, detail)
        }
    }

    /**
     * The handler takes the same values in a different order, with currentSource moved to the end.
     */
    override fun setMediaSessionPlaybackState(playbackState: AIMAudioEvent.PlaybackState, currentSource: AIMSourceType, positionMs: Long, playbackSpeed: Float, hasNext: Boolean, hasPrevious: Boolean) {
        config.mediaSessionHandler?.setMediaSessionPlaybackState(
                playbackState,
                positionMs,
                playbackSpeed,
                hasNext,
                hasPrevious,
                currentSource
        )
    }

    override fun setMediaSessionCustomActionProvider(customActionProvider: AIMMediaSessionCustomActionProvider) {
        config.mediaSessionHandler?.setMediaSessionCustomActionProvider(customActionProvider)
    }

    override fun getMediaSessionCustomActionProvider(): AIMMediaSessionCustomActionProvider? {
        return config.mediaSessionHandler?.mediaSessionCustomActionProvider
    }

    override fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback) {
        config.mediaSessionHandler?.setMediaSessionCallback(mediaSessionCallback)
    }

    /**
     * Reinstalls the handler itself as the session callback. The handler must therefore also be a
     * MediaSessionCompat.Callback, or the cast throws ClassCastException.
     */
    override fun resetMediaSessionCallback() {
        config.mediaSessionHandler?.let {
            it.setMediaSessionCallback(it as MediaSessionCompat.Callback)
        }
    }

    /**
     * An event is sent only when analytics exists and newEvent returns one. The page name is
     * stored under the directory-name placeholder before sending.
     */
    override fun onPageView(pageName: String) {
        config.analytics?.newEvent(AIMAnalyticEvent.Event.CAR_DIRECTORY_NAVIGATION)?.let {
            it.values[AIMAnalyticEvent.PlaceHolder.CAR_DIRECTORY_NAME] = pageName
            config.analytics?.sendAnalyticEvent(it)
        }
    }

    override fun addConnectionCallback(callback: AIMAndroidAutoConnectionCallback) {
        connectionMonitor.addConnectionCallback(callback)
    }

    override fun removeConnectionCallback(callback: AIMAndroidAutoConnectionCallback) {
        connectionMonitor.removeConnectionCallback(callback)
    }

    /**
     * Passes the weak reference itself rather than the Context, so init must have run first or
     * this throws.
     */
    override fun startMonitoringConnection() {
        connectionMonitor.startMonitoringConnection(context)
    }

    override fun stopMonitoringConnection() {
        connectionMonitor.stopMonitoringConnection()
    }

    override fun setMediaSessionQueue(queueItems: List<MediaSessionCompat.QueueItem>?) {
        config.mediaSessionHandler?.queue = queueItems
    }

    override fun getMediaSessionQueue(): List<MediaSessionCompat.QueueItem>? {
        return config.mediaSessionHandler?.queue
    }

    override fun setMediaSessionActive() {
        config.mediaSessionHandler?.setActive()
    }

    /**
     * Unregisters from the old lifecycle manager before the swap and registers with the new one
     * after it. This way only one manager delivers onActivityResumed; skipping the removal would
     * leave the old manager calling into this object too.
     */
    override fun setConfig(config: AndroidAutoConfig) {
        this.config.lifecycleManager?.removeActivityLifeCycleCallback(this)
        this.config = config
        config.lifecycleManager?.addActivityLifeCycleCallback(this)
    }

    override fun getConfig(): AndroidAutoConfig {
        return this.config
    }

    fun getMediaSessionToken(): MediaSessionCompat.Token? {
        return config.mediaSessionHandler?.sessionToken
    }

    override fun play() {
        config.player?.play()
    }

    override fun pause() {
        config.player?.pause()
    }

    override fun stop() {
        config.player?.stop()
    }

    override fun setPlaybackSpeed(speed: Float) {
        config.player?.playbackSpeed = speed
    }

    /**
     * Falls back to 1f, normal speed, when no player is configured.
     */
    override fun getPlaybackSpeed(): Float {
        return config.player?.playbackSpeed ?: 1f
    }

    override fun addAudioEventListener(listener: AIMAudioEventListener) {
        config.player?.addAudioEventListener(listener)
    }

    override fun removeAudioEventListener(listener: AIMAudioEventListener) {
        config.player?.removeAudioEventListener(listener)
    }

    override fun addServiceChangeListener(listener: AIMServiceChangeListener) {
        config.player?.addServiceChangeListener(listener)
    }

    override fun removeServiceChangeListener(listener: AIMServiceChangeListener) {
        config.player?.removeServiceChangeListener(listener)
    }

    override fun seekForward() {
        config.player?.seekForward()
    }

    override fun seekBackward() {
        config.player?.seekBackward()
    }

    override fun seekTo(to: Long) {
        config.player?.seekTo(to)
    }

    /**
     * -1L marks "unknown" when there is no player, and the start time and position getters below
     * use the same value.
     */
    override fun getDurationMs(): Long {
        return config.player?.durationMs ?: -1L
    }

    /**
     * Always reports 0, whatever the player holds.
     */
    override fun getBufferedDurationMs(): Long {
        return 0
    }

    override fun getStartTimeMs(): Long {
        return config.player?.startTimeMs ?: -1L
    }

    override fun getPositionMs(): Long {
        return config.player?.positionMs ?: -1L
    }

    override fun getBufferProgress(): Int {
        return config.player?.bufferProgress ?: 0
    }

    override fun getProgress(): Int {
        return config.player?.progress ?: 0
    }

    /**
     * Builds a new SimpleProgressProvider on every call when there is no player, so callers get no
     * shared instance in that case.
     */
    override fun getProgressProvider(): AIMProgressProviderType {
        return config.player?.progressProvider ?: SimpleProgressProvider()
    }

    override fun hasNext(): Boolean {
        return config.player?.hasNext() ?: false
    }

    override fun skipForward() {
        config.player?.skipForward()
    }

    override fun hasPrevious(): Boolean {
        return config.player?.hasPrevious() ?: false
    }

    override fun skipBackward() {
        config.player?.skipBackward()
    }

    override fun init(services: List<AIMServiceType>, startIdx: Int) {
        config.player?.init(services, startIdx)
    }

    override fun init(service: AIMServiceType, source: AIMSourceType) {
        config.player?.init(service, source)
    }

    override fun play(services: List<AIMServiceType>, startIdx: Int) {
        config.player?.play(services, startIdx)
    }

    override fun play(service: AIMServiceType, source: AIMSourceType) {
        config.player?.play(service, source)
    }

    override fun getPlaybackState(): AIMAudioEvent.PlaybackState {
        return config.player?.playbackState ?: AIMAudioEvent.PlaybackState.STOPPED
    }

    override fun setMute(mute: Boolean) {
        config.player?.setMute(mute)
    }

    override fun disconnectRemote() {
        config.player?.disconnectRemote()
    }

    override fun getCurrentService(): AIMServiceType? {
        return config.player?.currentService
    }

    override fun getCurrentSource(): AIMSourceType? {
        return config.player?.currentSource
    }

    override fun getCurrentBearer(): AIMBearerType? {
        return config.player?.currentBearer
    }

    override fun getStartPositionForService(service: AIMServiceType): Long {
        return config.player?.getStartPositionForService(service) ?: -1L
    }

    override fun getLastKnownService(): AIMServiceType? {
        return config.player?.lastKnownService
    }

    override fun updateControls() {
        config.player?.updateControls()
    }

    override fun setDefaultNotification(notificationDetail: AIMPlayerNotificationDetail?) {
        config.player?.setDefaultNotification(notificationDetail)
    }

    override fun updateNotification(detail: AIMPlayerNotificationDetail) {
        config.player?.updateNotification(detail)
    }

    override fun getNotificationDetail(): AIMPlayerNotificationDetail? {
        return config.player?.notificationDetail
    }

    override fun getAudioSessionId(): Int? {
        return config.player?.audioSessionId
    }

    /**
     * Shows the lock screen and returns early only when a car is connected and the device is not
     * an automotive head unit. Every other path falls through to hideLockScreen, including a
     * collected context. For example, a phone resumed while projecting to a car is locked, while
     * the same app on a head unit is unlocked.
     */
    override fun onActivityResumed() {
        context.get()?.let {
            if (isAndroidAutoConnected(it)) {
                context.get()?.let {
                    if (!isAndroidAutomotiveDevice(it)) {
                        showLockScreen()
                        return
                    }
                }
            }
        }
        hideLockScreen()
    }

    /**
     * Does nothing unless lockAppWhenRunning is set. It also skips the launch when the lock screen
     * is already the current activity, so repeated connect or resume events do not stack duplicate
     * lock screens.
     */
    private fun showLockScreen() {
        config.lockAppWhenRunning.let { locked ->
            if (locked) {
                config.lifecycleManager?.getCurrentActivity()?.let { activity ->
                    if (activity !is AndroidAutoLockScreenActivity) {
                        // Launching from the current Activity keeps the lock screen in that
                        // activity's task.
                        activity.startActivity(Intent(activity, AndroidAutoLockScreenActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Only finishes the activity when the lock screen is the current one. If something else is on
     * top, nothing is closed.
     */
    private fun hideLockScreen() {
        config.lockAppWhenRunning.let { locked ->
            if (locked) {
                config.lifecycleManager?.getCurrentActivity()?.let { activity ->
                    if (activity is AndroidAutoLockScreenActivity) {
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun clearDown() {
        config.player?.clearDown()
    }

    /**
     * Loads the image synchronously on the calling thread through a new request from the
     * configured factory. It returns null when the context has been collected, no factory is set,
     * the factory or either size setter returns null, or the load itself yields null. For example,
     * getArtUri(url) requests at most 144 by 144.
     */
    fun getArtUri(imageUrl: String, width: Int = DEFAULT_ART_SIZE, height: Int = DEFAULT_ART_SIZE, errorRes: Int? = null): Uri? {
        var uri: Uri? = null
        context.get()?.let { c ->
            config.imageRequestFactory?.newInstance()?.let {
                it.setMaxHeight(height)?.setMaxWidth(width)?.let {
                    // The URI is written from inside the nested lets into the outer variable, so a
                    // skipped step simply leaves it null.
                    uri = it.loadBlocking(c, imageUrl)
                }
            }
        }
        return uri
    }

}
