package com.renvolia.framework.core

import com.renvolia.framework.base.appupdater.AIMAppUpdaterType
import com.renvolia.framework.base.core.AppCloseBehaviour
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.base.feed.AIMFeedConfig

class CoreConfig(
    val logger: AIMLogType,
    val configFeedConfig: AIMFeedConfig,
    val lifecycleManager: AIMAppLifecycleManager,
    val appCloseBehaviour: AppCloseBehaviour = DefaultAppCloseBehaviour(),
    val requiresInternetConnection: Boolean = true,
    val appUpdater: List<AIMAppUpdaterType> = emptyList()
)
