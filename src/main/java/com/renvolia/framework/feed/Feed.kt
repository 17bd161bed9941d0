/*
 * Runs one feed through FeedHelper as a cancellable Deferred task and publishes its results on a
 * broadcast channel, either returning the channel at once or awaiting the task and returning the
 * final result. HTTP Last-Modified and ETag values are stored under md5Url keys in two shared
 * preference files, which Feed.init must open first; until then getters return null and setters do
 * nothing. startFeedsAsync starts a list of feeds, each in its own coroutine, and merges their
 * results into one AIMMultiFeedChannelWrapper.
 */
package com.renvolia.framework.feed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.renvolia.framework.base.feed.AIMFeed
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.utils.logging.i
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

abstract class Feed<DataType>(
    feedConfig: AIMFeedConfig,
    private val onRequest: () -> Unit = {}
) : AIMFeed<DataType>(feedConfig) {

    override var feedConfig: AIMFeedConfig = feedConfig

    // isRunning goes by this alone; stopFeed resets it to null so a later start runs the feed
    // again.
    var task: Deferred<Unit>? = null
    // Capacity 1: send suspends while any subscriber still holds a result it has not taken.
    var resultChannel: BroadcastChannel<AIMFeedHandlerResult<DataType>> =
        BroadcastChannel(1)

    private val helper = FeedHelper<DataType>()

    fun openSubscription(
    ): ReceiveChannel<AIMFeedHandlerResult<DataType>> =
        resultChannel.openSubscription()

    fun isRunning() = task != null

    override fun stopFeed() {
        stopFeed(null)
    }

    // Clears the data in the shared handlerResult before stopping the helper and cancelling the
    // task.
    private fun stopFeed(e: Throwable?) {
        if (e == null) i("stopFeed") else i(e, "stopFeed")
        handlerResult.data = null
        helper.stopFeed()
        task?.cancel()
        task = null
    }

    val feedName: String?
        get() = feedConfig.provider.feedName

    // The same instance is passed to the helper on every start, and startFeedSync returns it.
    override val handlerResult: AIMFeedHandlerResult<DataType> = AIMFeedHandlerResult()

    override fun getModifiedDateFor(
        md5Url: String
    ): String? = modifiedDates?.getString(md5Url, null)

    override fun setLastModifiedFor(
        md5Url: String,
        httpLastModified: String
    ) {
        // commit = true writes synchronously on the calling thread.
        modifiedDates?.edit(commit = true) {
            putString(md5Url, httpLastModified)
        }
    }

    override fun getEtagFor(
        md5Url: String
    ): String? = eTags?.getString(md5Url, null)

    override fun setEtagFor(
        md5Url: String,
        eTag: String
    ) {
        eTags?.edit(commit = true) {
            putString(md5Url, eTag)
        }
    }

    override suspend fun startFeedAsync(
        parentScope: CoroutineScope
    ): BroadcastChannel<AIMFeedHandlerResult<DataType>> {
        if (isRunning()) return resultChannel
        // Captured so the coroutine sends to this instance even if resultChannel is reassigned
        // later.
        val channel = resultChannel
        parentScope.launch {
            // task is assigned inside the launched coroutine, so isRunning turns true only once
            // that coroutine has started.
            task = helper.startFeedAsync(
                this,
                channel,
                feedConfig.provider,
                this@Feed,
                feedConfig,
                handlerResult,
                onRequest
            )
            // Awaiting keeps this child of parentScope alive until the task finishes.
            task?.await()
        }
        return channel
    }

    override suspend fun startFeedSync(
        parentScope: CoroutineScope
    ): AIMFeedHandlerResult<DataType> {
        // Unlike startFeedAsync, there is no isRunning check and the helper runs in parentScope
        // directly.
        task = helper.startFeedAsync(
            parentScope,
            resultChannel,
            feedConfig.provider,
            this,
            feedConfig,
            handlerResult,
            onRequest
        )
        task?.await()
        return handlerResult
    }

    companion object {

        /**
         * Null until init runs; shared by every feed.
         */
        var modifiedDates: SharedPreferences? = null

        var eTags: SharedPreferences? = null

        fun init(context: Context) {
            Log.d("AIM", "Feed : init")
            modifiedDates = context.getSharedPreferences("ModifiedDates", Context.MODE_PRIVATE)
            eTags = context.getSharedPreferences("eTags", Context.MODE_PRIVATE)
        }

    }

}

/**
 * A null in the list gets a null map entry and no coroutine, so hasLoadedAllFeeds stays false
 * while the list holds one.
 */
suspend fun CoroutineScope.startFeedsAsync(feeds: List<Feed<*>?>): AIMMultiFeedChannelWrapper {
    val map = HashMap<Feed<*>?, AIMFeedHandlerResult<*>?>()
    val wrapper = AIMMultiFeedChannelWrapper(BroadcastChannel(1), map)
    feeds.forEach { feed ->
        // A feed started here counts as loaded once its result has come through its channel, so
        // only after the feed's own subscribers (theirs opened first) have taken it: the IO thread
        // fills in the result object before sending it. A feed already running keeps its result.
        map[feed] = feed?.takeIf { it.isRunning() }?.handlerResult
        // Each feed runs in its own coroutine and forwards its results to the shared wrapper
        launch {
            val sourceChannel = feed?.startFeedAsync(this) ?: return@launch
            val subscriptionChannel: ReceiveChannel<AIMFeedHandlerResult<*>?> = sourceChannel.openSubscription()
            // The map is updated before the result is forwarded, so the wrapper's check methods
            // already reflect it when a receiver gets it.
            subscriptionChannel.consumeEach { feedResult ->
                map[feed] = feedResult
                wrapper.send(feedResult)
            }
        }
    }
    return wrapper
}

/** The same, with the scope passed first. */
@JvmName("startFeedsAsyncIn")
suspend fun startFeedsAsync(scope: CoroutineScope, feeds: List<Feed<*>?>): AIMMultiFeedChannelWrapper = scope.startFeedsAsync(feeds)
