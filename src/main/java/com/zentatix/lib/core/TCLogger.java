/*
 * One shared instance writes SDK messages to the platform log under a fixed tag, filtered by
 * TCDebug's level.
 */
package com.zentatix.lib.core;

import android.util.Log;

public class TCLogger {
    private static final TCLogger instance = new TCLogger();

    public static TCLogger getInstance() {
        return instance;
    }

    /** Writes the message when its priority reaches TCDebug's level. */
    public void logMessage(String message, int priority) {
        // Log priorities rise from VERBOSE 2 to ASSERT 7. At the default ASSERT level only ASSERT
        // messages pass; after setDebugLevel(Log.WARN), WARN and ERROR pass too.
        if (priority >= TCDebug.getDebugLevel()) {
            Log.println(priority, "TagCommander", message);
        }
    }
}
