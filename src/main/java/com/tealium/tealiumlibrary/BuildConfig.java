package com.tealium.tealiumlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.tealium.tealiumlibrary";
    public static final String BUILD_TYPE = "release";
    public static final String TAG = "Tealium-1.0.0";
    public static final String LIBRARY_VERSION = "1.0.0";
    public static final String LIBRARY_NAME = "android-kotlin";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
