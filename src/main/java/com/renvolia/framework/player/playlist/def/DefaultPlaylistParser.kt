/*
 * Builds a playlist from an input string without fetching or reading it. The input becomes the
 * sole item's stream URL, and defaultMimeType and the persist flag pass through unchanged.
 */
package com.renvolia.framework.player.playlist.def

import com.renvolia.framework.base.player.AIMPlaylistParserType
import com.renvolia.framework.base.player.AIMPlaylistType

import kotlinx.coroutines.CoroutineScope

class DefaultPlaylistParser : AIMPlaylistParserType {

    /**
     * isHQ and parentScope are not used, and nothing here suspends, so the call returns at once.
     */
    override suspend fun parseFromUrl(isHQ: Boolean,
                                      input: String,
                                      defaultMimeType: String?,
                                      shouldPersistPlaybackPosition: Boolean,
                                      parentScope: CoroutineScope?): AIMPlaylistType = DefaultPlaylist(
            DefaultPlaylist.DefaultPlaylistItem(input, defaultMimeType, shouldPersistPlaybackPosition))

}
