/*
 * Wraps one stream URL as a one-item playlist. The nested item reports the URL and optional MIME
 * type, a fixed length of -1 and no title.
 */
package com.renvolia.framework.player.playlist.def

import com.renvolia.framework.base.player.AIMPlaylistItemType
import com.renvolia.framework.base.player.AIMPlaylistType

class DefaultPlaylist(item: DefaultPlaylistItem) : AIMPlaylistType {

    data class DefaultPlaylistItem(var streamUrl: String, var mType: String?, var persistPlaybackPosition: Boolean = false) : AIMPlaylistItemType {
        override fun shouldPersistPlaybackPosition() = persistPlaybackPosition
        override val mediaUrl: String? get() = streamUrl
        override val mimeType: String? get() = mType
        /**
         * The length is -1 for every stream, so callers never get a duration from this item.
         */
        override val length: Long get() = -1L
        override val title: String? get() = null
    }

    private val items = mutableListOf<DefaultPlaylistItem>()

    init {
        items.add(item)
    }

    /**
     * Returns the backing list through the read-only List type. It holds only the constructor's
     * item, because nothing else adds to it.
     */
    override val playlistItems: List<AIMPlaylistItemType> get() = items

}
