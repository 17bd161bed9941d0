/*
 * Tests the on-demand screens against the ScreenFeeds helper, which provides the application and a
 * local server with channels and episodes. Each test opens ATOnDemandActivity on feature 0, either
 * on the channel list or directly on a channel, and lays a list out at a fixed 1080×1920 size so
 * its rows exist as child views. The tests then act on those rows: opening channels, playing
 * episodes, pull-to-refresh, downloading and deleting, search, sharing, and locked content.
 * Playback is checked through the service intent the app starts; where progress matters, that
 * intent is fed to the helper's bound on-demand service. tearDown clears download metadata, logs
 * out and shuts the helper down so no state passes between tests.
 */
package com.renvolia.apptemplate.controller.activity.od

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.FirebaseApp
import com.renvolia.apptemplate.R
import com.renvolia.apptemplate.controller.activity.ScreenFeeds
import com.renvolia.apptemplate.controller.activity.login.loginsignup.ATLoginSignUpActivity
import com.renvolia.framework.firebaseauth.AFBAuth
import com.renvolia.framework.player.PlayerTestSupport
import com.google.firebase.auth.FirebaseAuth
import com.renvolia.apptemplate.controller.adapter.od.ATOnDemandAdapter
import com.renvolia.apptemplate.model.od.ATODFeed
import com.renvolia.apptemplate.model.startup.ATStartup
import com.renvolia.framework.download.DownloadManager
import com.renvolia.framework.download.DownloadService
import fr.beltetia.sweetfm.LocalDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ATOnDemandActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own helper and server.
     */
    private val feeds = ScreenFeeds()
    private val app = feeds.app

    @After
    fun tearDown() {
        DownloadManager.clearDown()
        AFBAuth.getInstance().logout()
        feeds.shutdown()
    }

    /**
     * With the default channel_idx of -1 the activity shows the channel list (recyclerChannels);
     * passing 0 opens channel 0's episodes directly (recyclerOnDemand), as the tests below rely
     * on.
     */
    private fun open(type: Class<out ATOnDemandActivity>, channelIdx: Int = -1) = Robolectric.buildActivity(type,
        Intent(app, type).putExtra("feature_idx", 0).putExtra("channel_idx", channelIdx)).setup().get()

    /**
     * Idling first lets posted adapter updates land. The exact measure and layout then make the
     * list create its row views. Only rows laid out on screen are returned, so indexes are child
     * positions, not adapter positions.
     */
    private fun rows(list: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The !! makes a row without a title view fail at once rather than compare against null.
     */
    private fun title(row: View) = row.findViewById<TextView>(R.id.txtVwTitle)!!.text.toString()

    /**
     * Polls for at most 5 s of wall time. Each round sleeps 20 ms and advances the main looper 20
     * ms, so both background threads and posted UI work make progress. The final assert evaluates
     * the condition once more, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(condition())
    }

    @Test
    fun channelListOpensTheChannelsEpisodes() {
        val activity = open(ATOnDemandActivity::class.java)
        val channels = rows(activity.findViewById<RecyclerView>(R.id.recyclerChannels)!!)
        // The second channel row is expected to be titled News, while the first row is the one
        // opened.
        assertEquals("News", channels[1].findViewById<TextView>(R.id.txtVwChannelTitle)!!.text.toString())
        channels[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val episodes = rows(activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!)
        assertEquals(listOf("Monday show", "Tuesday show"), episodes.map { title(it) })
        // The header subtitle counts the channel's episodes, here two.
        assertEquals("2 episodes", activity.findViewById<TextView>(R.id.txtVwSubTitle)!!.text.toString())
    }

    @Test
    fun channelListOpensAChannelAgainAfterGoingBack() {
        val activity = open(ATOnDemandActivity::class.java)
        rows(activity.findViewById<RecyclerView>(R.id.recyclerChannels)!!)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back returns from the episode list to the channel list within the same activity, which
        // is why the lists are looked up again by id afterwards.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        rows(activity.findViewById<RecyclerView>(R.id.recyclerChannels)!!)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val episodes = rows(activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!)
        assertEquals(listOf("Monday show", "Tuesday show"), episodes.map { title(it) })
    }

    @Test
    fun playingAnEpisodeStartsTheOnDemandService() {
        val activity = open(ATOnDemandActivity::class.java, 0)
        rows(activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!)[1].findViewById<View>(R.id.imgBtOdPlay)!!.performClick()
        // The last service started carries the play action, and the application records row 1's
        // episode as current.
        assertEquals("fr.beltetia.sweetfm.action.PLAY", shadowOf(app).allStartedServices.last().action)
        assertEquals("Tuesday show", app.currentOnDemand.title)
    }

    @Test
    fun lockedEpisodeOpensTheLoginScreenUntilLoggedInThenPlays() {
        // Marking feature 0 as LOCKED makes its episodes require a login before they play.
        app.getFeature(0).loginFeatureVisiblity = ATStartup.LoginFeatureVisibility.LOCKED
        val activity = open(ATOnDemandActivity::class.java, 0)
        val play = rows(activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!)[1].findViewById<View>(R.id.imgBtOdPlay)!!
        play.performClick()
        assertEquals(ATLoginSignUpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // While locked, the tap only opens the login screen and sets no current episode.
        assertNull(app.currentOnDemand)

        val auth = AFBAuth.getInstance()
        // Signs up a password user, completes the sign-up and verifies the email link; only after
        // all three does the application report a Firebase login. The same play button view is
        // then tapped again without reopening the screen.
        auth.loginSignUpUser(auth.afbUser.apply { provider = "password"; email = "od@example.com"; password = "secret1" }, null)
        shadowOf(Looper.getMainLooper()).idle()
        auth.completeSignUpForAFBUser(auth.afbUser)
        FirebaseAuth.getInstance().verifyEmailLink("od@example.com")
        assertTrue(app.isFirebaseLoggedIn)
        play.performClick()
        assertEquals("fr.beltetia.sweetfm.action.PLAY", shadowOf(app).allStartedServices.last().action)
        assertEquals("Tuesday show", app.currentOnDemand.title)
    }

    @Test
    fun playingRowShowsItsProgressAndFollowsNextAndPrevious() {
        // The helper's service is bound before the screen opens; it is the object the started play
        // intent is fed to, which runs playback and reports progress to the rows.
        val service = feeds.bindOnDemandService()
        val activity = open(ATOnDemandActivity::class.java, 0)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!
        fun subTitle(i: Int) = rows(list)[i].findViewById<TextView>(R.id.txtVwSubTitle)!!.text.toString()

        rows(list)[1].findViewById<View>(R.id.imgBtOdPlay)!!.performClick()
        // Robolectric records started services without running them, so the last started intent is
        // handed to the service controller as onStartCommand with flags 0 and startId 1.
        service.withIntent(shadowOf(app).allStartedServices.last()).startCommand(0, 1)
        // The pattern needs a non-zero percentage: "37%" matches, "0%" does not, so this proves
        // playback moved.
        waitFor { subTitle(1).matches(Regex("[1-9][0-9]*%")) }
        app.onDemandServiceBinder.next() // the list is handed over newest first
        assertEquals("Monday show", app.currentOnDemand.title)
        // The percentage follows the playing episode: after next it shows on row 0 and leaves row
        // 1, and after previous it moves back.
        waitFor { subTitle(0).endsWith("%") && !subTitle(1).endsWith("%") }
        app.onDemandServiceBinder.previous()
        waitFor { subTitle(1).endsWith("%") && !subTitle(0).endsWith("%") }
        app.onDemandServiceBinder.stopStreaming()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } // the player lets go of its connection
    }

    @Test
    fun pullToRefreshReloadsTheChannel() {
        val activity = open(ATOnDemandActivity::class.java, 0)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.sTROnDemand)!!
        // The helper now serves a third show, but the list keeps its two rows until the refresh
        // reloads it.
        feeds.shows = arrayOf("Monday show", "Tuesday show", "Wednesday show")
        // Lays the list out before the gesture so the swipe layout has a size to drag within.
        rows(list)
        // Each event is obtained with down and event times of 0 at a fixed x of 500.
        fun touch(action: Int, y: Float) = swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 500f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        // A long downward drag from y 110 in 50-px steps: 110, 160, and so on up to 1460.
        for (y in 110..1500 step 50) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1500f)
        assertTrue(swipe.isRefreshing)
        // the spinner's animation, which Robolectric doesn't run, ends by calling the fragment's listener
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh listener reloads asynchronously and clears the spinner when done; after that
        // the list must show all three shows in order.
        waitFor { !swipe.isRefreshing }
        assertEquals(listOf("Monday show", "Tuesday show", "Wednesday show"), rows(list).map { title(it) })
    }

    @Test
    fun episodeDownloadedFromItsRowIsListedFromTheMenuAndPlaysFromItsFile() {
        LocalDevice.downloads(app)
        ATODFeed.startObservingDownloadMetadata() // as start-up does
        val service = feeds.bindOnDemandService()
        val activity = open(ATOnDemandActivity::class.java, 0)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!
        rows(list)[0].findViewById<View>(R.id.btnDownload)!!.performClick()
        // The first tap on download only asks for WRITE_EXTERNAL_STORAGE. The test grants it and
        // replays the result with the same request code, as the system would.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The action is the service class name joined with the start-download constant. Creating
        // and binding the service with it is what gets the queued download sent on.
        val bind = Intent(app, DownloadService::class.java).setAction(DownloadService::class.java.name + DownloadService.ACTION_START_DOWNLOAD)
        Robolectric.buildService(DownloadService::class.java, bind).create().bind()

        // Android's DownloadManager fetches the file
        val androidDm = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        // Waits until exactly one request has reached Android's DownloadManager shadow.
        waitFor { androidDm.requestCount == 1 }
        val sent = shadowOf(androidDm.getRequest(0))
        // The request must target the local server's file for episode 0, with the src=app query
        // kept.
        assertEquals("http://127.0.0.1:${feeds.server.port}/0.wav?src=app", sent.uri.toString())
        // Writes a short WAV file where the request said it would go, creating parent folders
        // first, then marks the request successful so the app can record the episode as
        // downloaded.
        File(sent.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(PlayerTestSupport.wav(4, 8000)) }
        sent.status = android.app.DownloadManager.STATUS_SUCCESSFUL
        // Row 0's item is fetched from the adapter, so the wait checks the same object the row
        // shows.
        waitFor { DownloadManager.isContentDownloaded((list.adapter as ATOnDemandAdapter).getItem(0)) }

        activity.findViewById<View>(R.id.imgBtnFilterDownload)!!.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The default of 0 makes a missing extra fail; the downloads screen must get feature_idx
        // -1.
        assertEquals(-1, started.getIntExtra("feature_idx", 0))
        val downloads = Robolectric.buildActivity(ATOnDemandDownloadsActivity::class.java, started).setup().get()
        // single() fails unless the downloads screen lists exactly one row.
        val row = rows(downloads.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!).single()
        assertEquals("Monday show", title(row))
        // Drains every request the server has recorded so far; takeRequest with a zero timeout
        // returns null once none are left.
        while (feeds.server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
        row.findViewById<View>(R.id.imgBtOdPlay)!!.performClick()
        service.withIntent(shadowOf(app).allStartedServices.last()).startCommand(0, 1)
        // A position above 0 shows the downloaded episode is really playing.
        waitFor { app.onDemandServiceBinder.position > 0 }
        app.onDemandServiceBinder.stopStreaming()
        // No new request reached the server during playback, so the episode played from its file.
        assertNull(feeds.server.takeRequest(0, TimeUnit.SECONDS))
    }

    @Test
    fun searchOpensTheResultsOfTheQuery() {
        val activity = open(ATOnDemandActivity::class.java, 0)
        // Depth-first search from the given view for the first SearchView; returns null when none
        // is found.
        fun find(view: View): SearchView? = view as? SearchView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        // Passing true submits the query, which is what starts the results activity.
        find(activity.window.decorView)!!.setQuery("rock", true)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("rock", started.getStringExtra("query"))
        val results = Robolectric.buildActivity(ATODSearchResultsActivity::class.java, started).setup().get()
        val list = results.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!
        // Results load asynchronously; the wait ends once the adapter holds the one expected item.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("Found rock", title(rows(list)[0]))
    }

    @Test
    fun downloadRowFollowsItsProgressAndCancelsWhileADownloadedEpisodeDeletes() {
        LocalDevice.downloads(app)
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        // Takes the second episode of feature 0's first channel and makes it downloaded by
        // pointing it at a small file and adding it to the download metadata.
        val downloaded = ATODFeed.getItemsForChannel(app.getFeature(0), app.getFeature(0).feeds[0])[1]
        val file = File(app.filesDir, "t.mp3").apply { writeText("mp3") }
        downloaded.downloadedFileUri = Uri.fromFile(file)
        DownloadManager.addToMetadata(listOf(downloaded))
        waitFor { DownloadManager.isContentDownloaded(downloaded) }
        val activity = open(ATOnDemandActivity::class.java, 0)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!
        fun button(i: Int) = rows(list)[i].findViewById<View>(R.id.btnDownload)!!
        fun subTitle(i: Int) = rows(list)[i].findViewById<TextView>(R.id.txtVwSubTitle)!!.text.toString()

        // On an episode that is already downloaded, the button deletes: both the metadata entry
        // and the file must go.
        button(1).performClick()
        waitFor { !DownloadManager.isContentDownloaded(downloaded) && !file.exists() }

        button(0).performClick()
        Robolectric.buildService(DownloadService::class.java, Intent(app, DownloadService::class.java)
            .setAction(DownloadService::class.java.name + DownloadService.ACTION_START_DOWNLOAD)).create().bind()
        val androidDm = shadowOf(app.getSystemService(android.app.DownloadManager::class.java))
        waitFor { androidDm.requestCount == 1 }
        // A running request with 50 of 200 bytes received should show as 50 / 200 = 25% in row 0's
        // subtitle.
        shadowOf(androidDm.getRequest(0)).apply { status = android.app.DownloadManager.STATUS_RUNNING; totalSize = 200; bytesSoFar = 50 }
        waitFor { subTitle(0) == "25%" }
        // A second tap while the download is running cancels it: the request leaves Android's
        // manager, the percentage goes, and no request remains for the item.
        button(0).performClick()
        waitFor { androidDm.requestCount == 0 && !subTitle(0).endsWith("%") }
        assertEquals(null, DownloadManager.getRequestForContent((list.adapter as ATOnDemandAdapter).getItem(0)))
    }

    @Test
    fun shareSendsTheEpisodesDynamicLink() {
        FirebaseApp.initializeApp(app)
        // The dynamic link settings are put on the start-up before the screen opens, so sharing
        // uses them.
        app.startup.dynamicLink = ATStartup.DynamicLink().apply { domainPrefix = "https://sweet.page.link"; fallbackUrl = "https://sweetfm.fr" }
        val activity = open(ATOnDemandActivity::class.java, 0)
        rows(activity.findViewById<RecyclerView>(R.id.recyclerOnDemand)!!)[0].findViewById<View>(R.id.btnShare)!!.performClick()
        // The share tap starts a chooser, and the text to send sits in the intent wrapped in
        // EXTRA_INTENT.
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is the title, a space, then the link. The guid is percent-encoded twice: the
        // space becomes %20, and inside the encoded parameter that becomes %2520, with = as %3D.
        // The first argument shows the text when the check fails.
        assertTrue(text, text.startsWith("Monday show https://sweet.page.link?") && text.contains("guid%3DMonday%2520show"))
    }
}
