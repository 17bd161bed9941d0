/*
 * Reports the time since the last start-up load in seconds.
 */
package com.renvolia.apptemplate.model.startup;

public class StartupFeedLastLoadExceptionSeconds extends StartupFeedLastLoadException {

    public StartupFeedLastLoadExceptionSeconds(String message) {
        super(message);
    }
}
