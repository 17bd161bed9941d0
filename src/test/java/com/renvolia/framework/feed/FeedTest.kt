/*
 * Loads the config feed over HTTP with basic authentication under each loading strategy. The copy
 * saved on disk by an earlier load is what tells the strategies apart. Every feed is built the
 * same way, so later feeds in a test find the copy that the first one saved.
 */
package com.renvolia.framework.feed

import android.app.Application
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.core.model.config.ConfigFeed
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.FeedProviderHeaderBuilder
import com.renvolia.framework.feed.okhttp.OkHttpFeed
import com.renvolia.framework.feed.okhttp.ProviderConfig
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Each feed sends basic-auth credentials, which the first test finds in the request's
     * Authorization header.
     */
    private fun feed(strategy: LoadingStrategy) = ConfigFeed(
        AIMFeedConfig(
            FeedProvider(
                ProviderConfig(
                    "TestFeed", server.url("/config.xml").toString(),
                    headerBuilder = FeedProviderHeaderBuilder(basicAuthUsername = "user", basicAuthPassword = "secret")
                )
            ), strategy, maxLoadErrors = 0
        )
    )

    private fun startup(feed: ConfigFeed) = feed.config?.getValue("api", "startup")

    /**
     * The delay holds back the response headers, which keeps a network load in flight for that
     * long.
     */
    private fun respond(startup: String, delayMs: Long = 0) = server.enqueue(
        MockResponse().setBody("<config><api startup=\"$startup\"/></config>").setHeadersDelay(delayMs, TimeUnit.MILLISECONDS)
    )

    @Test
    fun loadsOverHttpWithEachStrategy() {
        OkHttpFeed.init(RuntimeEnvironment.getApplication())
        respond("network")
        val network = feed(LoadingStrategy.NETWORK_ONLY)
        assertEquals(true, runBlocking { network.startFeedSync(this) }.successful)
        assertEquals("network", startup(network))
        assertEquals(Credentials.basic("user", "secret"), server.takeRequest().getHeader("Authorization"))

        // After a 500, the fallback strategy still yields the value the first load left on disk.
        // DISK_ONLY then reads that same value with no response queued at all.
        server.enqueue(MockResponse().setResponseCode(500))
        val fallback = feed(LoadingStrategy.NETWORK_FALLBACK_TO_DISK)
        runBlocking { fallback.startFeedSync(this) }
        assertEquals("network", startup(fallback))

        val diskOnly = feed(LoadingStrategy.DISK_ONLY)
        runBlocking { diskOnly.startFeedSync(this) }
        assertEquals("network", startup(diskOnly))

        // the disk copy comes first; the network copy replaces it once loaded
        respond("fresh", 1000)
        val diskThenNetwork = feed(LoadingStrategy.DISK_THEN_NETWORK)
        // startFeedSync returns with the disk value already set, while the delayed network load
        // keeps running in this scope. runBlocking waits for that child to end before returning,
        // which is why fresh is only seen after the block.
        runBlocking {
            diskThenNetwork.startFeedSync(this)
            assertEquals("network", startup(diskThenNetwork))
        }
        assertEquals("fresh", startup(diskThenNetwork))
    }

    @Test
    fun aFailedNetworkLoadAfterTheDiskCopyKeepsTheDiskResult() {
        OkHttpFeed.init(RuntimeEnvironment.getApplication())
        respond("cached")
        runBlocking { feed(LoadingStrategy.NETWORK_ONLY).startFeedSync(this) }

        server.enqueue(MockResponse().setResponseCode(500))
        val diskThenNetwork = feed(LoadingStrategy.DISK_THEN_NETWORK)
        runBlocking { diskThenNetwork.startFeedSync(this) }
        // Two requests show that the network was tried. The result stays successful from the disk
        // load, and the cached value is not replaced.
        assertEquals(2, server.requestCount)
        assertEquals(true, diskThenNetwork.handlerResult.successful)
        assertEquals("cached", startup(diskThenNetwork))
    }
}
