/*
 * Request to add a metadata entry. It carries the shared context, config and download request,
 * plus an optional bitmap for the content.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.drawable.BitmapDrawable

import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.download.DownloadManagerConfig

class MetadataAddRequest(
        override val context: Context,
        override val downloadManagerConfig: DownloadManagerConfig,
        override val downloadRequest: AIMDownloadRequest,
        val drawableForContent: BitmapDrawable? = null
) : MetadataRequest(context, downloadManagerConfig, downloadRequest)
