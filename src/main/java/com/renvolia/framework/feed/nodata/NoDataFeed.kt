/*
 * A feed typed with Void whose parse step ignores provider data and adds no parsed payload.
 */
package com.renvolia.framework.feed.nodata

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed

class NoDataFeed(feedConfig: AIMFeedConfig) : Feed<Void>(feedConfig) {
    /**
     * The provider result is ignored, and the same handler result is returned unchanged.
     */
    override fun onParseData(providerResult: AIMFeedProviderResult, handlerResult: AIMFeedHandlerResult<Void>): AIMFeedHandlerResult<Void> {
        return handlerResult
    }
}
