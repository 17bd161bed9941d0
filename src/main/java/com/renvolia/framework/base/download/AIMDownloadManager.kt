/*
 * Base class for download managers typed by their config, combining a Binder, the download-manager
 * contract and lifecycle listening.
 */
package com.renvolia.framework.base.download

import android.os.Binder
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks

abstract class AIMDownloadManager<DMConfig : AIMDownloadManagerConfig> : Binder(),
    AIMDownloadManagerType,
    AIMLifecycleCallbacks {
    abstract fun setConfig(config: DMConfig)
    abstract fun getConfig(): DMConfig
}
