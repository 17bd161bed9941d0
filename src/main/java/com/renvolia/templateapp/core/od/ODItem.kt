/*
 * Models an on-demand episode that is both a playable service and downloadable content. Its
 * download getters turn a null title, description, image URL or stream URL into an empty string.
 * Download URIs attach an offline file stream to the IP source or keep the thumbnail in memory.
 * Each stream lookup casts sourceForService, so without an IP source the URL getters return empty
 * or null and the extras map stays empty.
 */
package com.renvolia.templateapp.core.od

import android.net.Uri
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.player.SimpleIPService
import com.renvolia.templateapp.core.startup.Startup
import java.io.Serializable
import java.util.HashMap

open class ODItem(var feed: Startup.Station.Feed) : SimpleIPService(), AIMDownloadableContentType {

    companion object {
        const val EXTRA_PUB_DATE: String = "pub_date"
    }

    private var downloadThumbnailUri: Uri? = null
    var guid: String? = null
    var publishDate: String? = null
    /**
     * Epoch milliseconds of publishDate, 0 when unknown.
     */
    var publishDateMs: Long = 0

    override fun getDownloadTitle(): String {
        return theTitle ?: ""
    }

    override fun getDownloadDescription(): String {
        return theDescription ?: ""
    }

    override fun getDownloadImageUrl(): String {
        return theImageUrl ?: ""
    }

    override fun getDownloadFileUrl(): String {
        return getIPSourceForService()?.hqStream?.mediaUrl ?: ""
    }

    /**
     * A null uri clears offlineStream; otherwise the file stream reuses the high quality stream's
     * MIME type.
     */
    override fun setDownloadFileUri(uri: Uri?) {
        val offlineStream = uri?.let {
            ODSource.FileStream(it, getIPSourceForService()?.hqStream?.mimeType)
        }
        getIPSourceForService()?.offlineStream = offlineStream
    }

    override fun getDownloadFileUri(): Uri? {
        return getIPSourceForService()?.offlineStream?.mediaUri
    }

    override fun setDownloadImageUri(thumbnailUri: Uri?) {
        downloadThumbnailUri = thumbnailUri
    }

    override fun getDownloadImageUri(): Uri? {
        return downloadThumbnailUri
    }

    override fun getContentSpecificExtras(): HashMap<String, Serializable> {
        val extras = HashMap<String, Serializable>()
        // Keys are added only for non-null values, so any of them may be missing from the map.
        getIPSourceForService()?.let { ipSource ->
            ipSource.hqStream?.let { stream ->
                stream.mimeType?.let { mimeType ->
                    extras["mimeType"] = mimeType
                }
            }
            ipSource.hqStream?.let { stream ->
                stream.mediaUrl?.let {
                    extras["hq_stream_url"] = it
                }
            }
            ipSource.lqStream?.let { stream ->
                stream.mediaUrl?.let {
                    extras["lq_stream_url"] = it
                }
            }
            // These fields do not come from the source, yet they are written only inside this
            // block, so they are also skipped when there is no IP source.
            guid?.let {
                extras["guid"] = it
            }
            theImageUrl?.let {
                extras["image_url"] = it
            }
            theDuration?.let {
                extras["duration"] = it
            }
            publishDate?.let { publishDate ->
                extras[EXTRA_PUB_DATE] = publishDate
            }
        }
        return extras
    }

    private fun getIPSourceForService(): AIMSourceIPType? {
        return sourceForService as? AIMSourceIPType
    }

}
