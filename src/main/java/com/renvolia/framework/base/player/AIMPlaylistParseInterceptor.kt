/*
 * Takes only AIMBearerIPType, so file bearers are never passed to an interceptor.
 */
package com.renvolia.framework.base.player

/**
 * Lets an app supply its own parser for a bearer; null falls back to the built-in parsers.
 */
interface AIMPlaylistParseInterceptor {
    fun parseForPlaylist(bearer: AIMBearerIPType): AIMPlaylistParserType?
}
