/*
 * Loads one configured RSS feed of a station feature and publishes its items to observers. It also
 * keeps the items of every loaded feed in two static registries keyed by feature id. newInstance
 * substitutes area, advertising id, device id and location placeholders into the feed URL and
 * subscribes to area changes, which rebuild the URL and restart the feed. Fresh content is parsed
 * with ATRSSContentHandler in parseData, and cached lists come back through onCachedResult. Both
 * paths store the list in items and copy it into feedFeatureMap in document order and into
 * feedFeatureMapSorted after sorting. They then notify observers with the feed or with an
 * Exception. The static getters read those registries to give per-feed, per-feature or all-feature
 * item lists.
 */
package com.renvolia.apptemplate.model.rss;

import android.content.Context;
import android.location.Location;
import android.provider.Settings;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.resource.ATResourceManager;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ATRSSFeed extends Feed<List<ATRSSItem>> implements ATFeedUtils.FeedType {

    private static final String TAG = "ATRSSFeed";

    private final ATStartup.Station station;
    /**
     * Per feature id, one item list per feature feed, with the LinkedHashMap keeping feeds in the
     * order their first ATRSSFeed was constructed; being static, it is shared by all instances
     * until clearDown.
     */
    public static HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>> feedFeatureMap = new HashMap<>();
    /**
     * Same shape, but each list holds the feed's items reversed and then sorted by
     * ATODItem.sortItems.
     */
    public static HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>> feedFeatureMapSorted = new HashMap<>();
    public ATStartup.Station.Feature feature;
    public List<ATRSSItem> items = new ArrayList<>();
    public ATStartup.Station.Feature.Feed featureFeed = null;
    /**
     * Position of this feed within its feature, used only to name the bundled resource and to
     * rebuild the feed.
     */
    private final int feedIdx;
    /**
     * Set from the application in addAreaObserver and read again on each area change.
     */
    private ObservableField<ATStartup.AreaConfig.Area> areaObservable;

    public ATRSSFeed(ATStartup.Station station, ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed featureFeed, int feedIdx) {
        super();
        this.station = station;
        this.feature = feature;
        this.featureFeed = featureFeed;
        this.feedIdx = feedIdx;
        // Registering empty entries here is what lets addItems store results later, since addItems
        // returns silently when an entry is missing; existing lists are kept, so a second instance
        // for the same feature feed shares them.
        if (feedFeatureMap.get(feature.id) == null)
            feedFeatureMap.put(feature.id, new LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>());
        if (feedFeatureMap.get(feature.id).get(featureFeed) == null)
            feedFeatureMap.get(feature.id).put(featureFeed, new ArrayList<ATRSSItem>());

        if (feedFeatureMapSorted.get(feature.id) == null)
            feedFeatureMapSorted.put(feature.id, new LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>());
        if (feedFeatureMapSorted.get(feature.id).get(featureFeed) == null)
            feedFeatureMapSorted.get(feature.id).put(featureFeed, new ArrayList<ATRSSItem>());
    }

    @Override
    protected void onCachedResult(List<ATRSSItem> result) {
        // Ensure result is valid
        if(result == null) {
            setChanged();
            notifyObservers(new Exception("No RSS items in feed"));
            return;
        }

        // Valid - store result
        items = result;
        // Cached items are given this feed's featureFeed and feature before they are registered.
        for(ATRSSItem rssItem : items) {
            rssItem.feed = featureFeed;
            rssItem.feature = feature;
        }
        addItems(items, feedFeatureMap);
        addItemsSorted(items);

        setChanged();
        if (items.size() > 0) {
            notifyObservers(this);
        } else {
            notifyObservers(new Exception("No RSS items in feed"));
        }
    }

    private void addItemsSorted(List<ATRSSItem> sortItems) {
        // Sorting a copy leaves items, and so the unsorted registry, in document order.
        ArrayList<ATRSSItem> reversedItems = new ArrayList<>(sortItems);
        Collections.reverse(reversedItems);
        ATODItem.sortItems(reversedItems);
        addItems(reversedItems, feedFeatureMapSorted);
    }

    private void addItems(List<ATRSSItem> items, HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>> map) {
        if (items == null || map == null) {
            return;
        }
        if(feature == null || featureFeed == null) {
            return;
        }
        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>> featuresFeeds = map.get(feature.id);
        if(featuresFeeds == null) {
            return;
        }
        ArrayList<ATRSSItem> arrayItems = featuresFeeds.get(featureFeed);
        if(arrayItems == null) {
            return;
        }
        // The list is refilled in place, so a list returned earlier by getItemsForFeatureFeed
        // shows the new contents.
        arrayItems.clear();
        arrayItems.addAll(items);
    }

    @Override
    protected List<ATRSSItem> getResultForCache() {
        // Return list for write to cache
        return (items);
    }

    public ATStartup.Station.Feature.Feed getFeatureFeed() {
        return featureFeed;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<ATRSSItem> getAllItems() {
        // Lists are joined feature by feature in HashMap order, which is unspecified, and feed by
        // feed in insertion order; duplicates across feeds are kept.
        ArrayList<LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>> featureFeed = new ArrayList<>(feedFeatureMap.values());
        int numFeatures = featureFeed.size();
        ArrayList<ATRSSItem> result = new ArrayList<>();
        for (int i = 0; i < numFeatures; i++) {
            ArrayList<ArrayList<ATRSSItem>> feeds = new ArrayList<>(featureFeed.get(i).values());
            int numFeeds = feeds.size();
            for (int j = 0; j < numFeeds; j++) {
                ArrayList<ATRSSItem> items = feeds.get(j);
                result.addAll(items);
            }
        }
       return result;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<ATRSSItem> getAllItemsSorted() {
        // Each feed's block is sorted, but the blocks are joined without a further sort, so the
        // whole result is not in one sorted order.
        ArrayList<LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>> featureFeed = new ArrayList<>(feedFeatureMapSorted.values());
        int numFeatures = featureFeed.size();
        ArrayList<ATRSSItem> result = new ArrayList<>();
        for (int i = 0; i < numFeatures; i++) {
            ArrayList<ArrayList<ATRSSItem>> feeds = new ArrayList<>(featureFeed.get(i).values());
            int numFeeds = feeds.size();
            for (int j = 0; j < numFeeds; j++) {
                ArrayList<ATRSSItem> items = feeds.get(j);
                result.addAll(items);
            }
        }
        return result;
    }

    @Override
    public void handleError(int err) {
        //  Error occurred in download / parsing
        if (featureFeed != null) {
            // failed stays true until loadFeed resets it before the next attempt.
            featureFeed.failed = true;
        }
    }

    @Override
    public void loadFeed() throws Exception {
        // Ensure feed marked as successful before attempting to load
        if (featureFeed != null)
            featureFeed.failed = false;
        super.loadFeed();
    }

    @Override
    public void parseData(InputSource inputSource) {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // The handler matches items on localName, which only a namespace-aware parser reports.
        spf.setNamespaceAware(true);
        try {
            // The handler prepends to this same list, so it is emptied first to drop the previous
            // parse.
            items.clear();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            try {
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // Parser does not support these features
            }
            ATRSSContentHandler contentHandler = new ATRSSContentHandler(items);
            contentHandler.setFeatureFeed(featureFeed);
            contentHandler.setFeature(feature);
            xr.setContentHandler(contentHandler);
            xr.parse(inputSource);
            items = contentHandler.getItems();
            // Restores document order: items A, B, C arrive in the list as C, B, A and are
            // reversed back to A, B, C.
            Collections.reverse(items);
            addItems(items, feedFeatureMap);
            addItemsSorted(items);

            setChanged();
            if (items.size() > 0) {
                notifyObservers(this);
            } else {
                notifyObservers(new Exception("No RSS items in feed"));
            }
        } catch (Exception e) {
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

    public static ArrayList<ATStartup.Station.Feature.Feed> getFeatureFeeds(ATStartup.Station.Feature feature) {
        if (feature == null) {
            return null;
        }
        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>> feedLinkedHashMap = feedFeatureMap.get(feature.id);
        if (feedLinkedHashMap == null) {
            return null;
        }
        // A new list of the registered feeds in registration order; null when the feature is null
        // or has no entry.
        return new ArrayList<>(feedLinkedHashMap.keySet());
    }

    public static ArrayList<ATRSSItem> getItemsForFeatureFeed(ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed feed) {
        if (feature == null || feed == null) {
            return null;
        }
        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>> feedLinkedHashMap = feedFeatureMap.get(feature.id);
        if (feedLinkedHashMap == null) {
            return null;
        }
        // Returns the registry's own list, not a copy, so its contents change whenever this feed
        // reloads; null if either argument is null or nothing is registered.
        return feedLinkedHashMap.get(feed);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<ATRSSItem> getSortedItemsForFeature(ATStartup.Station.Feature feature) {
       // getItemsForFeature sorts the merged list again, so this differs from the unsorted variant
       // only in which per-feed lists are merged.
       return getItemsForFeature(feature, feedFeatureMapSorted);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<ATRSSItem> getItemsForFeature(ATStartup.Station.Feature feature) {
        return getItemsForFeature(feature, feedFeatureMap);
    }

    private static ArrayList<ATRSSItem> getItemsForFeature(ATStartup.Station.Feature feature, HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>>> map) {
        if (feature == null) {
            return null;
        }
        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATRSSItem>> feedLinkedHashMap = map.get(feature.id);
        if (feedLinkedHashMap == null) {
            return null;
        }
        ArrayList<ArrayList<ATRSSItem>> feedItems = new ArrayList<>(feedLinkedHashMap.values());
        // Items are merged across the feature's feeds and deduplicated by taGUID: a later item
        // replaces the value while the key keeps its first position, e.g. feed 1 [x(g1), y(g2)]
        // and feed 2 [z(g1)] give [z, y] before sorting. Null lists and null items are skipped.
        Map<String, ATRSSItem> dups = new LinkedHashMap<>();
        for (int i = 0; i < feedItems.size(); i++) {
            ArrayList<ATRSSItem> items = feedItems.get(i);
            if (items == null) {
                continue;
            }
            for (int j = 0; j < items.size(); j++) {
                final ATRSSItem item = items.get(j);
                if (item == null) {
                    continue;
                }
                dups.put(item.taGUID, item);
            }
        }
        ArrayList<ATRSSItem> sorted = new ArrayList<>(dups.values());
        ATODItem.sortItems(sorted);
        return sorted;
    }

    private void addAreaObserver(ATApplication app) {
        if (app == null) {
            return;
        }
        // The observable is kept so that onAreaChanged can read the current area later.
        areaObservable = app.getCurrentAppAreaObservable();
        app.addAreaObserver(onAreaChanged);
    }

    private void removeAreaObserver(ATApplication app) {
        if (app == null) {
            return;
        }
        app.removeAreaObserver(onAreaChanged);
    }

    /**
     * On an area change, the URL is rebuilt from the feed's raw URL with all placeholders
     * substituted again. The feed is then stopped and restarted so it loads from the new
     * URL.
     */
    private Observable.OnPropertyChangedCallback onAreaChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (featureFeed == null) {
                return;
            }
            final ATApplication app = ATApplication.getInstance();
            // Substitution starts again from featureFeed.url because the current url no longer
            // contains the placeholders.
            url = applyArea(featureFeed.url, areaObservable);
            url = applyAdvertisingId(url, app.getAndroidAdvertisingId());
            url = applyDeviceId(url);
            url = applyLatLon(url, app.currentLocation);
            stopFeed();
            startFeed();
        }
    };

    public static void clearDown() {
        // Only feedFeatureMap is emptied, and feedFeatureMapSorted keeps its lists; existing
        // instances then store nothing in the emptied map, since addItems finds no entry, until a
        // new ATRSSFeed is constructed for that feature feed.
        if (feedFeatureMap != null) {
            feedFeatureMap.clear();
        }
    }

    private static String applyArea(String url, ObservableField<ATStartup.AreaConfig.Area> areaObservable) {
        if (url == null || areaObservable == null) {
            return url;
        }
        final ATStartup.AreaConfig.Area area = areaObservable.get();
        if (area == null) {
            return url;
        }
        // Missing area fields are substituted as empty strings, and when no area is selected the
        // placeholders are left in the URL.
        url = url.replace("#AREANAME#", area.name != null ? area.name : "");
        url = url.replace("#AREAVALUE#", area.value != null ? area.value : "");
        url = url.replace("#AREAVALUE2#", area.value2 != null ? area.value2 : "");
        return url;
    }

    private String applyAdvertisingId(String url, AdvertisingIdClient.Info advertisingId) {
        if (url == null || advertisingId == null) {
            return url;
        }
        return url.replace("#ADVERTISINGID#", advertisingId.getId());
    }

    private String applyDeviceId(String url) {
        if (url == null) {
            return url;
        }
        // #DEVICEID# is replaced by the device's Settings.Secure.ANDROID_ID.
        final String deviceId = Settings.Secure.getString(ATApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return url.replace("#DEVICEID#", deviceId);
    }

    private String applyLatLon(String url, Location lastLocation) {
        if (url == null) {
            return url;
        }
        // With no known location both coordinates become "0.0"; otherwise the doubles are
        // converted by string concatenation, e.g. 51.5 becomes "51.5".
        url = url.replace("#LAT#", lastLocation == null ? "0.0" : "" + lastLocation.getLatitude());
        return url.replace("#LONG#", lastLocation != null ? "" + lastLocation.getLongitude() : "0.0");
    }

    @Override
    public int getBundledResource(Context ctx) {
        final ATResourceManager resourceManager = ATResourceManager.getInstance(ATApplication.getInstance());
        // Name example: station "s1", feature "news" and feedIdx 2 give "contentfeed_s1_news_2".
        return resourceManager.getBundledResourceIdForName(ctx, "contentfeed_" + station.id + "_" + feature.id + "_" + feedIdx);
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        // The new instance subscribes its own area observer, and cleanUp removes this one's.
        return newInstance(app, station, feature, featureFeed, feedIdx);
    }

    @Override
    public void cleanUp(ATApplication app) {
        removeAreaObserver(app);
    }

    public static ATRSSFeed newInstance(ATApplication app, ATStartup.Station station, ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed featureFeed, int feedIdx) {
        final ATRSSFeed f = new ATRSSFeed(station, feature, featureFeed, feedIdx);
        ATFeedUtils.applyFeedDefaults(f, app);
        f.setUpdateInterval(app.getContentFeedUpdateRate());
        // Substitution order is area, advertising id, device id, then latitude and longitude, and
        // onAreaChanged repeats the same order.
        String url = featureFeed.url;
        url = applyArea(url, app.getCurrentAppAreaObservable());
        url = f.applyAdvertisingId(url, app.getAndroidAdvertisingId());
        url = f.applyDeviceId(url);
        url = f.applyLatLon(url, app.currentLocation);
        f.setUrl(url);
        // Each instance stays registered with the application until cleanUp calls
        // removeAreaObserver.
        f.addAreaObserver(app);
        return f;
    }
}
