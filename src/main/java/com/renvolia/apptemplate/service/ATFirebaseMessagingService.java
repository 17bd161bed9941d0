package com.renvolia.apptemplate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push message service; the manifest declares it when the app takes push notifications. */
public class ATFirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
