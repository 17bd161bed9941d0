/*
 * Static fields hold these settings for the whole process. TCLogger reads the level on every
 * message, and TCPrivacy checks the notification flag.
 */
package com.zentatix.lib.core;

import android.util.Log;

/**
 * Debug settings of the SDK: the lowest android.util.Log priority that is written, and whether
 * the SDK's notifications are written too.
 */
public class TCDebug {
    /**
     * Defaults to ASSERT, so only ASSERT messages pass until the level is lowered; notification
     * logging starts off.
     */
    private static int debugLevel = Log.ASSERT;
    private static boolean notificationLog;

    public static void setDebugLevel(int level) {
        debugLevel = level;
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static void setNotificationLog(boolean enabled) {
        notificationLog = enabled;
    }

    public static boolean isNotificationLog() {
        return notificationLog;
    }
}
