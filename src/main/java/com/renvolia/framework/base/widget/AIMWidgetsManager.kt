/*
 * Config must extend AIMWidgetsConfig and is read and replaced through the config property.
 */
package com.renvolia.framework.base.widget

import android.os.Binder

/**
 * Keeps the home screen widgets up to date; a Binder so that the widget service can hand it out.
 */
abstract class AIMWidgetsManager<Config : AIMWidgetsConfig> : Binder() {
    abstract var config: Config
}
