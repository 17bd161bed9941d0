/*
 * Feeds podcast RSS through a SAX parser into the RSS content handler and checks the fields of
 * each item it passes to onNewRSSItemCreated. One test reads a date while the default locale is
 * French.
 */
package com.renvolia.framework.feed.rss

import com.renvolia.framework.utils.dtm.toDate
import java.util.Locale
import javax.xml.parsers.SAXParserFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class RSSContentHandlerTest {

    @Test
    fun parsesPodcastItems() {
        val xml = """<rss xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd" xmlns:media="http://search.yahoo.com/mrss/"><channel><title>Show</title>
            <item><title> Episode 1 </title><itunes:subtitle>Sub</itunes:subtitle><pubDate>Tue, 10 Jun 2003 04:00:00 GMT</pubDate>
              <enclosure url="http://host/e1.mp3" type="audio/mpeg" length="1"/><itunes:duration> 1:02:03 </itunes:duration><guid>g1</guid>
              <media:thumbnail url="http://host/small.jpg" width="10" height="10"/><media:thumbnail url="http://host/big.jpg" width="300" height="200"/></item>
            <item><title>Episode 2</title><media:content url="http://host/e2.jpg" type="image/jpeg" width="2" height="2"/></item>
            </channel></rss>"""
        val items = ArrayList<RSSItem>()
        // Namespace awareness is turned on so that the itunes and media elements reach the handler
        // with their namespace URIs resolved.
        SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser()
            .parse(xml.byteInputStream(), object : RSSContentHandler() {
                override fun onNewRSSItemCreated(item: RSSItem) {
                    items.add(item)
                }
            })
        assertEquals(2, items.size)
        // Title and duration are trimmed, and the duration 1:02:03 becomes 3600 + 120 + 3 = 3723
        // seconds. The 300 by 200 thumbnail is expected over the 10 by 10 one, and the pubDate is
        // read as epoch milliseconds.
        with(items[0]) {
            assertEquals("Episode 1", title)
            assertEquals("Sub", description)
            assertEquals("http://host/e1.mp3", mediaUrl)
            assertEquals("audio/mpeg", mimeType)
            assertEquals(3723L, duration)
            assertEquals("http://host/big.jpg", thumbnailUrl)
            assertEquals(1055217600000L, pubDateTimeMs)
        }
        // An image media:content on an item with no enclosure fills imageUrl.
        assertEquals("http://host/e2.jpg", items[1].imageUrl)
    }

    @Test
    fun readsRssDatesOnAFrenchDevice() {
        val before = Locale.getDefault()
        // The day and month names in the date are English, so this checks that they parse whatever
        // the default locale. The finally block restores that locale for the tests that run after.
        Locale.setDefault(Locale.FRANCE)
        try {
            val xml = """<rss><channel><item><title>Episode</title><pubDate>Tue, 10 Jun 2003 04:00:00 GMT</pubDate></item></channel></rss>"""
            val items = ArrayList<RSSItem>()
            SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser()
                .parse(xml.byteInputStream(), object : RSSContentHandler() {
                    override fun onNewRSSItemCreated(item: RSSItem) {
                        items.add(item)
                    }
                })
            assertEquals(1055217600000L, items[0].pubDateTimeMs)
            // the news and on-demand handlers read the same text through toDate
            assertEquals(1055217600000L, items[0].pubDate?.toDate()?.time)
        } finally {
            Locale.setDefault(before)
        }
    }
}
