/*
 * Starts the OD feed in the scope and passes each result's Show, possibly null, to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODFeed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun collectODFeed(scope: CoroutineScope, feed: ODFeed, crossinline callback: (Show?) -> Unit) {
    feed.startFeedAsync(scope).openSubscription().consumeEach { result -> callback(result.data) }
}
