/*
 * Routes download requests to the configured download provider and keeps the local bookkeeping,
 * progress, notifications and stored metadata in step with the events the provider reports back. A
 * request is either started at once or parked in a pending queue, depending on the configured
 * execution method. setConfig must come before download, and onServiceBound must have created the
 * notification helper, or nothing is started. Provider events enter through downloadEventReceived,
 * are handled locally, then forwarded to downloadManager. Finishing, failing or cancelling a
 * request removes it from the shared maps, the in-progress list and the queue, may start the next
 * queued one, and calls downloadManager.clearDown once nothing is left.
 */
package com.renvolia.framework.download

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.image.AIMImageTarget
import com.renvolia.framework.download.metadata.MetadataAddRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import com.renvolia.framework.download.notification.DownloadNotificationHelper
import com.renvolia.framework.utils.executable.AIMExecutable
import com.renvolia.framework.utils.image.loadImage
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import java.io.File
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers itself with the provider as the event listener each time a request is started, so
 * every provider event comes back through downloadEventReceived.
 */
internal class DownloadHelper(
    private val downloadManager: DownloadManager,
    private val metadataHelper: MetadataHelper
) : AIMDownloadEventListener {

    /*
        Context
     */

    private var context: WeakReference<Context>? = null
    /**
     * Stays null until setConfig; while null, download ignores requests and most event handlers
     * skip their notification and metadata work.
     */
    private var downloadManagerConfig: DownloadManagerConfig? = null
    /**
     * Created in onServiceBound and nulled in clearDown; while it is null the private download
     * neither records nor starts anything.
     */
    private var notificationHelper: DownloadNotificationHelper? = null

    /*
       Internal datasets
    */

    private val requestQueue = ConcurrentLinkedQueue<PendingDownloadRequest>()
    /**
     * Requests handed to the provider; outside parallel mode a new request starts only when this
     * list is empty.
     */
    private val requestsInProgress = Collections.synchronizedList(mutableListOf<AIMDownloadRequest>())
    /**
     * Forward half of the request-to-notification-id mapping filled by assignIdForRequest;
     * removeRequest clears it together with idRequestMap.
     */
    private val requestIdMap = HashMap<AIMDownloadRequest, Int>()
    /**
     * Reverse mapping so cancel(Int) can find the request behind a notification id.
     */
    private val idRequestMap = HashMap<Int, AIMDownloadRequest>()
    /**
     * One entry per content; a second request for the same content overwrites the first.
     */
    private val contentRequestMap = HashMap<AIMDownloadableContentType, AIMDownloadRequest>()

    // random for assigning ids
    private val idRandom = Random(seed = 123)

    /*
         Service lifecycle events
     */

    fun onServiceBound(downloadService: DownloadService, serviceStartTime: Long) {
        // Held weakly so the service can be collected; getContext then returns null and queued
        // requests are no longer started.
        this.context = WeakReference(downloadService)
        notificationHelper = DownloadNotificationHelper(serviceStartTime)
        // The helper is initialised here only if a config is already set; a later setConfig does
        // not initialise it.
        downloadManagerConfig?.let { notificationHelper?.init(downloadService, it) }
    }

    /*
        Config
     */

    fun setConfig(config: DownloadManagerConfig) {
        // Only replaces the stored config; requests already queued keep the config they were
        // queued with.
        downloadManagerConfig = config
    }

    /*
        Initiate download requests
     */

    fun download(context: Context, request: AIMDownloadRequest) {
        // With no config the request is dropped and not recorded anywhere.
        downloadManagerConfig?.let {
            when (it.execution) {
                AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL -> download(context, request, it)
                else -> {
                    // Sequential example: the first request sees an empty list and starts; a
                    // second arrives while it runs, sees size 1 and is queued.
                    if (requestsInProgress.size == 0) download(context, request, it)
                    else requestQueue.add(PendingDownloadRequest(request, it))
                }
            }
            // Recorded for queued requests too, so isRequested is true as soon as download accepts
            // a request.
            contentRequestMap[request.content] = request
        }
    }

    /**
     * Returns 0 for queued or unknown content; otherwise it is the last value reported by the
     * provider, or 100 after success.
     */
    fun getProgress(content: AIMDownloadableContentType): Float =
        requestsInProgress.firstOrNull { it.content == content }?.progress ?: 0f

    /**
     * Everything here is gated on the notification helper, so before onServiceBound the request is
     * neither listed nor started.
     */
    private fun download(context: Context, request: AIMDownloadRequest, config: DownloadManagerConfig) {
        notificationHelper?.let { helper ->
            helper.d("request in progress $request")
            requestsInProgress.add(request)
            // Runs after the add so the summary already counts the new request.
            helper.updateSummaryNotification(config, requestsInProgress)
            config.downloadProvider?.addDownloadListener(this)
            // The destination is derived from the config's storage type and the content's download
            // title.
            config.downloadProvider?.startDownload(request, generateDestination(context, config, request))
        }
    }

    /*
        Download cancellation
     */

    fun cancelAll() {
        // Running requests are cancelled through the provider, which is expected to report
        // CANCELED back.
        for (request in requestsInProgress) cancel(request)
        // Queued requests never reached the provider, so cancel handles them locally.
        for (pendingRequest in requestQueue) cancel(pendingRequest.request)
    }

    fun cancel(requestId: Int) {
        // Ids with no mapping are ignored.
        idRequestMap[requestId]?.let { cancel(it) }
    }

    fun cancel(request: AIMDownloadRequest) {
        // A queued request gets a synthetic CANCELED event that is cleaned up locally and
        // forwarded exactly as if the provider had sent it.
        if (isRequestInQueue(request, requestQueue)) {
            AIMDownloadEvent(this, request, AIMDownloadEvent.DownloadEventType.CANCELED).also {
                handleDownloadComplete(it, false)
                notifyForDownloadEvent(it)
            }
        } else downloadManagerConfig?.downloadProvider?.cancelDownload(request)
    }

    /*
        Download file management and generation
     */

    private fun generateDestination(context: Context, config: DownloadManagerConfig, request: AIMDownloadRequest): Uri =
        if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
            // PRIVATE storage writes into the app-specific external podcasts directory; any other
            // type writes into the public Downloads directory.
            val filesUri = Uri.fromFile(context.getExternalFilesDir(Environment.DIRECTORY_PODCASTS))
            filesUri.buildUpon().appendPath(request.content.downloadTitle).build()
        } else {
            val filesUri = Uri.fromFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
            filesUri.buildUpon().appendPath(request.content.downloadTitle).build()
        }

    /*
        AIMDownloadEventListener
     */

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        // Failure and cancellation share the same cleanup; event types not listed here are only
        // forwarded.
        when (evt.event) {
            AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS -> {
                handleDownloadComplete(evt, true)
            }
            AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED -> {
                handleDownloadComplete(evt, false)
            }
            AIMDownloadEvent.DownloadEventType.IN_PROGRESS -> {
                handleDownloadProgressUpdate(evt)
            }
            AIMDownloadEvent.DownloadEventType.CANCELED -> {
                handleDownloadComplete(evt, false)
            }
            AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED -> {
                handleMetadataUpdated(evt)
            }
            else -> {
            }
        }

        // Every event is forwarded after local handling, including types this class ignores.
        notifyForDownloadEvent(evt)
    }

    private fun notifyForDownloadEvent(evt: AIMDownloadEvent) {
        downloadManager.downloadEventReceived(evt)
    }

    /*
        Handle download events
     */

    private fun handleMetadataUpdated(evt: AIMDownloadEvent) {
        // Fires after metadata writes; once metadata exists for the content, the request is
        // finished and removed.
        d("handleMetadataUpdated $evt")
        // Reset request
        evt.request.progress = 0f

        // Once metadata exists for the content the download request is finished with
        if (metadataHelper.contentExists(evt.request.content)) {
            removeRequest(evt.request)
            val existingMetadata = metadataHelper.getMetadataFor(evt.request.content)
            existingMetadata?.let {
                // If the downloaded file is missing, delete the download
                if (!fileExistsFor(it)) {
                    d("Corresponding downloaded file could not be found for $it, deleting download")
                    // The metadata points to a file that no longer exists, so the whole download
                    // is deleted through the manager.
                    downloadManager.deleteDownload(evt.request)
                }
            }
        }
    }

    /**
     * Reads the float under "progress"; if the key or data is missing, the stored progress stays
     * unchanged.
     */
    private fun handleDownloadProgressUpdate(evt: AIMDownloadEvent) {
        // Update progress
        evt.data?.getFloat("progress")?.let { evt.request.progress = it }

        // Progress notification
        downloadManagerConfig?.let {
            // Only requests that were given an id get a per-request notification.
            getIDForRequest(evt.request)?.let { id ->
                notificationHelper?.updateNotificationForRequest(it, evt.request, id)
            }
        }
    }

    /**
     * Null when assignIdForRequest was never called for this request.
     */
    private fun getIDForRequest(request: AIMDownloadRequest): Int? =
        requestIdMap[request]

    /**
     * On success the request stays in progress with progress 100; it leaves the list later, in
     * handleMetadataUpdated, once its metadata exists.
     */
    private fun handleDownloadComplete(evt: AIMDownloadEvent, success: Boolean) {
        d("handleDownloadComplete $evt success : $success")
        if (success) {
            // If the service has been collected, no metadata is written for the download.
            getContext()?.let { updateMetadata(it, evt) }
            evt.request.progress = 100f
        } else {
            // Update progress
            removeRequest(evt.request)
        }
    }

    /*
        File
     */

    private fun removeRequest(request: AIMDownloadRequest) {
        // Runs for failures, cancellations and finished metadata writes, and may be reached more
        // than once per request.
        d("removeRequest $request")
        // Reset request
        request.progress = 0f

        // Cancel notification
        cancelNotificationForRequest(request, requestIdMap)

        // Clear down
        idRequestMap.remove(requestIdMap[request])
        // The notification was cancelled first because that lookup needs this entry; removing an
        // unmapped request is harmless.
        requestIdMap.remove(request)
        contentRequestMap.remove(request.content)

        // Clear down by removing request
        requestsInProgress.remove(request)
        // A request can be in either collection, so it is removed from both.
        removeFromPendingRequestQueue(request)

        // Start next queued request if necessary
        startNextQueuedDownload(requestsInProgress, requestQueue)

        d("remaining request queue size ${requestQueue.size}")
        d("num remaining requests in progress ${requestsInProgress.size}")
        d("requests in progress $requestsInProgress")
        // Example: the last running request is removed with an empty queue, so both counts are 0
        // and the manager clears down; otherwise only the summary notification is refreshed.
        if (haveAllDownloadsBeenProcessed()) {
            d("All downloads processed, clear down")
            downloadManager.clearDown()
        } else {
            d("Update notification summary for completed download")
            downloadManagerConfig?.let { notificationHelper?.updateSummaryNotification(it, requestsInProgress) }
        }
    }

    /**
     * Must run before the id entries are removed, since it looks up the id in the given map.
     */
    private fun cancelNotificationForRequest(
        request: AIMDownloadRequest,
        requestIdMap: HashMap<AIMDownloadRequest, Int>
    ) {
        requestIdMap[request]?.let { id ->
            notificationHelper?.cancel(id)
        }
    }

    private fun haveAllDownloadsBeenProcessed() = !hasRequestsInProgress() && !hasRequestsQueued()

    private fun hasRequestsQueued() = requestQueue.size > 0

    private fun hasRequestsInProgress() = requestsInProgress.size > 0

    private fun startNextQueuedDownload(
        requestsInProgress: List<AIMDownloadRequest>,
        requestQueue: ConcurrentLinkedQueue<PendingDownloadRequest>
    ) {
        // The polled request starts with the config captured when it was queued; if the context is
        // gone it is dropped without starting.
        if (requestsInProgress.size == 0 && requestQueue.size > 0) requestQueue.poll()?.exec()
    }

    /**
     * Matches by request equality; yields null when the request is not queued.
     */
    private fun removeFromPendingRequestQueue(request: AIMDownloadRequest) =
        getPendingDownloadRequestFor(request, requestQueue)?.let { requestQueue.remove(it) }

    private fun isRequestInQueue(
        request: AIMDownloadRequest,
        pendingRequests: ConcurrentLinkedQueue<PendingDownloadRequest>
    ): Boolean =
        getPendingDownloadRequestFor(request, pendingRequests) != null

    /**
     * Linear scan comparing requests with ==; the iterator of ConcurrentLinkedQueue stays usable
     * while other calls change the queue.
     */
    private fun getPendingDownloadRequestFor(
        request: AIMDownloadRequest,
        pendingRequests: ConcurrentLinkedQueue<PendingDownloadRequest>
    ): PendingDownloadRequest? {
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            iterator.next()?.let {
                if (request == it.request) return it
            }
        }

        return null
    }

    /*
        Util
     */

    private fun getContext(): Context? = context?.get()

    /**
     * Needs the "uri_for_content" string from the event; if it is missing or no config is set,
     * neither metadata nor image is written.
     */
    private fun updateMetadata(context: Context, evt: AIMDownloadEvent) {
        val metadataAdd = evt.data?.getString("uri_for_content")?.let { uriString ->
            downloadManagerConfig?.let { config ->
                var saveUri: Uri? = null
                if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                    saveUri = Uri.parse(uriString)
                } else {
                    // Public storage saves a MediaStore content uri instead of the file uri, and
                    // that is null if the file is not indexed.
                    Uri.parse(uriString)?.let { saveUri = getContentUri(context, it) }
                }

                // Set on the content before the metadata request is built, so the stored metadata
                // carries it.
                evt.request.content.downloadFileUri = saveUri
                MetadataAddRequest(context.applicationContext, config, evt.request)
            }
        }

        metadataAdd?.let { metadataHelper.updateMetadata(it) }

        // The image pass runs only after the first metadata write was built, and adds the
        // thumbnail in a second write.
        metadataAdd?.let { updateMetadataWithImage(context, it.downloadManagerConfig, evt) }
    }

    private fun updateMetadataWithImage(context: Context, config: DownloadManagerConfig, evt: AIMDownloadEvent) {
        // Launched on the main dispatcher; with no image request factory in the config, nothing is
        // loaded.
        CoroutineScope(Dispatchers.Main).launch {
            val downloadImageUrl = evt.request.content.downloadImageUrl
            config.imageRequestFactory?.let { imageRequestFactory ->
                downloadImageUrl.loadImage(imageRequestFactory).load(context, object : AIMImageTarget {
                    override fun onException(e: Exception): Boolean {
                        w(e, "Problem loading image for download metadata $downloadImageUrl")
                        // should retry download thumbnail?
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        d("Download metadata image resource ready")

                        // Writes the metadata again, this time with the loaded bitmap attached.
                        metadataHelper.updateMetadata(
                            MetadataAddRequest(
                                context.applicationContext,
                                config,
                                evt.request,
                                drawable as BitmapDrawable
                            )
                        )
                        return true
                    }
                })
            }
        }
    }

    /**
     * Convert a file location to a queryable MediaStore Content Uri
     *
     * @param context       A context
     * @param originalUri   The original file location
     * @return              A queryable MediaStore Content Uri, or null if the file isn't in the MediaStore
     */
    private fun getContentUri(context: Context, originalUri: Uri): Uri? {
        // Looks up audio media rows whose DATA column equals the file path and asks only for their
        // _ID.
        val mediaCursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID),
            MediaStore.Audio.Media.DATA + "=? ", arrayOf(originalUri.path), null
        )
        return if (mediaCursor != null && mediaCursor.moveToFirst()) {
            val id = mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.MediaColumns._ID))
            mediaCursor.close()
            // Example: a match with _ID 42 yields the audio external content uri with "42"
            // appended; the cursor is closed on both branches.
            Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString() + "")
        } else {
            mediaCursor?.close()
            null
        }
    }

    /**
     * Notify service to set to foreground with the most up to date notification
     */
    fun pushServiceToForeground(service: DownloadService, config: DownloadManagerConfig) =
        notificationHelper?.pushServiceToForeground(service, config, requestsInProgress) ?: false

    /**
     * Assign an id to a given request
     */
    fun assignIdForRequest(request: AIMDownloadRequest) {
        // nextInt(Int.MAX_VALUE) yields 0 to MAX_VALUE - 1, so adding 1 keeps ids in
        // 1..Int.MAX_VALUE with no overflow.
        val id = idRandom.nextInt(Int.MAX_VALUE) + 1

        // An id already in use is drawn again by recursion until a free one comes up.
        if (requestIdMap.containsValue(id)) assignIdForRequest(request)
        else {
            requestIdMap[request] = id
            idRequestMap[id] = request
        }
    }

    /**
     * Non-null from download until removeRequest clears the content entry.
     */
    fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest? =
        contentRequestMap[content]

    fun isRequested(content: AIMDownloadableContentType) =
        getRequestForContent(content) != null

    /**
     * Without stored metadata nothing happens; otherwise the metadata is deleted whether or not
     * the file deletion succeeded.
     */
    fun deleteDownload(context: Context, request: AIMDownloadRequest) {
        metadataHelper.getMetadataFor(request.content)?.let {
            // Missing uri counts as a failed delete.
            val deleted = it.uriForContent?.let { uriString -> delete(Uri.parse(uriString)) } ?: false
            if (!deleted) w("Problem deleting download") else d("Download deleted")
            downloadManagerConfig?.let { config -> metadataHelper.deleteMetadata(context, request, config) }
        }
    }

    /*
        Download file management
     */

    private fun delete(uri: Uri): Boolean {
        // Treats the uri's path as a local file path.
        val path = uri.path
        d("Attempting to delete download at $path")
        return if (path != null) {
            val file = File(path)

            // Returns the result of File.delete.
            if (file.exists()) file.delete()
            else {
                d("Could not delete download, file does not exist")
                false
            }
        } else {
            d("Could not delete download, file does not exist")
            false
        }
    }

    /**
     * True only when the stored uri yields a path and a file exists there; any missing step gives
     * false.
     */
    private fun fileExistsFor(metadata: AIMDownloadMetaDataType) =
        metadata.uriForContent?.let { uriString ->
            Uri.parse(uriString)?.path?.let { path ->
                return File(path).exists()
            }
        } ?: false

    /*
        Clear down
     */

    fun clearDown() {
        // Clears the queue, the in-progress list and the notification helper but not the id or
        // content maps; new downloads need onServiceBound again before they start.
        requestQueue.clear()
        requestsInProgress.clear()
        notificationHelper?.clearDown()
        notificationHelper = null
    }

    /*
        Class PendingDownloadRequest
     */

    inner class PendingDownloadRequest(
        val request: AIMDownloadRequest,
        private val config: DownloadManagerConfig
    ) : AIMExecutable {
        /**
         * Inner class so it can reach the outer context; it runs from startNextQueuedDownload when
         * the in-progress list is empty.
         */
        override fun exec() {
            getContext()?.let { download(it, request, config) }
        }
    }
}
