/*
 * Holds the one logger shared by Log and the Kotlin logging functions. It stays null, and all
 * logging stays silent, until setLogger is called.
 */
package com.renvolia.framework.utils;

import com.renvolia.framework.base.debug.log.AIMLogType;

/**
 * Holds the logger that the framework's logging functions write to; nothing is logged until one is set.
 */
public class Util {

    public static AIMLogType logger = null;

    public static void setLogger(AIMLogType logger) {
        Util.logger = logger;
    }
}
