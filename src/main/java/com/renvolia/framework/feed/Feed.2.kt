package com.renvolia.framework.feed

import com.renvolia.framework.base.feed.AIMFeedHandlerResult

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

suspend fun CoroutineScope.startFeedsAsync(feeds: ArrayList<Feed<*>?>): AIMMultiFeedChannelWrapper {
    val map = HashMap<Feed<*>?, AIMFeedHandlerResult<*>?>()
    // All feeds share one broadcast channel with a buffer of one, so a slow receiver suspends
    // every forwarding coroutine.
    val wrapper = AIMMultiFeedChannelWrapper(BroadcastChannel(1), map)
    feeds.forEach { feed ->
        map[feed] = feed?.handlerResult
        // Each feed runs in its own coroutine and forwards its results to the shared wrapper
        launch {
            // A null feed, or one whose startFeedAsync returns null, launches nothing and sends no
            // results, though its map entry stays.
            val sourceChannel = feed?.startFeedAsync(this) ?: return@launch
            val subscriptionChannel: ReceiveChannel<AIMFeedHandlerResult<*>?> = sourceChannel.openSubscription()
            subscriptionChannel.consumeEach { feedResult ->
                wrapper.send(feedResult)
            }
        }
    }
    // This returns at once; results arrive later as each launched coroutine forwards them.
    return wrapper
}
