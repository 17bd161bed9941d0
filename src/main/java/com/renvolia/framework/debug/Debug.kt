/*
 * Runs a process-wide debug toolkit from one singleton. init reads build flags, sets up logging
 * and hooks the application's activity lifecycle, so the shake detector listens only while an
 * activity is resumed. Enough shakes on an AppCompatActivity open a debug dialog whose callbacks
 * clear the held reference. Logs are emailed with build and device details and, optionally, a
 * screenshot of the current activity's root view. init must run first because context is lateinit.
 */
package com.renvolia.framework.debug

import android.app.Activity
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.renvolia.framework.base.debug.AIMDebug
import com.renvolia.framework.debug.log.Log
import com.renvolia.framework.debug.log.LogConfig
import com.renvolia.framework.debug.model.BuildInfo
import com.renvolia.framework.debug.model.DeviceInfo
import com.renvolia.framework.debug.screenshot.Screenshot
import com.renvolia.framework.debug.shakedetect.ShakeDetector
import com.renvolia.framework.debug.view.fragment.debugdialog.DebugDialogFragment
import com.renvolia.framework.utils.Util
import com.renvolia.framework.utils.activitylifecycle.SimpleActivityLifecycleCallbacks
import com.renvolia.framework.utils.buildconfig.getBuildConfigBooleanValue
import com.renvolia.framework.utils.buildconfig.getBuildConfigIntValue
import com.renvolia.framework.utils.buildconfig.getBuildConfigStringValue
import com.renvolia.framework.utils.buildconfig.versionCode
import com.renvolia.framework.utils.buildconfig.versionName
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.share.Email
import java.lang.ref.WeakReference
import java.util.Locale

object Debug : AIMDebug<DebugConfig>(), ShakeDetector.OnShakeListener,
        SimpleActivityLifecycleCallbacks, DebugDialogFragment.DebugDialogFragmentListener {

    /**
     * Defaults to a two-shake trigger with no updater.
     */
    override var config: DebugConfig = DebugConfig.defaultConfig

    //region Variables

    private var debugDialog: DebugDialogFragment? = null
    /**
     * From the SEND_DEBUG_ON_SHAKE build field; when false, shakes never open the menu.
     */
    private var sendDebugOnShake: Boolean = false
    private var shakeDetector: ShakeDetector? = null
    private var sensorMgr: SensorManager? = null
    private var accelerometer: Sensor? = null
    /**
     * Held weakly so a finished activity can be collected; replaced on every resume.
     */
    private var currentActivityWr: WeakReference<Activity>? = null

    //endregion

    lateinit var context: WeakReference<Context>

    /**
     * Null once the stored context is collected; the public helpers below then do nothing or
     * return false.
     */
    val activeContext get() = context.get()

    //region Functions

    fun init(context: Context) {
        Debug.context = WeakReference(context)

        val logLevel = Log.LogLevel.getLevel(getBuildConfigIntValue(activeContext, "LOG_LEVEL"))
        // A null result falls back to false, leaving caching and shake reporting off.
        val cacheLogs = getBuildConfigBooleanValue(activeContext, "CACHE_LOGS") ?: false
        sendDebugOnShake = getBuildConfigBooleanValue(activeContext, "SEND_DEBUG_ON_SHAKE") ?: false

        Log.init(LogConfig(logLevel, cacheLogs))
        Util.logger = Log

        // Init shake detector
        sensorMgr = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorMgr?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        shakeDetector = ShakeDetector()
        shakeDetector?.addOnShakeListener(this)

        // Only an Application context can register lifecycle callbacks; any other context throws
        // ClassCastException, which is printed, and the shake detector then never registers, since
        // only onActivityResumed registers it.
        try {
            activeContext!!.let {
                (it as Application).registerActivityLifecycleCallbacks(this@Debug)
            }
        } catch (classCastEx: ClassCastException) {
            classCastEx.printStackTrace()
        }
    }

    override fun onShake(count: Int) {
        // With the default config, two or more counted shakes open the menu, but only if
        // sendDebugOnShake is true.
        if (count >= config.shakeTriggerCount && sendDebugOnShake) {
            currentActivityWr?.let {
                // Only AppCompatActivity is handled because the dialog needs its
                // supportFragmentManager.
                it.get()?.let { activity ->
                    if (activity is AppCompatActivity) {
                        // Don't open another menu while one is already showing
                        if (debugDialog?.dialog?.isShowing == true) return
                        showDebugMenu(activity)
                    }
                }
            }
        }
    }

    //endregion

    //region Debug Dialog

    fun showDebugMenu(activity: AppCompatActivity) {
        // Any earlier dialog with the same tag is removed in this transaction, and the transaction
        // joins the back stack.
        val ft = activity.supportFragmentManager.beginTransaction()
        val prev = activity.supportFragmentManager.findFragmentByTag("debug_dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Show dialog
        debugDialog = DebugDialogFragment()
        // Being the listener lets cancel or dismiss clear debugDialog, which onShake checks to
        // avoid stacking menus.
        debugDialog!!.setListener(this)
        debugDialog!!.show(ft, "debug_dialog")
    }

    override fun onDebugDialogCancel() {
        // Detaches the listener before dropping the reference; dismissal below does the same.
        debugDialog?.setListener(null)
        debugDialog = null
    }

    override fun onDebugDialogDismissed() {
        debugDialog?.setListener(null)
        debugDialog = null
    }

    //endregion

    //region Activity Lifecycle Callbacks

    override fun onActivityPaused(activity: Activity) {
        // Any activity pausing stops shake sensing; the next resumed one registers it again.
        sensorMgr?.unregisterListener(shakeDetector)
    }

    override fun onActivityResumed(activity: Activity) {
        // Samples at UI rate and records this activity as the target for shakes and screenshots.
        sensorMgr?.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_UI);
        currentActivityWr = null
        currentActivityWr = WeakReference(activity)
    }

    //endregion

    //region Debug Functions

    fun sendLog() {
        activeContext?.let { sendLog(it, config.debugEmailRecipients, getEmailSubject(it)) }
    }

    fun sendLogWithScreenshot() {
        // Does nothing if no activity has resumed yet or it has been collected.
        currentActivityWr?.let {
            it.get()?.let { activity ->
                sendLogWithScreenshot(activity.window.decorView.rootView)
            }
        }
    }

    fun sendLogWithScreenshot(view: View) {
        activeContext?.let {
            val screenshot = Screenshot.takeScreenshotOfRootView(view)
            // A failed capture still sends the email, just without a screenshot.
            val screenshotUri = if (screenshot != null)
                Screenshot.storeScreenshot(it, screenshot, "screenshot.png")
            else
                null
            sendLog(it, config.debugEmailRecipients, getEmailSubject(it), screenshotUri)
        }
    }

    /**
     * Elvis binds looser than plus, so the fallback is the log_file text, a space and the package
     * name.
     */
    private fun getEmailSubject(context: Context) =
            config.debugEmailSubject
                    ?: context.getString(R.string.log_file) + " ${context.packageName}"

    fun startCheckingForAppUpdates() {
        activeContext?.let {
            val buildType = getBuildConfigStringValue(it, "BUILD_TYPE")
            // The build type may be null, the empty callback discards the result, and nothing runs
            // without an updater.
            config.appUpdater?.beginCheckingForUpdates(it, buildType, null) { }
        }
    }

    fun setIsAimTester(value: Boolean) {
        activeContext?.let {
            // commit() writes before returning; its success flag is ignored.
            PreferenceManager.getDefaultSharedPreferences(it).edit()
                    .putBoolean(Constants.PREF_IS_AIM_TESTER, value)
                    .commit()
        }
    }

    override fun isAimTester(): Boolean =
            activeContext?.let {
                // False when the flag was never set or the context is gone.
                PreferenceManager.getDefaultSharedPreferences(it)
                        .getBoolean(Constants.PREF_IS_AIM_TESTER, false)
            } ?: false


    private fun sendLog(context: Context, debugEmailRecipients: Array<String>,
                        subject: String, screenshotUri: Uri? = null) {

        var body: String =  "${getBuildInfo(context).toString()}\n"
        body += getDeviceInfo(context)?.let { "\n$it" } ?: ""

        // The screenshot is added to the list of log file URIs.
        val attachments = Log.getLogFileUris()
        // Appended in place, so Log.getLogFileUris must hand back a mutable list.
        screenshotUri?.let { attachments.add(it) }

        Email(debugEmailRecipients, subject, body, attachments).send(context)
    }

    /**
     * Build type becomes "unknown" when the BUILD_TYPE field yields null.
     */
    private fun getBuildInfo(context: Context): BuildInfo =
            BuildInfo(context.versionName,
                    context.versionCode, getBuildConfigStringValue(context, "BUILD_TYPE") ?: "unknown")

    private fun getDeviceInfo(context: Context): DeviceInfo? =
            with(context.resources.displayMetrics) {
                var screenInches = 0.0
                var sizeOfPixel = 0
                try {
                    // Example: 1080 by 1920 pixels at 400 dpi on both axes gives 2.7 and 4.8
                    // inches, a diagonal near 5.507, stored as 5.51.
                    val widthInches = widthPixels / xdpi
                    val heightInches = heightPixels / ydpi
                    // Formatting with Locale.US keeps a dot separator that Double.valueOf can
                    // parse.
                    val diagonalInches = Math.sqrt(Math.pow(widthInches.toDouble(), 2.0) + Math
                            .pow(heightInches.toDouble(), 2.0))
                    // Round to two decimal places
                    screenInches = java.lang.Double.valueOf(String.format(Locale.US, "%.2f", diagonalInches))
                } catch (nfe: NumberFormatException) {
                    // Reached if the formatted diagonal fails to parse; screenInches then stays
                    // 0.0.
                    w(nfe)
                }

                try {
                    var density = this.density
                    // Scales from the 160 dpi baseline, so a density of 2.625 gives 420.
                    sizeOfPixel = (160f * density).toInt()
                } catch (nfe: NumberFormatException) {
                    w(nfe)
                }

                // Resolution lists height before width, e.g. "1920 * 1080 pixels".
                DeviceInfo(
                        manufacturer = Build.MANUFACTURER,
                        brand = Build.BRAND,
                        model = Build.MODEL,
                        api_level = Build.VERSION.SDK_INT.toString(),
                        resolution = "$heightPixels * $widthPixels pixels",
                        size = "$screenInches inches",
                        density = "$sizeOfPixel dpi")
            }

    //endregion
}
