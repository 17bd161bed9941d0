/*
 * Serves a config XML body and then a 304 from a MockWebServer, and checks that ConfigFeed sends
 * basic-auth credentials, parses the startup attribute of the api element, repeats the
 * Last-Modified value as If-Modified-Since on its second load, and on the 304 still notifies
 * observers with a Config taken from its cache.
 */
package com.renvolia.framework.model.okhttp3

import android.app.Application
import okhttp3.Credentials
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigFeedTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun legacyFeedLoadsOverHttpThenServesItsCache() {
        // The date is only echoed: it must come back unchanged as If-Modified-Since.
        val date = "Tue, 10 Jun 2003 04:00:00 GMT"
        server.enqueue(MockResponse().setBody("<config><api startup=\"s\"/></config>").setHeader("Last-Modified", date))
        server.enqueue(MockResponse().setResponseCode(304))
        val results = ArrayList<Any?>()
        val feed = ConfigFeed().apply {
            url = server.url("/config.xml").toString()
            setCache(RuntimeEnvironment.getApplication(), true)
            setHTTPAuthorization("user", "secret")
            addObserver { _, arg -> results.add(arg) }
        }

        feed.loadFeed()
        assertEquals("s", feed.getValue("api", "startup"))
        assertEquals(Credentials.basic("user", "secret"), server.takeRequest().getHeader("Authorization"))

        feed.loadFeed()
        assertEquals(date, server.takeRequest().getHeader("If-Modified-Since"))
        // Two notifications mean the 304 load notified too, and its argument is a Config rather
        // than nothing.
        assertEquals(2, results.size)
        assertTrue(feed.hasValue("api", "startup") && results[1] is com.renvolia.framework.core.model.config.Config)
    }
}
