package com.renvolia.framework.core.model.config

import android.app.Application
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.core.R
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.OkHttpFeed
import com.renvolia.framework.feed.okhttp.ProviderConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConfigFeedTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun load(path: String) = OkHttpFeed.init(RuntimeEnvironment.getApplication()).let {
        ConfigFeed(AIMFeedConfig(FeedProvider(ProviderConfig("ConfigFeed", server.url(path).toString(), R.raw.android_config))))
    }.also { feed ->
        runBlocking { feed.startFeedSync(this) }
    }.config!!

    @Test
    fun loadsConfigFromTheFeed() {
        server.enqueue(MockResponse().setBody(
            "<config><api startup=\"http://host/startup.json\"/><feed><content_feed_update_rate_seconds>120</content_feed_update_rate_seconds></feed></config>"
        ))
        val config = load("/config.xml")
        assertEquals("http://host/startup.json", config.getValue("api", "startup"))
        assertEquals("120", config.getValue("feed", "content_feed_update_rate_seconds"))
        assertTrue(config.hasValue("api", "startup"))
        assertFalse(config.hasValue("api", "styles"))
    }

    @Test
    fun failingUrlFallsBackToTheBundledConfig() {
        server.enqueue(MockResponse().setResponseCode(404))
        val config = load("/missing.xml")
        assertEquals("3600", config.getValue("feed", "startup_feed_update_rate_seconds"))
    }
}
