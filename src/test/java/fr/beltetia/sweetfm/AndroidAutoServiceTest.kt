package fr.beltetia.sweetfm

import android.app.UiModeManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.startup.InitializationProvider
import com.renvolia.framework.androidauto.AndroidAuto
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.core.CoreConfig
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.lifecycle.AppLifecycleManager
import com.renvolia.framework.player.PlayerTestSupport
import com.renvolia.templateapp.androidauto.AutomotiveAppCloseBehaviour
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.player.Player
import com.renvolia.framework.utils.MediaSessionHandler
import com.renvolia.templateapp.androidauto.App
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    @After
    fun tearDown() = server.shutdown()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun raw(id: Int, host: String) = app.resources.openRawResource(id).bufferedReader().readText().replace("http://localhost:8080", host)

    // the car's part: a media browser that connects, browses and sends transport controls
    @Test
    fun theCarConnectsBrowsesTheStationsAndPlaysOne() {
        val host = server.url("").toString().trimEnd('/')
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/android_config.xml" -> MockResponse().setBody(raw(R.raw.android_config, host))
                "/startup.json" -> MockResponse().setBody(raw(R.raw.startup, host))
                "/languages.json" -> MockResponse().setBody("""{"languages":[{"code":"fr","strings":{"android_auto_station_tab":"Radios"}}]}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        shadowOf(app.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_CAR)
        PlayerTestSupport.configure()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fr.beltetia.sweetfm.androidx-startup") // as Android starts the process
        // App.init's set-up, with the configuration on the local server (its cache log needs a logcat this host lacks)
        App.instance = App.AppInstance(app, CoreConfig(logger = Log,
                configFeedConfig = AIMFeedConfig(provider = FeedProvider(ProviderConfig("ConfigFeed", "$host/android_config.xml", R.raw.android_config))),
                lifecycleManager = AppLifecycleManager, appCloseBehaviour = AutomotiveAppCloseBehaviour()), Player.getConfig())

        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
        val service = Robolectric.buildService(AndroidAutoService::class.java, bind).create().get()
        val component = ComponentName(app, AndroidAutoService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(bind))
        var connected = false
        val browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { connected = true }
        }, null)
        browser.connect()
        await { connected }

        val children = HashMap<String, List<MediaBrowserCompat.MediaItem>>()
        val callback = object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) { children[parentId] = items }
        }
        browser.subscribe(browser.root, callback)
        await { children[browser.root] != null }
        assertFalse(MediaSessionHandler.enabled) // the phone's media session hands over to the car
        assertEquals(listOf("MEDIA_ID_STATIONS", "MEDIA_ID_ON_DEMAND"), children[browser.root]!!.map { it.mediaId })
        assertEquals("Radios", children[browser.root]!![0].description.title)

        browser.subscribe("MEDIA_ID_STATIONS", callback)
        await { children["MEDIA_ID_STATIONS"] != null }
        val station = children["MEDIA_ID_STATIONS"]!!.first { it.isPlayable }

        MediaControllerCompat(app, browser.sessionToken).transportControls.playFromMediaId(station.mediaId, null)
        await { Player.getCurrentService() != null }
        assertEquals("Sweet FM", Player.getCurrentService()!!.title)

        service.onAndroidAutoDisconnected() // as the connection monitor reports the car leaving
        assertTrue(MediaSessionHandler.enabled)
    }
}
