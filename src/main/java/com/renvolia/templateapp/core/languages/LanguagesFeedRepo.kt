/*
 * Keeps the languages feed as a single shared instance. init builds a feed that loads from disk
 * and then the network, subscribes on the main thread, and stores each successful result in
 * languages. The strings getter looks up the current language code in those languages and falls
 * back to the defaults. cleanUp stops the feed and resets all state to English with no data, so
 * init has to run again before any refresh.
 */
package com.renvolia.templateapp.core.languages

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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object LanguagesFeedRepo {
    /**
     * Defaults to "en", and cleanUp restores this value.
     */
    private var languageCode = "en"

    fun setLanguageCode(languageCode: String) {
        d("setLanguageCode($languageCode)")
        this.languageCode = languageCode
    }

    // Strings for the current language code, or the defaults when unavailable
    val strings: Languages.Language.Strings
        get() {
            // let runs even on null, so the elvis below supplies the defaults whenever languages,
            // the language or its strings is missing.
            languages?.getLanguage(languageCode)?.strings.let {
                return it ?: Languages.DEFAULT_STRINGS
            }
        }

    /**
     * The Languages feed
     */
    var feed: LanguagesFeed? = null
        private set

    /**
     * The mapped languages
     */
    var languages: Languages? = null

    /**
     * Build the feed
     */
    fun init(config: AIMAppConfigType, username: String, password: String) {

        d("init")
        val feedProviderConfig = ProviderConfig(
            feedName = "LanguagesFeed",
            url = config.getValue("api", "languages") ?: "",
            res = R.raw.languages,
            headerBuilder = FeedProviderHeaderBuilder(
                basicAuthUsername = username,
                basicAuthPassword = password,
                contentType = "application/json"
            )
        )
        feed = LanguagesFeed(
            feedConfig = AIMFeedConfig(
                loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK,
                provider = FeedProvider(feedProviderConfig)
            )
        )

        // subscribe to the feed state
        CoroutineScope(Dispatchers.Main).launch {
            feed?.openSubscription()?.consumeEach {
                when {
                    // Only a successful update replaces languages; failures keep the previous data
                    // and are only logged.
                    it.successful == true -> {
                        i("Languages feed refreshed successfully")
                        languages = it.data
                    }
                    it.exception != null -> {
                        it.exception?.let { exception ->
                            exception.e(exception, "Problem loading languages feed")
                        } ?: e("Problem loading languages feed")
                    }
                    else -> {
                        e("Problem loading languages feed")
                    }
                }
            }
        }

    }

    /**
     * Stop the feed to stop it from refreshing
     */
    fun stopFeed() {
        feed?.stopFeed()
    }

    /**
     * Clean up the feed
     */
    fun cleanUp() {
        // Stops refreshing before dropping the reference, so the old feed is not left running
        // unreachable.
        stopFeed()
        feed = null
        languages = null
        languageCode = "en"
    }
}
