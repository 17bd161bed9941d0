/*
 * Turns each RSS item met during SAX parsing into an ODItem with one source whose high and low
 * quality streams share the item's media URL and MIME type. It adds them to the list handed in by
 * the caller. Items are prepended as they are parsed and reversed on read, so getItems returns
 * them in document order.
 */
package com.renvolia.templateapp.core.od

import com.renvolia.framework.feed.rss.RSSContentHandler
import com.renvolia.framework.feed.rss.RSSItem
import com.renvolia.framework.player.SimpleIPService.ODSource
import com.renvolia.framework.utils.dtm.toDate
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.stripHtml
import com.renvolia.templateapp.core.startup.Startup

class ContentHandler(private val items: ArrayList<ODItem>,
                     private val feed: Startup.Station.Feed,
                     private val feature: Startup.Station.Feature) : RSSContentHandler() {

    override fun onNewRSSItemCreated(item: RSSItem) {
        val odItem = ODItem(feed)
        val hqStream = ODSource.ODStream()
        val lqStream = ODSource.ODStream()
        val ipSource = ODSource(hqStream, lqStream)

        odItem.addSource(ipSource)
        // The id falls back from guid to an MD5 of the media URL, then to an MD5 of title and
        // pubDate joined, where a null part becomes the text null.
        odItem.theId = item.guid ?: item.mediaUrl?.md5() ?: "${item.title}${item.pubDate}".md5()
        odItem.theTitle = item.title?.stripHtml()
        odItem.theDescription = item.description?.stripHtml()
        odItem.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl ?: feature.defaultImageUrl
        // Scaled by 1000, so 90 becomes 90000; null stays null.
        odItem.theDuration = item.duration?.times(1000)
        odItem.guid = item.guid
        odItem.publishDate = item.pubDate
        // Stays 0 when pubDate is absent or toDate yields null.
        odItem.publishDateMs = item.pubDate?.toDate()?.time ?: 0
        hqStream.theMediaUrl = item.mediaUrl
        hqStream.theMimeType = item.mimeType
        lqStream.theMediaUrl = item.mediaUrl
        lqStream.theMimeType = item.mimeType
        odItem.feed = feed

        items.add(0, odItem)
    }

    fun getItems(): List<ODItem> {
        // Returns a new reversed list and leaves the shared list in prepend order.
        return items.reversed()
    }
}
