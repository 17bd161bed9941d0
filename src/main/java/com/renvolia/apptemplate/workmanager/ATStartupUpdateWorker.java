/*
 * Runs as a WorkManager background job that restarts the app's startup feed. It gets the
 * application singleton, takes the startup manager's feed from it, then stops and starts that
 * feed. If either object is null, the job ends with a failure result. Otherwise it reports success
 * once startFeed returns.
 */
package com.renvolia.apptemplate.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.startup.ATStartupFeed;

public class ATStartupUpdateWorker extends Worker {

    public static final String TAG = ATStartupUpdateWorker.class.getSimpleName();

    public ATStartupUpdateWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Log.i(TAG, "doWork()");

        // Get app
        final ATApplication atApp = ATApplication.getInstance();
        if (atApp == null) {
            Log.i(TAG,"atApp == null, fail");
            return Result.failure();
        }

        // Run startup feed
        Log.i(TAG, "Run startup feed");
        final ATStartupFeed startupFeed = ATStartUpManager.getInstance(atApp).startupFeed;

        if (startupFeed == null) {
            Log.i(TAG, "Startup feed == null, fail");
            return Result.failure();
        }

        // Reload startup feed
        startupFeed.stopFeed();
        startupFeed.startFeed();

        Log.i(TAG,"Success");
        return Result.success();
    }
}
