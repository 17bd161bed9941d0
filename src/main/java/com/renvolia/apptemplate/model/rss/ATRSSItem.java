/*
 * An RSS item that decides from its feature whether links open outside the app.
 */
package com.renvolia.apptemplate.model.rss;

import com.renvolia.apptemplate.model.od.ATODItem;

/** A news (RSS) item: an on-demand item read from an RSS feed. */
public class ATRSSItem extends ATODItem {

    /** Its feature opens links in the browser rather than in the app. */
    public boolean shouldOpenInExternalBrowser() {
        // This is false when no feature is attached.
        return feature != null && feature.openLinksInExternalBrowser;
    }
}
