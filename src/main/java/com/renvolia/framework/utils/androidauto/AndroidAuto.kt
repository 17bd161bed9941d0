/*
 * Helpers for car use. The first two tell a phone projecting to Android Auto (car UI mode) from an
 * Android Automotive device (a system feature). The last builds android.resource URIs for
 * resources the car shows. The @JvmName plain functions give Java callers a static entry beside
 * the extensions.
 */
package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri

/**
 * Android Auto puts the phone in car UI mode while it is connected.
 */
fun Context.isAndroidAutoConnected(): Boolean =
    (getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType == Configuration.UI_MODE_TYPE_CAR

@JvmName("isAndroidAutoConnectedTo")
fun isAndroidAutoConnected(context: Context): Boolean = context.isAndroidAutoConnected()

fun isAndroidAutomotiveDevice(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)

/**
 * android.resource:// URI of a resource id, for media items shown by the car.
 */
fun Int.asResourceContentURI(context: Context): Uri = with(context.resources) {
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(getResourcePackageName(this@asResourceContentURI))
        .appendPath(getResourceTypeName(this@asResourceContentURI))
        .appendPath(getResourceEntryName(this@asResourceContentURI))
        .build()
}
