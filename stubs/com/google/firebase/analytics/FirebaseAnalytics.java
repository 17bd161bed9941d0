// Stand-in for Firebase Analytics (not linked here): keeps the logged events instead of sending them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final List<String> loggedEvents = new ArrayList<>();
    public final List<Bundle> loggedParams = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Records the event in memory and the log; Firebase would send it.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(name);
        loggedParams.add(params);
        android.util.Log.i("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
