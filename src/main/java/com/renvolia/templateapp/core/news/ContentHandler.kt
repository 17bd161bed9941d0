/*
 * Turns each RSS item reported by the SAX-driven RSS handler into a NewsItem. It fills the item's
 * id, text, image, duration and dates, and gives it two streams that share the same media URL and
 * MIME type. Each new item is put at the front of the list passed in, which NewsFeed owns;
 * getItems returns a reversed copy.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.framework.feed.rss.RSSContentHandler
import com.renvolia.framework.feed.rss.RSSItem
import com.renvolia.framework.player.SimpleIPService
import com.renvolia.framework.utils.dtm.toDate
import com.renvolia.framework.utils.extensions.md5
import com.renvolia.framework.utils.extensions.stripHtml
import com.renvolia.templateapp.core.startup.Startup
import java.util.ArrayList

class ContentHandler(
    private val items: ArrayList<NewsItem>,
    private val feature: Startup.Station.Feature,
    private val feed: Startup.Station.Feed
) : RSSContentHandler() {

    // region Public Methods
    override fun onNewRSSItemCreated(item: RSSItem) {
        val newsItem = NewsItem(item, feature, feed)
        val odHQStream = SimpleIPService.ODSource.ODStream()
        val odLQStream = SimpleIPService.ODSource.ODStream()
        newsItem.addSource(SimpleIPService.ODSource(odHQStream, odLQStream))
        // The id falls back from guid, to the md5 of link, to the md5 of title plus pubDate. Null
        // parts become the text "null", so title "A" with no date hashes "Anull".
        newsItem.theId = item.guid ?: item.link?.md5() ?: "${item.title}${item.pubDate}".md5()
        newsItem.theTitle = item.title?.stripHtml()
        newsItem.theDescription = item.description?.stripHtml()
        newsItem.theImageUrl = item.imageUrl ?: item.thumbnailUrl ?: feed.thumbnailImageUrl
        // The duration is scaled by 1000, so 90 becomes 90000; a null duration stays null.
        newsItem.theDuration = item.duration?.times(1000)
        newsItem.guid = item.guid
        newsItem.publishDate = item.pubDate
        // A missing or unparseable date gives 0.
        newsItem.publishDateMs = item.pubDate?.toDate()?.time ?: 0L
        odHQStream.theMediaUrl = item.mediaUrl
        odHQStream.theMimeType = item.mimeType
        odLQStream.theMediaUrl = item.mediaUrl
        odLQStream.theMimeType = item.mimeType
        // This fills the caller's list in place.
        items.add(0, newsItem)
    }

    // Items are inserted at the front, so reversing restores document order
    fun getItems() = items.reversed()
    // endregion Public Methods

}
