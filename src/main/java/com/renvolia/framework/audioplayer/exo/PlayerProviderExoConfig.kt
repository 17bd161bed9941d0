package com.renvolia.framework.audioplayer.exo

import com.renvolia.framework.base.player.AIMPlayerProviderConfig

/**
 * Config class for the Exo player provider.
 *
 * Here you can provide settings such as whether to handle retries, retry delay amount etc
 */
class PlayerProviderExoConfig(
        override var handleRetries: Boolean = true,
        override var retryDelayMs: Long = 1000L,
        override var maxRetryCount: Int = 3,
        var handleAudioFocus : Boolean = true,
        var userAgent: String? = System.getProperty("http.agent"),
        var headers: Map<String, String> = HashMap()
) : AIMPlayerProviderConfig(handleRetries, retryDelayMs, maxRetryCount) {

    companion object {
        /**
         * Shared mutable default; replacing or changing it affects every later reader of this
         * field.
         */
        var defaultConfig = PlayerProviderExoConfig()
    }
}
