/*
 * The caller supplies the destination Uri for each request. Listeners registered here receive that
 * request's AIMDownloadEvent updates.
 */
package com.renvolia.framework.base.download

import android.net.Uri

/**
 * Does the transfer of a request's file to a destination and reports it through events.
 */
interface AIMDownloadProviderType {
    fun addDownloadListener(listener: AIMDownloadEventListener)
    fun removeDownloadListener(listener: AIMDownloadEventListener)
    fun startDownload(request: AIMDownloadRequest, destination: Uri)
    fun cancelDownload(request: AIMDownloadRequest)
    fun clearDown()
}
