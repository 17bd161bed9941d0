/*
 * Checks that the logger set to INFO drops debug messages and writes the rest under the AIM tag.
 * This holds for both the logging helpers and the older utils Log once Util.logger routes through
 * it.
 */
package com.renvolia.framework.debug.log

import android.util.Log.DEBUG
import android.util.Log.INFO
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogTest {

    @Test
    fun messagesBelowTheConfiguredLevelAreDropped() {
        Log.init(LogConfig(Log.LogLevel.INFO, enableCacheLog = false))
        Util.logger = Log

        d("hidden")
        i("loaded", "3 items")
        com.renvolia.framework.utils.Log.i("legacy")
        com.renvolia.framework.utils.Log.d("hidden too")

        val logs = ShadowLog.getLogsForTag("AIM").map { it.type to it.msg }
        // Each line is prefixed with the calling class, and a second argument follows the message
        // after a colon.
        assertEquals(listOf(INFO to "LogTest : loaded: 3 items", INFO to "LogTest : legacy"), logs)
    }
}
