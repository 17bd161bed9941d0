/*
 * Draws the home-screen widget from the application singleton and keeps it current by listening
 * for audio events. Each onUpdate registers one shared listener, records the provider class and
 * builds a RemoteViews for every widget id. When an audio event arrives, updateAll broadcasts an
 * update request to each recorded provider class, which comes back into onUpdate and redraws.
 * Subclasses change only the inflated layout through getLayoutRes.
 */
package com.renvolia.apptemplate.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;

/**
 * Home widget: the current station, what is on air, and a play / stop button that sends the
 * live streaming service its play or stop action.
 */
public class ATWidgetProvider4x2 extends AppWidgetProvider {

    /**
     * Static and shared by every provider class, so one listener serves all widget sizes placed.
     */
    private static final AudioEventListener playbackListener = new AudioEventListener() {
        @Override
        public void audioEventReceived(AudioEvent event) {
            ATApplication atApp = ATApplication.getInstance();
            if (atApp != null) updateAll(atApp);
        }
    };

    /**
     * Filled only from onUpdate, so a provider class gets audio-driven refreshes only after the
     * system has updated it once; the copy-on-write set lets updateAll iterate while another call
     * adds.
     */
    private static final Set<Class<?>> widgetClasses = new CopyOnWriteArraySet<>();

    protected int getLayoutRes() {
        return R.layout.widget_4x2;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ATApplication atApp = ATApplication.getInstance();
        // Without the application instance nothing is drawn and no listener is added.
        if (atApp == null) return;
        // Removing first keeps repeated onUpdate calls from registering the same listener again.
        atApp.removeAudioEventListener(playbackListener);
        atApp.addAudioEventListener(playbackListener);
        widgetClasses.add(getClass());
        for (int id : appWidgetIds) {
            appWidgetManager.updateAppWidget(id, getView(atApp));
        }
    }

    private RemoteViews getView(ATApplication atApp) {
        RemoteViews view = new RemoteViews(atApp.getPackageName(), getLayoutRes());
        ATStartup.Station station = atApp.getCurrentStation();
        // Falls back to the app name when no station is current.
        view.setTextViewText(R.id.txtVwTitle, station == null ? atApp.getString(R.string.app_name) : station.name);
        view.setTextViewText(R.id.txtVwText, atApp.getNotificationDetail());
        boolean playing = atApp.isPlaying();
        // The icon shows what a tap will do: stop while playing, play otherwise.
        view.setImageViewResource(R.id.btnPlayerPlayStop, playing ? R.drawable.stop_button : R.drawable.play_button);
        Class service = atApp.getStreamingServiceClass();
        // The action is the service's package name plus .action.STOP or .action.PLAY, fixed when
        // the view is built; for a service in package p that is playing, it is p.action.STOP.
        Intent action = new Intent(service.getPackage().getName() + (playing ? ".action.STOP" : ".action.PLAY")).setClass(atApp, service);
        // Request code 0 is the same for every widget, so PendingIntents differ only by action,
        // and FLAG_UPDATE_CURRENT refreshes an existing one instead of keeping stale contents.
        view.setOnClickPendingIntent(R.id.btnPlayerPlayStop, PendingIntent.getService(atApp, 0, action, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return view;
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE explicitly to each provider component with all of its current
     * ids, so the system calls that provider's onUpdate and every widget is redrawn.
     */
    private static void updateAll(ATApplication atApp) {
        for (Class<?> provider : widgetClasses) {
            ComponentName component = new ComponentName(atApp, provider);
            int[] ids = AppWidgetManager.getInstance(atApp).getAppWidgetIds(component);
            atApp.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }
}
