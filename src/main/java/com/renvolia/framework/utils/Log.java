/*
 * Static logging for Java callers. Each level reads Util.logger once and does nothing when it is
 * null. Otherwise it passes along a tag derived from the calling class, plus the message. The tag
 * is taken from a fixed depth of the current stack trace. These methods must therefore be called
 * directly by the code being tagged; a wrapper around them would tag itself instead.
 */
package com.renvolia.framework.utils;

import com.renvolia.framework.base.debug.log.AIMLogType;

/**
 * Static logging for the Java classes: writes to the configured Util.logger (normally
 * debug.log.Log), tagged with the calling class.
 */
public class Log {

    public static void v(String message) {
        AIMLogType logger = Util.logger;
        if (logger != null) logger.v(callerTag(), message);
    }

    public static void d(String message) {
        AIMLogType logger = Util.logger;
        if (logger != null) logger.d(callerTag(), message);
    }

    public static void i(String message) {
        AIMLogType logger = Util.logger;
        if (logger != null) logger.i(callerTag(), message);
    }

    public static void w(String message) {
        AIMLogType logger = Util.logger;
        if (logger != null) logger.w(callerTag(), message);
    }

    public static void e(String message) {
        AIMLogType logger = Util.logger;
        if (logger != null) logger.e(callerTag(), message);
    }

    public static void e(String message, Throwable t) {
        AIMLogType logger = Util.logger;
        if (logger != null) logger.e(callerTag(), t, message);
    }

    private static String callerTag() {
        // [0] getStackTrace, [1] callerTag, [2] the Log method, [3] its caller
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Keeps only the simple name: "com.x.ui.MainActivity" gives "MainActivity". A trace too
        // short to reach the caller falls back to "AIM".
        String name = trace.length > 3 ? trace[3].getClassName() : "AIM";
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
