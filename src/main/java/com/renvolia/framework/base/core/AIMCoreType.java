/*
 * The core is set up by init with a Config, and the outcome goes to the startup callback. The app
 * configuration may be null.
 */
package com.renvolia.framework.base.core;

import androidx.annotation.Nullable;

import com.renvolia.framework.base.core.startup.AIMFrameworkStartupCallback;

/** Java, so that Kotlin callers may read getAppConfig() as the property appConfig. */
public interface AIMCoreType<Config> {
    boolean isInitialised();

    void init(Config coreConfig, AIMFrameworkStartupCallback startupCallback);

    @Nullable
    AIMAppConfigType getAppConfig();
}
