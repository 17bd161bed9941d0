package com.renvolia.framework.base.feed

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

/**
 * How a feed loads: from which provider, in what order (network/disk), how often (-1 = once) and
 * how many failed network attempts it retries.
 */
class AIMFeedConfig(
    var provider: AIMFeedProviderType<*>,
    var loadingStrategy: LoadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
    var updateIntervalMs: Long = -1L,
    var maxLoadErrors: Int = 3,
    var bundledResourceDescriptor: AIMBundledResourceDescriptor? = null
)
