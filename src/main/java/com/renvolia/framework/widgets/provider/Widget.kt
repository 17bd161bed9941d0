/*
 * Base provider that shows either a loading layout or the real layout for each widget, depending
 * on whether the app reports itself initialised. Each broadcast first hands the subclass's monitor
 * to Widgets. A forced-update broadcast carrying an id array is then turned into an onUpdate call.
 * If the app is not initialised, onUpdate starts the widget service and asks the monitor to
 * initialise the app before drawing each id. Subclasses supply the monitor and both views.
 */
package com.renvolia.framework.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.widgets.Widgets

/**
 * Abstract widget for the framework, this supports customization
 * around how widgets are displayed based on the application status.
 */
abstract class Widget : AppWidgetProvider() {

    abstract val appStateMonitor: WidgetAppStateMonitor

    abstract fun getView(context: Context, id: Int): RemoteViews?

    abstract fun getLoadingView(id: Int): RemoteViews?

    val context: Context?
        get() = Widgets.context

    fun inflateLayout(id: Int) : RemoteViews? {
        return context?.let { RemoteViews(it.packageName, id) }
    }

    fun triggerUpdate() {
        Widgets.triggerUpdate(this::class.java)
    }

    /**
     * Returns null without updating when Widgets no longer holds a context.
     */
    fun requestLayout(id: Int, views: RemoteViews?) : Unit? =
        context?.let { AppWidgetManager.getInstance(it).updateAppWidget(id, views) }

    override fun onReceive(context: Context?, intent: Intent) {
        d(this, "onReceive $intent")
        // Assigned before dispatch so that Widgets.isAppInitialised can consult this provider's
        // monitor.
        Widgets.appStateMonitor = appStateMonitor
        super.onReceive(context, intent)
        // The custom action is not one of AppWidgetProvider's standard ones, so super does nothing
        // with it and it is routed to onUpdate here.
        if (Widgets.ACTION_FORCED_UPDATE == intent.action && intent.hasExtra(Widgets.WIDGET_IDS_KEY)) {
            intent.extras?.apply {
                onUpdate(context, AppWidgetManager.getInstance(context), getIntArray(Widgets.WIDGET_IDS_KEY))
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?,
                          appWidgetIds: IntArray?) {
        d(this, "onUpdate")
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Read once before initialiseApp, so this pass draws loading views even if initialisation
        // completes at once.
        val isAppInitialised = appStateMonitor.isAppInitialised()
        if (!isAppInitialised) {
            d(this, "App not initialised show loading and initialise")
            Widgets.startService()
            appStateMonitor.initialiseApp()
        }

        context?.apply {
            // If no ids are passed in, it falls back to every widget of this class currently
            // placed on the home screen.
            val widgetIds = appWidgetIds
                ?: appWidgetManager?.getAppWidgetIds(ComponentName(this, this@Widget::class.java))
            widgetIds?.forEach { id ->
                requestLayout(id, if (isAppInitialised) getView(this, id)
                    else getLoadingView(id))
            }
        }
    }

}
