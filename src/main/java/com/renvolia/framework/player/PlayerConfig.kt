/*
 * Holds the settings the player is built with. The overridden vars mirror properties of
 * AIMPlayerConfig and are also passed to its constructor. The extra vals cover stream selection,
 * notification class, colour and media buttons, dismissible notifications and playlist
 * interception. The constructor is internal, so code outside the module gets a config through
 * defaultConfig.
 */
package com.renvolia.framework.player

import com.renvolia.framework.base.advert.AIMAdConfig
import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.equalizer.AIMEqualizerManager
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.player.AIMDefaultPlayerNotificationDetailProvider
import com.renvolia.framework.base.player.AIMPlayerConfig
import com.renvolia.framework.base.player.AIMPlayerProviderRouterType
import com.renvolia.framework.base.player.AIMPlaylistParseInterceptor
import com.renvolia.framework.base.player.AIMWearableControllerType
import com.renvolia.framework.player.notification.MediaButtonConfig
import com.renvolia.framework.player.router.PlayerProviderRouter

@Suppress("unused")
class PlayerConfig
/**
 * playerProviderRouter is the only parameter without a default, so every caller must supply one.
 * Both seek intervals default to 10000 ms, that is ten seconds per seek step.
 * ipStreamSelectBehaviour defaults to a DefaultIPStreamSelectBehaviour built with the Player
 * object.
 */
internal constructor(
    override var maxLoadErrors: Int = 2,
    override var retryTimeout: Long = -1L,
    override var seekForwardIntervalMs: Long = 10000L,
    override var seekBackwardIntervalMs: Long = 10000L,
    override var imageRequestFactory: AIMImageRequestFactory? = null,
    override var analytics: AIMAnalyticsType? = null,
    override var defaultPlayerNotificationDetailProvider: AIMDefaultPlayerNotificationDetailProvider? = null,
    override var equalizerManager: AIMEqualizerManager<*>? = null,
    val ipStreamSelectBehaviour: IPStreamSelectBehaviour = DefaultIPStreamSelectBehaviour(Player),
    override var playerProviderRouter: AIMPlayerProviderRouterType,
    val notifPendingIntentClass: Class<*>? = null,
    val notifColorStr: String? = null,
    val notifMediaButtonConfig: MediaButtonConfig? = null,
    val dismissibleNotifications: Boolean = true,
    val playlistInterceptor: AIMPlaylistParseInterceptor? = null,
    override var wearableController: AIMWearableControllerType? = null,
    override var advertConfig: AIMAdConfig? = null
) : AIMPlayerConfig(
    maxLoadErrors = maxLoadErrors,
    retryTimeout = retryTimeout,
    seekForwardIntervalMs = seekForwardIntervalMs,
    seekBackwardIntervalMs = seekBackwardIntervalMs,
    imageRequestFactory = imageRequestFactory,
    analytics = analytics,
    playerProviderRouter = playerProviderRouter,
    defaultPlayerNotificationDetailProvider = defaultPlayerNotificationDetailProvider,
    equalizerManager = equalizerManager,
    wearableController = wearableController,
    advertConfig = advertConfig
) {
    companion object {
        /**
         * Created once, when the companion object is initialized, and shared by every reader. Its
         * overridden properties are vars, so a change made through one reference is seen through
         * all others.
         */
        val defaultConfig = PlayerConfig(playerProviderRouter = PlayerProviderRouter())
    }
}
