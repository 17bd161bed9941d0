/*
 * Collects RSS items from SAX events into a caller-supplied list and records the channel's own
 * title and description. Text is gathered into one shared buffer that startElement clears and
 * characters fills, so endElement reads the text seen since the most recent start tag.
 * startElement opens an item on an item tag and reads media and image attributes from enclosure
 * and media tags. endElement copies text into the open item or, when none is open, into the
 * channel fields, and finishes each item by prepending it to the list. The feed and feature in
 * effect when an item closes are copied onto it, so setFeatureFeed and setFeature are called
 * before parsing.
 */
package com.renvolia.apptemplate.model.rss;

import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.utils.Log;

import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ATRSSContentHandler extends DefaultHandler {

    private static final String TAG = "ATRSSContentHandler";

    private static final String PUBLISHED_DATE_TAG = "publisheddate";
    private static final String ITEM_TAG = "item";
    private static final String TITLE_TAG = "title";
    private static final String DESCRIPTION_TAG = "description";
    private static final String LINK_TAG = "link";
    private static final String PUB_DATE_TAG = "pubDate";
    private static final String CONTENT_ENCODED_TAG = "content:encoded";
    private static final String ENCLOSURE_TAG = "enclosure";
    private static final String LENGTH = "length";
    private static final String TYPE = "type";
    private static final String URL = "url";
    private static final String IMAGE_ATTR_HEIGHT = "height";
    private static final String IMAGE_ATTR_WIDTH = "width";
    private static final String MEDIA_CONTENT_TAG = "media:content";
    private static final String MEDIA_THUMBNAIL_TAG = "media:thumbnail";
    private static final String GUID_TAG = "guid";
    private static final String AUTHOR_TAG = "author";

    /**
     * For an element with child elements this holds only what follows the last child's start tag,
     * e.g. <title>A<b>x</b>B</title> yields "xB".
     */
    private StringBuffer buffer = new StringBuffer();
    /**
     * Non-null only between an item's start and end tags; tags outside that span either update the
     * channel fields or are ignored.
     */
    private ATRSSItem item;
    private String title;
    private String description;
    /**
     * The same list the caller passed in; the handler adds to it directly and getItems returns
     * that same reference.
     */
    private List<ATRSSItem> items;
    private ATStartup.Station.Feature.Feed feed;
    private ATStartup.Station.Feature feature;

    public ATRSSContentHandler(List<ATRSSItem> items) {
        super();
        this.items = items;
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        buffer.setLength(0);

        // item is matched on localName here but on qName in endElement, and the media tags are
        // matched on qName, so they are recognised only by their media: prefix.
        if (localName.equals(ITEM_TAG)) {
            item = new ATRSSItem();
            item.mimeType = null;
        } else if (localName.equals(ENCLOSURE_TAG) && item != null) {
            // The type decides the role: a type containing "image" is a candidate picture, while
            // "audio" or "video" makes this the playable media, and a later matching enclosure
            // overwrites mimeType, hqUrl and duration from an earlier one.
            if (attributes.getValue(TYPE) != null) {
                if (attributes.getValue(TYPE).contains("image")) {
                    handleImage(attributes);
                }
                else if(attributes.getValue(TYPE).contains("audio") ||
                        attributes.getValue(TYPE).contains("video")) {
                    item.mimeType = attributes.getValue(TYPE);
                    if (attributes.getValue(URL) != null) {
                        item.hqUrl = attributes.getValue(URL);
                        if (item.hqUrl != null)
                            item.hqUrl = item.hqUrl.trim();
                    }
                    if (attributes.getValue(LENGTH) != null) {
                        try {
                            // A length that is not a whole number is only logged, and duration
                            // keeps its earlier value.
                            item.duration = Long.parseLong(attributes.getValue(LENGTH));
                        } catch (NumberFormatException e) {
                            Log.w(e.getMessage());
                        }
                    }
                }
            }
        } else if (qName.equals(MEDIA_CONTENT_TAG) && item != null) {
            // Handled the same way as an enclosure.
            if (attributes.getValue(TYPE) != null) {
                if (attributes.getValue(TYPE).contains("image")) {
                    handleImage(attributes);
                }
                else if(attributes.getValue(TYPE).contains("audio") ||
                        attributes.getValue(TYPE).contains("video")) {
                    item.mimeType = attributes.getValue(TYPE);
                    if (attributes.getValue(URL) != null) {
                        item.hqUrl = attributes.getValue(URL);
                        if (item.hqUrl != null)
                            item.hqUrl = item.hqUrl.trim();
                    }
                    if (attributes.getValue(LENGTH) != null) {
                        try {
                            item.duration = Long.parseLong(attributes.getValue(LENGTH));
                        } catch (NumberFormatException e) {
                            Log.w(e.getMessage());
                        }
                    }
                }
            }
        } else if(qName.equals(MEDIA_THUMBNAIL_TAG) && item != null) {
            // media:thumbnail has no type check and always competes as a thumbnail.
            handleThumbnailImage(attributes);
        }
    }

    private void handleThumbnailImage(Attributes attributes) {
        if (item != null && attributes != null) {
            // A missing or non-numeric height or width makes Long.parseLong throw, which leaves
            // that dimension and so the area at 0; such a thumbnail never displaces one with a
            // positive stored area.
            long height = 0;
            long width = 0;
            try {
                height = Long.parseLong(attributes.getValue(IMAGE_ATTR_HEIGHT));
                width = Long.parseLong(attributes.getValue(IMAGE_ATTR_WIDTH));
            } catch (NumberFormatException e) {
                Log.w(e.getMessage());
            }
            long imageSize = height * width;
            // Only a strictly larger area wins, e.g. 640x360 = 230400 replaces 320x180 = 57600,
            // while an equal area keeps the first URL.
            if (attributes.getValue(URL) != null && imageSize > item.thumbnailSize) {
                item.thumbnail = attributes.getValue(URL);
                item.thumbnailSize = imageSize;
            }
        }
    }

    private void handleImage(Attributes attributes) {
        if (item != null && attributes != null) {
            long height = 0;
            long width = 0;
            try {
                height = Long.parseLong(attributes.getValue(IMAGE_ATTR_HEIGHT));
                width = Long.parseLong(attributes.getValue(IMAGE_ATTR_WIDTH));
            } catch (NumberFormatException e) {
                Log.w(e.getMessage());
            }
            long imageSize = height * width;
            // Same largest-area rule as handleThumbnailImage, but tracked in imageUrl and
            // imageSize, so pictures and thumbnails are chosen independently.
            if (attributes.getValue(URL) != null && imageSize > item.imageSize) {
                item.imageUrl = attributes.getValue(URL);
                item.imageSize = imageSize;
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (qName.equals(ITEM_TAG) && item != null) {
            item.feed = feed;
            item.feature = feature;
            // Each of imageUrl and thumbnail falls back to the other, so an item with only one
            // image source gets it in both fields.
            item.imageUrl = item.imageUrl != null ? item.imageUrl : item.thumbnail;
            item.thumbnail = item.thumbnail != null ? item.thumbnail : item.imageUrl;
            item.generateTAGUID();
            // Prepending reverses document order; ATRSSFeed.parseData reverses the list again to
            // restore it.
            items.add(0, item);
            // Clearing item lets title and description tags after this point be read as channel
            // fields.
            item = null;
        } else if (qName.equals(TITLE_TAG)) {
            if (item == null) {
                title = buffer.toString();
            }
            else if(item.title == null) {
                item.title = buffer.toString();
            }
        } else if (qName.equals(DESCRIPTION_TAG)) {
            if (item == null) {
                description = buffer.toString();
            } else {
                item.description = buffer.toString();
            }
        } else if (qName.equals(AUTHOR_TAG) && item != null) {
            item.author = buffer.toString();
        } else if (qName.equals(LINK_TAG) && item != null) {
            item.link = buffer.toString();
        } else if (qName.equals(CONTENT_ENCODED_TAG) && item != null) {
            item.content = buffer.toString();
        } else if ((qName.equals(PUB_DATE_TAG) || qName.equals(PUBLISHED_DATE_TAG)) && item != null) {
            item.pubDate = buffer.toString();
            final Date date = item.getDate();
            if (date != null) {
                item.dateTimeMs = date.getTime();
            }
        } else if (qName.equals(GUID_TAG) && item != null) {
            item.guid = buffer.toString();
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // characters may be called several times for one text node, so chunks are appended rather
        // than assigned.
        buffer.append(ch, start, length);
    }

    public List<ATRSSItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatureFeed(ATStartup.Station.Feature.Feed featureFeed) {
        this.feed = featureFeed;
    }

    public void setFeature(ATStartup.Station.Feature feature) {
        this.feature = feature;
    }
}
