@file:JvmName("PlayerNotificationHelperKt")

package com.renvolia.framework.player.notification

import com.renvolia.framework.base.player.AIMPlayerNotificationDetail

/**
 * Merge this [AIMPlayerNotificationDetail] with another
 * @param notificationDetail [AIMPlayerNotificationDetail]
 * @return [AIMPlayerNotificationDetail]
 */
fun AIMPlayerNotificationDetail.merge(notificationDetail: AIMPlayerNotificationDetail): AIMPlayerNotificationDetail =
    apply {

        // Only non-null fields of the other detail overwrite this one; null means leave unchanged.
        notificationDetail.messageTitle?.let {
            messageTitle = it
        }
        notificationDetail.messageText?.let {
            messageText = it
        }
        notificationDetail.largeImage?.let {
            largeImage = it
        }
        // A changed URL drops the old bitmap so it is never shown against the new URL.
        notificationDetail.largeImageUrl?.let {
            // If the image URL has changed then remove the current large image
            if (it != largeImageUrl) {
                largeImage = notificationDetail.largeImage
            }
            largeImageUrl = it
        }
    }
