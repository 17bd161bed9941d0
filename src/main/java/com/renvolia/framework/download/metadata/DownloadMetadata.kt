/*
 * Serializable metadata for a downloaded item. The constructor's downloadedFileUrl is exposed
 * under the interface's downloadFileUrl name.
 */
package com.renvolia.framework.download.metadata

import com.renvolia.framework.base.download.AIMDownloadMetaDataType

import java.io.Serializable

class DownloadMetadata(
        override val id: String,
        override val title: String? = "",
        override val description: String? = "",
        override val thumbnailUri: String? = null,
        override val extras: HashMap<String, Serializable>? = null,
        override val uriForContent: String?,
        downloadedFileUrl: String
) : AIMDownloadMetaDataType, Serializable {
    /**
     * Leaves out id and downloadFileUrl.
     */
    override fun toString(): String {
        return "DownloadMetadata(title=${this.title}, description=${this.description}, thumbnailUri=${this.thumbnailUri}, extras=${this.extras}, uriForContent=${this.uriForContent})"
    }

    override val downloadFileUrl = downloadedFileUrl

}
