/*
 * Shows download progress in the system notification area: one ongoing notification for each
 * request plus a group summary, all under a channel named after the app. Constructing it fetches
 * the NotificationManager and clears the app's notifications. postNotification builds a
 * per-request notification with a progress bar and a cancel action aimed at DownloadService, then
 * posts it on the main thread; cancel removes it by the same offset id, also on the main thread.
 * The summary is either refreshed by updateNotificationSummary or handed to startForeground by
 * pushServiceToForeground, in both cases under NOTIFICATION_ID.
 */
package com.renvolia.framework.download.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import com.renvolia.framework.base.download.AIMDownloadNotificationDetail
import com.renvolia.framework.base.download.AIMDownloadNotificationType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadService
import com.renvolia.framework.download.R
import com.renvolia.framework.utils.image.getBitmapFromRes
import com.renvolia.framework.utils.image.scale
import com.renvolia.framework.utils.logging.d

class DownloadNotification(private val config: DownloadNotificationConfig) : AIMDownloadNotificationType {
    private lateinit var notificationManager: NotificationManager
    private val uiThreadHandler = Handler(Looper.getMainLooper())

    init {
        // cancelAll removes every notification this app currently shows, so a new instance starts
        // from an empty tray.
        notificationManager = (config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply { cancelAll() }
    }

    override fun postNotification(detail: AIMDownloadNotificationDetail) {
        // The channel id and name are both the app_name string, which is the same id the summary
        // uses; the channel is registered on every post because Android O and later need one to
        // show anything.
        val channelId = config.context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = channelId
                setSound(null, null)
                setShowBadge(false)
            })
        }
        // 72dp converted to pixels for the current density and truncated to Int; at density 2.0
        // this gives 144 px.
        val largeIconSize: Int = config.context.resources.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72.0f, displayMetrics).toInt()
        }
        // Uses the request's image if it has one, otherwise a bitmap from the platform white color
        // resource; either is scaled to a square of largeIconSize, and the result may still be
        // null.
        val largeIcon = detail.largeImage?.let { image: Bitmap -> image.scale(largeIconSize, largeIconSize) } ?: android.R.color.white.getBitmapFromRes(config.context)?.let { image -> image.scale(largeIconSize, largeIconSize) }
        val notificationBuilder = NotificationCompat.Builder(config.context, channelId).apply {
            setTicker(detail.tickerText ?: "")
            setContentTitle(detail.messageTitle ?: "")
            setLocalOnly(true)
            setWhen(detail.startTimeMs)
            setShowWhen(false)
            setGroup("download_manager")
            // Progress updates re-post the same id many times, and this keeps later posts from
            // sounding or vibrating again.
            setOnlyAlertOnce(true)
            // Ongoing, so the user cannot swipe it away; the bar is determinate with a maximum of
            // 100, so detail.progress is read as a percentage.
            setOngoing(true)
            setProgress(100, detail.progress, false)
            setContentText(detail.messageText ?: "")
            setSmallIcon(R.drawable.download_notification_small_icon)
            addAction(getCancelAction(config.context, detail.id))
            // A recycled bitmap cannot be drawn, so in that case the notification goes out without
            // a large icon.
            if (largeIcon != null && !largeIcon.isRecycled) setLargeIcon(largeIcon)
        }
        // Offsets request ids from the summary id: request 5 becomes 116, and cancel applies the
        // same offset so both address one notification.
        val notificationId = detail.id + NOTIFICATION_ID
        // The builder is filled on the caller's thread, but notify runs on the main looper, queued
        // behind any earlier posts.
        uiThreadHandler.post(object : Runnable {
            override fun run() {
                this@DownloadNotification.d("notify $notificationId")
                notificationManager.notify(notificationId, notificationBuilder.build())
            }
        })
    }

    fun createNotificationChannel(notificationChannel: NotificationChannel) {
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun updateNotificationSummary(context: Context, requestsInProgress: List<AIMDownloadRequest?>, notificationWhenMS: Long) {
        // Reusing NOTIFICATION_ID replaces the previous summary instead of adding a second one.
        getNotificationSummary(context, requestsInProgress, notificationWhenMS)?.build()?.also { notification -> notificationManager.notify(NOTIFICATION_ID, notification) }
    }

    override fun pushServiceToForeground(service: Service, requestsInProgress: List<AIMDownloadRequest?>, notificationWhenMS: Long): Boolean {
        // The return inside also leaves the whole method, so true means startForeground ran with
        // the summary; false is reached only if no notification was built.
        getNotificationSummary(service, requestsInProgress, notificationWhenMS)?.build()?.also { notification ->
            service.startForeground(NOTIFICATION_ID, notification)
            return true
        }
        return false
    }

    /**
     * Registers the same channel id as postNotification, but with IMPORTANCE_HIGH. The count
     * counts list entries, nulls included: 3 entries give "3 " followed by the downloading string.
     */
    private fun getNotificationSummary(context: Context, requestsInProgress: List<AIMDownloadRequest?>, whenMS: Long): NotificationCompat.Builder? {
        val channelId = context.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = channelId
                importance = NotificationManager.IMPORTANCE_HIGH
                setSound(null, null)
            })
        }
        val summary = "${requestsInProgress.size} ${context.getString(R.string.download_notification_text_files_downloading)}"
        val style = NotificationCompat.InboxStyle()
        style.setSummaryText(summary)
        // From Android N the summary uses InboxStyle and joins the download_manager group, so the
        // system bundles the per-request notifications under it; older versions get a plain title
        // and text with no group.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.download_notification_small_icon)
            setWhen(whenMS)
            setStyle(style)
            setGroup("download_manager")
            setGroupSummary(true)
        } else NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.download_notification_small_icon)
            setContentTitle(context.getString(R.string.app_name))
            setContentText(summary)
            setWhen(whenMS)
            setGroupSummary(true)
        }
    }

    /**
     * The action ends with the request id, so each request gets its own PendingIntent even though
     * request code 123 is shared. PendingIntent matching ignores extras, and FLAG_UPDATE_CURRENT
     * only refreshes request_id on a match. For id 7 the action ends in CANCEL_DOWNLOAD.7 and
     * request_id is 7.
     */
    private fun getCancelAction(context: Service, id: Int): NotificationCompat.Action {
        val cancelIntent = Intent("${DownloadService::class.java.name}.action.CANCEL_DOWNLOAD.$id", null, context, DownloadService::class.java).apply { putExtra("request_id", id) }
        val pi = PendingIntent.getService(context, 123, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Action.Builder(R.drawable.ic_cancel_black_24dp, context.getString(R.string.cancel), pi).build()
    }

    override fun cancel(id: Int) {
        d("cancel ${id + NOTIFICATION_ID}")
        // Posted to the main looper like notify, so a cancel issued after a post runs after that
        // notify and is not overtaken by it.
        Handler(config.context.mainLooper).post(object : Runnable {
            override fun run() {
                notificationManager.cancel(id + NOTIFICATION_ID)
            }
        })
    }

    override fun clearDown() {
        // Only logs; nothing is cancelled, and the NotificationManager reference is kept.
        d("clearDown")
    }

    companion object {
        // Summary notification id; per-request notifications are offset from it
        private const val NOTIFICATION_ID = 111
    }

}
