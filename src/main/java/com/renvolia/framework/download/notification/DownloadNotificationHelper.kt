/*
 * Sits between the download service and DownloadNotification, deciding whether notifications are
 * shown and supplying their content. init must run first: until then context and
 * downloadNotification are null and every update call does nothing, and clearDown drops the
 * notification object again. Each per-request update builds a fresh detail from the request and
 * reuses a cached image by id. Without a cached image, the notification is posted at once without
 * it while the image loads. It is posted again with the bitmap when the load finishes, unless the
 * request was cancelled in the meantime.
 */
package com.renvolia.framework.download.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.renvolia.framework.base.download.AIMDownloadNotificationDetail
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.download.DownloadManagerConfig
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

class DownloadNotificationHelper(private val notificationWhenMS: Long) {

    private var context: Context? = null
    private lateinit var config: DownloadManagerConfig

    private var downloadNotification: DownloadNotification? = null

    /**
     * Bitmaps already loaded, keyed by request id; getNewNotificationDetail reads them on later
     * progress updates instead of loading again, and cancel removes the entry.
     */
    private val notificationImageMap = HashMap<Int, Bitmap>()

    /**
     * Counts cancels per request id so an image load that started before a cancel does not
     * post or cache once it completes.
     */
    private val cancelCountMap = HashMap<Int, Int>()

    fun init(service: DownloadService, config: DownloadManagerConfig): DownloadNotification? {
        context = service
        this.config = config
        downloadNotification = DownloadNotification(DownloadNotificationConfig(service))
        return downloadNotification
    }

    /**
     * Built anew on every update. The download title fills two fields, progress is converted with
     * toInt, and a null request gives empty texts and progress 0.
     */
    private fun getNewNotificationDetail(
        downloadRequest: AIMDownloadRequest?,
        id: Int,
        notificationStartMs: Long
    ): AIMDownloadNotificationDetail {
        return AIMDownloadNotificationDetail(
            id,
            notificationStartMs,
            downloadRequest?.content?.downloadImageUrl,
            notificationImageMap[id],
            downloadRequest?.content?.downloadTitle ?: "",
            downloadRequest?.notificationMessageText ?: "",
            downloadRequest?.content?.downloadTitle ?: "",
            downloadRequest?.progress?.toInt() ?: 0
        )
    }

    private fun postNotification(
        context: Context,
        detail: AIMDownloadNotificationDetail,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        // With an image, the detail is posted directly. Without one, the load starts and the
        // notification is posted at once with no image; the load callback later calls this method
        // again with largeImage set, which then takes the first branch.
        if (detail.largeImage != null)
            downloadNotification?.postNotification(detail)
        else {
            detail.largeImageUrl?.also { url: String -> updateNotificationWithImageUrl(context, detail, url, imageRequestFactory) }
            downloadNotification?.postNotification(detail)
        }
    }

    private fun updateNotificationWithImageUrl(
        context: Context,
        detail: AIMDownloadNotificationDetail,
        imageUrl: String,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        d("updateNotificationWithImageUrl")
        // Snapshot of the cancel count when the load starts: 0 here, a cancel of this id during
        // loading raises it to 1, and the mismatch in onResourceReady drops the result.
        val cancelCount = cancelCountMap[detail.id] ?: 0
        // With no factory, nothing is loaded and the notification keeps no large image.
        if (imageRequestFactory != null) imageUrl.loadImage(imageRequestFactory).load(context, object : AIMImageTarget {
            override fun onResourceReady(drawable: Drawable): Boolean {
                this.d("Notification image resource ready")
                if ((cancelCountMap[detail.id] ?: 0) != cancelCount) return true
                // Expects the loader to deliver a BitmapDrawable. The bitmap is stored on the
                // detail that is reposted and also in the cache for later updates.
                val bitmap = (drawable as BitmapDrawable).bitmap
                detail.largeImage = bitmap
                notificationImageMap[detail.id] = bitmap
                postNotification(context, detail, imageRequestFactory)
                return true
            }

            override fun onException(e: Exception): Boolean {
                // The error is only logged; the notification already posted keeps its text and
                // progress without an image.
                this.w(e, "Problem loading image for notification ${detail.largeImageUrl}")
                return true
            }
        })
    }

    fun cancel(id: Int) {
        notificationImageMap.remove(id)
        // The counter is raised before the notification is cancelled, so any load still running
        // for this id sees the change.
        cancelCountMap[id] = (cancelCountMap[id] ?: 0) + 1
        downloadNotification?.cancel(id)
    }

    fun clearDown() {
        downloadNotification?.clearDown()
        // Later calls do nothing through the null checks until init runs again.
        downloadNotification = null
    }

    fun updateSummaryNotification(
        config: DownloadManagerConfig,
        requestsInProgress: List<AIMDownloadRequest>
    ) {
        if (shouldShowNotification(config)) context?.also { context: Context ->
            downloadNotification?.updateNotificationSummary(context, requestsInProgress, notificationWhenMS)
        }
    }

    fun updateNotificationForRequest(
        config: DownloadManagerConfig,
        currentRequest: AIMDownloadRequest?,
        id: Int
    ) {
        d("updateNotificationForRequest")
        if (shouldShowNotification(config))
            postNotification(currentRequest, config.imageRequestFactory, id, notificationWhenMS)
    }

    private fun postNotification(
        downloadRequest: AIMDownloadRequest?,
        imageRequestFactory: AIMImageRequestFactory?,
        id: Int,
        notificationStartMs: Long
    ) {
        val detail = getNewNotificationDetail(downloadRequest, id, notificationStartMs)
        context?.also { context -> postNotification(context, detail, imageRequestFactory) }
    }

    /**
     * Elvis binds tighter than ||, so this reads (background ?: false) ||
     * showNotificationInForeground. With no lifecycle manager, only the flag decides; in the
     * foreground, notifications appear only when the flag is set.
     */
    private fun shouldShowNotification(config: DownloadManagerConfig): Boolean = config.lifecycleManager?.isAppInBackground() ?: false || config.showNotificationInForeground

    /**
     * Returns false when notifications are off or init has not run, so the caller knows
     * startForeground was not called.
     */
    fun pushServiceToForeground(
        service: DownloadService,
        config: DownloadManagerConfig,
        requestsInProgress: List<AIMDownloadRequest>
    ): Boolean =
        if (shouldShowNotification(config)) downloadNotification?.pushServiceToForeground(service, requestsInProgress, notificationWhenMS) ?: false
        else false

}
