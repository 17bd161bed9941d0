/*
 * Starts the framework core on a config document served by a MockWebServer, then checks the status
 * its start-up callback reports. The logger and lifecycle manager are dynamic proxies, and the
 * lifecycle proxy only answers which activity is current, which is where the core's dialogs
 * appear. The tests cover a plain start, repeated starts, a disabled app, an offline start with a
 * retry, and both dialogs surviving activity recreation. Every test goes through start, which
 * queues the response before the core asks for it, and then waits until either a status arrives or
 * the core reports itself initialised.
 */
package com.renvolia.framework.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.renvolia.framework.base.core.lifecycle.AIMAppLifecycleManager
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback
import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback.Status
import com.renvolia.framework.base.debug.log.AIMLogType
import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.feed.okhttp.FeedProvider
import com.renvolia.framework.feed.okhttp.OkHttpFeed
import com.renvolia.framework.feed.okhttp.ProviderConfig
import com.renvolia.framework.utils.appdisabled.AppDisabledDialog
import com.renvolia.framework.utils.connectivity.ConnectivityDialog
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreTest {

    /**
     * Each enqueued MockResponse answers one request, so every call to start serves exactly one
     * config body.
     */
    private val server = MockWebServer()
    /**
     * Stays null while start-up is held back by a dialog; the tests read null as "the callback
     * never fired".
     */
    private var status: Status? = null

    @After
    fun tearDown() {
        // Resets the core so the next test's start is not reported as already initialised; one
        // test also calls this partway through, before a second start.
        Core.clearDown()
        server.shutdown()
    }

    /**
     * Every call on the proxy is answered by passing the method name to answer, and the default
     * answer gives null. For example, the lifecycle proxy built in start returns the activity only
     * for getCurrentActivity.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Gives start-up up to 500 rounds of about 10 ms, roughly 5 seconds. Each round runs the main
     * looper's queued work, and the sleep gives work outside the looper time to finish. The loop
     * stops early once a status arrives or Core.initialised is true.
     */
    private fun waitForStartup() = repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (status != null || Core.initialised) return
        Thread.sleep(10)
    }

    /** Starts the core on a config served locally. */
    private fun start(config: String, activity: Activity? = null) {
        // The response is queued before either init call, so the core's first config request
        // receives this body.
        server.enqueue(MockResponse().setBody(config))
        val app = RuntimeEnvironment.getApplication()
        OkHttpFeed.init(app)
        Core.init(app)
        // MockWebServer answers queued responses in order whatever the path, so the path here only
        // has to form a valid URL.
        val url = server.url("/config.xml").toString()
        val lifecycle = proxy<AIMAppLifecycleManager> { if (it == "getCurrentActivity") activity else null }
        // The callback writes into the test's status field, which waitForStartup polls.
        Core.init(
            CoreConfig(proxy<AIMLogType>(), AIMFeedConfig(FeedProvider(ProviderConfig("ConfigFeed", url))), lifecycle),
            object : AIMFrameworkStartupCallback {
                override fun onCompleteWithStatus(status: Status) {
                    this@CoreTest.status = status
                }
            })
        waitForStartup()
    }

    @Test
    fun startsUpFromTheConfigFeed() {
        start("<config><api startup=\"http://host/startup.json\"/></config>")
        assertEquals(Status.STATUS_INITIALISED, status)
        // The startup attribute of the api element comes back through getValue(section,
        // attribute).
        assertEquals("http://host/startup.json", Core.getAppConfig()?.getValue("api", "startup"))
    }

    @Test
    fun eachLaterStartIsToldTheCoreIsAlreadyUp() {
        start("<config><api startup=\"http://host/startup.json\"/></config>")
        assertEquals(Status.STATUS_INITIALISED, status)
        // This config points at the same URL but has no response queued, so it can only pass if
        // the core does not fetch again.
        val config = CoreConfig(proxy<AIMLogType>(), AIMFeedConfig(FeedProvider(ProviderConfig("ConfigFeed", server.url("/config.xml").toString()))), proxy<AIMAppLifecycleManager>())
        // The loop runs twice, so the check covers every later start and not just the first one.
        repeat(2) {
            status = null
            Core.init(config, object : AIMFrameworkStartupCallback {
                override fun onCompleteWithStatus(status: Status) {
                    this@CoreTest.status = status
                }
            })
            // This is asserted straight after init with no waiting, so the already-initialised
            // status must be delivered before init returns.
            assertEquals(Status.ALREADY_INITIALISED, status)
        }
    }

    @Test
    fun disabledAppShowsTheDialogInsteadOfStarting() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With the wildcard version list, this build counts as disabled, and the reason text is
        // what the dialog shows.
        start("<config><app_disabled version_codes=\"*\" reason=\"Closed\"/></config>", activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("AppDisabledDialog") is AppDisabledDialog)
        // A null status shows the callback was never called while the app is disabled.
        assertNull(status)
    }

    @Test
    fun bothStartUpDialogsSurviveTheScreenBeingRecreated() {
        val disabled = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        start("<config><app_disabled version_codes=\"*\" reason=\"Closed\"/></config>", disabled.get())
        shadowOf(Looper.getMainLooper()).idle()
        disabled.recreate()
        val shown = disabled.get().supportFragmentManager.findFragmentByTag("AppDisabledDialog") as AppDisabledDialog
        // After recreation, the dialog still shows the reason "Closed" from the config, so its
        // message outlives the activity.
        assertEquals("Closed", (shown.dialog as androidx.appcompat.app.AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)?.text.toString())
        // The core and status are cleared, so the offline half of this test starts again from
        // nothing.
        Core.clearDown()
        status = null

        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = cm.getNetworkCapabilities(cm.activeNetwork)
        // Empty network capabilities make the active network look unconnected to the core. The
        // online capabilities are saved first so they can be put back.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        start("<config/>", offline.get())
        // The activity is recreated before idling, while the connectivity dialog is up, so the
        // retry goes through the restored dialog.
        offline.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = offline.get().supportFragmentManager.findFragmentByTag("ConnectivityDialog") as ConnectivityDialog
        // Connectivity is restored before tapping retry. Otherwise the retry would find the device
        // still offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitForStartup()
        assertEquals(Status.STATUS_INITIALISED, status)
    }

    @Test
    fun offlineStartAsksForAConnectionAndRetries() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = cm.getNetworkCapabilities(cm.activeNetwork)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        start("<config/>", activity)
        // No extra idle is needed here, because start already ran the looper inside
        // waitForStartup.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ConnectivityDialog") as ConnectivityDialog
        assertNull(status)

        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitForStartup()
        assertEquals(Status.STATUS_INITIALISED, status)
    }
}
