/*
 * Hands a push message straight to the messaging service and checks the notification it posts. The
 * Bundle holds the data as plain keys, plus the title under the gcm.notification prefix, which
 * RemoteMessage reads as the notification part. The posted notification is read from the shadow
 * NotificationManager, and the intro activity is expected as the target with the type and url
 * extras copied across.
 */
package com.renvolia.apptemplate.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ATFirebaseMessagingServiceTest {

    @Test
    public void aMessageBecomesANotificationThatOpensTheIntroWithItsExtras() {
        Bundle data = new Bundle();
        data.putString("type", "web");
        data.putString("url", "http://localhost/page");
        data.putString("gcm.notification.title", "News");
        // Building and creating the service through Robolectric gives it a context before
        // onMessageReceived is called directly.
        Robolectric.buildService(ATFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the Intent the PendingIntent was built from, which lets the
        // extras be inspected without firing it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(fr.beltetia.sweetfm.IntroActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("web", open.getStringExtra("type"));
        assertEquals("http://localhost/page", open.getStringExtra("url"));
    }
}
