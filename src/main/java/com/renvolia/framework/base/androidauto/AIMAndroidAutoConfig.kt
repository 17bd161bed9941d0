package com.renvolia.framework.base.androidauto

import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.player.AIMMediaSessionHandler
import com.renvolia.framework.base.player.AIMPlayer

/**
 * Bundles what an Android Auto integration is built from: player, media session handler, image
 * request factory, analytics and app lifecycle manager. All of these are nullable, and only
 * imageRequestFactory and analytics can be reassigned after construction.
 */
open class AIMAndroidAutoConfig(
    open val player: AIMPlayer<*>?,
    open val mediaSessionHandler: AIMMediaSessionHandler?,
    open var imageRequestFactory: AIMImageRequestFactory?,
    open var analytics: AIMAnalyticsType?,
    open val lifecycleManager: AIMAppLifecycleManager?,
    open val lockAppWhenRunning: Boolean
)
