/*
 * Parses the styles feed. The framework's Feed hands the provider's raw input stream to
 * onParseData, which deserialises the whole body as JSON into a Styles object with Gson.
 */
package com.renvolia.templateapp.core.styles

import com.google.gson.Gson
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed

import java.io.BufferedReader
import java.io.InputStreamReader

internal class StylesFeed(feedConfig: AIMFeedConfig) : Feed<Styles>(feedConfig) {

    override fun onParseData(
        providerResult: AIMFeedProviderResult,
        handlerResult: AIMFeedHandlerResult<Styles>
    ): AIMFeedHandlerResult<Styles> {
        // The parsed Styles is stored on the passed-in handlerResult, and that same instance is
        // returned.
        handlerResult.data =
            Gson().fromJson(
                BufferedReader(InputStreamReader(providerResult.inputStream)),
                Styles::class.java
            )
        return handlerResult
    }

}
