/*
 * Reads fields of the app's generated BuildConfig class by reflection, plus the package's version
 * name and code. The typed getters share one lookup. It returns null for a null context, a missing
 * class or field, or any reflection failure. A following cast gives null when the field has a
 * different type.
 */
package com.renvolia.framework.utils.buildconfig

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * A field of the app's generated BuildConfig class (<package>.BuildConfig), or null.
 */
private fun getBuildConfigValue(context: Context?, key: String): Any? = try {
    context?.let { Class.forName("${it.packageName}.BuildConfig").getField(key).get(null) }
} catch (e: Exception) {
    null
}

fun getBuildConfigStringValue(context: Context?, key: String): String? = getBuildConfigValue(context, key) as? String

fun getBuildConfigBooleanValue(context: Context?, key: String): Boolean? = getBuildConfigValue(context, key) as? Boolean

fun getBuildConfigIntValue(context: Context?, key: String): Int? = getBuildConfigValue(context, key) as? Int

fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""

/**
 * PackageInfoCompat gives the version code as a long on every API level, which includes the major
 * part where one exists.
 */
fun Context.getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))

@JvmName("versionNameFor")
fun getVersionName(context: Context): String = context.getVersionName()

@JvmName("versionCodeFor")
fun getVersionCode(context: Context): Long = context.getVersionCode()

val Context.versionName: String @JvmName("versionNameOf") get() = getVersionName()

val Context.versionCode: Long @JvmName("versionCodeOf") get() = getVersionCode()
