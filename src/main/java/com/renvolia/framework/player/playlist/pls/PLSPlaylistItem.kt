/*
 * Holds a parsed PLS playlist and exposes its tracks through the player's playlist interfaces.
 * Each track's overridden getters just read mutable fields, which the parser fills in as lines
 * arrive.
 */
package com.renvolia.framework.player.playlist.pls

import com.renvolia.framework.base.player.AIMPlaylistItemType
import com.renvolia.framework.base.player.AIMPlaylistType

data class PLSPlaylistItem(val trackItems: List<PLSTrackItem>) : AIMPlaylistType {

    override val playlistItems: List<AIMPlaylistItemType> get() = trackItems

    data class PLSTrackItem(
        var fileUrl: String? = null,
        var mType: String? = null,
        var fileTitle: String? = null,
        var fileLength: Long = -1,
        var persistPlaybackPosition: Boolean = false
    ) : AIMPlaylistItemType {

        override val mediaUrl: String?
            get() = fileUrl
        override val mimeType: String?
            get() = mType
        override val title: String?
            get() = fileTitle
        override val length: Long
            get() = fileLength

        override fun shouldPersistPlaybackPosition(): Boolean = persistPlaybackPosition
    }
}
