/*
 * An Android service that keeps downloads running and connects back to the DownloadManager
 * singleton when bound. Bind and start intents both pass through one action handler, which either
 * replays the manager's stored request or cancels a request by id.
 */
package com.renvolia.framework.download

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.renvolia.framework.utils.logging.d

class DownloadService : Service() {

    /**
     * Stays null until onBind, so actions that arrive through onStartCommand before any bind are
     * ignored.
     */
    private var downloadManager: DownloadManager? = null

    companion object {
        const val ACTION_START_DOWNLOAD: String = ".action.START_DOWNLOAD"
        const val ACTION_CANCEL_DOWNLOAD: String = ".action.CANCEL_DOWNLOAD"
        const val EXTRA_REQUEST_ID = "request_id"
    }

    /**
     * The manager is told of the binding, and this field is set, before the intent's action runs.
     * The manager object itself is returned as the binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        d(this, "onServiceBound()")
        DownloadManager.onServiceBound(this)
        downloadManager = DownloadManager
        handleAnyDownloadActions(intent)
        return DownloadManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        d(this, "onStartCommand()")
        super.onStartCommand(intent, flags, startId)
        handleAnyDownloadActions(intent)
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun handleAnyDownloadActions(intent: Intent?) {
        intent ?: return
        val action = intent.action
        d(this, "action: $action")
        action?.let {
            // A start needs an exact match, while a cancel needs only a prefix match.
            if (it == "${DownloadService::class.java.name}$ACTION_START_DOWNLOAD") {
                downloadManager?.startDownload()
            } else if (it.startsWith("${DownloadService::class.java.name}$ACTION_CANCEL_DOWNLOAD")) {
                // Bundle.getInt returns 0 when the key is missing, so a cancel intent with extras
                // but no id cancels request 0. Without extras, nothing is cancelled.
                val requestId: Int? = intent.extras?.getInt(EXTRA_REQUEST_ID)
                requestId?.let {id ->
                    downloadManager?.cancel(id)
                }
            }
        }
    }
}
