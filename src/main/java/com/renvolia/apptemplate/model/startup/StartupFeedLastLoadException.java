/*
 * Carries the time since the start-up feed last loaded as a non-fatal Crashlytics report. Each
 * subclass differs only by class name, so reports group by unit.
 */
package com.renvolia.apptemplate.model.startup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Time since the start-up feed last loaded, reported as a non-fatal under the subclass's unit. */
public abstract class StartupFeedLastLoadException extends Exception {

    protected StartupFeedLastLoadException(String message) {
        super(message);
    }

    public void sendException() {
        FirebaseCrashlytics.getInstance().recordException(this);
    }
}
