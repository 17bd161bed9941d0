/*
 * Builds the HTTP header map for downloads. Custom headers added with addHeader are kept in a map,
 * and build() then writes User-Agent, Authorization and Content-Type from the set properties over
 * them.
 */
package com.renvolia.framework.download.android

import com.renvolia.framework.base.feed.AIMFeedProviderHeaderBuilder
import com.renvolia.framework.utils.extensions.toBasic

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class DownloadProviderHeaderBuilder(
        override var userAgent: String? = System.getProperty("http.agent"),
        override var basicAuthUsername: String? = null,
        override var basicAuthPassword: String? = null,
        override var contentType: String? = null
) : AIMFeedProviderHeaderBuilder(userAgent, basicAuthUsername, basicAuthPassword, contentType) {

    object Credentials {
        @JvmStatic
        @JvmOverloads
        fun basic(username: String, password: String, charset: Charset = StandardCharsets.ISO_8859_1): String {
            val usernameAndPassword = "$username:$password"
            val encoded: String = usernameAndPassword.toBasic(charset)
            return "Basic $encoded"
        }
    }

    private val headers = hashMapOf<String, String>()

    override fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    override fun removeHeader(key: String) {
        headers.remove(key)
    }

    override fun build(): HashMap<String, String> {
        userAgent?.let { headers["User-Agent"] = it }
        // Authorization is set only when both username and password are non-null; for user "a" and
        // password "b" it is "Basic " plus "a:b" encoded by toBasic.
        basicAuthPassword?.let { pwd -> basicAuthUsername?.let { un -> headers["Authorization"] = Credentials.basic(un, pwd) } }
        contentType?.let { headers["Content-Type"] = it }
        // Returns the live map, not a copy, so later calls change it; clearing a property
        // afterwards does not remove a header an earlier build wrote.
        return headers
    }

}
