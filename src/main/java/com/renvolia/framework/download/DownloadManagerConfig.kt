/*
 * Holds the settings the download manager reads. These are storage type, execution mode, the
 * optional lifecycle manager, download provider and image request factory, and whether to show a
 * notification while the app is in the foreground.
 */
package com.renvolia.framework.download

import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.ExecutionMethodType
import com.renvolia.framework.base.download.AIMDownloadManagerConfig.StorageType
import com.renvolia.framework.base.download.AIMDownloadProviderType
import com.renvolia.framework.base.image.AIMImageRequestFactory

class DownloadManagerConfig(
    val storageType: StorageType = StorageType.PRIVATE,
    val execution: ExecutionMethodType = ExecutionMethodType.PARALLEL,
    var lifecycleManager : AIMAppLifecycleManager?,
    var downloadProvider : AIMDownloadProviderType?,
    var imageRequestFactory: AIMImageRequestFactory?,
    var showNotificationInForeground: Boolean = false) : AIMDownloadManagerConfig() {

    companion object {
        /**
         * DownloadManager uses this until setConfig is called. With private storage the permission
         * request is skipped, and without a lifecycle manager no notification is shown.
         */
        var defaultConfig = DownloadManagerConfig(StorageType.PRIVATE, ExecutionMethodType.PARALLEL, null, null, null)
    }
}
