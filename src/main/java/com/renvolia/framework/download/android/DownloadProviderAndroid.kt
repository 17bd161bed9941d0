/*
 * Hands download requests to the Android DownloadManager and turns its status rows into
 * AIMDownloadEvent callbacks for registered listeners. startDownload enqueues a request, then
 * sends a wrapper holding the enqueue id over downloadRequestChannel. startDownloadMonitor
 * receives from that channel and polls checkDownloadStatus every 500 ms until the download ends.
 * checkDownloadStatus reads the status row and posts one event per poll through
 * notifyDownloadEvent on the main dispatcher. clearDown closes the channel, which stops the
 * polling, and removes every paused, pending or running download the manager reports.
 */
package com.renvolia.framework.download.android

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadProvider
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.utils.extensions.ioJob
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class DownloadProviderAndroid(private var config: DownloadProviderAndroidConfig) :
    AIMDownloadProvider<DownloadProviderAndroidConfig>() {

    /**
     * Stays null when DownloaderAndroid has no context; every manager call below is then skipped
     * through the safe call.
     */
    private var dm : DownloadManager? = null
    init {
        val context = DownloaderAndroid.context.get()
        if (context != null) {
            dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        }
        // If no channel exists yet, this monitor returns at once; startDownload starts a new
        // monitor when it creates the channel.
        startDownloadMonitor()
    }

    private val listeners = mutableListOf<AIMDownloadEventListener>()

    override fun setConfig(config: DownloadProviderAndroidConfig) {
        this.config = config
    }

    override fun getConfig(): DownloadProviderAndroidConfig {
        return config
    }

    override fun addDownloadListener(listener: AIMDownloadEventListener) {
        // Skipping duplicates means a listener added twice still receives each event only once.
        if (listeners.contains(listener)) return
        listeners += listener
    }

    override fun removeDownloadListener(listener: AIMDownloadEventListener) {
        listeners -= listener
    }

    /**
     * Pairs the caller's request with the id that DownloadManager.enqueue returned, so status
     * queries and removal can find the system download.
     */
    class AndroidDownloadRequest(val aimDownloadRequest: AIMDownloadRequest, val enqueue : Long)

    val requestMap = hashMapOf<AIMDownloadRequest, AndroidDownloadRequest>()

    override fun startDownload(request: AIMDownloadRequest, destination: Uri) {

        try {
            val downloadUri = Uri.parse(request.content.downloadFileUrl)

            val downloadRequest = DownloadManager.Request(downloadUri)

            request.headerBuilder?.build()?.let { h ->
                h.forEach {
                    downloadRequest.addRequestHeader(it.key, it.value)
                }
            }
            downloadRequest.setTitle(request.content.downloadTitle)
            downloadRequest.setDescription(request.content.downloadDescription)
            downloadRequest.setDestinationUri(destination)
            // The MIME type is guessed from the URL's file extension; an extension the map doesn't
            // know yields null.
            downloadRequest.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(request.content.downloadFileUrl)))
            downloadRequest.setNotificationVisibility(
                if (config.showNotification) DownloadManager.Request.VISIBILITY_VISIBLE else DownloadManager.Request.VISIBILITY_HIDDEN
            )

            // Without a DownloadManager the method returns quietly: no event is sent and nothing
            // is recorded.
            val enqueue = dm?.enqueue(downloadRequest) ?: return

            val dlr = AndroidDownloadRequest(request, enqueue)

            // Sending can suspend, because Channel() with no capacity is a rendezvous channel and
            // waits for the monitor loop to receive, so it runs in its own coroutine.
            CoroutineScope(Dispatchers.Default).launch {
                var c = downloadRequestChannel
                if (c != null) {
                    if (!c.isClosedForSend) {
                        requestMap[request] = dlr
                        c.send(dlr)
                    }
                } else {
                    // The lock makes concurrent first calls create only one channel and start only
                    // one monitor for it.
                    c = synchronized(this@DownloadProviderAndroid) {
                        downloadRequestChannel ?: Channel<AndroidDownloadRequest>().also {
                            downloadRequestChannel = it
                            startDownloadMonitor()
                        }
                    }
                    requestMap[request] = dlr
                    c.send(dlr)
                }
            }

        } catch (iae : IllegalArgumentException) {
            // Reached, for example, when DownloadManager.Request rejects a URI whose scheme is not
            // http or https; the caller gets COMPLETE_FAILED instead of an exception.
            w(Log.getStackTraceString(iae))
            notifyDownloadEvent(
                AIMDownloadEvent(
                    this, request, AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                    data = null
                )
            )
        }
    }

    /**
     * Returns the DownloadManager status code, or null when there is no manager or no row for the
     * id; as a side effect it sends one event that matches the status.
     */
    internal fun checkDownloadStatus(request: AndroidDownloadRequest) : Int? {

        val c = dm?.query(DownloadManager.Query().setFilterById(request.enqueue)) ?: return null

        var ret : Int? = null

        if (c != null && c.moveToFirst()) {
            ret = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))

            d("Download status : $ret")

            when (ret) {
                DownloadManager.STATUS_FAILED -> {
                    notifyDownloadEvent(AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED, data = null))
                }
                DownloadManager.STATUS_PAUSED -> {
                    notifyDownloadEvent(AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.PAUSED, null))
                }
                DownloadManager.STATUS_PENDING -> {
                    notifyDownloadEvent(AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.PENDING, null))
                }
                DownloadManager.STATUS_RUNNING -> {
                    val totalBytes = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val bytesDownloaded = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                    var dlTotal = c.getLong(totalBytes)
                    var dlProgress = c.getLong(bytesDownloaded)
                    var progress = 0.0f
                    // A total of -1 means the size is not known yet, so progress stays 0; for
                    // example, 250 of 1000 bytes gives 250 * 100 / 1000 = 25.0.
                    if (dlTotal != -1L) {
                        progress = dlProgress * 100.0f / dlTotal
                    }
                    val data = Bundle()
                    data.putFloat("progress", progress.toFloat())

                    notifyDownloadEvent(AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.IN_PROGRESS, data = data))
                }
                DownloadManager.STATUS_SUCCESSFUL -> {

                    // The listener receives the local URI under the key "uri_for_content" so it
                    // can open the finished file.
                    val uri_for_content = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                    val data = Bundle()
                    data.putString("uri_for_content", uri_for_content)
                    notifyDownloadEvent(AIMDownloadEvent(this, request.aimDownloadRequest, AIMDownloadEvent.DownloadEventType.COMPLETE_SUCCESS, data = data))
                }
            }

            c.close()
        }

        return ret
    }

    override fun cancelDownload(request: AIMDownloadRequest) {
        // Does nothing for a request that has no entry in the map, such as one that was never
        // enqueued.
        requestMap[request]?.let { // it == AndroidDownloadRequest
            removeDownload(it.enqueue)
            notifyDownloadEvent(AIMDownloadEvent(it, request, AIMDownloadEvent.DownloadEventType.CANCELED))
        }
    }

    private fun removeDownload(id: Long) {
        dm?.remove(id)
    }

    internal fun startDownloadMonitor() {
        CoroutineScope(Dispatchers.Default).launch {
            val c = downloadRequestChannel
            if (c == null) {
                return@launch
            } else {
                // The for loop receives requests one at a time until the channel is closed.
                for (q in c) {
                    // poll the status every 500ms while the download is still active
                    ioJob {
                            // Each pass also makes checkDownloadStatus emit an event, so listeners
                            // see PENDING, PAUSED or IN_PROGRESS again every 500 ms while the
                            // download is active.
                            while (true) {

                                delay(500L)

                                // clearDown closes the channel, which ends this loop at the next
                                // tick.
                                if (c.isClosedForReceive) break

                                when (checkDownloadStatus(q)) {

                                    DownloadManager.STATUS_FAILED -> break
                                    DownloadManager.STATUS_PAUSED -> {}
                                    DownloadManager.STATUS_PENDING -> {}
                                    DownloadManager.STATUS_RUNNING -> {}
                                    // Success, failure, a null result (no row or no manager) and
                                    // any unknown code all stop polling.
                                    DownloadManager.STATUS_SUCCESSFUL -> break
                                    else -> break
                                }
                            }

                        }
                    if (c.isClosedForReceive) break
                }
            }
        }
    }

    private fun notifyDownloadEvent(evt: AIMDownloadEvent) {
        // Listeners are always called on the main dispatcher, whatever thread raised the event.
        CoroutineScope(Dispatchers.Main).launch {
            listeners.let {
                for (listener in it) {
                    listener.downloadEventReceived(evt)
                }
            }
        }
    }

    var downloadRequestChannel : Channel<AndroidDownloadRequest>? = null

    /**
     * Closing first stops the monitor and its polling loops; the field is then nulled so the next
     * startDownload creates a fresh channel and starts a new monitor.
     */
    override fun clearDown() {
        downloadRequestChannel?.close()
        downloadRequestChannel = null
        dm?.let {
            cancelRunningDownloads(it)
        }
    }

    // remove and cancel running downloads
    private fun cancelRunningDownloads(downloadManager: DownloadManager) {
        // The status constants are bit flags, so the OR selects paused, pending and running rows
        // in a single query.
        val cursor: Cursor = downloadManager.query(DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING))
        if (cursor.moveToFirst()) {
            do {
                val id: Long = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                removeDownload(id)
            } while (cursor.moveToNext())
        }
        cursor?.close()
    }
}
