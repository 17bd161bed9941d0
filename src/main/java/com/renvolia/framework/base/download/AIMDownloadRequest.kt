/*
 * Only content is used for both equals and hashCode, so a request keeps the same hash while its
 * progress changes and can serve as a key in hash maps and sets.
 */
package com.renvolia.framework.base.download

import com.renvolia.framework.base.feed.AIMFeedProviderHeaderBuilder
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 * A request to download [content]; [progress] (0 to 100) is updated while it runs. Two requests
 * for the same content are equal, so a new request finds the one already running.
 */
class AIMDownloadRequest @JvmOverloads constructor(
    val notificationMessageText: String?,
    val permissionRationalText: AIMPermissionsRationalText = AIMPermissionsRationalText("", "", ""),
    val content: AIMDownloadableContentType,
    val headerBuilder: AIMFeedProviderHeaderBuilder? = null
) {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locks; a
     * read-then-write update is still not atomic.
     */
    @Volatile
    var progress: Float = 0f

    /**
     * Notification text, rationale and header builder are ignored, so two requests with different
     * texts still match.
     */
    override fun equals(other: Any?): Boolean = other is AIMDownloadRequest && other.content == content

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String = "AIMDownloadRequest(content=${content.downloadTitle}, progress=$progress)"
}
