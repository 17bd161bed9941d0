/*
 * Builds the player's media-style notification, posts it, and moves the hosting service into or
 * out of the foreground. Construction cancels existing notifications and prepares an optional tap
 * intent. Each postNotification call rebuilds the whole notification from a detail: it picks
 * custom or default buttons, links them to the media session token, then either notifies or calls
 * startForeground. cancel takes the service out of the foreground and removes the notification.
 */
package com.renvolia.framework.player.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerNotificationType
import com.renvolia.framework.player.PlayerService
import com.renvolia.framework.player.R
import com.renvolia.framework.player.mediasession.MediaSessionHandler
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.framework.utils.image.getBitmapFromRes
import com.renvolia.framework.utils.image.scale
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i

class PlayerNotification(private val config: PlayerNotificationConfig) : AIMPlayerNotificationType {

    private val helper: PlayerNotificationHelper = PlayerNotificationHelper()

    /**
     * Id of the last posted notification; -1 until the first post.
     */
    private var currentNotificationId: Int = -1

    private val notificationManager: NotificationManager = config.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var contentIntent: PendingIntent? = null

    private var initialised: Boolean = false

    init {
        // Clears leftover notifications before this instance posts its own.
        notificationManager.cancelAll()
        // No tap action is attached when no activity class is configured.
        contentIntent = config.pendingIntentClass?.let {
            PendingIntent.getActivity(config.context, 0, Intent(config.context, it), PendingIntent.FLAG_IMMUTABLE)
        }
        initialised = true
    }

    companion object {
        /**
         * At most five actions appear in the expanded view, and the first three of them also
         * appear in the compact view.
         */
        private const val MAX_BUTTONS_COMPACT = 3
        private const val MAX_BUTTONS_EXPANDED = 5
    }

    override fun postNotification(detail: AIMPlayerNotificationDetail) {
        i(this, "postNotification $detail")

        // A detail without an id uses a fixed id, so such posts replace each other.
        currentNotificationId = detail.id ?: 12345678

        val displayMetrics: DisplayMetrics = config.context.resources.displayMetrics
        // Converts 72dp to pixels for the screen density; at density 3.0 this gives a 216x216
        // image.
        val desiredWidth: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, displayMetrics)

        // Uses the supplied large image, or else a white placeholder from resources, both scaled
        // to the same square size.
        val notifImage: Bitmap? = detail.largeImage?.let {
            it.scale(desiredWidth.toInt(), desiredWidth.toInt())
        } ?: getBitmapFromRes(android.R.color.white, config.context)?.scale(desiredWidth.toInt(), desiredWidth.toInt())

        config.context.getString(R.string.app_name).let { channelName ->
            // notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and later, the channel is created on every post, named after the
                // app, silent and without a badge.
                NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                    description = channelName
                    setSound(null, null)
                    setShowBadge(false)
                    notificationManager.createNotificationChannel(this)
                }
            }

            NotificationCompat.Builder(config.context, channelName).apply {
                contentIntent?.let(this::setContentIntent)
                setTicker(detail.tickerText ?: "")
                if (detail.subText != null && detail.subText!!.isNotEmpty()) setSubText(detail.subText)
                setContentTitle(detail.messageTitle ?: "")
                setContentText(detail.messageText ?: "")
                setSmallIcon(detail.icon ?: R.drawable.status)
                // A recycled bitmap is skipped because it cannot be drawn.
                if (notifImage != null && !notifImage.isRecycled) setLargeIcon(notifImage)
                setLocalOnly(true)
                setWhen(System.currentTimeMillis())
                setShowWhen(false)
                setOnlyAlertOnce(true)
                setColor(getNotificationColor(config.notifColorStr))
                setPriority(NotificationCompat.PRIORITY_HIGH)

                var compactViewButtonIndexes = arrayListOf<Int>()
                val buttonsToUse = arrayListOf<MediaButtonItem>()

                // Custom buttons are filtered per detail by the helper; without custom buttons,
                // the helper supplies defaults for this detail.
                when {
                // custom buttons set
                    config.hasCustomMediaButtons() -> config.mediaButtonConfig?.buttons?.forEach { button ->
                        helper.shouldAddActionForButton(button, detail).let {
                            if (it) buttonsToUse.add(button)
                        }
                    }
                // use default buttons
                    else -> buttonsToUse.addAll(helper.getDefaultMediaButtons(config.context, detail))
                }

                // index counts every button, so buttons past the fifth are dropped and only
                // positions 0–2 reach the compact view. For example, seven buttons give five
                // actions and compact indexes 0, 1, 2.
                var index: Int = 0
                buttonsToUse.forEach { mediaButtonItem ->
                    if (index < MAX_BUTTONS_EXPANDED) {
                        addAction(getAction(config.context, mediaButtonItem)).apply {
                            if (index < MAX_BUTTONS_COMPACT) {
                                compactViewButtonIndexes.add(index)
                            }
                        }
                    }
                    index++
                }

                MediaStyle().run {
                    // Linking the session token lets the system media controls drive the session.
                    setMediaSession(MediaSessionHandler.sessionToken)
                    setShowActionsInCompactView(*compactViewButtonIndexes.toIntArray())
                    setStyle(this)
                }

                // When dismissal is enabled and allowed for this state, the service leaves the
                // foreground but keeps the notification, which is then posted as a normal one the
                // user can swipe away. Otherwise it is pinned via startForeground.
                if (config.dismissibleNotifications && helper.isNotificationDismissibleForState(detail.playbackState)) {
                    config.context.stopForeground(false)
                    notificationManager.notify(currentNotificationId, build())
                } else {
                    config.context.startForeground(currentNotificationId, build())
                }
            }
        }
    }

    /**
     * Each button fires an intent to PlayerService whose action string is the service class name
     * followed by the button's action. All buttons share request code 123 and differ only by
     * action.
     */
    private fun getAction(context: Context, mediaButtonItem: MediaButtonItem) = NotificationCompat.Action
            .Builder(mediaButtonItem.imageResourceId,
                    mediaButtonItem.name,
                    PendingIntent.getService(context, 123, Intent(PlayerService::class.java.name + mediaButtonItem.action, null, context, PlayerService::class.java), PendingIntent.FLAG_IMMUTABLE)).build()

    /**
     * A configured colour string is parsed with toColor; without one, the notification_tint
     * resource is used.
     */
    private fun getNotificationColor(colorStr: String?) = colorStr?.run {
        toColor(this)
    } ?: run {
        ContextCompat.getColor(config.context, R.color.notification_tint)
    }

    override fun cancel(id: Int) {
        d(this, "cancel $id")
        // stopForeground(true) also removes the foreground notification, before the explicit
        // cancel by id.
        config.context.stopForeground(true)
        notificationManager.cancel(id)
    }

    override fun cleanUp() {
        // Only resets the flag; posted notifications and the foreground state are left as they
        // are.
        initialised = false
    }
}
