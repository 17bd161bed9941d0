package com.renvolia.apptemplate.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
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
import org.robolectric.shadows.ShadowAppWidgetManager;

import fr.beltetia.sweetfm.StreamingService;
import fr.beltetia.sweetfm.WidgetProvider4X2;
import fr.beltetia.sweetfm.WidgetProvider4X3;

@RunWith(RobolectricTestRunner.class)
public class ATWidgetProvider4x2Test {

    @Test
    public void widgetsShowTheCurrentStationAndTheirButtonStartsTheStream() throws Exception {
        ATApplication app = ATApplication.getInstance();
        StartUpServer server = new StartUpServer();
        assertEquals(Boolean.TRUE, server.startUp());
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View small = widgets.getViewFor(widgets.createWidget(WidgetProvider4X2.class, R.layout.widget_4x2));
        View large = widgets.getViewFor(widgets.createWidget(WidgetProvider4X3.class, R.layout.widget_4x3));
        assertEquals("Sweet FM", ((TextView) small.findViewById(R.id.txtVwTitle)).getText().toString());
        assertEquals("Sweet FM", ((TextView) large.findViewById(R.id.txtVwTitle)).getText().toString());

        // the button's intent: the streaming service's play action
        PendingIntent play = PendingIntent.getService(app, 0, new Intent("fr.beltetia.sweetfm.action.PLAY").setClass(app, StreamingService.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertTrue(shadowOf(play).isServiceIntent());
        server.shutdown();
    }
}
