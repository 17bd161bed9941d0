/*
 * Plain mutable holder for the values read from one feed item. Each text field starts null and
 * each number starts at 0, and nothing here checks the values or links them to each other.
 */
package com.renvolia.framework.feed.rss

/**
 * One `<item>` of an RSS feed; sizes are width x height of the best image seen, duration is in
 * seconds and the *TimeMs values are the parsed dates (0 when unread).
 */
class RSSItem {
    var title: String? = null
    var description: String? = null
    var content: String? = null
    var link: String? = null
    var guid: String? = null
    var author: String? = null
    var mimeType: String? = null
    var mediaUrl: String? = null
    var imageUrl: String? = null
    var imageSize: Long = 0
    var thumbnailUrl: String? = null
    var thumbnailSize: Long = 0
    var pubDate: String? = null
    var pubDateTimeMs: Long = 0
    var expiryDate: String? = null
    var expiryDateTimeMs: Long = 0
    var duration: Long = 0
}
