/*
 * Drives one Robolectric activity through setup, pause and stop, and checks that
 * AppLifecycleManager tells a registered AIMLifecycleCallbacks first that the app entered the
 * foreground and, once the main looper has run, that it entered the background. The
 * ProcessLifecycleOwner initializer is installed first, and the manager's private helper field is
 * replaced through reflection with a fresh AppLifecycleHelper, so activities started in the same
 * JVM before this point do not count.
 */
package com.renvolia.framework.lifecycle

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.renvolia.framework.CoreApplication
import com.renvolia.framework.base.core.lifecycle.AIMLifecycleCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class AppLifecycleManagerTest {

    @Test
    fun foregroundAndBackgroundReachListeners() {
        // Without this content provider the androidx ProcessLifecycleOwner is not initialised
        // under Robolectric.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        // a new process: the activities that earlier tests left started are not this one's
        AppLifecycleManager::class.java.getDeclaredField("helper").apply { isAccessible = true }.set(AppLifecycleManager, AppLifecycleHelper())
        val events = ArrayList<String>()
        AppLifecycleManager.addActivityLifeCycleCallback(object : AIMLifecycleCallbacks {
            override fun appEnteredForeground() { events.add("foreground") }
            override fun appEnteredBackground() { events.add("background") }
        })

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("foreground"), events)
        assertTrue(AppLifecycleManager.isAppInForeground())

        controller.pause().stop()
        // Advancing the main looper by one second lets any delayed stop report run before the
        // second event is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("foreground", "background"), events)
        assertTrue(AppLifecycleManager.isAppInBackground())
        // clearDown ends the run because AppLifecycleManager is a singleton shared with every
        // other test in the process.
        AppLifecycleManager.clearDown()
    }
}
