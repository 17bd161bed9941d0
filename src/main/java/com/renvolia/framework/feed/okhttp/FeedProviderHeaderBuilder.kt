/*
 * Collects custom headers and, on build, adds User-Agent, Basic Authorization and Content-Type
 * from its properties. build writes into and returns its own map, so those entries remain
 * afterwards; FeedProvider copies the result before adding per-request headers.
 */
package com.renvolia.framework.feed.okhttp

import com.renvolia.framework.base.feed.AIMFeedProviderHeaderBuilder
import okhttp3.Credentials

/**
 * The default user agent is read from the http.agent system property and may be null.
 */
class FeedProviderHeaderBuilder(override var userAgent: String? = System.getProperty("http.agent"),
                                override var basicAuthUsername: String? = null,
                                override var basicAuthPassword: String? = null,
                                override var contentType: String? = null) : AIMFeedProviderHeaderBuilder(userAgent, basicAuthUsername, basicAuthPassword, contentType) {

    private val headers = HashMap<String, String>()

    override fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    override fun removeHeader(key: String) {
        // Removing User-Agent, Authorization or Content-Type lasts only until build rewrites them
        // from the properties.
        headers.remove(key)
    }

    override fun build(): HashMap<String, String> {

        userAgent?.let { headers["User-Agent"] = it }

        // Authorization is added only when both username and password are set.
        if (basicAuthPassword != null && basicAuthUsername != null) {
            val basicAuth = Credentials.basic(basicAuthUsername!!, basicAuthPassword!!)
            headers["Authorization"] = basicAuth
        }

        contentType?.let { headers["Content-Type"] = it }

        return headers
    }

}
