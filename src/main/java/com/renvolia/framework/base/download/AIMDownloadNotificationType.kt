/*
 * Posts and cancels per-download notifications by id, and summarises the requests in progress,
 * whose list may hold nulls. The same inputs are used to move a Service into the foreground.
 */
package com.renvolia.framework.base.download

import android.app.Service
import android.content.Context

interface AIMDownloadNotificationType {
    fun postNotification(detail: AIMDownloadNotificationDetail)
    fun updateNotificationSummary(context: Context, requestsInProgress: List<AIMDownloadRequest?>, notificationWhenMS: Long)

    /**
     * @return whether the service was put in the foreground
     */
    fun pushServiceToForeground(service: Service, requestsInProgress: List<AIMDownloadRequest?>, notificationWhenMS: Long): Boolean
    fun cancel(id: Int)
    fun clearDown()
}
