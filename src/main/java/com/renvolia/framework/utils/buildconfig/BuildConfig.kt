package com.renvolia.framework.utils.buildconfig

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * A field of the app's generated <package>.BuildConfig class, or null when it has none.
 */
private fun getBuildConfigValue(context: Context?, key: String): Any? = try {
    context?.let { Class.forName(it.packageName + ".BuildConfig").getField(key).get(null) }
} catch (e: ReflectiveOperationException) {
    null
}

fun getBuildConfigStringValue(context: Context?, key: String): String? = getBuildConfigValue(context, key) as? String
fun getBuildConfigBooleanValue(context: Context?, key: String): Boolean? = getBuildConfigValue(context, key) as? Boolean
fun getBuildConfigIntValue(context: Context?, key: String): Int? = getBuildConfigValue(context, key) as? Int

val Context.versionName: String
    get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

val Context.versionCode: Long
    get() = try {
        PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
