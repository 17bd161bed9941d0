/*
 * Parses an RSS feed response into a list of NewsItems. onParseData builds a namespace-aware SAX
 * reader and turns off external entity resolution where the parser supports it. It then attaches a
 * ContentHandler over a fresh list and parses the provider's input stream. I/O, parser-setup and
 * SAX errors are passed on to the caller.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.framework.base.feed.AIMFeedConfig
import com.renvolia.framework.base.feed.AIMFeedHandlerResult
import com.renvolia.framework.base.feed.AIMFeedProviderResult
import com.renvolia.framework.feed.Feed
import com.renvolia.templateapp.core.startup.Startup
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.SAXException

class NewsFeed(
    val station: Startup.Station,
    val feature: Startup.Station.Feature,
    val feed: Startup.Station.Feed,
    feedConfig: AIMFeedConfig
) : Feed<List<NewsItem>>(feedConfig) {

    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    override fun onParseData(
        providerResult: AIMFeedProviderResult,
        handlerResult: AIMFeedHandlerResult<List<NewsItem>>
    ): AIMFeedHandlerResult<List<NewsItem>> {
        val items = arrayListOf<NewsItem>()
        val parser = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser()
        val reader = parser.xmlReader
        // Don't resolve external entities from feed content
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false)
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        } catch (e: SAXException) {
            // Parser doesn't support these features
        }
        val contentHandler = ContentHandler(items, feature, feed)
        reader.contentHandler = contentHandler
        // Parsing is synchronous, so ContentHandler has added every item by the time this returns.
        reader.parse(InputSource(providerResult.inputStream))
        // getItems reverses the front-inserted list, so the data keeps the feed's order.
        handlerResult.data = contentHandler.getItems()
        return handlerResult
    }

}
