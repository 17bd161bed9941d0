/*
 * Holds the app's styles as a process-wide singleton. init builds a basic-auth JSON feed for the
 * URL configured under api/styles. A coroutine then overwrites styles with each successful
 * emission. getStyle and getDefaultStyle only read that cached value. Before the first successful
 * load, getStyle returns null and getDefaultStyle falls back to the defaultStyle of a freshly
 * constructed Styles.
 */
package com.renvolia.templateapp.core.styles

import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.FeedProviderHeaderBuilder
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.e
import com.renvolia.framework.utils.logging.i
import com.renvolia.templateapp.core.R
import com.renvolia.templateapp.core.startup.Startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach

object StylesFeedRepo {

    internal var feed: StylesFeed? = null
        private set

    var styles: Styles? = null

    fun init(config: AIMAppConfigType, username: String, password: String) {
        d("init")
        // A missing api/styles config value becomes an empty URL instead of failing here.
        val feedProviderConfig = ProviderConfig(
            feedName = "StylesFeed",
            url = config.getValue("api", "styles") ?: "",
            headerBuilder = FeedProviderHeaderBuilder(
                basicAuthUsername = username,
                basicAuthPassword = password,
                contentType = "application/json"
            )
        )
        feed = StylesFeed(
            feedConfig = AIMFeedConfig(
                loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
                provider = FeedProvider(feedProviderConfig)
            )
        )

        // Collection runs on the main dispatcher, so styles is written on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach {
                // successful is nullable, and null counts as a failure. A failed emission leaves
                // the previously loaded styles in place.
                if (it.successful == true) {
                    i("Styles feed refreshed successfully")
                    styles = it.data
                } else {
                    e(it.exception, "Problem loading styles feed")
                }
            }
        }
    }

    /**
     * Returns null until styles have loaded, or when the chosen variant is absent.
     */
    fun getStyle(type: Startup.StyleType): Styles.Style? = when (type) {
        Startup.StyleType.LIGHT -> styles?.light
        Startup.StyleType.DARK -> styles?.dark
    }

    fun getDefaultStyle(): Styles.Style = styles?.defaultStyle ?: Styles().defaultStyle
}
