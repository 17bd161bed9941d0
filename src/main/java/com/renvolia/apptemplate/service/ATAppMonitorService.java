package com.renvolia.apptemplate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.renvolia.apptemplate.controller.ATApplication;

/** Started while the app is in the foreground; when its task is removed it stops playback and the service. */
public class ATAppMonitorService extends Service {

    /**
     * Each start records the session start time as UTC milliseconds since the epoch.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ATApplication.appSessionStartUtc = System.currentTimeMillis();
        // START_NOT_STICKY means the system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The app instance may be gone, so playback is stopped only when it exists.
        ATApplication app = ATApplication.getInstance();
        if (app != null) {
            app.stopStreaming();
            app.hideStreamingNotification();
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started only; binding is not supported.
        return null;
    }
}
