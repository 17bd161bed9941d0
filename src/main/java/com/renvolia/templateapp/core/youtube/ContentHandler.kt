/*
 * Collects YouTube items during SAX parsing, wrapping each one with the station feed.
 */
package com.renvolia.templateapp.core.youtube

import com.renvolia.framework.youtube.YouTubeContentHandler
import com.renvolia.templateapp.core.startup.Startup

class ContentHandler(val items: ArrayList<YouTubeItem>, private val feed: Startup.Station.Feed) : YouTubeContentHandler() {

    override fun onNewYouTubeItemCreated(item: com.renvolia.framework.youtube.YouTubeItem) {
        // Inserting at index 0 reverses document order: entries A then B give [B, A].
        items.add(0, YouTubeItem(item, feed))
    }

}
