package com.renvolia.framework.base.appupdater

import android.content.Context
import com.renvolia.framework.base.core.AIMAppConfigType

interface AIMAppUpdaterType {
    fun beginCheckingForUpdates(context: Context, buildType: String?, config: AIMAppConfigType?, onComplete: () -> Unit)
}
