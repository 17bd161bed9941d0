/*
 * Only id and downloadFileUrl are non-null. Every other field, including the stored content Uri
 * string, may be missing.
 */
package com.renvolia.framework.base.download

import java.io.Serializable

/**
 * What is stored about a downloaded item, so that it can be listed and played offline.
 */
interface AIMDownloadMetaDataType {
    val id: String
    val title: String?
    val description: String?
    val thumbnailUri: String?
    val extras: HashMap<String, Serializable>?
    val uriForContent: String?
    val downloadFileUrl: String
}
