/*
 * Holds the objects that Android Auto support is given: player, media session handler, image
 * request factory, analytics and lifecycle manager. The constructor forwards each one unchanged to
 * the AIMAndroidAutoConfig base constructor. A companion object provides a default instance.
 */
package com.renvolia.framework.androidauto

import com.renvolia.framework.base.analytics.AIMAnalyticsType
import com.renvolia.framework.base.androidauto.AIMAndroidAutoConfig
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.player.AIMMediaSessionHandler
import com.renvolia.framework.base.player.AIMPlayer

/**
 * analytics defaults to null and lockAppWhenRunning to true, so callers may omit both.
 * imageRequestFactory and analytics are var, so they can be replaced after construction.
 */
class AndroidAutoConfig(override val player: AIMPlayer<*>?,
                        override val mediaSessionHandler: AIMMediaSessionHandler?,
                        override var imageRequestFactory: AIMImageRequestFactory?,
                        override var analytics: AIMAnalyticsType?                 = null,
                        override val lifecycleManager: AIMAppLifecycleManager?,
                        override val lockAppWhenRunning: Boolean                  = true):
        AIMAndroidAutoConfig(player              = player,
                             mediaSessionHandler = mediaSessionHandler,
                             imageRequestFactory = imageRequestFactory,
                             analytics           = analytics,
                             lifecycleManager    = lifecycleManager,
                             lockAppWhenRunning  = lockAppWhenRunning) {

    companion object {

        /**
         * Passes null for all five nullable dependencies and keeps lockAppWhenRunning true. It is
         * a single shared instance, so a change to one of its var properties is seen by every
         * user.
         */
        val defaultConfig: AndroidAutoConfig = AndroidAutoConfig(null, null, null, null, null)

    }

}
