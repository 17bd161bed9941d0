/*
 * Builds and posts the legacy player notification on its own low-importance channel.
 * createNotification and updateNotification share one builder and differ only in setting a ticker
 * or alerting just once. post swallows a refused permission. Each button is a PendingIntent that
 * starts the service's own class with an action made from the class's package name and a suffix.
 */
package com.renvolia.framework.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renvolia.framework.R;
import com.renvolia.framework.controller.MainApplication;

/**
 * Player notification of the legacy audio services, with buttons that send the service's own
 * actions back to it: an episode's, those the application configures (play or pause as it plays),
 * else play/pause and stop.
 */
public class AudioNotification {

    /**
     * The channel is created in the constructor on Android O and later, and every builder posts to
     * it.
     */
    private static final String CHANNEL_ID = "legacy_player";

    private final Service service;

    public AudioNotification(Service service) {
        this.service = service;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            service.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, service.getString(R.string.legacy_player_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void createNotification(int id, int smallIconRes, Bitmap large, String ticker, String title, String text, boolean playing, boolean paused) {
        post(id, builder(smallIconRes, large, title, text, playing, paused).setTicker(ticker));
    }

    public void updateNotification(int id, int smallIconRes, Bitmap large, String ticker, String title, String text, boolean playing, boolean paused) {
        post(id, builder(smallIconRes, large, title, text, playing, paused).setOnlyAlertOnce(true));
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(service).cancel(id);
    }

    private NotificationCompat.Builder builder(int smallIconRes, Bitmap large, String title, String text, boolean playing, boolean paused) {
        boolean active = playing && !paused;
        // The notification is ongoing only while playing and not paused, so a paused or stopped
        // one can be swiped away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(smallIconRes)
                .setLargeIcon(large)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(active)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Configured buttons apply only to an OnDemandService under a MainApplication. Any other
        // pairing gets the fixed play/pause and stop pair below.
        MediaButtonConfig config = service instanceof OnDemandService && service.getApplication() instanceof MainApplication
                ? ((MainApplication) service.getApplication()).getODMediaButtonConfig() : null;
        for (int i = 0; config != null && i < config.buttons.size(); i++) {
            MediaButtonConfig.Button button = config.buttons.get(i);
            // Drops the button that matches the current state. While active, a configured
            // previous, play, pause, next shows previous, pause and next. While paused, it shows
            // previous, play and next.
            if (!button.action.equals(active ? AudioService.ACTION_PLAY : AudioService.ACTION_PAUSE))
                builder.addAction(button.imageResourceId, button.name, action(button.action));
        }
        if (config == null) builder.addAction(active ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        service.getString(active ? R.string.legacy_player_pause : R.string.legacy_player_play),
                        action(AudioService.ACTION_PLAY_PAUSE))
                        .addAction(android.R.drawable.ic_menu_close_clear_cancel, service.getString(R.string.legacy_player_stop), action(AudioService.ACTION_STOP));
        // Tapping the body opens the app's launch activity. A package without one gets no content
        // intent.
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(service, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    private PendingIntent action(String suffix) {
        Intent intent = new Intent(service.getClass().getPackage().getName() + suffix).setClass(service, service.getClass());
        // The request code comes from the suffix, so each action keeps one PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes that intent on every rebuild.
        return PendingIntent.getService(service, suffix.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void post(int id, NotificationCompat.Builder builder) {
        try {
            NotificationManagerCompat.from(service).notify(id, builder.build());
        } catch (SecurityException e) {
            // Notifications not permitted by the user: playback goes on without one.
        }
    }
}
