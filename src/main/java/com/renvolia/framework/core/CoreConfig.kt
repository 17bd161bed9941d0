/*
 * Settings handed to the core. A logger and the config feed's settings are required and exposed as
 * logger and configFeedConfig. The lifecycle manager, close behaviour, internet requirement and
 * updater list default to AppLifecycleManager, DefaultAppCloseBehaviour, true and an empty list.
 */
package com.renvolia.framework.core

import com.renvolia.framework.base.appupdater.AIMAppUpdaterType
import com.renvolia.framework.base.core.AppCloseBehaviour
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.lifecycle.AppLifecycleManager

class CoreConfig(
    logType: AIMLogType,
    feedConfig: AIMFeedConfig,
    val lifecycleManager: AIMAppLifecycleManager = AppLifecycleManager,
    val appCloseBehaviour: AppCloseBehaviour = DefaultAppCloseBehaviour(),
    val requiresInternetConnection: Boolean = true,
    val appUpdater: List<AIMAppUpdaterType> = emptyList()
) {
    val logger: AIMLogType = logType
    val configFeedConfig: AIMFeedConfig = feedConfig
}
