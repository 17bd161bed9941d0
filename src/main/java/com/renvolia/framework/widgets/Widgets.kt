/*
 * Keeps process-wide state for this app's home-screen widgets. init stores a weak context and a
 * private preferences file, collects the widget receiver classes declared in this package, then
 * forces an update of each one. A forced update sends ACTION_FORCED_UPDATE with the ids of that
 * class's placed widgets, either directly when the display is on or through an immediate alarm
 * when it is off. The object is also the binder that WidgetService returns and the
 * ServiceConnection used to bind it: startService starts and binds the service, onServiceBound
 * keeps the instance and moves it to the foreground, and stopService unbinds and stops it. init
 * must run before context, preferences or any update is used, because contextRef and preferences
 * are lateinit.
 */
package com.renvolia.framework.widgets

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.IBinder
import com.renvolia.framework.base.widget.AIMWidgetsManager
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.w
import com.renvolia.framework.utils.power.isDisplayOn
import com.renvolia.framework.widgets.provider.WidgetAppStateMonitor
import java.lang.ref.WeakReference

/**
 * Widget manager used to manage interactions between
 * widgets being displayed on the home screen and the application
 * itself.
 */
object Widgets : AIMWidgetsManager<WidgetsConfig>(), ServiceConnection {

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
        private set
    override var config: WidgetsConfig = WidgetsConfig.defaultConfig

    /**
     * Held weakly so this singleton does not keep the Context alive. Once it is collected, context
     * returns null and every method below that needs it does nothing.
     */
    private lateinit var contextRef: WeakReference<Context>
    val context: Context?
        get() = contextRef.get()

    /**
     * Assigned by Widget.onReceive from the receiving provider. Until some widget receives a
     * broadcast it is null, so isAppInitialised reports false.
     */
    var appStateMonitor: WidgetAppStateMonitor? = null
    private var notificationManager: NotificationManager? = null
    private var widgetClasses = mutableListOf<Class<*>>()
    private var widgetService: WidgetService? = null
    /**
     * Set to true by startService as soon as bindService is called, not only on connection;
     * stopService checks it to decide whether to unbind.
     */
    private var serviceBound = false

    private const val WIDGET_FOREGROUND_SERVICE_ID = 987
    private const val WIDGET_PREFERENCES = "widget_preferences"
    const val ACTION_FORCED_UPDATE = "FORCED_UPDATE"
    const val WIDGET_IDS_KEY = "widget_provider_widget_ids"

    fun isAppInitialised(): Boolean = appStateMonitor?.isAppInitialised() ?: false

    fun init(context: Context) {
        d(this, "init")
        notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE) as NotificationManager
        contextRef = WeakReference(context)
        preferences =
            context.getSharedPreferences(WIDGET_PREFERENCES, Context.MODE_PRIVATE)
        // Cleared on each init so a repeated call does not register the same class twice.
        widgetClasses = mutableListOf()
        val intent =
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        // Keeps only receivers that handle APPWIDGET_UPDATE and belong to this app's own package,
        // so other apps' providers are ignored. Each class is loaded from its manifest name.
        context.packageManager.queryBroadcastReceivers(intent, 0)?.forEach { info: ResolveInfo ->
            info.activityInfo?.apply {
                if (packageName == context.packageName) {
                    val clazz = Class.forName(name)
                    widgetClasses.add(clazz)
                }
            }
        }
        triggerUpdateAll()
    }

    /**
     * Trigger a forced update of all widgets
     */
    fun triggerUpdateAll() {
        d(this, "triggerUpdateAll")
        for(i in 0 until widgetClasses.size) {
            triggerUpdate(widgetClasses[i])
        }
    }

    /**
     * Trigger a forced update of all widget of a specific type.
     *
     * @param clazz The class of the widget you want to update
     */
    fun triggerUpdate(clazz: Class<*>) {
        d(this, "triggerUpdate : $clazz")
        context?.apply {
            AppWidgetManager.getInstance(this)?.let { manager ->
                val allWidgetIds = manager.getAppWidgetIds(ComponentName(this@apply, clazz))
                // A class with no widgets placed on the home screen gets no broadcast at all.
                if (allWidgetIds.isNotEmpty()) {
                    // With the display on, the ids go out in a direct broadcast to that provider
                    // class. Otherwise an RTC alarm set to the current time delivers the same
                    // intent; RTC alarms do not wake the device.
                    if (isDisplayOn(this)) {
                        Intent(this, clazz).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            action = ACTION_FORCED_UPDATE
                            putExtra(WIDGET_IDS_KEY, allWidgetIds)
                            sendBroadcast(this)
                        }
                    } else {
                        // Display is off, so deliver the update through an alarm
                        val pendingIntent = PendingIntent.getBroadcast(
                            this@apply,
                            0,
                            Intent(this@apply, clazz).apply {
                                action = ACTION_FORCED_UPDATE
                                putExtra(WIDGET_IDS_KEY, allWidgetIds)
                            },
                            PendingIntent.FLAG_IMMUTABLE)
                        // The alarm service may be absent, so the cast is nullable and the alarm
                        // is simply skipped in that case.
                        val alarm = getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                        alarm?.set(AlarmManager.RTC, System.currentTimeMillis(), pendingIntent)
                    }
                }
            }
        }
    }

    /**
     * Only logged; serviceBound is left unchanged here.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        d(this, "onServiceDisconnected")
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        d(this, "onServiceConnected")
        serviceBound = true
    }

    /**
     * Reached from WidgetService.onBind, which passes the service instance itself so that
     * startForeground and stopSelf can be called on it later.
     */
    internal fun onServiceBound(widgetService: WidgetService) {
        d(this, "onServiceBound")
        this.widgetService = widgetService
        serviceBound = true
        pushServiceToForeground()
    }

    /**
     * On O and later the service is started with startForegroundService, and the platform then
     * expects startForeground soon after. That happens when binding reaches onBind, which calls
     * onServiceBound and then pushServiceToForeground.
     */
    internal fun startService() {
        d(this, "startService")
        context?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, WidgetService::class.java))
            } else {
                startService(Intent(this, WidgetService::class.java))
            }
            bindService(Intent(this, WidgetService::class.java), this@Widgets,
                Context.BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    /**
     * unbindService throws IllegalArgumentException when the connection is not registered. In that
     * case the flag stays true, and the service is still told to stop itself.
     */
    internal fun stopService() {
        d(this, "stopService")
        if (serviceBound) {
            context?.apply {
                try {
                    unbindService(this@Widgets)
                    serviceBound = false
                } catch (e: IllegalArgumentException) {
                    w(this, e, "Cannot unbind")
                }
            }
        }
        widgetService?.stopSelf()
    }

    /**
     * Creates a silent channel with no badge whose id and name are both the app name, then builds
     * the notification on it. Returns null when the context has been collected.
     */
    fun getNotification(): Notification? {
        context?.apply {
            val appName = getString(R.string.app_name)
            val channel = NotificationChannel(appName, appName,
                NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = appName
            channel.setShowBadge(false)
            channel.setSound(null, null)
            notificationManager?.createNotificationChannel(channel)
            return Notification.Builder(this, appName)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.widgets_app_starting_up))
                .setSmallIcon(R.drawable.widgets_small_notification_icon)
                .build()
        }
        return null
    }

    /**
     * true also removes the foreground notification; on versions below O nothing happens.
     */
    private fun removeServiceFromForeground() {
        d(this, "removeServiceFromForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            widgetService?.stopForeground(true)
        }
    }

    /**
     * Runs only on O and later, the same versions that use startForegroundService. It uses fixed
     * notification id 987 and is skipped if no notification could be built.
     */
    private fun pushServiceToForeground() {
        d(this, "pushServiceToForeground")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotification()?.apply {
                widgetService?.startForeground(WIDGET_FOREGROUND_SERVICE_ID, this)
            }
        }
    }

}
