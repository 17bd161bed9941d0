/*
 * Suspending parse of input into an AIMPlaylistType or null; defaultMimeType and parentScope may
 * be null.
 */
package com.renvolia.framework.base.player

import kotlinx.coroutines.CoroutineScope

interface AIMPlaylistParserType {
    suspend fun parseFromUrl(
        isHQ: Boolean,
        input: String,
        defaultMimeType: String?,
        shouldPersistPlaybackPosition: Boolean,
        parentScope: CoroutineScope?
    ): AIMPlaylistType?
}
