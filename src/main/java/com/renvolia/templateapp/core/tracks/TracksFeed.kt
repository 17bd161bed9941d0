/*
 * Parses the feed's JSON stream into a TracksResponse, keeps it in a field and returns it through
 * the handler result.
 */
package com.renvolia.templateapp.core.tracks

import com.google.gson.GsonBuilder
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import java.io.BufferedReader
import java.io.InputStreamReader

class TracksFeed(feedConfig: AIMFeedConfig) : Feed<TracksResponse>(feedConfig) {

    private var tracksResponse: TracksResponse? = null

    override fun onParseData(providerResult: AIMFeedProviderResult, handlerResult: AIMFeedHandlerResult<TracksResponse>): AIMFeedHandlerResult<TracksResponse>? {
        // The stream is decoded with InputStreamReader's default charset.
        val reader = BufferedReader(InputStreamReader(providerResult.inputStream))
        // The PostProcessingEnabler factory is registered so the NowPlaying entries, which
        // implement PostProcessable, can have gsonPostProcess run after parsing.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(PostProcessingEnabler())
            .create()
        tracksResponse = gson.fromJson(
            reader,
            TracksResponse::class.java
        )
        handlerResult.data = tracksResponse
        return handlerResult
    }

}
