/*
 * Fetches an M3U playlist over HTTP and builds a playlist from its entries. All lines are read at
 * once, then walked in order. An #EXTINF line fills a pending item. The next URL line completes
 * that item, adds it and starts a fresh one with the default MIME type and persistence flag. Other
 * # lines and blank lines are skipped, so #EXTINF details carry over to the next URL.
 */
package com.renvolia.framework.player.playlist.m3u

import com.renvolia.framework.base.player.AIMPlaylistParserType
import com.renvolia.framework.base.player.AIMPlaylistType

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope

/**
 * Reads an (extended) M3U playlist: each non-comment line is a stream URL, described by the
 * #EXTINF line before it (duration, tvg-logo, group-title attributes, then ",name").
 */
class M3UPlaylistParser : AIMPlaylistParserType {

    private val attribute = Regex("([\\w-]+)=\"([^\"]*)\"")

    override suspend fun parseFromUrl(isHQ: Boolean,
                                      input: String,
                                      defaultMimeType: String?,
                                      shouldPersistPlaybackPosition: Boolean,
                                      parentScope: CoroutineScope?): AIMPlaylistType? {
        val connection = URL(input).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        val lines = connection.inputStream.bufferedReader().use { it.readLines() }
        val playlist = M3UPlaylistItem()
        var item = M3UPlaylistItem.M3UItem(type = defaultMimeType, persistPlaybackPosition = shouldPersistPlaybackPosition)
        for (raw in lines) {
            val line = raw.trim()
            when {
                line.startsWith("#EXTINF:", ignoreCase = true) -> {
                    val info = line.substring(8)
                    val attributes = attribute.findAll(info).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
                    // The leading signed digits give the duration: "180,Name" gives 180 and "-1
                    // tvg-logo=..." gives -1. Text with no leading digits also gives -1.
                    item.duration = info.takeWhile { it == '-' || it.isDigit() }.toLongOrNull() ?: -1
                    // The name is whatever follows the last comma, so a name that contains a comma
                    // keeps only its last part. A line with no comma gives null.
                    item.channelName = info.substringAfterLast(",", "").trim().ifEmpty { null }
                    item.logoUrl = attributes["tvg-logo"]
                    item.groupTitle = attributes["group-title"]
                }
                line.isEmpty() || line.startsWith("#") -> Unit
                else -> {
                    item.streamUrl = URL(URL(input), line).toString()
                    playlist.addItem(item)
                    item = M3UPlaylistItem.M3UItem(type = defaultMimeType, persistPlaybackPosition = shouldPersistPlaybackPosition)
                }
            }
        }
        return playlist
    }
}
