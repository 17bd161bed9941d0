/*
 * Exercises the app core end to end against a MockWebServer: startup configuration, station choice
 * and switching, track and schedule timing, content feeds and searches, location-based station
 * choice, and URL placeholders. serve installs a dispatcher that answers each path and records it.
 * setUp routes the shared feed client to that server by rewriting the configured back-end host.
 * startCore runs the app's startup and waits for STATUS_INITIALISED. The core and its repos are
 * objects that outlive a test, so setUp and tearDown clear them. Tests then wait on repo state
 * with await, which pumps the main looper while background loads finish.
 */
package com.renvolia.templateapp.core

import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Observer
import com.renvolia.framework.base.player.AIMAudioEvent
import com.renvolia.framework.core.Core
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.androidauto.App
import com.renvolia.templateapp.androidauto.R
import com.renvolia.templateapp.androidauto.StartupHelper
import com.renvolia.templateapp.autmotiveservicelib.model.AndroidAutoRepo
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.news.NewsFeedRepo
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.core.youtube.YouTubeFeedRepo
import fr.beltetia.sweetfm.LocalDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TemplateAppCoreTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests write current_station_id here before startup to choose the stored station.
     */
    private val settings = app.getSharedPreferences("settings", 0)
    /**
     * The paths the server answered, in order. A test uses this to prove a switch fetched the new
     * station's feed.
     */
    private val requested = ArrayList<String>()

    /**
     * Station JSON with one rss feature whose single feed is served from its own path. For
     * example, station("a") loads /news-a.xml, which falls through to the default one-item RSS.
     */
    private fun station(id: String) = """{"id":"$id","name":"Station $id","features":[{"type":"rss","id":"news-$id",
        "numFeedsToLoadAtStartup":2,"feeds":[{"id":"f-$id","title":"News","url":"${server.url("/news-$id.xml")}"}]}]}"""

    /**
     * A null startup makes /startup.json answer 500, which the fallback test relies on to get the
     * bundled startup.
     */
    private fun serve(startup: String?, feeds: Map<String, String> = emptyMap()) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requested.add(request.path!!)
                // Matching is on the exact path with its query, so a search such as /rss?q=jazz
                // needs its own key. Any other path gets a one-item RSS titled Flash.
                return when (request.path) {
                    "/android_config.xml" -> MockResponse().setBody(app.resources.openRawResource(R.raw.android_config).bufferedReader().readText())
                    "/startup.json" -> startup?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
                    "/languages.json" -> MockResponse().setBody("""{"languages":[{"code":"fr","strings":{"cancel":"Annuler"}}]}""")
                    in feeds -> MockResponse().setBody(feeds[request.path]!!)
                    else -> MockResponse().setBody("<rss><channel><item><title>Flash</title><guid>1</guid></item></channel></rss>")
                }
            }
        }
    }

    /**
     * Polls every 10 ms for up to 20 s, idling the main looper each time so posted callbacks run.
     * The final assert fails the test if done never became true.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Set by the startup callback. startCore waits until it is non-null.
     */
    private var reported: StartupHelper.StartupCallback.Status? = null

    // the car's start of the app (ATAndroidAutoService.initialiseApp): its configuration, core feeds and the station's content feeds
    private fun startCore() {
        App.init(app)
        App.instance!!.startup(object : StartupHelper.StartupCallback {
            override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) { reported = status }
        }, Core, Player)
        await { reported != null }
        // Any other status fails here, so every test begins from an initialised core.
        assertEquals(StartupHelper.StartupCallback.Status.STATUS_INITIALISED, reported)
    }

    @Before
    fun setUp() { // the core is an object: an earlier test class may have left it running
        listOf(ScheduleFeedRepo, TracksFeedRepo, TemplateAppCore).forEach { LocalDevice.dropStalePosts(it) }
        Core.clearDown()
        TemplateAppCore.clearDown()
        // the device's part: a new process, and the configuration's back end (http://localhost:8080) is the test server on this host
        LocalDevice.startProcess(app)
        // Base URL without its trailing slash, so replacing the configured host leaves each path's
        // own leading slash in place.
        val host = server.url("").toString().trimEnd('/')
        FeedProvider.staticClient = OkHttpClient.Builder().addInterceptor {
            // The rewrite is a plain string replace on the whole URL, so only URLs naming the
            // configured host are redirected.
            it.proceed(it.request().newBuilder().url(it.request().url.toString().replace("http://localhost:8080", host)).build())
        }.build()
    }

    @After
    fun tearDown() {
        TemplateAppCore.clearCurrentStation()
        AndroidAutoRepo.clearDown()
        Core.clearDown()
        App.instance = null
        // A plain client again, so later tests don't send requests to this server once it is shut
        // down.
        FeedProvider.staticClient = OkHttpClient()
        server.shutdown()
    }

    @Test
    fun initChoosesStoredStationAndSwitchSwapsContentFeeds() {
        serve("""{"languageCode":"fr","stations":[${station("a")},${station("b")}]}""")
        // Station b is stored even though a comes first in the startup, so startup has to honour
        // the stored choice.
        settings.edit().putString("current_station_id", "b").commit()
        startCore()
        // The fr strings from /languages.json apply because the startup names languageCode fr.
        assertEquals("Annuler", LanguagesFeedRepo.strings.cancel)
        assertEquals("b", TemplateAppCore.getCurrentStation()?.stationId)

        var switched: Boolean? = null
        TemplateAppCore.switchStationTo("a") { switched = it }
        await { switched != null }
        assertEquals(true, switched)
        // The switch has to fetch station a's own news feed, not just change the current id.
        assertTrue(requested.contains("/news-a.xml"))
        // The stored choice follows the switch, ready for the next startup.
        assertEquals("a", settings.getString("current_station_id", null))
    }

    @Test
    fun initFallsBackToBundledStartupAndPrimaryStation() {
        // With /startup.json failing, the station expected comes from the app's bundled startup,
        // as its primary station.
        serve(null)
        startCore()
        assertEquals("sweetfm", TemplateAppCore.getCurrentStation()?.stationId)
        assertEquals("Sweet FM", TemplateAppCore.getCurrentStation()?.getTitle())
    }

    /**
     * Date-time with a zone offset, shifted by offsetMin minutes from now. For example, time(-5)
     * is five minutes ago.
     */
    private fun time(offsetMin: Int) =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(System.currentTimeMillis() + offsetMin * 60_000L))

    private fun feature(type: String, extra: String = "") =
        """{"type":"$type","id":"$type","title":"$type","url":"${server.url("/$type")}"$extra}"""

    /**
     * A content feature that loads up to 5 feeds at startup. A search replaces #QUERY# in its
     * searchUrl, so jazz on rss is requested as /rss?q=jazz.
     */
    private fun contentFeature(type: String) = feature(type, ""","numFeedsToLoadAtStartup":5,
        "searchUrl":"${server.url("/$type")}?q=#QUERY#","feeds":[{"id":"$type-f","title":"F","url":"${server.url("/$type")}"}]""")

    @Test
    fun tracksScheduleAndNotificationDetailFollowTimeAndMetadata() {
        // Tracks starting 30 and 5 minutes ago and 6 minutes ahead. The test expects the one from
        // 5 minutes ago to be current, the one from 30 minutes ago to be recently played, and the
        // one ahead to be neither.
        val track = { title: String, start: Int -> """{"title":"$title","artist":"B","time":"${time(start)}","duration":"600"}""" }
        // Every episode lasts 60 minutes. Morning began 10 minutes ago, so it is on now, and Noon
        // starts in 50 minutes, so it is coming up.
        val episode = { title: String, start: Int -> """{"id":"$title","title":"$title","startTime":"${time(start)}","endTime":"${time(start + 60)}"}""" }
        serve("""{"stations":[{"id":"s","name":"Sweet","features":[${feature("tracks", ",\"enableMetadataSync\":true")},${feature("schedule")}]}]}""",
            mapOf("/tracks" to """{"nowplaying":[${track("Old", -30)},${track("Now", -5)},${track("Next", 6)}]}""",
                "/schedule" to """{"episodes":[${episode("Morning", -10)},${episode("Noon", 50)}]}"""))
        startCore()
        TemplateAppCore.switchStationTo("s")
        // All three are loaded asynchronously, so the test waits for each before asserting.
        await { TracksFeedRepo.getCurrentNowPlaying() != null && ScheduleFeedRepo.getShowsComingUp().isNotEmpty() && ScheduleFeedRepo.getCurrentShow() != null }
        assertEquals("Now", TracksFeedRepo.getCurrentNowPlaying()?.title)
        assertEquals(listOf("Old"), TracksFeedRepo.getRecentlyPlayedList().map { it.title })
        assertEquals("Morning", ScheduleFeedRepo.getCurrentShow()?.episodeTitle)
        assertEquals(listOf("Noon"), ScheduleFeedRepo.getShowsComingUp().map { it.episodeTitle })
        // While a track is playing, the notification title is that track's title.
        assertEquals("Now", TemplateAppCore.getCurrentServiceMetaData().messageTitle)

        // The stream's metadata "B - Next" matches artist B and title Next of the upcoming track.
        // The test expects that track to become current before its start time.
        TracksFeedRepo.audioEventReceived(AIMAudioEvent(this, AIMAudioEvent.PlayerEvent.METADATA,
            data = Bundle().apply { putString("metadata_title", "B - Next") }))
        await { TracksFeedRepo.getCurrentNowPlaying()?.title == "Next" }

        // With no track, the title falls back to the current episode and the text to the station
        // name. With no episode as well, only the station name is left, as the title.
        TemplateAppCore.handleCurrentNowPlayingChange(null)
        assertEquals("Morning", TemplateAppCore.getCurrentServiceMetaData().messageTitle)
        assertEquals("Sweet", TemplateAppCore.getCurrentServiceMetaData().messageText)
        TemplateAppCore.handleCurrentEpisodeChange(null)
        assertEquals("Sweet", TemplateAppCore.getCurrentServiceMetaData().messageTitle)
    }

    @Test
    fun stationContentFeedsParseIntoItemsAndSearchesFillQuery() {
        val rss = "<rss><channel><item><title>Item</title><guid>1</guid></item></channel></rss>"
        val yt = """<feed xmlns:yt="y" xmlns:media="m"><entry><yt:videoId>v1</yt:videoId><media:title>Clip</media:title></entry></feed>"""
        serve("""{"stations":[{"id":"s","name":"Sweet","features":[${contentFeature("rss")},${contentFeature("ondemand")},
            ${contentFeature("youtube")},${feature("social")}]}]}""",
            mapOf("/rss" to rss, "/ondemand" to rss, "/youtube" to yt, "/social" to """[{"id":"p1","text":"Hello","type":"twitter"}]""",
                "/rss?q=jazz" to rss, "/ondemand?q=jazz" to rss))
        startCore()
        TemplateAppCore.switchStationTo("s")
        await { SocialFeedRepo.getSocialItemsForFeature("social").isNotEmpty() && YouTubeFeedRepo.getYouTubeItemsForStation("s").isNotEmpty() &&
            NewsFeedRepo.getNewsItemsForStation("s").isNotEmpty() && ODFeedRepo.getODItemsForStation("s").isNotEmpty() }
        // single() also fails if a feed's item arrives twice.
        assertEquals("Item", NewsFeedRepo.getNewsItemsForStation("s").single().theTitle)
        assertEquals("Item", ODFeedRepo.getODItemsForStation("s").single().theTitle)
        assertEquals("Clip", YouTubeFeedRepo.getYouTubeItemsForStation("s").single().item.title)
        assertEquals("Hello", SocialFeedRepo.getSocialItemsForFeature("social").single().text)

        var news: List<NewsItem>? = null
        var od: List<ODItem>? = null
        // Each search fills #QUERY# in that feature's searchUrl, and its callback receives the
        // parsed items.
        TemplateAppCore.startNewsSearch("s", "rss", "jazz") { news = it }
        TemplateAppCore.startODSearch("s", "ondemand", "jazz") { od = it }
        await { news != null && od != null }
        assertEquals(listOf("Item"), news!!.map { it.theTitle })
        assertEquals(listOf("Item"), od!!.map { it.theTitle })
    }

    @Test
    fun searchesSendTheQueryUrlEncoded() {
        val rss = "<rss><channel><item><title>Item</title><guid>1</guid></item></channel></rss>"
        serve("""{"stations":[{"id":"s","name":"Sweet","features":[${contentFeature("rss")},${contentFeature("ondemand")}]}]}""",
            mapOf("/rss" to rss, "/ondemand" to rss, "/rss?q=rock+%26+roll" to rss, "/ondemand?q=rock+%26+roll" to rss))
        startCore()

        var news: List<NewsItem>? = null
        var od: List<ODItem>? = null
        TemplateAppCore.startNewsSearch("s", "rss", "rock & roll") { news = it }
        TemplateAppCore.startODSearch("s", "ondemand", "rock & roll") { od = it }
        await { news != null && od != null }
        assertEquals(listOf("Item"), news!!.map { it.theTitle })
        assertEquals(listOf("Item"), od!!.map { it.theTitle })
    }

    @Test
    fun odFeatureObservedBeforeItsFeedLoadsGetsTheItems() {
        val rss = "<rss><channel><item><title>Item</title><guid>1</guid></item></channel></rss>"
        // Station s has no features, and station t has one on-demand feature with one feed.
        // Storing s means the observer below is attached before t's feed has ever loaded.
        serve("""{"stations":[{"id":"s","name":"Sweet","features":[]},{"id":"t","name":"Two","features":[{"type":"ondemand","id":"od-t",
            "numFeedsToLoadAtStartup":1,"feeds":[{"id":"od-t-f","title":"F","url":"${server.url("/od-t")}"}]}]}]}""",
            mapOf("/od-t" to rss))
        settings.edit().putString("current_station_id", "s").commit()
        startCore()

        var seen: List<ODItem>? = null
        // Observing by feature id before the switch. The test expects the observer to receive the
        // items once switching to t loads them.
        ODFeedRepo.startObservingODForFeature(Observer { seen = it }, "od-t")
        TemplateAppCore.switchStationTo("t")
        await { seen != null }
        assertEquals(listOf("Item"), seen!!.map { it.theTitle })
    }

    @Test
    fun comingUpLeavesOutTheEpisodeThatTookOver() {
        // About 8 s ahead, rounded down to a whole second because the date format drops
        // milliseconds. For example, now = 100.4 s gives 108 s.
        val handover = (System.currentTimeMillis() / 1000 + 8) * 1000
        val at = { offsetS: Int -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(handover + offsetS * 1000L)) }
        val episode = { title: String, start: Int, end: Int -> """{"id":"$title","title":"$title","startTime":"${at(start)}","endTime":"${at(end)}"}""" }
        // A ends at the handover, B fills the hour after it, and C the hour after that.
        serve("""{"stations":[{"id":"s","name":"Sweet","features":[${feature("schedule")}]}]}""",
            mapOf("/schedule" to """{"episodes":[${episode("A", -3600, 0)},${episode("B", 0, 3600)},${episode("C", 3600, 7200)}]}"""))
        startCore()
        await { ScheduleFeedRepo.getCurrentShow()?.episodeTitle == "A" }
        // Sleeps until 500 ms past the handover, so A has ended by the clock. maxOf keeps the
        // sleep from going negative if that moment has already passed.
        Thread.sleep(maxOf(0L, handover + 500 - System.currentTimeMillis()))

        // the schedule feed loads again once A has ended
        val feed = ScheduleFeedRepo.getFeed()!!
        feed.stopFeed()
        // Started on a main-dispatcher coroutine, which runs as await idles the main looper.
        CoroutineScope(Dispatchers.Main).launch { feed.startFeedAsync(this) }
        await { ScheduleFeedRepo.getCurrentShow()?.episodeTitle == "B" }
        // Twenty more looper passes let any work that follows B taking over finish. After that,
        // coming up must hold C alone, without B.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(listOf("C"), ScheduleFeedRepo.getShowsComingUp().map { it.episodeTitle })
    }

    @Test
    fun closestStationToLocationWhenStartupAsksForLocation() {
        // Stations at latitude 50.5 and 43.5, both at longitude 2.5. The point 44.0, 3.0 is 0.5°
        // of latitude from south and 6.5° from north.
        val at = { id: String, lat: Int -> """{"id":"$id","name":"$id","location":{"lat":$lat.5,"lon":2.5}}""" }
        serve("""{"stationSelectionUsesLocation":true,"stations":[${at("north", 50)},${at("south", 43)}]}""")
        startCore()
        assertTrue(TemplateAppCore.stationSelectionUsesLocation())
        val here = Location("").apply { latitude = 44.0; longitude = 3.0 }
        assertEquals("south", TemplateAppCore.getClosestStationForLocation(here))
    }

    @Test
    fun applyDynamicParametersExpandsPlaceholders() {
        val url = URL("http://localhost/s?p=#PLATFORM#&a=#AREANAME#&v=#AREAVALUE#,#AREAVALUE2#&lat=#LAT#&lon=#LONG#")
        // Before startup, only #PLATFORM# and the coordinates are filled: android, and 0.0 with no
        // location. The area placeholders stay as written.
        assertEquals("http://localhost/s?p=android&a=#AREANAME#&v=#AREAVALUE#,#AREAVALUE2#&lat=0.0&lon=0.0", url.applyDynamicParameters())

        serve("""{"area":{"areas":[{"id":"n","name":"North","value":"N1","value2":"N2"}]},"stations":[${station("a")}]}""")
        startCore()
        // With the startup's single area, #AREANAME#, #AREAVALUE# and #AREAVALUE2# become its
        // name, value and value2.
        assertEquals("http://localhost/s?p=android&a=North&v=N1,N2&lat=0.0&lon=0.0", url.applyDynamicParameters())
    }
}
