/*
 * firebaseAnalytics stays null until init runs with a context, so subclasses that use it rely on
 * init having been called first.
 */
package com.renvolia.firebaseanalytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Base of the Firebase Analytics modules: holds the Firebase instance once init has run. */
public class FAAnalytics {

    protected FirebaseAnalytics firebaseAnalytics;

    public void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
