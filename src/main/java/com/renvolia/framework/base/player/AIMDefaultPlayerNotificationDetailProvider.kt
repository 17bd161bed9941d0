/*
 * Both the default detail passed in and the returned detail are nullable, so an app may return
 * null for a service.
 */
package com.renvolia.framework.base.player

/**
 * Lets an app give its own notification detail for a service; returning defaultDetail keeps the
 * player's one.
 */
interface AIMDefaultPlayerNotificationDetailProvider {
    fun getDefaultNotificationDetailFor(forService: AIMServiceType, defaultDetail: AIMPlayerNotificationDetail?): AIMPlayerNotificationDetail?
}
