/*
 * Each of two settings can be given under either of two parameter names, and each pair fills one
 * stored property.
 */
package com.renvolia.framework.base.feed

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

/**
 * How a feed loads: from which provider, in what order (network/disk), how often (-1 = once) and
 * how many failed network attempts it retries.
 */
class AIMFeedConfig(
    provider: AIMFeedProviderType<*>? = null,
    loadingStrategy: LoadingStrategy? = null,
    var updateIntervalMs: Long = -1L,
    var maxLoadErrors: Int = 3,
    var bundledResourceDescriptor: AIMBundledResourceDescriptor? = null,
    // callers name the provider and the strategy either way
    feedProvider: AIMFeedProviderType<*>? = null,
    strategy: LoadingStrategy? = null
) {
    /**
     * The positional provider wins over feedProvider. If both are null, requireNotNull throws
     * IllegalArgumentException while the config is being built.
     */
    var provider: AIMFeedProviderType<*> = requireNotNull(provider ?: feedProvider) { "a feed needs a provider" }
    /**
     * Falls back from loadingStrategy to strategy and then to NETWORK_FALLBACK_TO_DISK. For
     * example, passing only strategy = DISK_ONLY gives DISK_ONLY.
     */
    var loadingStrategy: LoadingStrategy = loadingStrategy ?: strategy ?: LoadingStrategy.NETWORK_FALLBACK_TO_DISK
}
