/*
 * Each event names the source object, the request and one of seven event types, with optional
 * extras and metadata. JvmOverloads lets Java callers leave out the trailing data and metadata.
 */
package com.renvolia.framework.base.download

import android.os.Bundle

/**
 * An event about a download; [data] carries "progress" (Float) and "uri_for_content" (String).
 */
class AIMDownloadEvent @JvmOverloads constructor(
    val source: Any,
    val request: AIMDownloadRequest,
    val event: DownloadEventType,
    val data: Bundle? = null,
    val metadata: AIMDownloadMetaDataType? = null
) {
    enum class DownloadEventType { COMPLETE_SUCCESS, COMPLETE_FAILED, IN_PROGRESS, CANCELED, META_DATA_UPDATED, PAUSED, PENDING }

    /**
     * Leaves out source and metadata.
     */
    override fun toString(): String = "AIMDownloadEvent(event=$event, request=$request, data=$data)"
}
