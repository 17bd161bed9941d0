/*
 * Starts a YouTube feed in the given scope and passes each result's data, which may be null, to
 * the callback. The call suspends until the subscription ends, and consume cancels the
 * subscription on exit.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.youtube.YouTubeFeed
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal suspend inline fun startYouTubeFeedLoop(
    aScope: CoroutineScope,
    youTubeFeed: YouTubeFeed,
    noinline callback: (youTubeItems: List<YouTubeItem>?) -> Unit
) {
    // Forward every feed result to the callback until the subscription ends
    (youTubeFeed.startFeedAsync(aScope)).openSubscription().consume {
        for (result in this) callback(result.data)
    }
}
