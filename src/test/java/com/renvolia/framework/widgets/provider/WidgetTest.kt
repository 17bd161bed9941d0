/*
 * Tests that a Widget subclass asks the app to initialise when it is first created. Once the app
 * reports itself set up, an update should draw App's station and play state into the widget's
 * layout. App is a shared object implementing WidgetAppStateMonitor: StationWidget reads it in
 * getView, and the test flips its fields between steps. The test also checks that the update
 * starts a service whose class name ends in WidgetService.
 */
package com.renvolia.framework.widgets.provider

import android.app.Application
import android.content.Context
import android.widget.RemoteViews
import android.widget.TextView
import com.renvolia.framework.widgets.Widgets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetTest {

    /** The app as the widget sees it: set up or not, with a station and its play state. */
    object App : WidgetAppStateMonitor {
        var initialised = false
        /**
         * Counts initialiseApp calls. The test expects exactly one once the widget has been
         * created.
         */
        var initialisations = 0
        var station = "Sweet FM"
        var state = "PLAYING"
        override fun isAppInitialised() = initialised
        override fun initialiseApp() { initialisations++ }
    }

    class StationWidget : Widget() {
        override val appStateMonitor: WidgetAppStateMonitor = App
        /**
         * The platform's two-line item puts the station in text1 and the state in text2. If
         * inflateLayout returns null, the ?.apply passes the null through.
         */
        override fun getView(context: Context, id: Int) = inflateLayout(android.R.layout.two_line_list_item)?.apply {
            setTextViewText(android.R.id.text1, App.station)
            setTextViewText(android.R.id.text2, App.state)
        }
        override fun getLoadingView(id: Int): RemoteViews? = inflateLayout(android.R.layout.simple_list_item_1)
    }

    @Test
    fun anUpdateDrawsTheCurrentStationAndPlayStateOnceTheAppIsSetUp() {
        val app = RuntimeEnvironment.getApplication()
        Widgets.init(app)
        val widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(StationWidget::class.java, android.R.layout.simple_list_item_1)
        // The widget was created while App still reported itself not initialised, so exactly one
        // initialiseApp call is expected.
        assertEquals(1, App.initialisations)

        App.initialised = true
        // The update runs only after the app reports itself set up, so it should draw through
        // getView. The id array is passed as null, and the view stored for id is read afterwards.
        widgets.getAppWidgetProviderFor(id).onUpdate(app, android.appwidget.AppWidgetManager.getInstance(app), null)
        val view = widgets.getViewFor(id)
        assertEquals("Sweet FM", view.findViewById<TextView>(android.R.id.text1)!!.text.toString())
        assertEquals("PLAYING", view.findViewById<TextView>(android.R.id.text2)!!.text.toString())
        // The update should also have started a service. Only the end of its class name is
        // checked.
        assertTrue(shadowOf(app).nextStartedService.component!!.className.endsWith("WidgetService"))
    }
}
