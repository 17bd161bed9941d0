/*
 * Starts the news feed in the given scope and hands each emitted result's data, possibly null, to
 * the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.news.NewsFeed
import com.renvolia.templateapp.core.news.NewsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

internal suspend inline fun collectNewsFeed(scope: CoroutineScope, feed: NewsFeed, crossinline callback: (List<NewsItem>?) -> Unit) {
    // Suspends until the subscription's channel closes.
    feed.startFeedAsync(scope).openSubscription().consumeEach { result -> callback(result.data) }
}
