/*
 * Nothing here calls onNewToken; Firebase calls it when the app's registration token is created or
 * renewed.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-messaging's FirebaseMessagingService (the package is not served here): the
 * service that Firebase hands each push message to. Here a message reaches it only by a direct
 * onMessageReceived call.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
