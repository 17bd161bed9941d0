/*
 * A playable news entry that holds its RSS item along with the station feature and feed it came
 * from. ContentHandler fills its fields, and it reports itself as video, audio or text based on
 * its source's high-quality stream MIME type.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.framework.feed.rss.RSSItem
import com.renvolia.framework.player.SimpleIPService
import com.renvolia.templateapp.core.startup.Startup

class NewsItem(
    val item: RSSItem,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed
) : SimpleIPService() {

    // region Fields
    var guid: String? = null
    var publishDate: String? = null
    /**
     * Stays 0 when the date is missing or cannot be parsed.
     */
    var publishDateMs: Long = 0
    // endregion Fields

    // region Public Methods
    fun getNewsType(): NewsType {
        // Video is checked first, so "video/mp4" gives VIDEO and "audio/mpeg" gives AUDIO. A null
        // MIME type gives TEXT.
        return if (isVideo()) NewsType.VIDEO
        else if (isAudio()) NewsType.AUDIO
        else NewsType.TEXT
    }

    private fun isVideo() = getMimeType()?.contains("video") ?: false

    private fun isAudio() = getMimeType()?.contains("audio") ?: false

    /**
     * Only a SimpleIPService.Source supplies a MIME type; any other source, or none, gives null.
     */
    private fun getMimeType() =
        when (val s = getSourceForService()) {
            is SimpleIPService.Source -> s.hqStream?.mimeType
            else -> null
        }

    fun shouldOpenInExternalBrowser() = feature.openLinksInExternalBrowser
    // endregion Public Methods

    // region Inner Classes
    enum class NewsType {
        TEXT,
        AUDIO,
        VIDEO
    }
    // endregion Inner Classes

}
