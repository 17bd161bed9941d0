/*
 * Raw outcome of one provider fetch.
 */
package com.renvolia.framework.base.feed

import java.io.InputStream

class AIMFeedProviderResult(
    var successful: Boolean? = null,
    @get:JvmName("inputStreamOrNull")
    var inputStream: InputStream? = null,
    var responseCode: Int? = null,
    var httpServerOffset: Long = 0,
    var httpServerTime: Long? = null,
    var exception: Throwable? = null
) {
    fun getInputStream(): InputStream? = inputStream
}
