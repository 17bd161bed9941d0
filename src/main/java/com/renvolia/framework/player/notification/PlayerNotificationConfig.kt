/*
 * Bundles the service, optional tap target, colour and button setup for PlayerNotification. Custom
 * buttons count only when a button config exists and holds at least one button.
 */
package com.renvolia.framework.player.notification

import android.app.Service

class PlayerNotificationConfig(val context: Service,
                               val pendingIntentClass: Class<*>?,
                               val notifColorStr: String?,
                               val mediaButtonConfig: MediaButtonConfig?,
                               val dismissibleNotifications: Boolean = false) {

    fun hasCustomMediaButtons(): Boolean = mediaButtonConfig?.run {
        buttons.isNotEmpty()
    } ?: false
}
