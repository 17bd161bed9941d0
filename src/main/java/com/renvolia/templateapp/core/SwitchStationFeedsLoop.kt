/*
 * Waits for a batch of feeds started together to finish loading and reports through the optional
 * callback whether all of them succeeded. It then starts the station's deferred feeds.
 * switchStationTo launches it, and it suspends for the whole wait.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.utils.logging.i
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal suspend inline fun switchStationFeedsLoop(
    aScope: CoroutineScope,
    feeds: ArrayList<Feed<*>>,
    noinline callback: ((isSwitched: Boolean) -> Unit)?,
    stationId: String
) {
    val fc: AIMMultiFeedChannelWrapper = aScope.startFeedsAsync(feeds)
    fc.channel.openSubscription().consume {
        // Each result only wakes the loop; the outcome is read from the wrapper, not from the
        // result itself.
        for (result in this) {
            // Once every feed has reported, stop listening and report the overall outcome
            if (fc.hasLoadedAllFeeds()) {
                // Cancelling the subscription stops further iteration, so the callback and the
                // deferred start happen only once per call.
                cancel()
                fc.i("Template app content Feeds finished loading")

                if (!fc.haveAllFeedsLoadedSuccessfully()) {
                    fc.i("Not all template app content feeds were able to load")
                    callback?.invoke(false)
                } else {
                    fc.i("Template app content feeds loaded successfully")
                    callback?.invoke(true)
                }

                // Deferred feeds are worked out again from the station id, using the second list
                // of the pair. They start only after the first batch has loaded, whether or not it
                // succeeded.
                TemplateAppCore.handleDeferredContentFeeds(
                    TemplateAppCore.getContentFeedsForStation(
                        stationId
                    ).second
                )
            }
        }
    }
}
