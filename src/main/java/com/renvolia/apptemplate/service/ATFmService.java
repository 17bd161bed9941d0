package com.renvolia.apptemplate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Smallest form for the intro branch; the FM service comes with the "rest" helper's work. */
public class ATFmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
