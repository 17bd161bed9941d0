/*
 * Parses podcast RSS by forwarding every SAX callback to an RSS handler that writes into the
 * caller's list. The parsed items are read back through getItems. Feature settings are passed
 * through to that same handler.
 */
package com.renvolia.apptemplate.model.od;

import com.renvolia.apptemplate.model.rss.ATRSSContentHandler;
import com.renvolia.apptemplate.model.startup.ATStartup;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.util.List;

/** Reads podcast RSS into on-demand items, with the RSS handler's rules. */
public class ATODContentHandler extends DefaultHandler {

    private final List<ATODItem> items;
    private final ATRSSContentHandler rss;

    /**
     * The list is passed as a raw type because the RSS handler's constructor expects a different
     * element type. Both handlers share this one list, which is what lets getItems see what the
     * RSS handler adds.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ATODContentHandler(List<ATODItem> items) {
        this.items = items;
        rss = new ATRSSContentHandler((List) items);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        rss.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        rss.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        rss.characters(ch, start, length);
    }

    /**
     * This only forwards to the RSS handler; this class keeps no feature state of its own.
     */
    public void setFeature(ATStartup.Station.Feature feature) {
        rss.setFeature(feature);
    }

    public void setFeatureFeed(ATStartup.Station.Feature.Feed feed) {
        rss.setFeatureFeed(feed);
    }

    public List<ATODItem> getItems() {
        return items;
    }
}
