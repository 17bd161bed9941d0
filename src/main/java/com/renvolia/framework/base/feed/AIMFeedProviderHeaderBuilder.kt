/*
 * Collects request headers. User agent, basic auth credentials and content type are open nullable
 * properties, and build returns the headers as a HashMap.
 */
package com.renvolia.framework.base.feed

abstract class AIMFeedProviderHeaderBuilder(
    open var userAgent: String?,
    open var basicAuthUsername: String?,
    open var basicAuthPassword: String?,
    open var contentType: String?
) {
    abstract fun addHeader(key: String, value: String)
    abstract fun removeHeader(key: String)
    abstract fun build(): HashMap<String, String>
}
