/*
 * Reports the time since the last start-up load in hours.
 */
package com.renvolia.apptemplate.model.startup;

public class StartupFeedLastLoadExceptionHours extends StartupFeedLastLoadException {

    public StartupFeedLastLoadExceptionHours(String message) {
        super(message);
    }
}
