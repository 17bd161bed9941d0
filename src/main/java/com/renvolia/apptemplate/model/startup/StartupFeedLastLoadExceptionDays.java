/*
 * Reports the time since the last start-up load in days.
 */
package com.renvolia.apptemplate.model.startup;

public class StartupFeedLastLoadExceptionDays extends StartupFeedLastLoadException {

    public StartupFeedLastLoadExceptionDays(String message) {
        super(message);
    }
}
