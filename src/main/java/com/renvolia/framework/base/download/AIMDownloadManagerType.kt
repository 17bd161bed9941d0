/*
 * Front end for downloading AIMDownloadableContentType items. It tracks them both as requests and
 * as stored metadata keyed by a string id. Status queries take the content itself, while cancel
 * and delete act on its AIMDownloadRequest, which getRequestForContent finds. Metadata is
 * available as a snapshot map and through androidx Observer registration; each observer is later
 * removed with stopObservingMetadata.
 */
package com.renvolia.framework.base.download

import android.app.Activity
import androidx.lifecycle.Observer

/**
 * Downloads content for offline use and keeps the metadata of what has been downloaded.
 */
interface AIMDownloadManagerType {
    fun isContentDownloaded(content: AIMDownloadableContentType): Boolean
    /**
     * The result is nullable, so a caller must handle having no progress value.
     */
    fun getProgress(content: AIMDownloadableContentType): Float?
    fun isRequested(content: AIMDownloadableContentType): Boolean
    fun addDownloadListener(listener: AIMDownloadEventListener)
    fun removeDownloadListener(listener: AIMDownloadEventListener)
    fun getMetadataIdFor(content: AIMDownloadableContentType): String?
    fun deleteDownload(request: AIMDownloadRequest)
    fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest?
    fun cancel(request: AIMDownloadRequest)
    /**
     * An overload that cancels by numeric request id instead of by request object.
     */
    fun cancel(requestId: Int)
    fun cancelAll()
    fun startDownload()
    /**
     * The Activity is nullable, so a request can be started without a screen.
     */
    fun startDownload(request: AIMDownloadRequest, activity: Activity?)
    fun addToMetadata(contentList: List<AIMDownloadableContentType>)
    fun applyContentUriAndThumbnail(content: AIMDownloadableContentType)
    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>)
    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>)
    fun getMetadata(): Map<String, AIMDownloadMetaDataType>?
    fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType?
    fun clearDown()
}
