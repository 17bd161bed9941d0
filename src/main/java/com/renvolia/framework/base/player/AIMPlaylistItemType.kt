/*
 * Playlist entries are IP bearers with a length and an optional title.
 */
package com.renvolia.framework.base.player

interface AIMPlaylistItemType : AIMBearerIPType {
    val length: Long
    val title: String?
}
