/*
 * Reads the ANDROID_ID secure setting through the context's content resolver.
 */
package com.renvolia.framework.utils.id

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

@SuppressLint("HardwareIds")
fun Context.getAndroidID(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
