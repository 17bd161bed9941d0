/*
 * Starts a batch of feeds together and watches their shared channel until all have reported, then
 * mutes the wrapper and logs whether every feed succeeded.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.AIMMultiFeedChannelWrapper
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.framework.utils.logging.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun handleDeferredContentFeeds(scope: CoroutineScope, feeds: ArrayList<Feed<*>>) {
    val wrapper: AIMMultiFeedChannelWrapper = startFeedsAsync(scope, feeds)
    wrapper.channel.openSubscription().consumeEach {
        // Each channel event rechecks completion, and nothing happens until every feed has loaded.
        if (wrapper.hasLoadedAllFeeds()){
            wrapper.mute()
            if (!wrapper.haveAllFeedsLoadedSuccessfully()) wrapper.i("Not all template app deferred content feeds were able to load")
            else wrapper.i("Template app deferred content feeds loaded successfully")
        }
    }
}
