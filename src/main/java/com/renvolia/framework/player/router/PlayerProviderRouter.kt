package com.renvolia.framework.player.router

import java.util.concurrent.CopyOnWriteArrayList
import android.content.Context
import androidx.mediarouter.media.MediaRouter
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMAudioEventListener
import com.renvolia.framework.base.player.AIMBearerFileType
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMPlayerCastProvider
import com.renvolia.framework.base.player.AIMPlayerProvider
import com.renvolia.framework.base.player.AIMPlayerProviderRouterCallback
import com.renvolia.framework.base.player.AIMPlayerProviderRouterType
import com.renvolia.framework.base.player.AIMPlayerProviderType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.DefaultIPStreamSelectBehaviour
import com.renvolia.framework.player.IPStreamSelectBehaviour
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.R
import com.renvolia.framework.player.RemoteVolume
import com.renvolia.framework.player.SimplePlayerProviderImpl
import com.renvolia.framework.player.extensions.getHQOrLQStream
import com.renvolia.framework.player.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.logging.i

/**
 * Default player route handler.
 *
 * Selects a route to play on depending on the connected remote device (cast) and available offline files.
 */
class PlayerProviderRouter(
        private var ipStreamingPlayerProvider: AIMPlayerProvider<*, AIMBearerIPType>? = null,
        private var localStreamingPlayerProvider: AIMPlayerProvider<*, AIMBearerFileType>? = null,
        private var ipStreamSelectBehaviour: IPStreamSelectBehaviour = DefaultIPStreamSelectBehaviour(Player),
        private var castStreamingPlayerProvider: AIMPlayerCastProvider<*, AIMBearerIPType>? = null)
    : AIMPlayerProviderRouterType,
        AIMAudioEventListener {

    // Fallback provider returned when no other route applies
    private val simpleProvider = SimplePlayerProviderImpl()

    // The route to run playback on
    private var lastPlayedRoute: AIMPlayerProviderType<*> = simpleProvider

    // List of registered callbacks to receive route changes
    private val routeCallbacks: MutableList<AIMPlayerProviderRouterCallback> = CopyOnWriteArrayList()

    // List of registered callbacks to receive audio events
    private val audioEventCallbacks: ArrayList<AIMAudioEventListener> = ArrayList()

    init {
        // Only the cast provider is listened to up front, because its connect and disconnect
        // events must arrive before anything has played; the other providers are hooked up in
        // play.
        castStreamingPlayerProvider?.addAudioEventListener(this)
    }

    /**
     * Setter for [castStreamingPlayerProvider]
     *
     * @param castStreamingPlayerProvider The instance for the [AIMPlayerCastProvider]
     */
    override fun setCastStreamingPlayerProvider(castStreamingPlayerProvider: AIMPlayerCastProvider<*, AIMBearerIPType>?) {
        // The listener is detached from the previous provider first so it stops delivering cast
        // events after being replaced, then the media session is re-pointed to the new connection
        // state.
        this.castStreamingPlayerProvider?.removeAudioEventListener(this)
        this.castStreamingPlayerProvider = castStreamingPlayerProvider
        this.castStreamingPlayerProvider?.addAudioEventListener(this)
        setMediaSessionPlaybackRoute()
    }

    /**
     * Setter for [localStreamingPlayerProvider]
     *
     * @param localStreamingPlayerProvider The instance for the [AIMPlayerProvider]
     */
    override fun setLocalStreamingPlayerProvider(localStreamingPlayerProvider: AIMPlayerProvider<*, AIMBearerFileType>?) {
        this.localStreamingPlayerProvider = localStreamingPlayerProvider
    }

    /**
     * Setter for [ipStreamingPlayerProvider]
     *
     * @param ipStreamingPlayerProvider The instance for the [AIMPlayerProvider]
     */
    override fun setIpStreamingPlayerProvider(ipStreamingPlayerProvider: AIMPlayerProvider<*, AIMBearerIPType>?) {
        this.ipStreamingPlayerProvider = ipStreamingPlayerProvider
    }

    // ----- Route Changes Callbacks and AudioEvent logic -----//

    override fun addRouterEventCallback(callback: AIMPlayerProviderRouterCallback) {
        // Duplicate registrations are ignored so one callback is not told about the same route
        // change twice.
        if (routeCallbacks.contains(callback))
            return

        routeCallbacks.add(callback)
    }

    override fun removeRouterCallback(callback: AIMPlayerProviderRouterCallback) {
        routeCallbacks.remove(callback)
    }

    override fun addAudioEventCallback(callback: AIMAudioEventListener) {
        // Duplicate registrations are ignored so one listener is not sent the same event twice.
        if (audioEventCallbacks.contains(callback))
            return

        audioEventCallbacks.add(callback)
    }

    override fun removeAudioEvenCallback(callback: AIMAudioEventListener) {
        audioEventCallbacks.remove(callback)
    }

    // --------------------------------------------------------//

    // ----- Media Route Helpers -----//

    override fun isCurrentProviderRemoteConnection(): Boolean {
        return getCurrentRoute() === castStreamingPlayerProvider
    }

    override fun isRemoteProviderConnected(): Boolean {
        // True only when the current route is the cast provider and that provider reports it is
        // connected; a null provider counts as not connected.
        return isCurrentProviderRemoteConnection() && (castStreamingPlayerProvider?.isConnected() == true)
    }

    override fun disconnectRemote() {
        // Disconnects only when casting is the active route, leaving a connected but unused cast
        // session alone.
        if (getCurrentRoute() === castStreamingPlayerProvider)
            castStreamingPlayerProvider?.disconnect()
    }

    override fun getRemoteRouteInfo(): MediaRouter.RouteInfo? {
        return if (lastPlayedRoute === castStreamingPlayerProvider) {
            castStreamingPlayerProvider?.getSelectedRoute()
        } else {
            null
        }
    }

    override fun getRemoteConnectionName(): String {
        return if (lastPlayedRoute === castStreamingPlayerProvider) {
            // Empty when the route is not cast or no route is selected, never null.
            castStreamingPlayerProvider?.getSelectedRoute()?.name ?: ""
        } else {
            ""
        }
    }

    override fun getNotificationSubTextForCurrentProvider(context: Context): String {
        var subTitle = ""

        subTitle = if (lastPlayedRoute === castStreamingPlayerProvider) {
            val route = castStreamingPlayerProvider?.getSelectedRoute()
            if (route != null) {
                // The selected route's display name is put into the text.
                context.getString(R.string.casting_to) + " " + route.name
            } else {
                ""
            }
        } else if (lastPlayedRoute === ipStreamingPlayerProvider) {
            context.getString(R.string.internet_stream)
        } else if (lastPlayedRoute === localStreamingPlayerProvider) {
            context.getString(R.string.local_file)
        } else {
            ""
        }


        return subTitle
    }

    // -----------------------------//

    // ----- Start playback and bearer logic -----//

    /**
     * Returns the source's current best bearer (ie. offline file > hq or lq stream).
     * When a remote device is connected the offline file is skipped. Otherwise an existing
     * offline file is used, falling back to the ipStreamSelectBehaviour to pick the hq or lq stream.
     *
     * @param context The application context
     * @param service The service hosting the source and media player
     * @param source A source to play
     *
     * @return The selected bearer (ie. offline file or strongly type IP stream), or null for non IP sources
     */
    override fun getBearerForSource(context: Context, service: AIMServiceType, source: AIMSourceType): AIMBearerType? {

        if (source !is AIMSourceIPType)
            return null

        // While casting the offline file is skipped even if it exists, because a file bearer would
        // route to the fallback provider instead of the cast device.
        return if (castProviderIsConnected()) {
            source.getHQOrLQStream(ipStreamSelectBehaviour.shouldSelectHQStream(context, service, source))
        } else {

            val offlineFile = source.getOfflineStream()
            // A missing offline file or one not present on disk falls back to the stream choice,
            // so a stale offline entry never blocks playback.
            if (offlineFile?.exists() == true)
                offlineFile
            else
                source.getHQOrLQStream(ipStreamSelectBehaviour.shouldSelectHQStream(context, service, source))

        }
    }

    /**
     * The routes' entry point for playback
     *
     * @param bearer The bearer to play (ie Offline file or strongly typed stream)
     * @param source A source to play
     * @param service The service that hosts the source and player
     * @param startPosition Where in the bearer to start playback
     */
    override fun play(bearer: AIMBearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long) {

        // The route is picked from the bearer type and the cast connection at call time, so a file
        // bearer while casting resolves to the fallback provider and nothing in the when below
        // plays it. Adding the listener on every call relies on the provider ignoring duplicates;
        // the router never removes it here.
        val newRoute = getRouteForStream(bearer)
        newRoute.addAudioEventListener(this)

        // The old route is stopped only when it differs, so replaying on the same provider hands
        // the new bearer to that provider without a stop in between.
        if (lastPlayedRoute !== newRoute) {
            lastPlayedRoute.stop()
        }

        // IP sources start with pause and seek disabled
        if (source.getSourceType() == SourceType.IP) {
            source.setCanPause(false)
            source.setCanSeek(false)
        }

        // Set before the provider's play call, so events emitted during play already see this
        // route as current.
        lastPlayedRoute = newRoute
        when {
            // Each branch needs both the identity match and the bearer type; when a provider is
            // null the route is the fallback, no branch matches and play does nothing.
            newRoute === ipStreamingPlayerProvider && bearer is AIMBearerIPType ->
                ipStreamingPlayerProvider?.play(bearer, source, service, startPosition)
            newRoute === localStreamingPlayerProvider && bearer is AIMBearerFileType ->
                localStreamingPlayerProvider?.play(bearer, source, service, startPosition)
            newRoute === castStreamingPlayerProvider && bearer is AIMBearerIPType ->
                castStreamingPlayerProvider?.play(bearer, source, service, startPosition)
        }
    }

    /**
     * Pause the current route
     */
    override fun pause() {
        lastPlayedRoute.pause()
        notifyRouteShouldPause(lastPlayedRoute)
    }

    /**
     * Stop the current route
     */
    override fun stop() {
        // Stopping while casting goes through pause, which also sends routeShouldPause rather than
        // routeShouldStop to the callbacks.
        if (lastPlayedRoute === castStreamingPlayerProvider) {
            // The cast route is paused rather than stopped
            pause()
        } else {
            lastPlayedRoute.stop()
            notifyRouteShouldStop(lastPlayedRoute)
        }
    }

    /**
     * Sets the playback speed on the current providers
     *
     * @param playbackSpeed The playback speed to set
     */
    override fun setPlaybackSpeed(playbackSpeed: Float) {
        lastPlayedRoute.setPlaybackSpeed(playbackSpeed)
    }

    /**
     * Gets the playback speed from the current providers
     *
     * @return The playback speed as a float
     * */
    override fun getPlaybackSpeed(): Float {
        return lastPlayedRoute.getPlaybackSpeed()
    }

    /**
     * Given a bearer will return the route that the stream would be played on.
     *
     * @return An instance of the selected route
     **/
    override fun getRouteForStream(stream: AIMBearerType): AIMPlayerProviderType<*> {
        return when (stream) {
            is AIMBearerIPType -> getProviderForBearer(stream)
            is AIMBearerFileType -> getProviderForBearer(stream)
            else -> simpleProvider
        }
    }

    /**
     * Returns the current active route
     *
     * @return An instance of the selected route
     */
    override fun getCurrentRoute(): AIMPlayerProviderType<*> {
        return lastPlayedRoute
    }

    /**
     * Finds the IP based route
     *
     * @param source The IP based stream
     *
     * @return An instance of the selected route
     **/
    private fun getProviderForBearer(source: AIMBearerIPType): AIMPlayerProviderType<*> {
        return if (castProviderIsConnected())
            // A null cast provider while reported connected cannot happen, but a null IP provider
            // falls back to simpleProvider.
            castStreamingPlayerProvider ?: simpleProvider
        else
            ipStreamingPlayerProvider ?: simpleProvider
    }

    /**
     * Finds the local based route
     *
     * @param source The local based stream
     *
     * @return An instance of the selected route
     **/
    private fun getProviderForBearer(source: AIMBearerFileType): AIMPlayerProviderType<*> {
        // Local files never go to the remote device; while casting they resolve to the fallback
        // provider.
        return if (!castProviderIsConnected())
            localStreamingPlayerProvider ?: simpleProvider
        else
            simpleProvider  // Local files are not played on a remote device
    }

    /**
     * Returns if the cast provider is connected
     *
     * @return True if connected, false if not
     */
    private fun castProviderIsConnected(): Boolean {
        return castStreamingPlayerProvider?.isConnected() ?: false
    }

    // -------------------------------------------------------------------//

    /**
     * Playback audio event passed from each of the holding routes [AIMPlayerProviderType] implementations.
     * Cast connection changes are handled here, all other events are forwarded to the audio event callbacks.
     *
     * @param evt The audio event with its playback state.
     */
    override fun audioEventReceived(evt: AIMAudioEvent) {

        when (evt.event) {
            // Connection changes trigger rerouting and are not forwarded to audio event callbacks.
            AIMAudioEvent.PlayerEvent.CAST_DEVICE_CONNECTED,
            AIMAudioEvent.PlayerEvent.CAST_DEVICE_DISCONNECTED
            -> handleCastConnectionChangeEvent(evt)
            else -> {
                notifyAudioEvent(evt)
            }
        }
    }

    /**
     * Handles the cast connection and disconnection events
     *
     * @param evt The event to be acted upon
     */
    private fun handleCastConnectionChangeEvent(evt: AIMAudioEvent) {

        // Resolve the new route and notify the callbacks of the change
        val newRoute: AIMPlayerProviderType<*> = getRouteForStream(lastPlayedRoute.bearer)
        // The state is read from the outgoing route before lastPlayedRoute is replaced, since
        // after the swap it would describe the new route.
        val playbackState = lastPlayedRoute.playbackState
        val isPlayingOrBuffering = (playbackState == AIMAudioEvent.PlaybackState.PLAYING
                || playbackState == AIMAudioEvent.PlaybackState.BUFFERING)
        // Playback only continues on the new route when the old one was playing or buffering and
        // the event is a connect; a disconnect always reports shouldPlay as false, leaving callers
        // to decide whether to resume locally.
        notifyRouteChange(newRoute, lastPlayedRoute, isPlayingOrBuffering
                && evt.event == AIMAudioEvent.PlayerEvent.CAST_DEVICE_CONNECTED)

        // Then set the new media session
        lastPlayedRoute = newRoute
        // Runs after lastPlayedRoute is updated so the media session matches the connection state
        // the new route was chosen from.
        setMediaSessionPlaybackRoute()
    }

    // -------------------------------------------------------//

    /**
     * Sets the playback route of the media session to the remote or local route
     */
    private fun setMediaSessionPlaybackRoute() {
        if (castProviderIsConnected()) {
            // If no route is selected the media session is left as it was instead of switching to
            // local.
            castStreamingPlayerProvider?.getSelectedRoute()?.let {
                MediaSessionHandler.setPlaybackToRemote(RemoteVolume(it))
            }
        } else {
            MediaSessionHandler.setPlaybackToLocal()
        }
    }

    // --------- Dispatch Events/Callbacks logic --------- //

    /**
     * Notifies the callbacks that the route has changed.
     *
     * @param shouldPlay Should we play on the new route.
     */
    private fun notifyRouteChange(newRoute: AIMPlayerProviderType<*>, oldRoute: AIMPlayerProviderType<*>, shouldPlay: Boolean) {
        i(this, "notifyRouteChange newRoute:$newRoute oldRoute:$oldRoute")
        routeCallbacks.forEach { it.onRouteChange(newRoute, oldRoute, shouldPlay) }
    }

    /**
     * Notifies any audio event listeners that an event has occurred
     * @param evt The event to report
     */
    private fun notifyAudioEvent(evt: AIMAudioEvent) {
        audioEventCallbacks.forEach { it.audioEventReceived(evt) }
    }

    /**
     * Notifies the callbacks that the route should stop
     * @param oldRoute The old route
     */
    private fun notifyRouteShouldStop(oldRoute: AIMPlayerProviderType<*>) {
        routeCallbacks.forEach { it.routeShouldStop(oldRoute) }
    }

    /**
     * Notifies the callbacks that the route should pause
     * @param oldRoute The old route
     */
    private fun notifyRouteShouldPause(oldRoute: AIMPlayerProviderType<*>) {
        routeCallbacks.forEach { it.routeShouldPause(oldRoute) }
    }

    // -------------------------------------------------------//

    /**
     * Releases all the routes, clearing up their resources
     */
    override fun cleanUp() {
        // Audio event callbacks are not cleared here, only the route callbacks.
        routeCallbacks.clear()
        ipStreamingPlayerProvider?.cleanUp()
        castStreamingPlayerProvider?.cleanUp()
        localStreamingPlayerProvider?.cleanUp()
        simpleProvider.cleanUp()
    }
}
