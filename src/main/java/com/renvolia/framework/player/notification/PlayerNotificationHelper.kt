package com.renvolia.framework.player.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.renvolia.framework.base.image.AIMImageRequestFactory
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType
import com.renvolia.framework.base.player.shouldShowPauseAction
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.base.player.shouldShowStopAction
import com.renvolia.framework.player.PlayerConfig
import com.renvolia.framework.player.PlayerService
import com.renvolia.framework.player.R
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

/**
 * Helper for handling player notifications
 */
class PlayerNotificationHelper {

    //region Notification

    /** The notification */
    private var notification: PlayerNotification? = null

    /**
     * Current notification detail
     */
    var currentNotificationDetail: AIMPlayerNotificationDetail? = null

    //endregion

    companion object {

        //region Static

        /**
         * The default notification image size
         */
        const val NOTIFICATION_IMAGE_SIZE = 512

        //endregion

    }

    //region Support

    /**
     * Whether the action associated with a [MediaButtonItem] should be added to the notification
     * @param button [MediaButtonItem]
     * @param detail [AIMPlayerNotificationDetail]
     */
    fun shouldAddActionForButton(
        button: MediaButtonItem,
        detail: AIMPlayerNotificationDetail
    ): Boolean {

        val isNext: Boolean = isNextAction(button)
        val isPrevious: Boolean = isPreviousAction(button)
        val isDisconnect: Boolean = isDisconnectAction(button)
        val isStop: Boolean = isStopAction(button)
        val isPlay: Boolean = isPlayAction(button)
        val isPause: Boolean = isPauseAction(button)
        // Stop, play and pause are grouped because only one of them is shown at a time, chosen
        // from playback state and canPause.
        val isMainButton = isStop || isPlay || isPause

        if (isNext) {
            return detail.hasNext
        }
        if (isPrevious) {
            return detail.hasPrevious
        }
        if (isDisconnect) {
            return detail.isRemoteConnection
        }
        // For example, a playing source that cannot pause shows stop, while the pause button is
        // rejected.
        if (isMainButton) {
            val checkStop: Boolean =
                isStop && shouldShowStopAction(detail.playbackState, detail.canPause)
            val checkPause: Boolean =
                isPause && shouldShowPauseAction(detail.playbackState, detail.canPause)
            val checkPlay: Boolean =
                isPlay && shouldShowPlayAction(detail.playbackState)
            return checkStop || checkPause || checkPlay
        }

        // Any other action is always shown
        return true
    }

    /**
     * Whether the [MediaButtonItem] represents a play action
     * @param button [MediaButtonItem]
     * @return Boolean
     */
    private fun isPlayAction(button: MediaButtonItem): Boolean =
        button.action == ".action.PLAY"

    /**
     * Whether the [MediaButtonItem] represents a stop action
     * @param button [MediaButtonItem]
     * @return Boolean
     */
    private fun isStopAction(button: MediaButtonItem): Boolean =
        button.action == ".action.STOP"

    /**
     * Whether the [MediaButtonItem] represents a pause action
     * @param button [MediaButtonItem]
     * @return Boolean
     */
    private fun isPauseAction(button: MediaButtonItem): Boolean =
        button.action == ".action.PAUSE"

    /**
     * Whether the [MediaButtonItem] represents a previous action
     * @param button [MediaButtonItem]
     * @return Boolean
     */
    private fun isPreviousAction(button: MediaButtonItem): Boolean =
        button.action == ".action.PREVIOUS"

    /**
     * Whether the [MediaButtonItem] represents a next action
     * @param button [MediaButtonItem]
     * @return Boolean
     */
    private fun isNextAction(button: MediaButtonItem): Boolean =
        button.action == ".action.NEXT"

    /**
     * Whether the [MediaButtonItem] represents a disconnect action
     * @param button [MediaButtonItem]
     * @return Boolean
     */
    private fun isDisconnectAction(button: MediaButtonItem): Boolean =
        button.action == ".action.DISCONNECT"

    /**
     * Whether the notification is dismissible for the specified playback state
     * @param playbackState [AIMAudioEvent.PlaybackState]
     * @return Boolean
     */
    fun isNotificationDismissibleForState(playbackState: AIMAudioEvent.PlaybackState): Boolean =
        playbackState == AIMAudioEvent.PlaybackState.PAUSED || playbackState == AIMAudioEvent.PlaybackState.STOPPED

    //endregion

    //region Default Buttons

    /**
     * Get the default list of buttons which can be added to the notification
     * @param context [Context]
     * @param detail [AIMPlayerNotificationDetail]
     * @return List<MediaButtonItem>
     */
    fun getDefaultMediaButtons(
        context: Context,
        detail: AIMPlayerNotificationDetail
    ): List<MediaButtonItem> {

        val buttons: ArrayList<MediaButtonItem> = arrayListOf()

        // Exactly one main button is added: pause wins over stop, and play is the fallback, so the
        // list always has at least one entry.
        if (shouldShowPauseAction(detail.playbackState, detail.canPause))
            buttons.add(
                MediaButtonItem(
                    context.getString(R.string.talkback_pause_button),
                    ".action.PAUSE",
                    R.drawable.pause_button
                )
            )
        else if (shouldShowStopAction(detail.playbackState, detail.canPause))
            buttons.add(
                MediaButtonItem(
                    context.getString(R.string.talkback_stop_button),
                    ".action.STOP",
                    R.drawable.stop_button
                )
            )
        else
            buttons.add(
                MediaButtonItem(
                    context.getString(R.string.talkback_play_button),
                    ".action.PLAY",
                    R.drawable.play_button
                )
            )

        // Disconnect is appended after the main button, so it is always second when present.
        if (detail.isRemoteConnection)
            buttons.add(
                MediaButtonItem(
                    context.getString(R.string.talkback_disconnect),
                    ".action.DISCONNECT",
                    R.drawable.disconnect
                )
            )

        return buttons
    }

    //endregion

    //region Notification Control

    /**
     * Set up the player notification
     * @param service [PlayerService]
     * @param config [PlayerConfig]
     */
    fun init(
        service: PlayerService,
        config: PlayerConfig
    ): PlayerNotification {
        // The log text does not match this method's name; it is only a debug trace.
        d("setLogger")
        return PlayerNotification(
            PlayerNotificationConfig(
                service,
                config.notifPendingIntentClass,
                config.notifColorStr,
                config.notifMediaButtonConfig,
                config.dismissibleNotifications
            )
        ).also {
            // Keeps the instance so later posts, cancel and cleanUp act on it; until init runs,
            // every post is a no-op because notification is null.
            notification = it
        }
    }

    /**
     * Show a notification with the specified information
     * @param context [Context]
     * @param messageTitle String?
     * @param messageText String?
     * @param largeImageUrl String?
     * @param playbackState [AIMAudioEvent.PlaybackState]
     * @param imageRequestFactory [AIMImageRequestFactory]
     * @param hasNext Boolean
     * @param hasPrevious Boolean
     * @param isRemoteConnection Boolean
     * @param subText String
     */
    fun postDefaultNotification(
        context: Context,
        messageTitle: String?,
        messageText: String?,
        largeImageUrl: String?,
        playbackState: AIMAudioEvent.PlaybackState,
        imageRequestFactory: AIMImageRequestFactory?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String
    ) = with(
        generateDefaultNotificationDetail(
            messageTitle,
            messageText,
            largeImageUrl,
            playbackState,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            subText = subText
        )
    ) {

        postNotification(context, this, imageRequestFactory)
    }

    /**
     * Show the default notification for a [currentService]
     * @param context [Context]
     * @param currentService [AIMServiceType]
     * @param playbackState [AIMAudioEvent.PlaybackState]
     * @param imageRequestFactory [AIMImageRequestFactory]
     * @param hasNext Boolean
     * @param hasPrevious Boolean
     * @param isRemoteConnection Boolean
     * @param subText String
     */
    fun postDefaultNotification(
        context: Context,
        currentService: AIMServiceType?,
        playbackState: AIMAudioEvent.PlaybackState,
        imageRequestFactory: AIMImageRequestFactory?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String
    ) = with(
        generateDefaultNotificationDetail(
            currentService,
            playbackState,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            subText = subText
        )
    ) {

        postNotification(context, this, imageRequestFactory)
    }

    /**
     * Show or update a notification when player state has changed
     * @param context [Context]
     * @param playbackState [AIMAudioEvent.PlaybackState]
     * @param imageRequestFactory [AIMImageRequestFactory]
     * @param currentService [AIMServiceType]
     * @param currentSource [AIMSourceType]
     * @param hasNext Boolean
     * @param hasPrevious Boolean
     * @param isRemoteConnection Boolean
     * @param subText String
     */
    fun postPlayerStateNotification(
        context: Context,
        playbackState: AIMAudioEvent.PlaybackState,
        imageRequestFactory: AIMImageRequestFactory?,
        currentService: AIMServiceType?,
        currentSource: AIMSourceType?,
        hasNext: Boolean,
        hasPrevious: Boolean,
        isRemoteConnection: Boolean,
        subText: String
    ) = when {

        // An existing detail is updated in place so title, text and any loaded bitmap survive a
        // playback state change; only state-related fields are overwritten.
        currentNotificationDetail != null -> with(currentNotificationDetail!!) {
            this.playbackState = playbackState
            // A null source counts as not pausable, which makes the stop or play button show
            // instead of pause.
            canPause = currentSource?.canPause() ?: false
            this.hasNext = hasNext
            this.hasPrevious = hasPrevious
            this.isRemoteConnection = isRemoteConnection
            this.subText = subText
            postNotification(context, this, imageRequestFactory)
        }

        else -> with(
            generateDefaultNotificationDetail(
                currentService,
                playbackState,
                currentSource?.canPause() ?: false,
                hasNext,
                hasPrevious,
                isRemoteConnection,
                subText
            )
        ) {
            postNotification(context, this, imageRequestFactory)
        }
    }

    /**
     * Update the current notification with service information
     * @param context [Context]
     * @param messageTitle String?
     * @param messageText String?
     * @param largeImage Bitmap?
     * @param largeImageUrl String?
     * @param imageRequestFactory [AIMImageRequestFactory]
     */
    fun postServiceInfoNotification(
        context: Context,
        messageTitle: String?,
        messageText: String?,
        largeImage: Bitmap?,
        largeImageUrl: String?,
        imageRequestFactory: AIMImageRequestFactory?
    ) {

        // Does nothing until some earlier post has created a current detail; service info alone
        // never creates a notification.
        currentNotificationDetail?.let { detail ->
            messageTitle?.let { detail.messageTitle = it }
            messageText?.let { detail.messageText = it }
            // Null arguments leave the existing values untouched, so callers can update only some
            // fields.
            largeImage?.let { detail.largeImage = it }
            // A new URL clears the stale bitmap so postNotification loads the new image; the same
            // URL keeps the cached bitmap and avoids a reload.
            largeImageUrl?.let {
                // If the image URL has changed then remove the current large image
                if (it != detail.largeImageUrl) {
                    detail.largeImage = null
                }
                detail.largeImageUrl = it
            }
            // Post the event notification
            postNotification(context, detail, imageRequestFactory)
        }
    }

    /**
     * Builds and shows the notification.
     * @param context [Context]
     * @param notificationDetail [AIMPlayerNotificationDetail]
     * @param imageRequestFactory [AIMImageRequestFactory]
     */
    private fun postNotification(
        context: Context,
        notificationDetail: AIMPlayerNotificationDetail?,
        imageRequestFactory: AIMImageRequestFactory?
    ) {

        // The detail is stored even when null or before any image loads, so later state and
        // service-info updates mutate this same object rather than starting afresh.
        this.currentNotificationDetail = notificationDetail

        // Is there a usable notification detail?
        notificationDetail?.let { detail ->

            if (detail.largeImage != null) {
                notification?.postNotification(detail)
            } else {
                // With no bitmap yet, the image load is started and the notification is still
                // posted at once without artwork; a successful load sets largeImage and posts
                // again.
                detail.largeImageUrl?.let { imageUrl ->
                    updateNotificationWithImageUrl(
                        context,
                        detail,
                        imageUrl,
                        imageRequestFactory
                    )
                }
                // Posting here runs before the asynchronous image arrives, so the user sees text
                // and controls immediately.
                notification?.postNotification(detail)
            }
        }
    }

    /**
     * Cancel the player notification
     */
    fun cancel() {

        // Cancel the media notification by its id
        notification?.cancel(12345678)
    }

    /**
     * Clean up notifications and all
     */
    fun cleanUp() {
        // Setting the field to null afterwards turns later posts and cancel into no-ops until init
        // is called again.
        notification?.cleanUp()
        notification = null
    }

    //endregion

    //region Support

    /**
     * Generate a default notification detail for an [currentService]
     * @param currentService [AIMServiceType]
     * @param playbackState [AIMAudioEvent.PlaybackState]
     * @param canPause Boolean
     * @param hasNext Boolean
     * @param hasPrevious Boolean
     * @param isRemoteConnection Boolean
     * @param subText String?
     */
    fun generateDefaultNotificationDetail(
        currentService: AIMServiceType?,
        playbackState: AIMAudioEvent.PlaybackState,
        canPause: Boolean = false,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        isRemoteConnection: Boolean = false,
        subText: String? = null
    ): AIMPlayerNotificationDetail =
        generateDefaultNotificationDetail(
            messageTitle = currentService?.title ?: "",
            messageText = currentService?.description ?: "",
            largeImageUrl = currentService?.imageUrl,
            playbackState = playbackState,
            canPause = canPause,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            subText = subText
        )

    /**
     * Generate a default notification detail
     * @param messageTitle String?
     * @param messageText String?
     * @param largeImageUrl String?
     * @param playbackState [AIMAudioEvent.PlaybackState]
     * @param canPause Boolean
     * @param hasNext Boolean
     * @param hasPrevious Boolean
     * @param isRemoteConnection Boolean
     * @param subText String?
     */
    private fun generateDefaultNotificationDetail(
        messageTitle: String?,
        messageText: String?,
        largeImageUrl: String?,
        playbackState: AIMAudioEvent.PlaybackState,
        canPause: Boolean = false,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false,
        isRemoteConnection: Boolean = false,
        subText: String? = null
    ): AIMPlayerNotificationDetail =
        AIMPlayerNotificationDetail(
            null,
            R.drawable.status,
            largeImageUrl,
            null,
            messageTitle,
            subText,
            messageTitle,
            messageText,
            playbackState,
            canPause,
            hasNext,
            hasPrevious,
            isRemoteConnection
        )

    /**
     * Update the [AIMPlayerNotificationDetail] with an image url
     * @param context [Context]
     * @param detail [AIMPlayerNotificationDetail]
     * @param imageUrl String
     * @param imageRequestFactory [AIMImageRequestFactory]
     */
    private fun updateNotificationWithImageUrl(
        context: Context,
        detail: AIMPlayerNotificationDetail,
        imageUrl: String,
        imageRequestFactory: AIMImageRequestFactory?
    ) {
        d("updateNotificationWithImageUrl")

        // With no factory the image is never loaded and the notification stays without a large
        // image.
        imageRequestFactory?.let { factory ->
            imageUrl.loadImage(factory)
                .setMaxHeight(NOTIFICATION_IMAGE_SIZE)
                .setMaxWidth(NOTIFICATION_IMAGE_SIZE)
                .load(context, object : AIMImageTarget {
                    override fun onResourceReady(drawable: Drawable): Boolean {
                        d("Notification image resource ready")
                        if (detail !== currentNotificationDetail || detail.largeImageUrl != imageUrl) {
                            return true
                        }
                        // The cast assumes the loader returns a BitmapDrawable; any other drawable
                        // type throws here.
                        detail.largeImage = (drawable as BitmapDrawable).bitmap
                        // Re-entering postNotification with largeImage now set takes the direct
                        // post branch, so this does not start another load.
                        postNotification(context, detail, imageRequestFactory)
                        return true
                    }

                    // On failure the notification keeps the version already posted without
                    // artwork; nothing is retried.
                    override fun onException(e: Exception): Boolean {
                        w(e, "Problem loading image for notification ${detail.largeImageUrl}")
                        return true
                    }
                })
        }
    }

    //endregion
}
