/*
 * Parses the startup feed payload: the framework passes the provider result to onParseData, which
 * reads its input stream as JSON into a Startup and stores that on the handler result.
 */
package com.renvolia.templateapp.core.startup

import com.google.gson.GsonBuilder
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Feed to retrieve the app startup data
 *
 */
class StartupFeed(feedConfig: AIMFeedConfig) : Feed<Startup>(feedConfig) {
    override fun onParseData(providerResult: AIMFeedProviderResult, handlerResult: AIMFeedHandlerResult<Startup>): AIMFeedHandlerResult<Startup> {
        // A new Gson is built on each parse, with the PostProcessingEnabler factory registered on
        // it.
        val gson = GsonBuilder().registerTypeAdapterFactory(PostProcessingEnabler()).create()
        handlerResult.data = gson.fromJson(BufferedReader(InputStreamReader(providerResult.getInputStream())), Startup::class.java)
        return handlerResult
    }
}
