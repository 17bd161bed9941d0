// Stand-in for com.google.firebase:firebase-crashlytics (FirebaseCrashlytics), which needs a
// configured Firebase project (google-services values) to start: breadcrumbs and non-fatal
// exceptions go to the Android log instead.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal: " + throwable, throwable);
    }
}
