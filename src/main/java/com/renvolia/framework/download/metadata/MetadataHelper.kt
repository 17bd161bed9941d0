/*
 * The map lives in memory and is loaded once by init from a serialized file in filesDir, with
 * thumbnails kept as PNG files in a folder beside it. Ids come from the content's download URL, so
 * the same URL always finds the same entry. Each add or delete writes the whole map back, posts a
 * copy to observers and sends the changed entry with its event.
 */
package com.renvolia.framework.download.metadata

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.download.DownloadHelper
import com.renvolia.framework.download.DownloadManagerConfig
import com.renvolia.framework.utils.logging.w

import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.UUID

/**
 * Keeps the metadata of downloaded content in a file of the app's own storage, keyed by metadata
 * id, and reports each change to the download helper as a META_DATA_UPDATED event.
 */
internal class MetadataHelper {

    private var storeFile: File? = null
    private var thumbnailDir: File? = null
    private var downloadHelper: DownloadHelper? = null
    /**
     * Null until init; while it is null, updateMetadata does nothing and getMetadata returns null.
     */
    private var metadata: HashMap<String, DownloadMetadata>? = null
    private val liveMetadata = MutableLiveData<Map<String, AIMDownloadMetaDataType>>()

    fun init(context: Context, config: DownloadManagerConfig, downloadHelper: DownloadHelper) {
        this.downloadHelper = downloadHelper
        thumbnailDir = File(context.filesDir, "download_thumbnails")
        // A missing or unreadable file yields an empty map, and the unreadable case is logged.
        storeFile = File(context.filesDir, "download_metadata").also { metadata = read(it) }
        liveMetadata.postValue(HashMap(metadata!!))
    }

    /**
     * A name-based UUID of the URL bytes, so it is the same on every run; a null or empty URL
     * gives a null id and no entry.
     */
    fun generateMetadataId(content: AIMDownloadableContentType): String? =
        content.downloadFileUrl?.takeIf { it.isNotEmpty() }?.let { UUID.nameUUIDFromBytes(it.toByteArray()).toString() }

    fun contentExists(content: AIMDownloadableContentType) = getMetadataFor(content) != null

    fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType? =
        generateMetadataId(content)?.let { metadata?.get(it) }

    fun getMetadata(): Map<String, AIMDownloadMetaDataType>? = metadata?.let { HashMap(it) }

    fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) = liveMetadata.observeForever(observer)

    fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) = liveMetadata.removeObserver(observer)

    fun applyContentUriAndThumbnail(content: AIMDownloadableContentType) {
        getMetadataFor(content)?.let {
            // Stored strings are parsed back into URIs; a missing one sets the field to null.
            content.downloadFileUri = it.uriForContent?.let(Uri::parse)
            content.downloadImageUri = it.thumbnailUri?.let(Uri::parse)
        }
    }

    fun deleteMetadata(context: Context, request: AIMDownloadRequest, config: DownloadManagerConfig) {
        generateMetadataId(request.content)?.let { updateMetadata(MetadataDeleteRequest(context, config, request, it)) }
    }

    fun updateMetadata(request: MetadataRequest) {
        val store = metadata ?: return
        val content = request.downloadRequest.content
        // Each branch yields the changed entry, or null to return before anything is written:
        // other request types, adds without an id and deletes of unknown ids. A delete also
        // removes the entry's thumbnail file by its path.
        val changed = when (request) {
            is MetadataAddRequest -> generateMetadataId(content)?.let { id ->
                val thumbnail = request.drawableForContent?.let { saveThumbnail(id, it.bitmap) } ?: store[id]?.thumbnailUri
                // A new image is saved as <id>.png; with no image, or if saving fails, the entry
                // keeps the thumbnail it had.
                DownloadMetadata(
                    id, content.downloadTitle, content.downloadDescription, thumbnail, content.contentSpecificExtras,
                    content.downloadFileUri?.toString(), content.downloadFileUrl
                ).also { store[id] = it }
            }
            is MetadataDeleteRequest -> store.remove(request.id)?.also { removed ->
                removed.thumbnailUri?.let { Uri.parse(it).path }?.let { File(it).delete() }
            }
            else -> null
        } ?: return
        // Write failures are only logged, so memory, observers and the event still show the
        // change.
        storeFile?.let { write(it, store) }
        // A copy is posted, so observers never see later changes to the live map.
        liveMetadata.postValue(HashMap(store))
        downloadHelper?.downloadEventReceived(
            AIMDownloadEvent(this, request.downloadRequest, AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED, metadata = changed)
        )
    }

    private fun saveThumbnail(id: String, bitmap: Bitmap): String? = try {
        // Requires init for thumbnailDir; re-adding the same id overwrites its image.
        val file = File(thumbnailDir!!.apply { mkdirs() }, "$id.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file).toString()
    } catch (e: Exception) {
        w(e, "Problem saving download thumbnail")
        null
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(file: File): HashMap<String, DownloadMetadata> = try {
        if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, DownloadMetadata> }
        else HashMap()
    } catch (e: Exception) {
        w(e, "Problem reading download metadata")
        HashMap()
    }

    private fun write(file: File, store: HashMap<String, DownloadMetadata>) = try {
        ObjectOutputStream(file.outputStream()).use { it.writeObject(store) }
    } catch (e: Exception) {
        w(e, "Problem writing download metadata")
    }
}
