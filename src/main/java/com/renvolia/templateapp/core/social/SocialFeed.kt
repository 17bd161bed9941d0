/*
 * Parses a feed's raw response as a JSON array of SocialItem objects using Gson. The parsed list
 * replaces the data on the handler result the framework passes in, and that same object is
 * returned.
 */
package com.renvolia.templateapp.core.social

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import java.io.BufferedReader
import java.io.InputStreamReader

class SocialFeed(
    feedConfig: AIMFeedConfig
) : Feed<List<SocialItem>>(feedConfig) {

    override fun onParseData(
        providerResult: AIMFeedProviderResult,
        handlerResult: AIMFeedHandlerResult<List<SocialItem>>
    ): AIMFeedHandlerResult<List<SocialItem>> {
        // The anonymous TypeToken subclass keeps the ArrayList<SocialItem> element type, which
        // erasure would otherwise drop. The stream is read as one complete JSON array, and the
        // parsed list overwrites any earlier data on handlerResult.
        handlerResult.data = Gson()
            .fromJson<ArrayList<SocialItem>>(
                BufferedReader(
                    InputStreamReader(
                        providerResult.inputStream
                    )
                ),
                object : TypeToken<ArrayList<SocialItem>>() {}.type
            )
        return handlerResult
    }
}
