/*
 * Tests the car-side media browser service from the car's side. connect() creates the service,
 * points its feeds at a MockWebServer and connects a MediaBrowserCompat. After that, browse()
 * subscribes to a media id and returns its children, and car sends transport controls through the
 * browser's session. The startup served is the bundled one with an extra podcast channel, a copy
 * of that feature as Replays, and a second station copied from the first. The player's media
 * session, Player, the repos and the shared HTTP client outlive a test, so tearDown unbinds the
 * service, releases the session and clears the static fields that hold state. The tests cover
 * browsing, playback, voice search, return to live and the phone handing its session over.
 */
package fr.beltetia.sweetfm

import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.startup.InitializationProvider
import com.renvolia.framework.androidauto.AndroidAuto
import com.renvolia.framework.androidauto.QueueHelper
import com.renvolia.apptemplate.controller.ATApplication
import com.renvolia.framework.base.player.SourceType
import com.renvolia.framework.player.StreamingServiceBinder
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.player.Player
import com.renvolia.framework.player.PlayerTestSupport
import com.renvolia.framework.player.mediasession.MediaSessionHandler as PlayerSession
import com.renvolia.framework.utils.MediaSessionHandler
import com.renvolia.templateapp.autmotiveservicelib.model.AndroidAutoRepo
import com.renvolia.templateapp.core.TemplateAppCore
import java.io.File
import com.renvolia.templateapp.androidauto.App
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import com.renvolia.templateapp.core.od.ODFeedRepo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidAutoServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    private lateinit var service: AndroidAutoService
    private lateinit var browser: MediaBrowserCompat
    /**
     * One bind intent, with the media browser service action, is used to create, bind and unbind
     * the service.
     */
    private val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
    /**
     * Reflective handle on the player's static mSession field. get(null) reads it because the
     * field is static.
     */
    private val playerSession = PlayerSession::class.java.getDeclaredField("mSession").apply { isAccessible = true }
    /**
     * A new controller on each use. It needs connect() first, because browser is set there.
     */
    private val car get() = MediaControllerCompat(app, browser.sessionToken).transportControls

    @After
    fun tearDown() {
        service.onUnbind(bind) // the car leaves
        Player.clearDown()
        AndroidAutoRepo.clearDown()
        // A fresh empty queue, so the next test doesn't see this one's queue.
        AndroidAuto.nowPlayingQueue = QueueHelper.QueueWrapper()
        // what the next test, a new process, has not: the player's media session (made once per process), service and station
        (playerSession.get(null) as MediaSessionCompat).release()
        // Both static fields are set to null through reflection, so the next test starts without
        // them.
        listOf(playerSession, Player::class.java.getDeclaredField("currentService").apply { isAccessible = true }).forEach { it.set(null, null) }
        TemplateAppCore.clearCurrentStation()
        App.instance = null
        // A plain client again, so later tests don't send requests to this server after shutdown.
        FeedProvider.staticClient = OkHttpClient()
        server.shutdown()
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * A raw resource read as text, with the configured back-end host replaced by the test
     * server's.
     */
    private fun raw(id: Int, host: String) = app.resources.openRawResource(id).bufferedReader().readText().replace("http://localhost:8080", host)

    // the car's part: a media browser that connects to the service, with the feeds on the local server (two stations)
    private fun connect() {
        val host = server.url("").toString().trimEnd('/')
        val startup = JSONObject(raw(R.raw.startup, host))
        val features = startup.getJSONArray("stations").getJSONObject(0).getJSONArray("features")
        // Index 5 of the first station's features is the one taken here as podcasts. It gains a
        // second feed, Le soir, after its original channel.
        val podcasts = features.getJSONObject(5)
        podcasts.getJSONArray("feeds").put(JSONObject().put("id", "soir").put("title", "Le soir").put("url", "$host/feeds/podcast_soir.xml"))
        // A copy made through toString, so it carries the added feed without sharing the object.
        // Renamed Replays, it becomes a second on-demand feature listed after the original.
        features.put(JSONObject(podcasts.toString()).put("id", "replays").put("title", "Replays"))
        // A deep copy of the first station made after those edits, so the second station also has
        // both on-demand features, under its own id and name.
        startup.getJSONArray("stations").put(JSONObject(startup.getJSONArray("stations").getJSONObject(0).toString()).put("id", "sweetfm2").put("name", "Sweet FM 2"))
        // One podcast file, read relative to the working directory, with its links pointed at the
        // test server.
        val podcast = File("stubs/localserver/files/feeds/podcast.xml").readText().replace("http://localhost:8080", host)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/android_config.xml" -> MockResponse().setBody(raw(R.raw.android_config, host))
                request.path == "/startup.json" -> MockResponse().setBody(startup.toString())
                request.path == "/languages.json" -> MockResponse().setBody("""{"languages":[{"code":"fr","strings":{"android_auto_station_tab":"Radios"}}]}""")
                // Every /feeds/podcast path, including the added /feeds/podcast_soir.xml, gets
                // that same file. Any other unknown path is a 404.
                request.path!!.startsWith("/feeds/podcast") -> MockResponse().setBody(podcast)
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Car UI mode is set before the service is created.
        shadowOf(app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_CAR)
        val cm = app.getSystemService(ConnectivityManager::class.java)!! // the device is on wifi
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fr.beltetia.sweetfm.androidx-startup") // as Android starts the process
        // the car side's back end (res/values/templateapp_androidauto.xml) is the test server on this host
        FeedProvider.staticClient = OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().url(it.request().url.toString().replace("http://localhost:8080", host)).build()) }.build()

        service = Robolectric.buildService(AndroidAutoService::class.java, bind).create().get()
        LocalDevice.deliverControllerCommands(playerSession.get(null) as MediaSessionCompat)
        val component = ComponentName(app, AndroidAutoService::class.java)
        // bindService calls for this component get the binder from onBind, so MediaBrowserCompat
        // connects in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(bind))
        var connected = false
        browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null)
        browser.connect()
        // connect() returns only after onConnected, so browser.root and the session token are
        // ready for the tests.
        await { connected }
    }

    /**
     * Waits for the first onChildrenLoaded and leaves the subscription in place. Only null is
     * waited on, so an empty list still counts as loaded.
     */
    private fun browse(parentId: String): List<MediaBrowserCompat.MediaItem> {
        var children: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) { children = items }
        })
        await { children != null }
        return children!!
    }

    @Test
    fun theCarConnectsBrowsesTheStationsAndPlaysOne() {
        connect()
        val root = browse(browser.root)
        assertFalse(MediaSessionHandler.enabled) // the phone's media session hands over to the car
        // The root offers exactly two entries, stations then on demand, in that order.
        assertEquals(listOf("MEDIA_ID_STATIONS", "MEDIA_ID_ON_DEMAND"), root.map { it.mediaId })
        // The stations tab title comes from the fr strings served as /languages.json.
        assertEquals("Radios", root[0].description.title)
        val stations = browse("MEDIA_ID_STATIONS")
        assertEquals(listOf("Sweet FM", "Sweet FM 2"), stations.map { it.description.title })

        val live = browse(stations[1].mediaId!!).first { it.isPlayable } // the second station's directory: live first
        car.playFromMediaId(live.mediaId, null)
        // Playing from a media id should make the second station current in the player.
        await { Player.getCurrentService()?.title == "Sweet FM 2" }
        assertTrue(TemplateAppCore.isCurrentStation("sweetfm2"))
        PlayerTestSupport.bindPlayerService() // Android's part: the player's service, started by the app
        val shown = MediaControllerCompat(app, browser.sessionToken)
        // Metadata is delivered on every poll, not only once, so whatever the session holds at
        // that moment reaches the controller.
        await { LocalDevice.deliverMetadata(playerSession.get(null) as MediaSessionCompat, shown); shown.metadata?.description?.title == "Sweet FM 2" } // the car shows the station's title
        val queue = AndroidAuto.nowPlayingQueue.playingQueue!!
        // The queue entry at the current index has to be the station that is playing.
        assertEquals("Sweet FM 2", queue[AndroidAuto.mCurrentIndexOnQueue].description.title)
    }

    @Test
    fun theCarBrowsesOnDemandFeaturesChannelsAndEpisodes() {
        connect()
        browse(browser.root)
        await { ODFeedRepo.getODItems().any { it.theTitle == "Le matin du 1er janvier" } } // the station's episodes have loaded
        val station = browse("MEDIA_ID_ON_DEMAND").first()
        val features = browse(station.mediaId!!)
        // Replays is the copy made in connect(), listed after the original feature.
        assertEquals(listOf("Podcasts", "Replays"), features.map { it.description.title })
        val channels = browse(features[0].mediaId!!)
        // The original channel first, then the one added in connect().
        assertEquals(listOf("Le matin", "Le soir"), channels.map { it.description.title })
        val episodes = browse(channels[0].mediaId!!)
        assertEquals("Le matin du 1er janvier", episodes[0].description.title)
        // Episodes are leaves the car can play, not directories.
        assertTrue(episodes.all { it.isPlayable })
    }

    @Test
    fun theCarsVoiceSearchPlaysTheBestMatch() {
        connect()
        browse(browser.root)
        assertNotEquals("Sweet FM 2", Player.getCurrentService()?.title)
        // A search by station name should play that station and make it the current station.
        car.playFromSearch("Sweet FM 2", null)
        await { Player.getCurrentService()?.title == "Sweet FM 2" }
        assertTrue(TemplateAppCore.isCurrentStation("sweetfm2"))
        car.skipToNext() // the next result in the car's queue of results
        // Skipping next should play the second search result.
        await { Player.getCurrentService()?.title == AndroidAutoRepo.getSearchResults()!![1].getTitle() }
        await { ODFeedRepo.getODItems().any { it.theTitle == "Le matin du 1er janvier" } } // the station's episodes have loaded
        car.playFromSearch("Le matin du 1er janvier", null)
        // Searches also match on-demand episodes once they have loaded, which is why the test
        // waits for them first.
        await { Player.getCurrentService()?.title == "Le matin du 1er janvier" }
        car.playFromSearch("zzz", null)
        // A query with no match should lead to spoken feedback, so the test waits for a speech
        // engine to exist.
        await { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        speech.onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine is ready
        // The text is read after the simulated init, so the spoken message is checked once the
        // engine is ready.
        assertEquals("No results found for zzz", speech.lastSpokenText)
    }

    @Test
    fun returnToLiveDuringAnEpisodeGoesBackToTheStationStream() {
        connect()
        browse(browser.root)
        val feature = browse(browse("MEDIA_ID_ON_DEMAND").first().mediaId!!).first()
        await { ODFeedRepo.getODItems().any { it.theTitle == "Le matin du 1er janvier" } } // the station's episodes have loaded
        val episode = browse(browse(feature.mediaId!!).first().mediaId!!).first()
        car.playFromMediaId(episode.mediaId, null)
        // The episode plays as an on-demand source, and returning to live should switch back to
        // the live type.
        await { Player.getCurrentSource()?.sourceType == SourceType.IP_OD }
        car.sendCustomAction(AutoLibService.CUSTOM_ACTION_RETURN_TO_LIVE, null)
        await { Player.getCurrentSource()?.sourceType == SourceType.IP }
        assertEquals(AndroidAutoRepo.getCurrentStation()!!.name, Player.getCurrentService()!!.title) // the last station played
    }

    @Test
    fun carConnectStopsThePhonePlaybackAndSessionAndDisconnectGivesThemBack() {
        val phoneApp = ATApplication.getInstance()
        MediaSessionHandler::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) // an earlier test's
        val phone = MediaSessionHandler.getInstance(phoneApp)
        val phoneSession = MediaSessionHandler::class.java.getDeclaredField("mSession").apply { isAccessible = true }.get(phone) as MediaSessionCompat
        val bind = Intent(app, StreamingService::class.java)
        // The streaming service is created directly and the phone app is given its binder, so
        // startStreaming has a service to use.
        phoneApp.streamingServiceBinder = (Robolectric.buildService(StreamingService::class.java, bind).create().get().onBind(bind) as StreamingServiceBinder)
                .apply { streamUrlHQ = "http://127.0.0.1:9/live" }
        phone.setActive()
        phoneApp.startStreaming()
        // Before the car connects, the phone has to be playing with its session active.
        assertTrue(phoneApp.isPlaying && phoneSession.isActive)

        connect()
        browse(browser.root)
        // Connecting and browsing from the car has to stop the phone's playback, deactivate its
        // session and disable its handler.
        assertFalse(phoneApp.isPlaying || phoneSession.isActive || MediaSessionHandler.enabled)
        service.onAndroidAutoDisconnected()
        phone.setActive()
        // After the car disconnects, setActive should both re-enable the handler and activate the
        // phone session again.
        assertTrue(MediaSessionHandler.enabled && phoneSession.isActive)
    }
}
