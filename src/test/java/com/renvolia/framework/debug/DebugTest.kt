/*
 * Drives the debug menu on a debug build. A shake picked up by the accelerometer opens the debug
 * dialog, and the tester login inside that dialog checks a passcode as it is typed. The dialog is
 * found by its fragment tag, and the main looper is idled after each action so that posted
 * fragment transactions and clicks have run.
 */
package com.renvolia.framework.debug

import com.renvolia.framework.CoreApplication
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.renvolia.framework.debug.view.fragment.debugdialog.DebugDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = DebugTest.DebugBuild::class)
class DebugTest {

    /** The app as a debug build: its BuildConfig (in testbuild) lets a shake open the menu. */
    class DebugBuild : CoreApplication() {
        override fun getPackageName() = "com.renvolia.framework.debug.testbuild"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** An AppCompat screen (the debug build's package has no manifest entry to give it its theme). */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .apply { get().setTheme(R.style.Theme_AppCompat) }.setup().get()

    private fun debugDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("debug_dialog") as DebugDialogFragment?

    @Test
    fun aShakeOpensTheDebugDialog() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The sensor is added before the activity is built, so a listener registered while the
        // activity starts up has a sensor to receive from.
        shadowOf(sensors).addSensor(accelerometer)
        val activity = activity()

        // A reading of 30 on the x axis counts as a jolt. One jolt alone opens nothing, as the
        // null check after it shows; the second, sent after the gap, opens the dialog.
        val jolt = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build()
        shadowOf(sensors).sendSensorEventToListeners(jolt)
        Thread.sleep(510) // the detector counts jolts at least 500 ms apart, by the wall clock
        assertEquals(null, debugDialog(activity))
        shadowOf(sensors).sendSensorEventToListeners(jolt)
        idle()

        assertTrue(debugDialog(activity)!!.dialog!!.isShowing)
    }

    @Test
    fun theTesterLoginAcceptsThePasscodeAndRefusesAnother() {
        // Debug's tester flag lives outside the activity, so it is cleared first and the test
        // starts logged out whatever ran before it.
        Debug.setIsAimTester(false)
        val activity = activity()
        Debug.showDebugMenu(activity)
        idle()
        val pages = debugDialog(activity)!!.childFragmentManager
        // The page's third child is the login button's group, and its first child is the clickable
        // view. After the click, the single page shown is the passcode page, whose first child is
        // the input.
        val loginButton = (pages.fragments.single().view as ViewGroup).getChildAt(2) as ViewGroup
        loginButton.getChildAt(0).performClick()
        idle()
        val passcode = (pages.fragments.single().view as ViewGroup).getChildAt(0) as EditText

        // The passcode is checked on each text change, with no submit step. A wrong passcode
        // leaves the flag off and shows a toast, while the accepted one sets the flag.
        passcode.setText("1234")
        assertFalse(Debug.isAimTester())
        assertEquals("Incorrect passcode", ShadowToast.getTextOfLatestToast())
        passcode.setText("1928")
        assertTrue(Debug.isAimTester())
        debugDialog(activity)!!.dismiss()
    }
}
