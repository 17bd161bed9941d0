/*
 * Holds the settings for one feed request. The fields that AIMFeedProviderConfig needs are
 * overridden as mutable properties and also passed to its constructor. This class adds connect,
 * write, read and load timeouts, optional interceptors, an If-Modified-Since flag, a cache flag
 * and a host type.
 */
package com.renvolia.framework.feed.okhttp

import com.renvolia.framework.base.feed.AIMFeedProviderConfig
import com.renvolia.framework.base.feed.AIMFeedProviderHeaderBuilder
import com.renvolia.framework.base.feed.HttpMethod
import okhttp3.Interceptor

class ProviderConfig(
    override var feedName: String = "Unknown Feed",
    override var url: String = "",
    override var res: Int = -1,
    override var headerBuilder: AIMFeedProviderHeaderBuilder = FeedProviderHeaderBuilder(),
    override var method: HttpMethod = HttpMethod.GET,
    var timeoutConnectMs: Long = 10_000L,
    var timeoutWriteMs: Long = 10_000L,
    var timeoutReadMs: Long = 10_000L,
    var timeoutLoadMs: Long = 10_000L,
    var interceptors: List<Interceptor>? = null,
    override var version: Int = 0,

    var useIfModifiedSinceHeader: Boolean = true,
    var cache: Boolean = true,

    override var postData: String? = null,
    var hostType: String? = null
) : AIMFeedProviderConfig(feedName, version, url, res, headerBuilder, method, postData) {
    /**
     * defaultConfig is one shared, mutable instance built with every default: 10 seconds for each
     * timeout, GET, an empty URL and res of -1.
     */
    companion object {
        // DEFAULT FeedProviderConfig
        var defaultConfig = ProviderConfig()
    }
}
