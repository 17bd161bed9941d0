/*
 * Callback through which download managers and providers deliver AIMDownloadEvent instances.
 */
package com.renvolia.framework.base.download

interface AIMDownloadEventListener {
    fun downloadEventReceived(evt: AIMDownloadEvent)
}
