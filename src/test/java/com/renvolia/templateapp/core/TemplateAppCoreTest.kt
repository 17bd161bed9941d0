package com.renvolia.templateapp.core

import android.app.Application
import android.os.Looper
import com.renvolia.framework.base.core.AIMAppConfigType
import com.renvolia.framework.feed.okhttp.OkHttpFeed
import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateAppCoreTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val settings = app.getSharedPreferences("core", 0)
    private val requested = ArrayList<String>()

    private fun station(id: String) = """{"id":"$id","name":"Station $id","features":[{"type":"rss","id":"news-$id",
        "numFeedsToLoadAtStartup":2,"feeds":[{"id":"f-$id","title":"News","url":"${server.url("/news-$id.xml")}"}]}]}"""

    private fun serve(startup: String?) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requested.add(request.path!!)
                return when (request.path) {
                    "/startup.json" -> startup?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
                    "/languages.json" -> MockResponse().setBody("""{"languages":[{"code":"fr","strings":{"cancel":"Annuler"}}]}""")
                    else -> MockResponse().setBody("<rss><channel><item><title>Flash</title><guid>1</guid></item></channel></rss>")
                }
            }
        }
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    // as the app's start-up helper does: core feeds, then the core, then the station's content feeds
    private fun startCore() {
        OkHttpFeed.init(app)
        TemplateAppCoreInitializer().create(app)
        val config = object : AIMAppConfigType {
            override fun getValue(section: String, key: String) = server.url("/$key.json").toString()
        }
        TemplateAppCore.init(config, "fr.beltetia.sweetfm", "user", "secret", settings)
        var loaded = false
        CoroutineScope(Dispatchers.Main).launch {
            val wrapper = startFeedsAsync(arrayListOf(LanguagesFeedRepo.feed, StartupFeedRepo.feed))
            for (r in wrapper.channel.openSubscription()) if (wrapper.hasLoadedAllFeeds()) { loaded = true; break }
        }
        await { loaded && StartupFeedRepo.startup != null }
        TemplateAppCore.setCoreInitialised()
    }

    @After
    fun tearDown() {
        TemplateAppCore.clearCurrentStation()
        TemplateAppCore.clearDown()
        server.shutdown()
    }

    @Test
    fun initChoosesStoredStationAndSwitchSwapsContentFeeds() {
        serve("""{"languageCode":"fr","stations":[${station("a")},${station("b")}]}""")
        settings.edit().putString("current_station_id", "b").commit()
        startCore()
        assertEquals("Annuler", LanguagesFeedRepo.strings.cancel)
        assertEquals("b", TemplateAppCore.getCurrentStation()?.stationId)

        var switched: Boolean? = null
        TemplateAppCore.switchStationTo("a") { switched = it }
        await { switched != null }
        assertEquals(true, switched)
        assertTrue(requested.contains("/news-a.xml"))
        assertEquals("a", settings.getString("current_station_id", null))
    }

    @Test
    fun initFallsBackToBundledStartupAndPrimaryStation() {
        serve(null)
        startCore()
        assertEquals("sweetfm", TemplateAppCore.getCurrentStation()?.stationId)
        assertEquals("Sweet FM", TemplateAppCore.getCurrentStation()?.getTitle())
    }

    @Test
    fun applyDynamicParametersExpandsPlaceholders() {
        TemplateAppCoreInitializer().create(app)
        val url = URL("http://localhost/s?p=#PLATFORM#&a=#AREANAME#&lat=#LAT#&lon=#LONG#")
        assertEquals("http://localhost/s?p=android&a=#AREANAME#&lat=0.0&lon=0.0", url.applyDynamicParameters())
    }
}
