/*
 * Feed whose parsed data is the app Config, read from the provider's stream.
 */
package com.renvolia.framework.core.model.config

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed

class ConfigFeed(feedConfig: AIMFeedConfig) : Feed<Config>(feedConfig) {

    val config: Config? get() = handlerResult.data

    override fun onParseData(providerResult: AIMFeedProviderResult, handlerResult: AIMFeedHandlerResult<Config>): AIMFeedHandlerResult<Config> {
        // With no stream the data stays null, so config reads null; XML errors from Config.parse
        // are not caught here.
        handlerResult.data = providerResult.inputStream?.let { Config.parse(it) }
        return handlerResult
    }
}
