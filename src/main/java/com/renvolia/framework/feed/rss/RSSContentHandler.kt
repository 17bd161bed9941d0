/*
 * Turns a SAX-parsed RSS stream into RSSItem objects. startElement opens an item and reads media
 * attributes, characters collects tag text into one shared buffer, and endElement copies that text
 * into the open item's fields. The buffer is cleared at every opening tag, so a field gets only
 * the text read since the most recent opening tag. When an item closes, it is passed to the
 * subclass through onNewRSSItemCreated and then dropped. Image and thumbnail URLs are kept only
 * when their width times height is larger than the size already stored, so the largest one wins.
 */
package com.renvolia.framework.feed.rss

import com.renvolia.framework.utils.dtm.DateTimeManager
import com.renvolia.framework.utils.logging.w
import java.util.Date
import java.util.Locale
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

abstract class RSSContentHandler : DefaultHandler() {

    // =============================================
    // Tag and attribute constants
    // =============================================

    companion object {
        const val URL = "url"
        const val TYPE = "type"
        const val LENGTH = "length"
        const val IMAGE_ATTR_HEIGHT = "height"
        const val IMAGE_ATTR_WIDTH = "width"
        const val ENCLOSURE_TAG = "enclosure"
        const val ITUNES_SUBTITLE_TAG = "itunes:subtitle"
        const val ITUNES_DURATION_TAG = "itunes:duration"
        const val MEDIA_CONTENT_TAG = "media:content"
        const val MEDIA_THUMBNAIL_TAG = "media:thumbnail"
        const val TITLE_TAG = "title"
        const val DESCRIPTION_TAG = "description"
        const val PUB_DATE_TAG = "pubDate"
        const val AUTHOR_TAG = "author"
        const val CONTENT_ENCODED_TAG = "content:encoded"
        const val EXPIRY_DATE_TAG = "expiryDate"
        const val PUBLISHED_DATE_TAG = "publisheddate"
        const val LINK_TAG = "link"
        const val GUID_TAG = "guid"
        const val ITEM_TAG = "item"
    }

    /**
     * The item being filled. It is null between items, which makes both element handlers skip
     * everything outside an item.
     */
    private var item : RSSItem? = null

    override fun startElement(
        namespaceURI: String,
        localName: String,
        qName: String,
        atts: Attributes
    ) {
        // Clearing the buffer here keeps one field's text out of the next; for
        // <title>A</title><link>B</link>, link gets only B.
        buffer.setLength(0)
        // item and enclosure are matched on localName, while the media tags below are matched on
        // qName, including the prefix.
        if (localName == ITEM_TAG) {
            item = RSSItem()
        } else if (localName == ENCLOSURE_TAG) {
            item ?: return
            item?.apply {
            // The return inside apply leaves startElement, so an enclosure without a type
            // attribute is ignored.
            atts.getValue(TYPE) ?: return
            // The type is matched by substring, so image/jpeg goes to handleImage. Audio and video
            // both set mimeType and mediaUrl, so a later one overwrites an earlier one.
            when {
                atts.getValue(TYPE).contains("image") -> {
                    handleImage(atts, this)
                }
                atts.getValue(TYPE).contains("audio") -> {
                    mimeType = atts.getValue(TYPE)
                    atts.getValue(URL)?.apply { mediaUrl = this }
                }
                atts.getValue(TYPE).contains("video") -> {
                    mimeType = atts.getValue(TYPE)
                    atts.getValue(URL)?.apply { mediaUrl = this }
                }
                else -> return
            }
            }
        } else if (qName == MEDIA_CONTENT_TAG) {
            // media:content uses the same type rules as enclosure, but writes through the same
            // item fields.
            item ?: return
            item?.apply {
                atts.getValue(TYPE) ?: return
                when {
                    atts.getValue(TYPE).contains("image") -> {
                        handleImage(atts, this)
                    }
                    atts.getValue(TYPE).contains("audio") -> {
                        mimeType = atts.getValue(TYPE)
                        atts.getValue(URL)?.apply { mediaUrl = this }
                    }
                    atts.getValue(TYPE).contains("video") -> {
                        mimeType = atts.getValue(TYPE)
                        atts.getValue(URL)?.apply { mediaUrl = this }
                    }
                    else -> return
                }
            }
        }
        else if (qName == MEDIA_THUMBNAIL_TAG) {
            item ?: return
            item?.apply {
                // Thumbnails are not checked for a type; any media:thumbnail inside an item is
                // considered.
                handleThumbnailImage(atts, this)
            }
        }

    }

    private fun handleThumbnailImage(atts: Attributes?, item: RSSItem) {
        atts ?: return
        // A missing dimension counts as 0. If height parses but width is not a number, h keeps its
        // value and w stays 0, so size is 0.
        var size : Long
        var h : Long = 0
        var w : Long = 0
        try {
            h = (atts.getValue(IMAGE_ATTR_HEIGHT))?.toLong() ?: 0
            w = (atts.getValue(IMAGE_ATTR_WIDTH))?.toLong() ?: 0
        } catch (nfe: NumberFormatException) {
            w(nfe, "Could not obtain thumbnail height")
        }
        // Example: height 90 and width 120 give 10800, which replaces a stored thumbnail of size
        // 5000.
        size = h * w
        if (atts.getValue(URL) != null) {
            // Only a strictly larger area replaces the stored URL, so on a tie the first one is
            // kept.
            if (size > item.thumbnailSize) {
                item.thumbnailUrl = atts.getValue(URL)
                item.thumbnailSize = size
            }
        }
    }

    /**
     * Follows the same size rule as handleThumbnailImage, but stores into imageUrl and imageSize
     * for enclosure and media:content images.
     */
    private fun handleImage(atts: Attributes?, item: RSSItem) {
        atts ?: return
        var size : Long
        var h : Long = 0
        var w : Long = 0
        try {
            h = (atts.getValue(IMAGE_ATTR_HEIGHT))?.toLong() ?: 0
            w = (atts.getValue(IMAGE_ATTR_WIDTH))?.toLong() ?: 0
        } catch (nfe: NumberFormatException) {
            w(nfe, "Could not obtain image height")
        }
        size = h * w
        if (atts.getValue(URL) != null) {
            if (size > item.imageSize) {
                item.imageUrl = atts.getValue(URL)
                item.imageSize = size
            }
        }
    }

    override fun endElement(uri: String, localName: String, qName: String) {
        // Fields are only filled while an item is open. The item is cleared after it is handed
        // on, so tags that close after an item ends, such as a channel's title, are ignored.
        item?.apply {
                // Matching is on qName, so prefixed tags must carry the prefix as written.
                // itunes:subtitle and description both write description, so whichever closes last
                // wins.
                when (qName) {
                ITUNES_SUBTITLE_TAG -> {
                    // trim with it <= ' ' strips spaces, newlines and other control characters
                    // from both ends.
                    description = buffer.toString().trim { it <= ' ' }
                }
                CONTENT_ENCODED_TAG -> {
                    content = buffer.toString().trim { it <= ' ' }
                }
                DESCRIPTION_TAG -> {
                    description = buffer.toString().trim { it <= ' ' }
                }
                TITLE_TAG -> {
                    title = buffer.toString().trim { it <= ' ' }
                }
                PUB_DATE_TAG -> {
                    // pubDate keeps the trimmed raw text even when parsing fails; pubDateTimeMs is
                    // set only after a successful parse.
                    val s = buffer.toString().trim { it <= ' ' }
                    getDate(s)?.apply { pubDateTimeMs = this.time }
                    pubDate = s
                }
                // publisheddate writes the same two fields as pubDate, so whichever of the two
                // closes last wins.
                PUBLISHED_DATE_TAG -> {
                    buffer.toString().trim { it <= ' ' }.apply {
                        getDate(this)?.apply { pubDateTimeMs = this.time }
                        pubDate = this
                    }
                }
                EXPIRY_DATE_TAG -> {
                    buffer.toString().trim { it <= ' ' }.apply {
                        getDate(this)?.apply { expiryDateTimeMs = this.time }
                        expiryDate = this
                    }
                }
                AUTHOR_TAG -> {
                    // author and guid are not trimmed, so surrounding whitespace and newlines stay
                    // in the value.
                    author = buffer.toString()
                }
                GUID_TAG -> {
                    guid = buffer.toString()
                }
                ITUNES_DURATION_TAG -> {
                    duration = getDurationSecs(buffer.toString().trim())
                }
                LINK_TAG -> {
                    link = buffer.toString().trim { it <= ' ' }
                }
                ITEM_TAG -> {
                    // The filled item is handed on before the reference is cleared. The next item
                    // tag then starts a fresh object.
                    onNewRSSItemCreated(this)
                    this@RSSContentHandler.item = null
                }
            }
        }
    }

    private fun getDate(pubDate: String): Date? {
        // Parsing uses an English locale, so month and day names are read in English whatever
        // the device's language.
        return DateTimeManager(Locale.ENGLISH).parseDateTime(pubDate)
    }

    // =============================================
    // Private methods
    // =============================================

    /**
     * buffer for streaming in the current tag value
     */
    private val buffer = StringBuffer()

    /**
     * Extract the values
     *
     * @param ch - char array
     * @param start - start idx
     * @param length - length to process
     */
    override fun characters(ch: CharArray, start: Int, length: Int) {
        // Append to the buffer
        buffer.append(ch, start, length)
    }

    /**
     * Gets a long duration from string of for ss (ss), or mm:ss(ss), or hh:mm:ss(ss)
     * @param duration the duration string
     * @return the duration in seconds, 0 if duration is missing or empty
     */
    private fun getDurationSecs (duration: String?): Long {
        // Example: 1:02:03 gives 3600 + 120 + 3 = 3723, 4:05 gives 245, and 90 gives 90.
        var secs = 0L
        duration?.let {
            try {
                // dropLastWhile removes trailing empty parts, so "4:05:" is read as two parts. An
                // empty string becomes an empty array, and the result is 0.
                val splitDuration = duration.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                when {
                    splitDuration.isNullOrEmpty() -> {}
                    splitDuration.size == 1 -> secs = splitDuration[0].toLong()
                    splitDuration.size == 2 -> {
                        secs = splitDuration[0].toLong() * 60
                        secs += splitDuration[1].toLong()
                    }
                    else -> {
                        secs = splitDuration[0].toLong() * 3600
                        secs += splitDuration[1].toLong() * 60
                        secs += splitDuration[2].toLong()
                    }
                }
            } catch (nfe: NumberFormatException) {
                w(nfe, "Could not parse duration")
            }
        }
        return secs
    }

    /**
     * Called from endElement once for each closing item tag while an item is open, in document
     * order.
     */
    abstract fun onNewRSSItemCreated(item : RSSItem)
}
