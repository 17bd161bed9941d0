/*
 * Parses a stream's media URL into a playlist, reports the result through a callback from a
 * coroutine on the main dispatcher, then hands out the parsed items one at a time.
 * generatePlaylistForStream rewinds the cursor and stores the items once parsing finishes.
 * getNextItem walks them in order, and reset rewinds without reparsing. The item list and cursor
 * are shared state, so getNextItem returns null before any parse has completed.
 */
package com.renvolia.framework.player.playlist

import com.renvolia.framework.base.player.AIMBearerIPType
import com.renvolia.framework.base.player.AIMPlaylistItemType
import com.renvolia.framework.base.player.AIMPlaylistParseInterceptor
import com.renvolia.framework.base.player.AIMPlaylistType
import com.renvolia.framework.base.player.AIMSourceIPType
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.logging.e

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistHelper {

    private var playlistItems: List<AIMPlaylistItemType>? = null
    private var nextItemIdx: Int = 0

    interface PlaylistHelperCallback {
        fun onComplete(playlist: AIMPlaylistType?, e: Throwable?)
    }

    fun generatePlaylistForStream(stream: AIMBearerIPType, source : AIMSourceIPType, callback: PlaylistHelperCallback, interceptor: AIMPlaylistParseInterceptor? = null) {
        nextItemIdx = 0
        CoroutineScope(Dispatchers.Main).launch {
            var playlist: AIMPlaylistType? = null
            try {
                // The high-quality flag is true only when this stream equals the source's
                // hqStream.
                ioTaskAsync { playlist = stream.parseForPlaylist(stream == source.hqStream, interceptor, this) }.await()
                playlistItems = playlist?.playlistItems
                // A null playlist still reaches the callback, paired with an exception naming the
                // URL, and clears the stored items.
                callback.onComplete(playlist, if (playlist == null) Exception("Playlist for url (${stream.mediaUrl}) cannot be null") else null)
            } catch (e: Exception) {
                e(e, "Error parsing playlist for $stream")
                callback.onComplete(null, e)
            }
        }
    }

    fun getNextItem(): AIMBearerIPType?
    {
        // With three items, calls return indices 0, 1 and 2, and the fourth call returns null.
        if (nextItemIdx >= (playlistItems?.size ?: 0)) return null
        val item = playlistItems?.get(nextItemIdx) as AIMBearerIPType?
        nextItemIdx++
        return item
    }

    fun reset() {
        nextItemIdx = 0
    }
}
