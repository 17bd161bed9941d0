/*
 * Parses a YouTube feed with SAX, building one YouTubeItem from each entry element and passing it
 * to the subclass through onNewYouTubeItemCreated when that entry closes. Start tags fill the item
 * from attributes: content URL, link, and the largest thumbnail and image. End tags fill it from
 * the text collected in the shared buffer: title, description, video id and publish date. Because
 * the buffer is cleared at every start tag, an end tag only sees the text that follows the most
 * recent start tag.
 */
package com.renvolia.framework.youtube

import com.renvolia.framework.utils.dtm.DateTimeManager
import com.renvolia.framework.utils.logging.w
import java.util.Date
import java.util.Locale
import org.xml.sax.Attributes
import org.xml.sax.SAXException
import org.xml.sax.helpers.DefaultHandler

abstract class YouTubeContentHandler : DefaultHandler() {

    /**
     * Entry being filled. It is null until the first entry start tag, so tags before that are
     * skipped, and it is not cleared when an entry closes.
     */
    private var item: YouTubeItem? = null
    /**
     * Collects character data for the current element and is emptied at every start tag.
     */
    private val buffer: StringBuffer = StringBuffer()

    /**
     * Dispatches on the opening tag. Entry and published are matched by local name and the others
     * by prefixed qualified name. Values taken from attributes are stored only while an item
     * exists.
     */
    override fun startElement(namespaceURI: String, localName: String, qName: String,
                              atts: Attributes) {
        // Reset the text buffer
        buffer.setLength(0)

        // Handle each tag separately
        if (localName == ENTRY_TAG) {
            // Create a new item when we start a new item tag
            item = YouTubeItem()
        } else if (qName == MEDIA_CONTENT_TAG) {
            // Set the media URL on the item
            if (item != null && atts.getValue(URL) != null) {
                item?.contentUrl = atts.getValue(URL)
            }
        } else if (qName == LINK_TAG) {
            // Set the play URL on the item
            if (item != null && atts.getValue(LINK_URL_ATTR) != null) {
                item?.link = atts.getValue(LINK_URL_ATTR)
            }
        } else if (localName == PUBLISHED_DATE_TAG) {
            item?.pubDate = buffer.toString()
        } else if (qName == MEDIA_THUMBNAIL_TAG) {
            // Each thumbnail is offered both as a thumbnail candidate and as an image candidate,
            // and each kind is kept by its own stored size.
            val imageItem: YouTubeItem? = item
            if (imageItem != null) {
                handleThumbnailImage(atts, imageItem)
                handleImage(atts, imageItem)
            }
        }
    }

    /**
     * Keeps the thumbnail with the largest height times width. A 120x90 thumbnail gives area
     * 10800, and a later 480x360 one gives 172800 and replaces it because it is strictly larger.
     * An equal area keeps the first one.
     */
    private fun handleThumbnailImage(atts: Attributes?, item: YouTubeItem) {
        if (null == atts) return

        var area: Long = 0
        var height: Long = 0
        var width: Long = 0
        // A missing or unparsable dimension stays 0, so the area becomes 0. If height parses but
        // width fails, the parsed height is kept but the product is still 0.
        try {
            if (atts.getValue(IMAGE_ATTR_HEIGHT) != null) {
                height = atts.getValue(IMAGE_ATTR_HEIGHT).toLong()
            }
            if (atts.getValue(IMAGE_ATTR_WIDTH) != null) {
                width = atts.getValue(IMAGE_ATTR_WIDTH).toLong()
            }
        } catch(e: NumberFormatException) {
            // Discard exception, probably unexpected format of atttribute
            w(e, "Could not obtain thumbnail height")
        }

        area = height * width
        // Record this image if better resolution
        if (atts.getValue(URL) != null) {
            if (area > item.thumbnailSize) {
                item.thumbnailUrl = atts.getValue(URL)
                item.thumbnailSize = area
            }
        }
    }

    /**
     * Uses the same largest-area selection as handleThumbnailImage, tracked separately through
     * imageUrl and imageSize.
     */
    private fun handleImage(atts: Attributes?, item: YouTubeItem) {
        if (null == atts) return

        var area: Long = 0
        var height: Long = 0
        var width: Long = 0
        try {
            if (atts.getValue(IMAGE_ATTR_HEIGHT) != null) {
                height = atts.getValue(IMAGE_ATTR_HEIGHT).toLong()
            }

            if (atts.getValue(IMAGE_ATTR_WIDTH) != null) {
                width = atts.getValue(IMAGE_ATTR_WIDTH).toLong()
            }
        } catch(e: NumberFormatException) {
            // Discard exception, probably unexpected format of atttribute
            w(e, "Could not obtain image height")
        }

        // Record this image if better resolution
        area = height * width
        if (atts.getValue(URL) != null) {
            if (area > item.imageSize) {
                item.imageUrl = atts.getValue(URL)
                item.imageSize = area
            }
        }
    }

    @Throws(SAXException::class)
    override fun endElement(uri: String, localName: String, qName: String) {
        // End tags that arrive while no item exists are ignored.
        val item: YouTubeItem = item ?: return
        when (qName) {
            // Trimming removes spaces and control characters at or below U+0020 from both ends.
            MEDIA_TITLE_TAG ->
                item.title = buffer.toString().trim { it <= ' ' }
            MEDIA_DESCRIPTION_TAG ->
                item.description = buffer.toString().trim { it <= ' ' }
            ENTRY_TAG ->
                onNewYouTubeItemCreated(item)
            ID_TAG ->
                item.guid = buffer.toString().trim { it <= ' ' }
            // The trimmed text is always stored. The millisecond time is set only when parsing
            // returns a date; otherwise any earlier value is kept.
            PUBLISHED_DATE_TAG -> {
                val pubDate: String = buffer.toString().trim { it <= ' ' }
                val date: Date? = getDate(pubDate)
                date?.let { item.pubDateTimeMs = date.time }
                item.pubDate = pubDate
            }
            else -> {}
        }
    }

    /**
     * Builds a new DateTimeManager with the device's default locale on each call. A null result
     * means the text could not be parsed.
     */
    private fun getDate(pubDate: String): Date? = DateTimeManager(Locale.getDefault()).parseDateTime(pubDate)

    /**
     * SAX may split one element's text over several calls, so chunks are appended rather than
     * assigned.
     */
    override fun characters(ch: CharArray, start: Int, length: Int) {
        buffer.append(ch, start, length)
    }

    /**
     * Converts YouTube RSS Feed duration to seconds
     *
     * @param duration which might be of form HH:MM:SS, MM:SS, SS
     * @return duration in seconds
     */
    private fun getDurationSecs(duration: String?): Long {
        // Stays 0 when a field is not numeric, because it is assigned only after every field
        // parses.
        var result: Long = 0
        if (duration != null) {
            // Handle duration of 'HH:MM:SS' or 'MM:SS' or plain old 'SS'
            try {
                // '1:02:03' gives three fields and 3600*1 + 60*2 + 3 = 3723, while '02:03' gives
                // 123. More than three fields use only the first three.
                val tokens = duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (tokens.size == 1) {
                    val sec = tokens[0].toLong()
                    result = sec
                } else if (tokens.size == 2) {
                    val min = tokens[0].toLong()
                    val sec = tokens[1].toLong()
                    result = 60 * min + sec
                } else {
                    val hour = tokens[0].toLong()
                    val min = tokens[1].toLong()
                    val sec = tokens[2].toLong()
                    result = 3600 * hour + 60 * min + sec
                }
            } catch(e: NumberFormatException) {
                // Discard exception, probably unexpected format of atttribute
                w(e, "Could not parse duration")
            }

        }
        return result
    }

    /**
     * Executed when a YouTubeItem has been parsed and is ready to be stored
     *
     * @param item YouTubeItem parsed from Youtube feed XML
     */
    abstract fun onNewYouTubeItemCreated(item: YouTubeItem)

    /**
     * Tag and attribute names. Those compared by qualified name include their namespace prefix, so
     * they match only when the feed uses that exact prefix.
     */
    companion object {
        private const val ENTRY_TAG = "entry"
        private const val ID_TAG = "yt:videoId"
        private const val LINK_TAG = "link"
        private const val LINK_URL_ATTR = "href"
        private const val MEDIA_CONTENT_TAG = "media:content"
        private const val MEDIA_TITLE_TAG = "media:title"
        private const val MEDIA_DESCRIPTION_TAG = "media:description"
        private const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        private const val PUBLISHED_DATE_TAG = "published"
        private const val URL = "url"
        private const val IMAGE_ATTR_HEIGHT = "height"
        private const val IMAGE_ATTR_WIDTH = "width"
    }
}
