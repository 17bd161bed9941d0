/*
 * The result of AIMPlaylistParserType.parseFromUrl: its AIMPlaylistItemType entries in a list.
 */
package com.renvolia.framework.base.player

interface AIMPlaylistType {
    val playlistItems: List<AIMPlaylistItemType>
}
