/*
 * Places both widget sizes on a shadow AppWidgetManager and checks that they show the station
 * title and that their shared button drives the streaming service. A click only records the
 * service intent on the shadow. The test captures that intent and delivers it to the connected
 * StreamingService itself. After the play event the main looper is idled so the widgets refresh
 * and the button's intent turns into a stop action.
 */
package com.renvolia.apptemplate.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import fr.beltetia.sweetfm.LocalDevice;
import fr.beltetia.sweetfm.StreamingService;
import fr.beltetia.sweetfm.WidgetProvider4X2;
import fr.beltetia.sweetfm.WidgetProvider4X3;

@RunWith(RobolectricTestRunner.class)
public class ATWidgetProvider4x2Test {

    @Test
    public void widgetsShowTheCurrentStationAndTheirButtonStartsAndStopsTheStream() throws Exception {
        ATApplication app = ATApplication.getInstance();
        StartUpServer server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        // Connected before the clicks, because their intents are delivered to this controller.
        ServiceController<StreamingService> service = LocalDevice.connect(app, StreamingService.class);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int smallId = widgets.createWidget(WidgetProvider4X2.class, R.layout.widget_4x2);
        int largeId = widgets.createWidget(WidgetProvider4X3.class, R.layout.widget_4x3);
        assertEquals("Sweet FM", ((TextView) widgets.getViewFor(smallId).findViewById(R.id.txtVwTitle)).getText().toString());
        assertEquals("Sweet FM", ((TextView) widgets.getViewFor(largeId).findViewById(R.id.txtVwTitle)).getText().toString());

        // The first click, on the small widget, is taken as play with start id 1; the later stop
        // uses id 2.
        service.withIntent(click(app, widgets.getViewFor(smallId))).startCommand(0, 1);
        assertTrue(app.isPlaying());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the playback event refreshes the widgets: their button now stops
        // The stop comes from the large widget, which shows that both widgets were refreshed, not
        // only the one clicked.
        Intent stop = click(app, widgets.getViewFor(largeId));
        assertEquals("fr.beltetia.sweetfm.action.STOP", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        assertFalse(app.isPlaying());
        service.destroy();
        server.shutdown();
    }

    /** Presses the widget's play / stop button; the service intent it sent. */
    private static Intent click(ATApplication app, View widget) {
        // Clearing first makes getNextStartedService return the intent from this click only.
        shadowOf(app).clearStartedServices();
        widget.findViewById(R.id.btnPlayerPlayStop).performClick();
        return shadowOf(app).getNextStartedService();
    }
}
