/*
 * Reports the time since the last start-up load in minutes.
 */
package com.renvolia.apptemplate.model.startup;

public class StartupFeedLastLoadExceptionMinutes extends StartupFeedLastLoadException {

    public StartupFeedLastLoadExceptionMinutes(String message) {
        super(message);
    }
}
