/*
 * A SAX handler that turns a YouTube XML feed into ATYouTubeItem objects, added to a list the
 * caller supplies. startElement resets a shared text buffer, opens a new item at each entry, and
 * reads attribute data such as link href, media content url and thumbnail sizes. characters
 * collects text into the buffer, and endElement copies that text into the current item's fields.
 * Finished entries are inserted at the front of the list, so it ends in reverse document order.
 * Title and description elements seen before the first entry become the feed-level title and
 * description.
 */
package com.renvolia.apptemplate.model.youtube;

import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.utils.Log;

import java.util.ArrayList;
import java.util.Date;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ATYouTubeContentHandler extends DefaultHandler {

	private static final String TAG = ATYouTubeContentHandler.class.toString();
	private ArrayList<ATYouTubeItem> items;
	private StringBuffer buffer = new StringBuffer();
	
	private ATYouTubeItem item;
	
	private static final String ENTRY_TAG = "entry";
	private static final String LINK_URL_ATTR = "href";
	private static final String LINK_TAG = "link";
	private static final String PUBLISHED_DATE_TAG = "published";
	private static final String MEDIA_TITLE_TAG = "media:title";
	private static final String MEDIA_DESCRIPTION_TAG = "media:description";
	private static final String ID_TAG = "yt:videoId";
	private static final String MEDIA_CONTENT_TAG = "media:content";
	private static final String URL = "url";
	
	private static final String MEDIA_THUMBNAIL_TAG = "media:thumbnail";
	private static final String IMAGE_ATTR_HEIGHT = "height";
	private static final String IMAGE_ATTR_WIDTH = "width";
	
	
	private ATStartup.Station.Feature.Feed featureFeed;

	private ATStartup.Station.Feature feature;
	
	private String title;
	private String description;
	
	public ATYouTubeContentHandler(final ArrayList<ATYouTubeItem> items) {
		this.items = items;		
	}
	
	@SuppressWarnings("unused")
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		
		// Resetting at every start tag means endElement sees only the text after the most recent
		// opening tag.
		buffer.setLength(0);

		// Entries match on localName, which needs a namespace-aware parser; the other tags match
		// on qName, so the document must use these exact prefixes, such as "media:title".
		if (localName.equals(ENTRY_TAG)) {
			item = new ATYouTubeItem();
		} else if (qName.equals(LINK_TAG) && item != null) {
			if (attributes.getValue(LINK_URL_ATTR) != null) {
				item.link = attributes.getValue(LINK_URL_ATTR);
			}
		} else if (localName.equals(PUBLISHED_DATE_TAG) && item != null) {
			// The buffer was just cleared, so this holds an empty value until endElement replaces
			// it at the closing tag.
			item.pubDate = buffer.toString();
		} else if (qName.equals(MEDIA_CONTENT_TAG) && item != null) {
			if (attributes.getValue(URL) != null) {
				item.contentUrl = attributes.getValue(URL);
			}
		} else if (qName.equals(MEDIA_THUMBNAIL_TAG) && item != null) {
			// Each call keeps the largest thumbnail by width times height. For example, 120x90
			// (10800) is replaced by 480x360 (172800).
			handleThumbnailImage(attributes);
			handleImage(attributes);
		}
		
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		
		if (qName.equals(ENTRY_TAG) && item != null) {
			item.feed = this.featureFeed;
			item.feature = this.feature;
			// Inserting at index 0 reverses the order, so a document with entries A, B, C yields
			// the list C, B, A.
			items.add(0, item);
		} else if (qName.equals(MEDIA_TITLE_TAG) && item != null)  {
			item.title = buffer.toString();
		} else if (qName.equals(MEDIA_DESCRIPTION_TAG) && item != null)  {
			item.description = buffer.toString();
		} else if (qName.equals(PUBLISHED_DATE_TAG) && item != null) {
			item.pubDate = buffer.toString();
			// dateTimeMs is set only when getDate parses the text; otherwise it keeps its previous
			// value.
			Date date = item.getDate();
			if (date != null) {
				item.dateTimeMs = date.getTime();
			}
		} else if (qName.equals(ID_TAG) && item != null) {
			item.id = buffer.toString();
		} else if (qName.equals(MEDIA_TITLE_TAG)) {
			if (item == null)
				title = buffer.toString();
		} else if (qName.equals(MEDIA_DESCRIPTION_TAG)) {
			if (item == null)
				description = buffer.toString();
		}
		
	}	

	/**
	 * Compares current thumbnail size with the new image size and saves the
	 * biggest image.
	 */
	private void handleThumbnailImage(final Attributes attributes) {
		if (item == null || attributes == null) return;
		
		long height = 0;
		long width = 0;
		
		try {
			// Long.parseLong throws NumberFormatException on a missing attribute. If height parses
			// but width does not, width stays 0 and the size is 0.
			height = Long.parseLong(attributes.getValue(IMAGE_ATTR_HEIGHT));
			width = Long.parseLong(attributes.getValue(IMAGE_ATTR_WIDTH));	
		} catch (NumberFormatException ne) {
			Log.w(ne.getMessage());
		}

		long size = width * height;
		if (attributes.getValue(URL) != null) {
			// The strict comparison lets the first thumbnail win a tie in size.
			if (size > item.thumbnailSize) {
				item.thumbnail = attributes.getValue(URL);
				item.thumbnailSize = size;
			}
		}

	}
	
	/**
	 * Compares current image size with the new image size and saves the
	 * biggest image.
	 */
	private void handleImage(final Attributes attributes) {
		if (item == null || attributes == null) return;
		
		long height = 0;
		long width = 0;
		
		try {
			height = Long.parseLong(attributes.getValue(IMAGE_ATTR_HEIGHT));
			width = Long.parseLong(attributes.getValue(IMAGE_ATTR_WIDTH));	
		} catch (NumberFormatException ne) {
			Log.w(ne.getMessage());
		}

		long size = width * height;
		if (attributes.getValue(URL) != null) {
			if (size > item.imageSize) {
				item.imageUrl = attributes.getValue(URL);
				item.imageSize = size;
			}
		}

	}
	
	@Override
	public void characters(char ch[], int start, int length) {
			
		// The parser may deliver one element's text in several chunks, so they are appended rather
		// than assigned.
		buffer.append(ch, start, length);
	
	}
	
	public ArrayList<ATYouTubeItem> getItems() {
		// Returns the same list passed to the constructor, not a copy.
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
	
	public void setFeatureFeed(final ATStartup.Station.Feature.Feed featureFeed) {
		this.featureFeed = featureFeed;
	}
	
	public void setFeature(final ATStartup.Station.Feature feature) {
		this.feature = feature;
	}
	
}
