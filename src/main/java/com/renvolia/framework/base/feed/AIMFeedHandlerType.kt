/*
 * Keeps Last-Modified and ETag values per md5Url key, and turns a provider result into a handler
 * result, or null.
 */
package com.renvolia.framework.base.feed

interface AIMFeedHandlerType<DataType> {
    fun getModifiedDateFor(md5Url: String): String?
    fun setLastModifiedFor(md5Url: String, httpLastModified: String)
    fun getEtagFor(md5Url: String): String?
    fun setEtagFor(md5Url: String, eTag: String)
    fun onParseData(providerResult: AIMFeedProviderResult, handlerResult: AIMFeedHandlerResult<DataType>): AIMFeedHandlerResult<DataType>?
}
