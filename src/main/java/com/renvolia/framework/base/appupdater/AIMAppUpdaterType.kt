/*
 * The completion callback carries no value, so it reports only that the check ended, not what it
 * found.
 */
package com.renvolia.framework.base.appupdater

import android.content.Context
import com.renvolia.framework.base.core.AIMAppConfigType

/**
 * Checks whether a newer build of the app is available; [onComplete] runs once the check is over.
 */
interface AIMAppUpdaterType {
    fun beginCheckingForUpdates(context: Context, buildType: String?, config: AIMAppConfigType?, onComplete: () -> Unit)
}
