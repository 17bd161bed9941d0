/*
 * An RSS item that also holds the video page URL.
 */
package com.renvolia.apptemplate.model.youtube;

import com.renvolia.apptemplate.model.rss.ATRSSItem;

/** A video from a YouTube feed; contentUrl is the video page. */
public class ATYouTubeItem extends ATRSSItem {

    public String contentUrl;
}
