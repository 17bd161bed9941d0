/*
 * Coordinates downloads through one shared object that keeps a weak context, the active request
 * and activity, and the binding to DownloadService. When the service is bound, startDownload hands
 * the request to DownloadHelper straight away. Otherwise it starts and binds the service, whose
 * onBind calls back into onServiceBound and replays startDownload to finish the job. Metadata
 * queries go to MetadataHelper, and progress and cancellation go to DownloadHelper. Events are
 * fanned out to registered listeners on the main thread. init must run before any method that
 * reads the context.
 */
package com.renvolia.framework.download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.widget.Toast

import androidx.lifecycle.Observer

import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadManager
import com.renvolia.framework.base.download.AIMDownloadManagerConfig
import com.renvolia.framework.base.download.AIMDownloadMetaDataType
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.base.util.permission.AIMPermissionCallback
import com.renvolia.framework.base.util.permission.AIMPermissionRequest
import com.renvolia.framework.download.metadata.MetadataAddRequest
import com.renvolia.framework.download.metadata.MetadataHelper
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import com.renvolia.framework.utils.permission.PermissionManager
import com.renvolia.framework.utils.storage.isExternalStorageWritable

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DownloadManager : AIMDownloadManager<DownloadManagerConfig>(), ServiceConnection,
    AIMPermissionCallback, AIMDownloadEventListener {

    /**
     * This is lateinit, so calling getContext before init throws. The weak reference lets the
     * context be collected, after which every context-dependent call silently does nothing.
     */
    private lateinit var context: WeakReference<Context>
    /**
     * Holds the request that the no-argument startDownload replays once the service binds, and the
     * one downloaded when permission is granted. stopService clears it.
     */
    private var currentRequest: AIMDownloadRequest? = null
    /**
     * Both onServiceBound and onServiceConnected set this flag. It decides whether startDownload
     * downloads now or starts the service first, and whether moving to the background promotes the
     * service.
     */
    private var serviceBound = false
    private var downloadService: DownloadService? = null
    private val listeners = mutableListOf<AIMDownloadEventListener>()
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * Set when the object is created and reset on every bind, before being passed to
     * DownloadHelper.
     */
    private var serviceStartTime: Long = System.currentTimeMillis()
    private var serviceInForeground = false
    private var config = DownloadManagerConfig.defaultConfig
    private val metadataHelper = MetadataHelper()
    /**
     * The helper receives this manager, so its events come back through downloadEventReceived and
     * reach the listeners.
     */
    private val downloadHelper =  DownloadHelper(this,metadataHelper)

    fun init(context: Context) {
        i(this, "init")
        this.context = WeakReference(context)
    }

    /**
     * Metadata is initialised with the new config before DownloadHelper receives it. If the
     * context has already been collected, metadata initialisation is skipped but the helper still
     * gets the config.
     */
    override fun setConfig(config: DownloadManagerConfig) {
        this.config = config
        getContext()?.let {
            metadataHelper.init(it, this.config, downloadHelper)

        }
        downloadHelper.setConfig(config)

    }

    override fun getConfig(): DownloadManagerConfig {
        return config
    }

    private fun getContext(): Context? {
        return context.get()
    }

    /**
     * Adding the same listener twice is ignored, so each listener gets one delivery per event.
     */
    override fun addDownloadListener(listener: AIMDownloadEventListener) {
        with(listeners) {
            if (this.contains(listener)) return
            add(listener)
        }
    }

    override fun removeDownloadListener(listener: AIMDownloadEventListener) {
        listeners.remove(listener)
    }

    /**
     * DownloadService.onBind calls this before handling its intent action. serviceBound must be
     * true by then, so the replayed startDownload takes the bound branch instead of starting the
     * service again.
     */
    fun onServiceBound(downloadService: DownloadService) {
        this.downloadService = downloadService
        serviceStartTime = System.currentTimeMillis()
        downloadHelper.onServiceBound(downloadService,serviceStartTime)
        // Example: with the app in the foreground and showNotificationInForeground false, the
        // service stays in the background until appEnteredBackground.
        if (shouldShowNotification()) {
            pushServiceToForeground()
        }
        serviceBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        d(this, "onServiceDisconnected")
        serviceBound = false
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        d(this, "onServiceConnected")
        serviceBound = true
    }

    override fun appEnteredForeground() {
        removeServiceFromForeground()
    }

    override fun appEnteredBackground() {
        if (serviceBound) {
            pushServiceToForeground()
        }
    }

    private fun removeServiceFromForeground() {
        d(this, "removeServiceFromForeground")
        // Passing true also removes the notification shown while in the foreground.
        downloadService?.stopForeground(true)
        serviceInForeground = false
    }

    private fun pushServiceToForeground() {
        d(this, "pushServiceToForeground")
        // With no bound service nothing happens, and serviceInForeground keeps its old value.
        downloadService?.let {
            downloadHelper.pushServiceToForeground(it,config)
            serviceInForeground = true
        }

    }

    /**
     * Replays the stored request with the stored activity. That activity may have been collected
     * and then arrives as null. Nothing happens when no request is stored.
     */
    override fun startDownload() {
        currentRequest?.let {
            startDownload(it, currentActivity?.get())
        }
    }

    override fun startDownload(request: AIMDownloadRequest, activity: Activity?) {
        i(this, "startDownload ${request.content}")
        // Content that DownloadHelper already knows about is not started again.
        if (isRequested(request.content)) return
        if (isExternalStorageWritable()) {
            // When lifecycleManager is null no callback is registered, and shouldShowNotification
            // then depends only on showNotificationInForeground.
            config.lifecycleManager?.addActivityLifeCycleCallback(this)
            setCurrentRequest(request)
            setCurrentActivity(activity)
            if (serviceBound) {
                // Private storage needs no write permission, so the download begins at once.
                if (config.storageType == AIMDownloadManagerConfig.StorageType.PRIVATE) {
                    downloadUsingProvider(request)
                } else {
                    // With an activity the permission flow takes over; without one the download starts directly
                    activity?.let { foundActivity ->
                        config.lifecycleManager?.let {
                            // The download continues in onPermissionRequestComplete. If
                            // lifecycleManager is null, no permission is requested and nothing is
                            // downloaded here.
                            PermissionManager.requestPermission(
                                foundActivity, AIMPermissionRequest(
                                    it,
                                    listOf(WRITE_EXTERNAL_STORAGE),
                                    request.permissionRationalText, this
                                )
                            )
                        }
                        Unit
                    } ?: apply { downloadUsingProvider(request) }
                }
            } else {
                // The action is the service class name followed by ACTION_START_DOWNLOAD. This is
                // the exact string DownloadService compares against before replaying the stored
                // request.
                startService("${DownloadService::class.java.name}${DownloadService.ACTION_START_DOWNLOAD}")
            }

        } else {
            // Without a live context there is neither a toast nor a failure event, so listeners
            // hear nothing.
            getContext()?.let {
                Toast.makeText(
                    it,
                    R.string.cannot_complete_operation_storage_not_mounted,
                    Toast.LENGTH_SHORT
                ).show()
                // Listeners get COMPLETE_FAILED for this request even though it never reached
                // DownloadHelper.
                fireDownloadEvent(
                    AIMDownloadEvent(
                        it,
                        request,
                        AIMDownloadEvent.DownloadEventType.COMPLETE_FAILED,
                        null,
                        null
                    )
                )
            }
        }

    }

    override fun cancel(requestId: Int) {
        d(this, "cancel $requestId")
        downloadHelper.cancel(requestId)
    }

    override fun cancel(request: AIMDownloadRequest) {
        d(this, "cancel ${request.content}")
        downloadHelper.cancel(request)

    }

    override fun cancelAll() {
        d(this, "cancel all")
        downloadHelper.cancelAll()
    }

    override fun isRequested(content: AIMDownloadableContentType): Boolean {
        return downloadHelper.isRequested(content)
    }

    override fun deleteDownload(request: AIMDownloadRequest) {
        getContext()?.let {
            downloadHelper.deleteDownload(it,request)
        }
    }

    private fun downloadUsingProvider(request: AIMDownloadRequest) {
        getContext()?.let {
            downloadHelper.download(it,request)
        }
    }

    /**
     * A denial downloads nothing and fires no event; the request stays stored.
     */
    override fun onPermissionRequestComplete(granted: Boolean) {
        i(this, "onPermissionRequestComplete granted : $granted")
        if (granted) {
            currentRequest?.let { downloadUsingProvider(it) }
        }
    }

    private fun startService(action: String) {
        d(this, "startService")
        getContext()?.let {
            // From Android O on, a service that will show a notification has to be started with
            // startForegroundService. Below O, or when no notification is needed, a plain start is
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && shouldShowNotification()) {
                it.startForegroundService(Intent(it, DownloadService::class.java))
            } else {
                it.startService(Intent(it, DownloadService::class.java))
            }
            // Only the bind intent carries the action. The start intent has none, so
            // onStartCommand finds nothing to handle.
            val bindIntent = Intent(it, DownloadService::class.java)
            bindIntent.action = action
            // BIND_AUTO_CREATE creates the service if needed, and the onBind that follows is what
            // completes the pending download.
            it.bindService(bindIntent, this, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Tears down in order: request and helper state, foreground status, the binding, then the
     * service itself and the provider. It is reached only through clearDown.
     */
    private fun stopService() {
        d(this, "stopService")
        currentRequest = null
        downloadHelper.clearDown()
        removeServiceFromForeground()
        serviceInForeground = false

        // Unbinding only while bound avoids calling unbindService for a connection that was never
        // made.
        if (serviceBound) {
            getContext()?.unbindService(this)
            serviceBound = false
        } else {
            d(this, "Service not bound")
        }
        downloadService?.stopSelf()
        downloadService = null
        config.downloadProvider?.clearDown()

    }

    /**
     * Each content item is recorded through a fresh request with a null first argument. It uses
     * the application context rather than the stored context itself.
     */
    override fun addToMetadata(contentList: List<AIMDownloadableContentType>) {
        getContext()?.let { context ->
            contentList.forEach {
                metadataHelper.updateMetadata(
                    MetadataAddRequest(
                        context.applicationContext,
                        config,
                        AIMDownloadRequest(null, content = it)
                    )
                )
            }

        }

    }

    override fun downloadEventReceived(evt: AIMDownloadEvent) {
        fireDownloadEvent(evt)
    }

    override fun getProgress(content: AIMDownloadableContentType): Float? {
        return downloadHelper.getProgress(content)
    }

    override fun isContentDownloaded(content: AIMDownloadableContentType): Boolean {
        return metadataHelper.contentExists(content)
    }

    override fun getRequestForContent(content: AIMDownloadableContentType): AIMDownloadRequest? {
        return downloadHelper.getRequestForContent(content)
    }

    override fun applyContentUriAndThumbnail(content: AIMDownloadableContentType) {
        metadataHelper.applyContentUriAndThumbnail(content)
    }

    /**
     * Each listener gets its own coroutine on Dispatchers.Main, which dispatches rather than
     * running inline. Listeners therefore run on the main thread after this method returns.
     */
    private fun fireDownloadEvent(evt: AIMDownloadEvent) {
        i(this, "fireDownloadEvent $evt")
        listeners.forEach {
            CoroutineScope(Dispatchers.Main).launch {
                it.downloadEventReceived(evt)
            }
        }
    }

    /**
     * Example: an app in the background gives true. An app in the foreground with the flag false
     * gives false, and so does a missing lifecycleManager with the flag false.
     */
    private fun shouldShowNotification() =
        (config.lifecycleManager?.isAppInBackground() == true) || config.showNotificationInForeground

    override fun observeMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        metadataHelper.observeMetadata(observer)
    }

    override fun stopObservingMetadata(observer: Observer<Map<String, AIMDownloadMetaDataType>>) {
        metadataHelper.stopObservingMetadata(observer)
    }

    override fun getMetadata(): Map<String, AIMDownloadMetaDataType>? {
        return metadataHelper.getMetadata()
    }

    override fun getMetadataFor(content: AIMDownloadableContentType): AIMDownloadMetaDataType? {
        return metadataHelper.getMetadataFor(content)
    }

    override fun getMetadataIdFor(content: AIMDownloadableContentType): String? {
        return metadataHelper.generateMetadataId(content)
    }

    /**
     * A null activity still yields a non-null reference whose get() returns null.
     */
    private fun setCurrentActivity(activity: Activity?) {
        currentActivity = WeakReference(activity)
    }

    /**
     * The equality check stops a request that is already stored from getting a new id when
     * startDownload is replayed after binding.
     */
    private fun setCurrentRequest(request: AIMDownloadRequest) {
        if (request == currentRequest) return
        currentRequest = request
        downloadHelper.assignIdForRequest(request)
    }

    override fun clearDown() {
        stopService()
    }


}
