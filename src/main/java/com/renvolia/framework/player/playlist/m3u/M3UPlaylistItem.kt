/*
 * Holds M3U entries as M3UItem records that carry stream, display and grouping fields, and maps
 * the player's title, URL, MIME type and length onto them. Module code appends entries in call
 * order with addItem and reads the full records through m3uItems. playlistItems exposes the same
 * list through the shared item interface.
 */
package com.renvolia.framework.player.playlist.m3u

import com.renvolia.framework.base.player.AIMPlaylistItemType
import com.renvolia.framework.base.player.AIMPlaylistType

class M3UPlaylistItem : AIMPlaylistType {

    data class M3UItem(var channelName: String? = null,
                       var duration: Long = -1,
                       var streamUrl: String? = null,
                       var type: String? = null,
                       var logoUrl: String? = null,
                       var groupTitle: String? = null,
                       var dlnaExtras: String? = null,
                       var plugin: String? = null,
                       var persistPlaybackPosition: Boolean = false) : AIMPlaylistItemType {
        override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition
        override val title: String? get() = channelName
        override val mediaUrl: String? get() = streamUrl
        override val mimeType: String? get() = type
        override val length: Long get() = duration
    }

    private val items = arrayListOf<M3UItem>()

    /**
     * Both getters return the live backing list, so entries added later show through either one.
     */
    internal val m3uItems: List<M3UItem> get() = items

    /**
     * Returns ArrayList.add's result, which is always true, and duplicate entries are kept.
     */
    internal fun addItem(item: M3UItem) = items.add(item)

    override val playlistItems: List<AIMPlaylistItemType> get() = items

}
