/*
 * Classifies media bearers for the player. IP bearers are sorted by stream format, HLS or DASH,
 * using the MIME type or the extension on the URL path. They are also checked for an http(s)
 * scheme. File bearers are sorted by URI scheme and checked for existence. The HLS and DASH checks
 * share one path-extension helper.
 */
package com.renvolia.framework.player.extensions

import android.content.ContentResolver
import android.net.Uri
import com.renvolia.framework.base.player.AIMBearerFileType
import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMSourceIPType

/**
 * The stream of the asked quality, else the other one.
 */
fun AIMSourceIPType.getHQOrLQStream(hq: Boolean): AIMBearerIPType? =
    if (hq) getHQStream() ?: getLQStream() else getLQStream() ?: getHQStream()

private fun AIMBearerIPType.hasPathExtension(ext: String) =
    mediaUrl?.let { Uri.parse(it).path?.endsWith(".$ext", ignoreCase = true) } == true

fun AIMBearerIPType.isHLS(): Boolean =
    mimeType?.lowercase() in listOf("application/x-mpegurl", "application/vnd.apple.mpegurl") || hasPathExtension("m3u8")

fun AIMBearerIPType.isDASH(): Boolean = mimeType?.lowercase() == "application/dash+xml" || hasPathExtension("mpd")

/**
 * A URL, when there is one, must be http(s); a missing URL is left to the player to report.
 */
fun AIMBearerIPType.isValid(): Boolean = mediaUrl?.let { Uri.parse(it).scheme?.lowercase() in listOf("http", "https") } ?: true

fun AIMBearerFileType.isContentFile(): Boolean = mediaUri?.scheme == ContentResolver.SCHEME_CONTENT

@get:JvmName("isContentFileValue")
val AIMBearerFileType.isContentFile: Boolean get() = isContentFile()

fun AIMBearerFileType.isRawFile(): Boolean = mediaUri?.scheme.let { it == null || it == ContentResolver.SCHEME_FILE }

/**
 * Needs a URI and a true exists(); exists() is not reached when the URI is null.
 */
fun AIMBearerFileType.isValid(): Boolean = mediaUri != null && exists()
