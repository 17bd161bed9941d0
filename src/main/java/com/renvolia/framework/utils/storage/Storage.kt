/*
 * True only for read-write media; read-only or absent media give false.
 */
package com.renvolia.framework.utils.storage

import android.os.Environment

fun isExternalStorageWritable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
