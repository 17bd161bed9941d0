/*
 * Per-provider retry settings: whether to retry, the delay in milliseconds, and the maximum count.
 */
package com.renvolia.framework.base.player

open class AIMPlayerProviderConfig(
    open var handleRetries: Boolean,
    open var retryDelayMs: Long,
    open var maxRetryCount: Int
)
