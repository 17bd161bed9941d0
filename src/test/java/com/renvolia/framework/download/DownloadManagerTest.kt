/*
 * Runs the download manager against Robolectric's shadow of Android's DownloadManager. A request
 * goes to the system service, and the test plays Android's part: it binds the download service and
 * moves the shadow request through running and successful. It then checks the events, progress,
 * notification and metadata the manager reports. setUp and tearDown reset the state the manager
 * keeps between tests, and because reports arrive asynchronously, waitFor polls while idling the
 * main looper.
 */
package com.renvolia.framework.download

import android.app.Activity
import android.app.Application
import android.app.DownloadManager.STATUS_RUNNING
import android.app.DownloadManager.STATUS_SUCCESSFUL
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import com.renvolia.framework.base.download.AIMDownloadEvent
import com.renvolia.framework.base.download.AIMDownloadEvent.DownloadEventType
import com.renvolia.framework.base.download.AIMDownloadEventListener
import com.renvolia.framework.base.download.AIMDownloadRequest
import com.renvolia.framework.base.download.AIMDownloadableContentType
import com.renvolia.framework.download.android.DownloaderAndroidInitializer
import com.renvolia.framework.lifecycle.AppLifecycleHelper
import com.renvolia.framework.lifecycle.AppLifecycleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadManagerTest {

    /**
     * Downloadable content whose file URL is built from the title with spaces turned into
     * underscores, so Episode one downloads from a path ending in Episode_one.mp3. The file and
     * image URIs that the manager assigns are simply kept.
     */
    class Episode(private val title: String) : AIMDownloadableContentType {
        private var fileUri: Uri? = null
        private var imageUri: Uri? = null
        override fun getDownloadTitle() = title
        override fun getDownloadDescription() = "About $title"
        override fun getDownloadImageUrl() = ""
        override fun getDownloadFileUrl() = "http://127.0.0.1/podcast/${title.replace(' ', '_')}.mp3"
        override fun getDownloadFileUri() = fileUri
        override fun setDownloadFileUri(uri: Uri?) { fileUri = uri }
        override fun getDownloadImageUri() = imageUri
        override fun setDownloadImageUri(thumbnailUri: Uri?) { imageUri = thumbnailUri }
        override fun getContentSpecificExtras() = hashMapOf<String, Serializable>("duration" to 60L)
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every event type the listener receives, in arrival order, for the tests to search.
     */
    private val events = ArrayList<DownloadEventType>()
    private val listener = object : AIMDownloadEventListener {
        override fun downloadEventReceived(evt: AIMDownloadEvent) { events.add(evt.event) }
    }
    /**
     * A getter, so each use looks up the system service again and wraps it in its shadow.
     */
    private val androidDm get() = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // a new process: the activities that earlier tests left started are not this one's
        AppLifecycleManager::class.java.getDeclaredField("helper").apply { isAccessible = true }.set(AppLifecycleManager, AppLifecycleHelper())
        DownloaderAndroidInitializer().create(app) // the manifest's initialisers, as Android starts the process
        DownloadInitializer().create(app)
        // The activity is created and resumed only after the initialisers have run, and the tests
        // pass it to startDownload.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadManager.addDownloadListener(listener)
    }

    @After
    fun tearDown() {
        // The listener is removed and the manager cleared after every test, because the manager is
        // reached statically and lives across tests.
        DownloadManager.removeDownloadListener(listener)
        DownloadManager.clearDown()
    }

    /** Android starts and binds the service the manager asked for. */
    private fun bindService() {
        // Robolectric records started services but does not run them. So the test checks that the
        // manager asked for DownloadService, then creates and binds it itself, with an action made
        // of the class name plus ACTION_START_DOWNLOAD.
        assertEquals(DownloadService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val bind = Intent(app, DownloadService::class.java).setAction(DownloadService::class.java.name + DownloadService.ACTION_START_DOWNLOAD)
        Robolectric.buildService(DownloadService::class.java, bind).create().bind()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to five seconds of wall clock, idling the main looper every 20 ms so that
        // work posted to it runs. The final assertion fails the test if the condition never held.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /** Starts a download and lets Android's DownloadManager report it running at 25%. */
    private fun startRunning(episode: Episode): AIMDownloadRequest {
        val request = AIMDownloadRequest("Downloading", content = episode)
        DownloadManager.startDownload(request, activity)
        bindService()
        // 512 of 2048 bytes gives 512 / 2048 = 25%, the progress the tests later expect from both
        // the manager and the notification.
        shadowOf(androidDm.getRequest(0)).apply { status = STATUS_RUNNING; totalSize = 2048; bytesSoFar = 512 }
        waitFor { DownloadEventType.IN_PROGRESS in events }
        return request
    }

    @Test
    fun startReachesAndroidDownloadManagerWithProgressNotification() {
        val episode = Episode("Episode one")
        startRunning(episode)

        val sent = shadowOf(androidDm.getRequest(0))
        assertEquals(episode.downloadFileUrl, sent.uri.toString())
        assertEquals("Episode one", sent.title.toString())
        assertEquals("About Episode one", sent.description.toString())
        // The request is expected to carry the audio/mpeg type for the .mp3 URL.
        assertEquals("audio/mpeg", sent.mimeType?.toString())
        assertTrue(DownloadManager.isRequested(episode))
        waitFor { DownloadManager.getProgress(episode) == 25f }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // At least one notification must show the episode's title with progress 25, the value
        // derived from the shadow's byte counts.
        assertTrue(notifications.any {
            it.extras.getString(Notification.EXTRA_TITLE) == "Episode one" && it.extras.getInt(Notification.EXTRA_PROGRESS) == 25
        })
    }

    @Test
    fun completionMarksContentDownloadedWithItsFile() {
        val episode = Episode("Episode two")
        startRunning(episode)

        val sent = shadowOf(androidDm.getRequest(0))
        // The file is written where the request said to save it, with its folders created, before
        // the status turns successful. This gives the completed download a file to point the
        // content at.
        File(sent.destination.path!!).apply { parentFile!!.mkdirs(); writeText("mp3") }
        sent.status = STATUS_SUCCESSFUL
        waitFor { DownloadManager.isContentDownloaded(episode) }

        assertEquals(sent.destination, episode.downloadFileUri)
        assertEquals(sent.destination.toString(), DownloadManager.getMetadataFor(episode)?.uriForContent)
        // META_DATA_UPDATED is waited for on its own rather than assumed present once
        // isContentDownloaded turns true.
        waitFor { DownloadEventType.META_DATA_UPDATED in events }
        assertTrue(DownloadEventType.COMPLETE_SUCCESS in events)
        assertFalse(DownloadManager.isRequested(episode))
    }

    @Test
    fun cancelAndDeleteLeaveNoMetadata() {
        val running = Episode("Episode three")
        val request = startRunning(running)
        DownloadManager.cancel(request)
        waitFor { DownloadEventType.CANCELED in events }
        // Cancelling removes the request from Android's DownloadManager, leaves the content not
        // requested and records no metadata for it.
        assertEquals(0, androidDm.requestCount)
        assertFalse(DownloadManager.isRequested(running))
        assertNull(DownloadManager.getMetadataFor(running))

        val file = File(app.filesDir, "four.mp3").apply { writeText("mp3") }
        // Content with a file already on disk is added to the metadata directly, without a
        // download. Deleting it then removes both the file and its entry, leaving the metadata
        // empty.
        val downloaded = Episode("Episode four").apply { downloadFileUri = Uri.fromFile(file) }
        DownloadManager.addToMetadata(listOf(downloaded))
        assertTrue(DownloadManager.isContentDownloaded(downloaded))
        DownloadManager.deleteDownload(AIMDownloadRequest(null, content = downloaded))
        assertFalse(DownloadManager.isContentDownloaded(downloaded))
        assertFalse(file.exists())
        assertTrue(DownloadManager.getMetadata()!!.isEmpty())
    }
}
