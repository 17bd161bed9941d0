/*
 * Base type for metadata requests. Its properties are open, so subclasses override them and also
 * pass the same values here.
 */
package com.renvolia.framework.download.metadata

import android.content.Context

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

abstract class MetadataRequest(
        open val context: Context,
        open val downloadManagerConfig: DownloadManagerConfig,
        open val downloadRequest: AIMDownloadRequest
)
