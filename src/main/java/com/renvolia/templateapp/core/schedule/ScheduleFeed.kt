/*
 * Parses the feed provider's input stream as JSON into a ScheduleResponse and passes it to the
 * handler result. The Gson instance is built with PostProcessingEnabler registered as a type
 * adapter factory, and the parsed object is also kept in scheduleResponse.
 */
package com.renvolia.templateapp.core.schedule

import com.google.gson.GsonBuilder
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import com.renvolia.framework.gson.PostProcessingEnabler
import java.io.BufferedReader
import java.io.InputStreamReader

class ScheduleFeed(feedConfig: AIMFeedConfig) : Feed<ScheduleResponse>(feedConfig) {

    private var scheduleResponse: ScheduleResponse? = null

    override fun onParseData(
        providerResult: AIMFeedProviderResult,
        handlerResult: AIMFeedHandlerResult<ScheduleResponse>
    ): AIMFeedHandlerResult<ScheduleResponse> {
        // An empty stream makes fromJson return null, which is then passed to setData. Malformed
        // JSON throws from this call.
        this.scheduleResponse =
            GsonBuilder().registerTypeAdapterFactory(PostProcessingEnabler()).create()
                .fromJson(
                    BufferedReader(InputStreamReader(providerResult.inputStream)),
                    ScheduleResponse::class.java
                )
        handlerResult.setData(this.scheduleResponse)
        return handlerResult
    }

}
