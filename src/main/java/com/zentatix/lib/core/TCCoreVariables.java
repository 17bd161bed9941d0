/*
 * One eagerly created instance holds a public flag that callers read and write directly.
 */
package com.zentatix.lib.core;

public class TCCoreVariables {
    private static final TCCoreVariables instance = new TCCoreVariables();

    /** Whether hits may still be sent while the app is in the background. */
    public boolean enableHTTPInBG;

    public static TCCoreVariables getInstance() {
        return instance;
    }
}
