/*
 * Starts the area-change feeds together and listens to their shared channel until every feed has
 * reported, then stops listening and logs whether all loaded successfully.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.utils.logging.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun loadAreaChangeFeeds(scope: CoroutineScope, feeds: ArrayList<Feed<*>>) {
    val wrapper: AIMMultiFeedChannelWrapper = startFeedsAsync(scope, feeds)
    val subscription = wrapper.channel.openSubscription()
    subscription.consumeEach {

        if (wrapper.hasLoadedAllFeeds()) {
            // Stop listening once every feed has reported back
            subscription.cancel()
            wrapper.i("Template app content Feeds finished loading for area change")

            // A partial failure is reported only through the log, and the function does not signal
            // it to callers.
            if (!wrapper.haveAllFeedsLoadedSuccessfully()) wrapper.i("Not all template app content feeds were able to load for area change")
            else wrapper.i("Template app content feeds loaded successfully for area change")
        }
    }
}
