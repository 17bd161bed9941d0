/*
 * Player-wide settings: load error and retry limits, seek step sizes in milliseconds, and the
 * collaborators a player uses, of which only playerProviderRouter is non-nullable.
 */
package com.renvolia.framework.base.player

import com.renvolia.framework.base.advert.AIMAdConfig
import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.equalizer.AIMEqualizerManager
import com.renvolia.framework.base.image.AIMImageRequestFactory

/**
 * Class and properties are open, so an app can subclass it and override any setting.
 */
open class AIMPlayerConfig(
    open var maxLoadErrors: Int,
    open var retryTimeout: Long,
    open var seekForwardIntervalMs: Long,
    open var seekBackwardIntervalMs: Long,
    open var imageRequestFactory: AIMImageRequestFactory?,
    open var analytics: AIMAnalyticsType?,
    open var playerProviderRouter: AIMPlayerProviderRouterType,
    open var defaultPlayerNotificationDetailProvider: AIMDefaultPlayerNotificationDetailProvider?,
    open var equalizerManager: AIMEqualizerManager<*>?,
    open var wearableController: AIMWearableControllerType?,
    open var advertConfig: AIMAdConfig?
)
