/*
 * Parses the JSON stream that a feed provider delivers into a Languages object with Gson. It
 * stores the object on the handler result that the base Feed passes in and expects back.
 */
package com.renvolia.templateapp.core.languages

import com.google.gson.Gson
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Languages feed
 * Parse a languages feed
 */
class LanguagesFeed(feedConfig: AIMFeedConfig) : Feed<Languages>(feedConfig) {

    override fun onParseData(
        providerResult: AIMFeedProviderResult,
        handlerResult: AIMFeedHandlerResult<Languages>
    ): AIMFeedHandlerResult<Languages> {

        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // The parsed object replaces any data already on the result.
        handlerResult.data = Gson().fromJson(reader, Languages::class.java)

        return handlerResult

    }
}
