/*
 * Parses the feed's XML stream with SAX into YouTubeItem objects tagged with the configured
 * station feed, and returns them as the handler result. Parse errors are not caught here, so they
 * propagate out of onParseData.
 */
package com.renvolia.templateapp.core.youtube

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

class YouTubeFeed(val station: Startup.Station, val feature: Startup.Station.Feature, val feed: Startup.Station.Feed, feedConfig: AIMFeedConfig) : Feed<ArrayList<YouTubeItem>>(feedConfig) {

    override fun onParseData(providerResult: AIMFeedProviderResult,
                             handlerResult: AIMFeedHandlerResult<ArrayList<YouTubeItem>>
    ): AIMFeedHandlerResult<ArrayList<YouTubeItem>>? {
        val items = ArrayList<YouTubeItem>()
        // Namespace awareness is enabled on the factory before the parser is created.
        val parser = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser()
        val xr = parser.xmlReader
        // do not resolve external entities from the feed
        xr.setFeature("http://xml.org/sax/features/external-general-entities", false)
        xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        // The handler appends into the same items list, so dh.items below is that list, filled
        // during parse.
        val dh = ContentHandler(items, feed)
        xr.contentHandler = dh
        xr.parse(InputSource(providerResult.inputStream))
        handlerResult.data = dh.items
        return handlerResult
    }

}
