/*
 * A network bearer with a nullable URL and MIME type. The default shouldProducePlaylist is true
 * exactly when mediaUrl is non-null, so a null URL gives false.
 */
package com.renvolia.framework.base.player

/**
 * A bearer reached over IP.
 */
interface AIMBearerIPType : AIMBearerType {
    val mediaUrl: String?
    val mimeType: String?

    /**
     * Whether the player resolves the URL through the playlist parsers (pls, m3u, or a single-item
     * playlist for a plain stream) before playing; any URL can be.
     */
    fun shouldProducePlaylist(): Boolean = mediaUrl != null
}
