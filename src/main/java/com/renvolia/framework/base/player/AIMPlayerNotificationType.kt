/*
 * Posts notifications from an AIMPlayerNotificationDetail and cancels them by Int id.
 */
package com.renvolia.framework.base.player

interface AIMPlayerNotificationType {
    fun postNotification(detail: AIMPlayerNotificationDetail)
    fun cancel(id: Int)
    fun cleanUp()
}
