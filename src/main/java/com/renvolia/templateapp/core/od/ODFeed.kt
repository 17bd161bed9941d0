/*
 * Parses a downloaded on-demand feed into ODItems. A namespace-aware SAX reader streams the
 * provider's input through ContentHandler, which fills a fresh list. The items, in document order,
 * are stored on handlerResult and returned.
 */
package com.renvolia.templateapp.core.od

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.XMLReader

class ODFeed(val station: Startup.Station,
             val feature: Startup.Station.Feature,
             val feed: Startup.Station.Feed,
             feedConfig: AIMFeedConfig) : Feed<List<ODItem>>(feedConfig) {

    override fun onParseData(providerResult: AIMFeedProviderResult, handlerResult: AIMFeedHandlerResult<List<ODItem>>): AIMFeedHandlerResult<List<ODItem>> {

        val items = java.util.ArrayList<ODItem>()
        val saxParser = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser()
        val xmlReader: XMLReader = saxParser.xmlReader
        // Never resolve external entities from the downloaded feed
        xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false)
        xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)

        val contentHandler = ContentHandler(items, feed, feature)
        xmlReader.contentHandler = contentHandler
        // Parsing runs synchronously and nothing here catches its exceptions, so a malformed feed
        // ends onParseData with an exception.
        xmlReader.parse(InputSource(providerResult.inputStream))

        // Read only after parse returns, once every item has been added.
        handlerResult.data = contentHandler.getItems()

        return handlerResult
    }

}
