/*
 * Adds download state to a playable item: whether it is requested, whether it is downloaded, and
 * its progress. init reads that state from the download manager, builds the request used for
 * starting and deleting, and listens for download events. Events for this content refresh progress
 * and the requested flag. Metadata updates with a matching id refresh the downloaded flag.
 * downloadOrDelete picks delete, cancel or start from the current state. isCurrentService also
 * treats items with equal metadata ids as current.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.playableItem

import androidx.lifecycle.MutableLiveData

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManagerType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

open class DownloadablePlayableItemVM: PlayableItemVM(), AIMDownloadEventListener {

    interface ViewInterface {
        fun startDownload(request: AIMDownloadRequest)
    }

    val requested = MutableLiveData<Boolean>()
    val downloaded = MutableLiveData<Boolean>()
    val downloadProgress = MutableLiveData<Float>()

    /**
     * Assigned only in init. delete and downloadOrDelete reach it only through downloadManager,
     * which init sets first.
     */
    private lateinit var downloadRequest: AIMDownloadRequest
    private var downloadManager: AIMDownloadManagerType? = null
    private var downloadableContent: AIMDownloadableContentType? = null

    private var view: ViewInterface? = null

    fun init(downloadNotificationTextPrefix: String = "", downloadPermissionRationalText: AIMPermissionsRationalText = AIMPermissionsRationalText("","",""), service: AIMDownloadableContentType, playlist: List<AIMServiceType>? = null, player: AIMPlayerType, downloadManager: AIMDownloadManagerType) {

        this.downloadManager = downloadManager

        downloaded.value = this.downloadManager?.isContentDownloaded(service)
        downloadProgress.value = this.downloadManager?.getProgress(service)
        requested.value = this.downloadManager?.isRequested(service)

        // The notification text is the prefix, a space, then the title, e.g. "Saving" and "Song"
        // give "Saving Song".
        downloadRequest = AIMDownloadRequest("$downloadNotificationTextPrefix ${service.getDownloadTitle()}", downloadPermissionRationalText, service)

        downloadableContent = service

        this.downloadManager?.addDownloadListener(this)

        // The base item is set up only when the content is also a service. Otherwise playlist and
        // player are unused.
        if (service is AIMServiceType) {
            super.init(service, playlist, player)
        }

    }

    fun setView(view: ViewInterface) {
        this.view = view
    }

    override fun downloadEventReceived(evt: AIMDownloadEvent) {

        downloadableContent?.let { downloadableContent ->

            if (evt.request.content == downloadableContent) {
                downloadProgress.value = evt.request.progress
                requested.value = downloadManager?.isRequested(downloadableContent)
            }
            // This check does not depend on the content match above. The downloaded flag changes
            // only when the event's metadata id equals this item's id.
            if (evt.event == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED) {
                if (downloadManager?.getMetadataIdFor(downloadableContent) == evt.metadata?.id) {
                    downloaded.value = downloadManager?.isContentDownloaded(downloadableContent)
                }
            }

        }
    }

    /**
     * Downloaded content is deleted, requested content is cancelled, and anything else is handed
     * to the view to start.
     */
    fun downloadOrDelete() {
        downloadManager?.let { downloadManager ->
            downloadableContent?.let { downloadableContent ->

                if (downloadManager.isContentDownloaded(downloadableContent)) {
                    downloadManager.deleteDownload(downloadRequest)
                } else if (downloadManager.isRequested(downloadableContent)) {
                    // If the manager returns no request for the content, nothing is cancelled.
                    downloadManager.getRequestForContent(downloadableContent)?.let {
                        downloadManager.cancel(it)
                    }
                } else {
                    view?.startDownload(downloadRequest)

                    // The requested flag shows what the manager reports right after the view was
                    // asked to start, which may still be false.
                    this.downloadableContent?.let { downloadableContent ->
                        requested.value = downloadManager.isRequested(downloadableContent)
                    }
                }

            }
        }
    }

    fun delete() {

        downloadManager?.let { downloadManager ->

            downloadManager.deleteDownload(downloadRequest)

        }

    }

    /**
     * Returns true on an exact match from the base class, or when this service and the player's
     * current one share a metadata id.
     */
    override fun isCurrentService(service: AIMServiceType?): Boolean {

        if (!super.isCurrentService(service)) {// Its not an exact match so check if their metadata ids match.

            if (!metadataIdsMatch(service, player?.getCurrentService())) {
                return false
            }

        }

        return true

    }

    /**
     * Returns false if either service is null, is not downloadable content, or has no metadata id.
     */
    private fun metadataIdsMatch(serviceOne: AIMServiceType?, serviceTwo: AIMServiceType?): Boolean {

        if (serviceOne != null && serviceTwo != null) {

            if (serviceOne is AIMDownloadableContentType && serviceTwo is AIMDownloadableContentType) {

                val sOneMetaId = downloadManager?.getMetadataIdFor(serviceOne)
                val sTwoMetaId = downloadManager?.getMetadataIdFor(serviceTwo)

                if (sOneMetaId != null && sTwoMetaId != null) {
                    return sOneMetaId ==  sTwoMetaId
                }

            }

        }

        return false
        
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the listener so download events stop updating this ViewModel after it is
        // cleared.
        downloadManager?.removeDownloadListener(this)
    }
}
