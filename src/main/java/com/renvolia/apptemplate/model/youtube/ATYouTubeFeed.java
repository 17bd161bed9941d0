/*
 * Downloads and parses one configured YouTube feed for a station feature. Results go into a static
 * two-level map, keyed by feature id and then by feed, that every instance shares. Callers can
 * read items per feed, per feature or overall without holding a feed object. The constructor
 * registers empty slots; parseData (network) and onCachedResult (cache) replace that slot's
 * contents and notify observers with this feed, or with an Exception when there are no items or
 * parsing fails. newInstance builds an instance with its URL, update interval and defaults
 * applied.
 */
package com.renvolia.apptemplate.model.youtube;

import android.content.Context;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.resource.ATResourceManager;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ATYouTubeFeed extends Feed<ArrayList<ATYouTubeItem>> implements ATFeedUtils.FeedType {

    private static final String TAG = "ATYouTubeFeed";
    /**
     * This list is reassigned by parseData and onCachedResult, and getResultForCache returns it
     * for caching.
     */
    public ArrayList<ATYouTubeItem> items = new ArrayList<>();
    private ATStartup.Station.Feature feature;
    private ATStartup.Station.Feature.Feed featureFeed;
    /**
     * Used only to build the bundled resource name and to recreate the feed.
     */
    private final int feedIdx;
    private ATStartup.Station station;

    public ATYouTubeFeed(final ATStartup.Station station, final ATStartup.Station.Feature feature, final ATStartup.Station.Feature.Feed featureFeed, final int feedIdx) {
        this.station = station;
        this.feature = feature;
        this.featureFeed = featureFeed;
        this.feedIdx = feedIdx;

        // feature must be non-null here. The LinkedHashMap keeps feeds in the order instances were
        // constructed, and getFeatureFeeds and getItemsForFeature follow that order.
        if (feedFeatureMap.get(feature.id) == null) {
            feedFeatureMap.put(feature.id, new LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>>());
        }

        if (feedFeatureMap.get(feature.id).get(featureFeed) == null) {
            feedFeatureMap.get(feature.id).put(featureFeed, new ArrayList<ATYouTubeItem>());
        }
    }

    @Override
    protected void onCachedResult(ArrayList<ATYouTubeItem> items) {
        if (items == null) {
            setChanged();
            notifyObservers(new Exception("No Youtube items in feed"));
            return;
        }

        this.items = items;
        // Cached items are tagged with this feed's feature and feed before they are published.
        for (ATYouTubeItem item : this.items) {
            item.feed = this.featureFeed;
            item.feature = this.feature;
        }
        addItems(this.items);
        setChanged();
        // setChanged comes before both branches, so observers always hear either this feed or an
        // Exception.
        if (this.items.size() > 0) {
            notifyObservers(this);
        } else {
            notifyObservers(new Exception("No Youtube items in feed"));
        }
    }

    private void addItems(final ArrayList<ATYouTubeItem> items) {
        if (items == null || feedFeatureMap == null || feature == null || featureFeed == null) return;
        final LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>> feature = feedFeatureMap.get(this.feature.id);
        if (feature == null) return;
        final ArrayList<ATYouTubeItem> feed = feature.get(this.featureFeed);
        if (feed == null) return;
        // Clearing before addAll replaces the slot's contents, so a reload does not duplicate
        // items.
        feed.clear();
        feed.addAll(items);
    }

    @Override
    protected ArrayList<ATYouTubeItem> getResultForCache() {
        return items;
    }

    @Override
    public void handleError(final int statusCode) {
        if (featureFeed != null) {
            // Marks the configured feed as failed; loadFeed resets the flag before every load.
            featureFeed.failed = true;
        }
    }

    @Override
    public void loadFeed() throws Exception {
        if (featureFeed != null) {
            featureFeed.failed = false;
        }
        super.loadFeed();
    }

    @Override
    public void parseData(final InputSource source) {

        SAXParserFactory factory = SAXParserFactory.newInstance();
        // The handler matches entries on localName, which only a namespace-aware parser reports.
        factory.setNamespaceAware(true);

        try {

            // The handler appends into this same list. The map slot holds a separate copy, so
            // readers keep the previous items until addItems runs.
            items.clear();

            SAXParser parser = factory.newSAXParser();
            XMLReader myXMLReader = parser.getXMLReader();
            try {
                // Turning off external entities stops the parser from fetching outside resources
                // named in the XML.
                myXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                myXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // parser does not support switching off external entities
            }

            final ATYouTubeContentHandler youTubeHandler = new ATYouTubeContentHandler(items);
            youTubeHandler.setFeatureFeed(this.featureFeed);
            youTubeHandler.setFeature(this.feature);
            myXMLReader.setContentHandler(youTubeHandler);

            myXMLReader.parse(source);
            // getItems returns the very list passed to the handler, so this reassignment leaves
            // the reference unchanged.
            items = youTubeHandler.getItems();
            Collections.reverse(items); // handler inserts each entry at the front, so restore document order
            addItems(items);
            setChanged();
            if (items.size() > 0) {
                notifyObservers(this);
            } else {
                notifyObservers(new Exception("No Yoututbe items in feed"));
            }

        } catch (Exception e) {
            // Any exception, including XML parse errors, marks the feed as failed with status -1
            // before observers get the exception.
            handleError(-1);
            e.printStackTrace();
            setChanged();
            notifyObservers(e);
        }

    }

    /**
     * Holds data for the whole process until clearDown; the constructor creates each entry.
     */
    public static HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>>> feedFeatureMap = new HashMap<>();

    public static ArrayList<ATYouTubeItem> getItemsForFeature(final ATStartup.Station.Feature feature) {
        if (feature == null) return null;
        final LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>> featureMap = feedFeatureMap.get(feature.id);
        if (featureMap == null) return null;
        // Joins this feature's feeds in insertion order and then sorts newest first. The result is
        // a new list, or null if the feature was never registered.
        ArrayList<ArrayList<ATYouTubeItem>> featureFeeds = new ArrayList<>();
        featureFeeds.addAll(featureMap.values());
        final ArrayList<ATYouTubeItem> items = new ArrayList<>();
        for (ArrayList<ATYouTubeItem> list : featureFeeds)
            items.addAll(list);
        sortItems(items);
        return items;
    }

    public static ArrayList<ATYouTubeItem> getItemsForFeatureFeed(final ATStartup.Station.Feature feature, final ATStartup.Station.Feature.Feed feed) {
        if (feature == null || feed == null) return null;
        final LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>> featureFeedMap = feedFeatureMap.get(feature.id);
        if (featureFeedMap == null) return null;
        // Returns the live list stored in the map, so later loads clear and refill what the caller
        // holds.
        return featureFeedMap.get(feed);
    }

    public static ArrayList<ATStartup.Station.Feature.Feed> getFeatureFeeds(final ATStartup.Station.Feature feature) {
        if (feature == null) return null;
        final LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>> featureMap = feedFeatureMap.get(feature.id);
        if (featureMap == null) return null;
        ArrayList<ATStartup.Station.Feature.Feed> feeds = new ArrayList<>();
        feeds.addAll(featureMap.keySet());
        return feeds;
    }

    // newest items first
    public static void sortItems(final ArrayList<ATYouTubeItem> items) {
        if (items == null) return;
        // Sorts by dateTimeMs in descending order, so 2000 comes before 1000; null items compare
        // as equal. Collections.sort is stable, so items with equal timestamps keep their joined
        // order.
        Collections.sort(items, new Comparator<ATODItem>() {
            @Override
            public int compare(ATODItem item1, ATODItem item2) {
                if (item1 == null || item2 == null) return 0;
                if (item1.dateTimeMs < item2.dateTimeMs)
                    return 1;
                else if (item1.dateTimeMs == item2.dateTimeMs)
                    return 0;
                else
                    return -1;
            }
        });
    }

    /**
     * No sorting is done here, and the order of features follows HashMap iteration, which is
     * unspecified.
     */
    public static ArrayList<ATYouTubeItem> getAllItems() {
        final ArrayList<LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATYouTubeItem>>> features = new ArrayList<>();
        features.addAll(feedFeatureMap.values());
        final int nFeatures = features.size();
        final ArrayList<ATYouTubeItem> allItems = new ArrayList<>();
        for (int i = 0; i < nFeatures; i++) {
            final ArrayList<ArrayList<ATYouTubeItem>> featureFeeds = new ArrayList<>();
            featureFeeds.addAll(features.get(i).values());
            final int nFeedsInFeature = featureFeeds.size();
            for (int j = 0; j < nFeedsInFeature; j++) {
                allItems.addAll(featureFeeds.get(j));
            }
        }
        return allItems;
    }

    public static void clearDown() {
        // After clearing, existing instances find no slot, and addItems returns early until new
        // instances are constructed.
        if (feedFeatureMap != null) feedFeatureMap.clear();
    }

    @Override
    public int getBundledResource(final Context context) {
        final ATApplication application = ATApplication.getInstance();
        // For station 3, feature 7 and feedIdx 0, the name looked up is "contentfeed_3_7_0".
        return ATResourceManager.getInstance(application).getBundledResourceIdForName(context, "contentfeed_" + station.id + "_" + feature.id + "_" + feedIdx);
    }

    @Override
    public com.renvolia.framework.model.okhttp3.Feed getNewFeed(final ATApplication application) {
        // Builds a fresh instance with the same arguments and defaults, rather than returning this
        // one.
        return newInstance(application, station, feature, featureFeed, feedIdx);
    }

    @Override
    public void cleanUp(final ATApplication application) {
    }

    @Override
    public com.renvolia.framework.model.okhttp3.Feed getFeed() {
        return this;
    }

    /**
     * feed must be non-null, because its url is read. Constructing the instance also registers its
     * slots in feedFeatureMap as a side effect.
     */
    public static ATYouTubeFeed newInstance(final ATApplication application, final ATStartup.Station station, final ATStartup.Station.Feature feature, final ATStartup.Station.Feature.Feed feed, final int feedIdx) {
        final ATYouTubeFeed feedInstance = new ATYouTubeFeed(station, feature, feed, feedIdx);
        ATFeedUtils.applyFeedDefaults(feedInstance, application);
        feedInstance.setUpdateInterval(application.getContentFeedUpdateRate());
        feedInstance.setUrl(feed.url);
        return feedInstance;
    }
}
