/*
 * Runs one on-demand search against a feature's search URL and publishes the results to observers.
 * newInstance builds the feed with the query in its URL. When content arrives, parseData turns the
 * XML into ATODItem objects through ATODContentHandler, while onCachedResult takes a list that was
 * cached earlier. Both paths replace the public items list. They then notify observers with the
 * feed itself when there is at least one item, or with an Exception when there are none or parsing
 * fails. getNewFeed rebuilds an equivalent feed from the stored feature and query.
 */
package com.renvolia.apptemplate.model.od;

import android.content.Context;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.model.okhttp3.Feed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ATODSearchFeed extends Feed<ArrayList<ATODItem>> implements ATFeedUtils.FeedType {

    public final String query;

    /**
     * Stamped onto each cached item in onCachedResult and handed to the content handler during
     * parsing.
     */
    final public ATStartup.Station.Feature feature;
    public List<ATODItem> items = new ArrayList<>();

    public ATODSearchFeed(ATStartup.Station.Feature feature, String query) {
        super();
        this.feature = feature;
        this.query = query;
    }

    @Override
    protected void onCachedResult(ArrayList<ATODItem> result) {
        // A null cache result is reported to observers the same way as an empty feed, as an
        // Exception, and leaves items unchanged.
        if (result == null) {
            setChanged();
            notifyObservers(new Exception("No RSS items in feed"));
            return;
        }

        this.items = result;
        for(ATODItem rssItem : items) {
            // Items whose content has already been downloaded get their content URI and thumbnail
            // switched through DownloadManager before observers see them.
            if(DownloadManager.INSTANCE.isContentDownloaded(rssItem))
                DownloadManager.INSTANCE.applyContentUriAndThumbnail(rssItem);
            rssItem.feature = feature;
        }
        setChanged();
        if (items.size() > 0) {
            notifyObservers(this);
        } else {
            notifyObservers(new Exception("No RSS items in feed"));
        }
    }

    @Override
    public void parseData(InputSource inputSource) {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // The handler matches items on localName, which only a namespace-aware parser reports.
        spf.setNamespaceAware(true);
        try {
            // The same list instance is handed to the handler, so it must be emptied first or
            // results from an earlier parse would stay in it.
            items.clear();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            try {
                // Turning off external general and parameter entities stops the parser from
                // fetching resources that entity references in a feed point to.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // Parser does not support these features
            }
            ATODContentHandler contentHandler = new ATODContentHandler(items);
            contentHandler.setFeature(feature);
            xr.setContentHandler(contentHandler);
            xr.parse(inputSource);
            items = contentHandler.getItems();
            Collections.reverse(items);

            setChanged();
            if (items.size() > 0) {
                notifyObservers(this);
            } else {
                notifyObservers(new Exception("No OD items in feed"));
            }
        } catch (Exception e) {
            // -1 is passed as the error code, and observers then receive the caught exception
            // itself rather than the feed.
            handleError(-1);
            e.printStackTrace();
            setChanged();
            notifyObservers(e);
        }
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app, feature, query);
    }

    @Override
    public int getBundledResource(Context ctx) {
        // 0 is never a valid Android resource id, so no bundled resource is named for search
        // results.
        return 0;
    }

    @Override
    public void cleanUp(ATApplication app) {
        // Nothing to clean up
    }

    /**
     * The URL replaces #QUERY# in the feature's search URL with the query URL-encoded as UTF-8;
     * the feed keeps the query as passed in, for a reload.
     */
    public static ATODSearchFeed newInstance(ATApplication app, ATStartup.Station.Feature feature, String query) {
        String encodedQuery = null;
        try {
            encodedQuery = URLEncoder.encode(query, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final ATODSearchFeed f = new ATODSearchFeed(feature, query);
        ATFeedUtils.applyFeedDefaults(f, app);
        f.setUpdateInterval(app.getContentFeedUpdateRate());
        f.setUrl(feature.searchUrl.replace("#QUERY#", encodedQuery));
        return f;
    }
}
