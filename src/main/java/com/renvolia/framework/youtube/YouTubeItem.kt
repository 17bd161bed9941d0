/*
 * A plain mutable holder whose text fields start null and pubDateTimeMs at 0, so fields can be set
 * one at a time as they are found.
 */
package com.renvolia.framework.youtube

/**
 * One video of a YouTube feed, as filled in by [YouTubeContentHandler]. The sizes are the pixel
 * areas of the images kept (-1 while none is), so that the largest one offered wins.
 */
class YouTubeItem {
    var guid: String? = null
    var title: String? = null
    var description: String? = null
    var link: String? = null
    var contentUrl: String? = null
    var pubDate: String? = null
    var pubDateTimeMs: Long = 0
    var thumbnailUrl: String? = null
    var thumbnailSize: Long = -1
    var imageUrl: String? = null
    var imageSize: Long = -1
}
