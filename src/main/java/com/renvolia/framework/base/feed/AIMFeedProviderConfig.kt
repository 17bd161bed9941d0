package com.renvolia.framework.base.feed

/**
 * Covers name, version, URL, res, headers, method and an optional body. App metadata headers are
 * off unless enabled.
 */
open class AIMFeedProviderConfig(
    open var feedName: String,
    open var version: Int,
    open var url: String,
    open var res: Int,
    open var headerBuilder: AIMFeedProviderHeaderBuilder,
    open var method: HttpMethod,
    open var postData: String?,
    open var includeAppMetaDataInHeader: Boolean = false
)
