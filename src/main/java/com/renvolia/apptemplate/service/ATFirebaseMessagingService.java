/*
 * Turns each push message into a notification that opens the intro activity. A message is dropped
 * when pushes are disabled or it comes from a topic that is not subscribed. Data pairs become
 * intent extras, followed by "from". The title falls back to the app name, and the body falls back
 * to the data's "message" entry.
 */
package com.renvolia.apptemplate.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;

import java.util.Map;

/**
 * Push messages: each one becomes a notification whose tap opens the intro with the message's
 * data (type / url, feed extras) and its sender (the topic, "from") as the intent's extras, which
 * the intro reads on start. A message from a topic that is not subscribed is dropped.
 */
public class ATFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "push";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        ATApplication atApp = ATApplication.getInstance();
        if (atApp == null || !atApp.getStartUpManager().pushNotificationsEnabled()) return;
        String from = message.getFrom();
        // Only "/topics/" senders are filtered; "/topics/news" needs "news" among the subscribed
        // topics, while other senders always pass.
        if (from != null && from.startsWith("/topics/") && !ATNotificationManager.getInstance().getSubscribedTopics().contains(from.substring("/topics/".length()))) return;

        Intent intent = new Intent(this, atApp.getIntroActivityClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> pair : message.getData().entrySet()) intent.putExtra(pair.getKey(), pair.getValue());
        // "from" is written after the data pairs, so a data key named "from" is overwritten by the
        // sender.
        intent.putExtra("from", from);

        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null && notification.getTitle() != null ? notification.getTitle() : getString(R.string.app_name);
        // With no notification payload the body comes from data "message", and it is null when
        // that entry is missing too.
        String body = notification != null ? notification.getBody() : message.getData().get("message");

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it unchanged, so doing this on every
            // message is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The time-based id is also the PendingIntent request code, so each notification keeps its
        // own extras under FLAG_UPDATE_CURRENT instead of replacing an earlier notification's
        // extras.
        int id = (int) System.currentTimeMillis();
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.download_notification_small_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }
}
