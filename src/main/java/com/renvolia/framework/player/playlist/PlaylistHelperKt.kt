/*
 * Chooses a playlist parser for a bearer's media URL and returns its parsed playlist, or null when
 * the URL is missing or malformed. An interceptor, if given, gets the first chance to supply a
 * custom playlist type. Otherwise the URL's extension selects a parser. Every parser receives the
 * same quality flag, URL, mime type, persist-position flag and parent scope.
 */
@file:JvmName("PlaylistHelperKt")

package com.renvolia.framework.player.playlist

import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMPlaylistParseInterceptor
import com.renvolia.framework.base.player.AIMPlaylistType
import com.renvolia.framework.player.playlist.def.DefaultPlaylistParser
import com.renvolia.framework.player.playlist.m3u.M3UPlaylistParser
import com.renvolia.framework.player.playlist.pls.PLSPlaylistParser
import com.renvolia.framework.utils.extensions.hasExtension
import com.renvolia.framework.utils.logging.e

import java.net.MalformedURLException
import java.net.URL

import kotlinx.coroutines.CoroutineScope

internal suspend fun AIMBearerIPType.parseForPlaylist(isHQ: Boolean, interceptor: AIMPlaylistParseInterceptor? = null, parentScope: CoroutineScope): AIMPlaylistType? {

    val url = mediaUrl
    if (url == null) return null
    else {

        // Check for interceptor
        if (interceptor != null) {
            val customPlaylist = interceptor.parseForPlaylist(this)
            // If the interceptor returns null, selection falls through to the extension checks
            // below.
            if (customPlaylist != null) return customPlaylist.parseFromUrl(isHQ, url, mimeType, shouldPersistPlaybackPosition(), parentScope)
        }

        // A malformed URL is logged and turned into null instead of propagating, so PlaylistHelper
        // reports it as a null-playlist error.
        val uri = try {
            URL(url)
        } catch (e: MalformedURLException) {
            e(e, "Error parsing playlist url $url")
            null
        }

        // check for uri
        if (uri == null) return null

        // What type of file is this?
        return if (uri.hasExtension("m3u8")) DefaultPlaylistParser()
            .parseFromUrl(isHQ, url, mimeType, shouldPersistPlaybackPosition(), parentScope)
        else if (uri.hasExtension("m3u")) M3UPlaylistParser()
            .parseFromUrl(isHQ, url, mimeType, shouldPersistPlaybackPosition(), parentScope)
        else if (uri.hasExtension("pls")) PLSPlaylistParser()
            .parseFromUrl(isHQ, url, mimeType, shouldPersistPlaybackPosition(), parentScope)
        else DefaultPlaylistParser()
            .parseFromUrl(isHQ, url, mimeType, shouldPersistPlaybackPosition(), parentScope)
    }
}
