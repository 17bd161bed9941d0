/*
 * Keeps the latest result of each of several feeds in a shared map and forwards results to one
 * broadcast channel unless muted. The check methods read that map, where a null result or null
 * successful flag means still loading. Disposing mutes the wrapper and empties the map.
 */
package com.renvolia.framework.feed

import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.utils.dispose.Disposer
import kotlinx.coroutines.channels.BroadcastChannel

class AIMMultiFeedChannelWrapper(
    val channel: BroadcastChannel<AIMFeedHandlerResult<*>?>,
    val resultFeedMap: HashMap<Feed<*>?, AIMFeedHandlerResult<*>?>
) : Disposer {

    private var muted = false

    private var disposed = false

    /**
     * An empty map counts as all loaded.
     */
    fun hasLoadedAllFeeds(): Boolean {
        resultFeedMap.values.forEach { v ->
            if (v?.successful == null)
                return false
        }
        return true
    }

    /**
     * Also false when any successful flag is false, not just null.
     */
    fun haveAllFeedsLoadedSuccessfully(): Boolean {
        resultFeedMap.values.forEach { v ->
            if (v?.successful == null || v.successful == false)
                return false
        }
        return true
    }

    fun hasFeedLoadedSuccessfully(
        feed: Feed<*>
    ): Boolean = resultFeedMap[feed]?.successful == true

    // Results are dropped while muted
    suspend fun send(
        result: AIMFeedHandlerResult<*>?
    ) {
        if (!muted) channel.send(result)
    }

    fun unMute() {
        muted = false
    }

    fun mute() {
        muted = true
    }

    // lifecycle
    override fun dispose() {
        mute()
        resultFeedMap.clear()
        disposed = true
    }
}
