/*
 * Holds the Android download provider's option to show a notification, off by default.
 */
package com.renvolia.framework.download.android

import com.renvolia.framework.base.download.AIMDownloadProviderConfig

class DownloadProviderAndroidConfig(
        val showNotification: Boolean = false
) : AIMDownloadProviderConfig() {
    /**
     * A mutable shared default instance; reassigning it changes the default for every caller.
     */
    companion object { var defaultConfig = DownloadProviderAndroidConfig() }
}
