/*
 * Lists cast devices for the receiver that AimChromecast.receiverAppId names: startCastDiscovery
 * registers a MediaRouter callback that turns any route change into a CAST_DEVICES_PRESENT audio
 * event, isRouteAvailable answers whether a matching route exists now, and cleanUp unregisters the
 * callback.
 */
package com.renvolia.framework.chromecast

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMCastPlayerProviderType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The cast devices for the media route button (MediaRouterVM): MediaRouter's routes to the receiver
 * that AimChromecast.initialise chose. Once a device is picked the Cast session plays through
 * AimChromecast and AimChromecastService, so the player members have nothing to do here.
 */
class AimCastRouteProvider(context: Context) : AIMCastPlayerProviderType<AIMBearerIPType> {

    private val router = MediaRouter.getInstance(context)
    /**
     * Built once at construction from receiverAppId, so create this provider after
     * AimChromecast.initialise or it matches the default receiver.
     */
    val selector: MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(AimChromecast.receiverAppId)).build()
    /**
     * Copy-on-write so devicesChanged can iterate while a listener removes itself; addIfAbsent
     * keeps each listener once.
     */
    private val listeners = CopyOnWriteArrayList<AIMAudioEventListener>()

    private val callback = object : MediaRouter.Callback() {
        // Removals send the same event as additions, so a listener learns only that the set
        // changed and must ask isRouteAvailable.
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = devicesChanged()
        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = devicesChanged()
        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = devicesChanged()
    }

    private fun devicesChanged() = listeners.forEach {
        it.audioEventReceived(AIMAudioEvent(this, AIMAudioEvent.PlayerEvent.CAST_DEVICES_PRESENT))
    }

    /**
     * The flag leaves out the default route, so the device's own output never counts as an
     * available cast target.
     */
    override val isRouteAvailable: Boolean
        get() = router.isRouteAvailable(selector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)

    /**
     * Requests active discovery, which runs while this callback stays registered, that is until
     * cleanUp.
     */
    override fun startCastDiscovery() = router.addCallback(selector, callback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)

    override fun cleanUp() = router.removeCallback(callback)

    override fun addAudioEventListener(listener: AIMAudioEventListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeAudioEventListener(listener: AIMAudioEventListener) {
        listeners.remove(listener)
    }

    /**
     * devicesChanged is the only source of audio events here, so listeners never hear playback
     * state from this provider.
     */
    override fun getPlaybackState() = AIMAudioEvent.PlaybackState.UNKNOWN
    override fun getBearer(): AIMBearerIPType? = null
    override fun getAudioSessionId(): Int? = null
    override fun getPositionMs() = 0L
    override fun getDurationMs() = 0L
    override fun getStartTimeMs() = 0L
    override fun getBufferedDurationMs() = 0L
    override fun getBufferProgress() = 0
    override fun getPlaybackSpeed() = 1f
    override fun setPlaybackSpeed(speed: Float) {}
    override fun isHandlingAudioFocus() = false
    override fun isHandlingRetries() = false
    override fun play() {}
    override fun play(bearer: AIMBearerIPType, source: AIMSourceType, service: AIMServiceType, startPosition: Long) {}
    override fun pause() {}
    override fun stop() {}
    override fun seekTo(to: Long) {}
    override fun setMute(mute: Boolean) {}
}
