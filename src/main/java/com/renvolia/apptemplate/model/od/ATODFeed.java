/*
 * Loads one on-demand channel of a station feature, either by parsing its XML with
 * ATODContentHandler or by restoring a cached list, and publishes the items into static
 * per-feature maps that every instance shares. Each result is stored twice, keyed by feature id
 * and then by channel: once in feed order and once sorted newest first. After every load the
 * feature's list of at most five most recent items is rebuilt from the sorted map. Static getters
 * read these maps to merge items across channels, find items by id or guid, or list channels. A
 * shared observer rebuilds the downloaded-item list from download metadata, and an area observer
 * rewrites URL placeholders and restarts the feed when the app area changes.
 */
package com.renvolia.apptemplate.model.od;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.resource.ATResourceManager;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.apptemplate.utils.ATFileUtils;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.framework.base.download.AIMDownloadMetaDataType;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class ATODFeed extends Feed<List<ATODItem>> implements ATFeedUtils.FeedType
{
    private static final String TAG = ATRSSFeed.class.getSimpleName();
    @NonNull
    private static final String DOWNLOADED_ITEMS_PREF = "downloaded_items";
    /**
     * Kept so getBundledResource can build the resource name and getNewFeed can create a
     * replacement feed.
     */
    private final ATStartup.Station station;
    public ATStartup.Station.Feature feature;
    public ATStartup.Station.Feature.Feed channel;
    public List<ATODItem> items = new ArrayList<>();
    /**
     * Static and shared by all instances: feature id, then channel, then items in feed order. The
     * LinkedHashMap keeps channels in the order constructors first registered them, and
     * getChannels and getItemsForFeature return results in that order.
     */
    private static HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>> channelFeatureMap = new HashMap<>();
    /**
     * Same shape as channelFeatureMap, but each channel list is sorted newest first by dateTimeMs.
     * getSortedItemsForFeature reads it, and so does generateMostRecentItems.
     */
    private static HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>> channelFeatureMapSorted = new HashMap<>();

    /**
     * Feature id to its newest items, at most five. The entry is replaced whenever any channel of
     * that feature loads.
     */
    private static HashMap<String, ArrayList<ATODItem>> recentItemsFeatureMap = new HashMap<>();
    @NonNull
    private static ArrayList<ATODItem> downloadedItems = new ArrayList<>();
    /**
     * Position of this feed within its feature. It is part of the bundled resource name and is
     * passed on to the replacement feed.
     */
    private final int feedIdx;
    private ObservableField<ATStartup.AreaConfig.Area> areaObservable;
    @NonNull
    private static Observer<Map<String, AIMDownloadMetaDataType>> metadataChanged = new Observer<Map<String, AIMDownloadMetaDataType>>()
    {
        @Override
        public void onChanged(@Nullable Map<String, AIMDownloadMetaDataType> stringAIMDownloadMetaDataTypeHashMap)
        {
            setDownloadItems(stringAIMDownloadMetaDataTypeHashMap);
        }
    };
    public ATStartup.Station.Feature getFeature()
    {
        return feature;
    }
    /**
     * Rebuilds the URL from channel.url, the unreplaced template, rather than from the current
     * url. This keeps the placeholders available after earlier substitutions. Restarting the feed
     * makes the next fetch use the new area.
     */
    private Observable.OnPropertyChangedCallback onAreaChanged = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId)
        {
            if (channel == null) return;
            // area has changed, rebuild the url and restart the feed
            url = applyArea(channel.url, areaObservable);
            stopFeed();
            startFeed();
        }
    };
    /**
     * Stores the app's area observable so applyArea can read the current area later. Without it,
     * applyArea returns the template unchanged.
     */
    private void addAreaObserver(@Nullable ATApplication app)
    {
        if (app == null) return;
        areaObservable = app.getCurrentAppAreaObservable();
        app.addAreaObserver(onAreaChanged);
    }
    private void removeAreaObserver(@Nullable ATApplication app)
    {
        if (app == null) return;
        app.removeAreaObserver(onAreaChanged);
    }
    /**
     * Creates an empty slot for this feature and channel in both static maps unless one already
     * exists. addItems silently skips a channel with no slot, and getChannels lists the channel
     * even before any items load. Feeds built for the same feature and channel share one slot, so
     * the latest load of either overwrites it. f must not be null.
     */
    public ATODFeed(ATStartup.Station s, ATStartup.Station.Feature f, ATStartup.Station.Feature.Feed c, int idx)
    {
        this.station = s;
        this.feature = f;
        this.channel = c;
        this.feedIdx = idx;

        if (channelFeatureMap.get(f.id) == null)
        {
            channelFeatureMap.put(f.id, new LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>());
        }

        if (channelFeatureMapSorted.get(f.id) == null)
        {
            channelFeatureMapSorted.put(f.id, new LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>());
        }

        if (channelFeatureMap.get(f.id).get(c) == null)
        {
            channelFeatureMap.get(f.id).put(c, new ArrayList<ATODItem>());
        }

        if (channelFeatureMapSorted.get(f.id).get(c) == null)
        {
            channelFeatureMapSorted.get(f.id).put(c, new ArrayList<ATODItem>());
        }
    }
    /**
     * Builds one fresh ATODItem per metadata entry from its id, title, description and extras,
     * then swaps the whole list in. The extras keys match those written by
     * ATODItem.getContentSpecificExtras. An entry without extras gets null strings and a duration
     * of -1. The content and thumbnail URIs are parsed only when non-empty.
     */
    private static void setDownloadItems(@NonNull Map<String, ? extends AIMDownloadMetaDataType> metaData)
    {
        Collection<? extends AIMDownloadMetaDataType> metaDataArray = metaData.values();

        ArrayList<ATODItem> downloadedItemsSet = new ArrayList<>();

        for (AIMDownloadMetaDataType type : metaDataArray)
        {
            HashMap<String, Serializable> extras = type.getExtras();

            ATODItem item = new ATODItem();
            item.id = type.getId();
            item.title = type.getTitle();
            item.description = type.getDescription();
            item.imageUrl = extras != null ? (String) extras.get("image_url") : null;
            item.thumbnail = extras != null ? (String) extras.get(ATODItem.EXTRA_THUMBNAIL) : null;
            item.duration = extras != null ? (long) extras.get("duration") : -1;
            item.pubDate = extras != null ? (String) extras.get(ATODItem.EXTRA_PUB_DATE) : null;
            item.guid = extras != null ? (String) extras.get("guid") : null;
            item.hashCode = extras != null ? (String) extras.get(ATODItem.EXTRA_FILE_ID_HASH) : null;
            // When extras is missing, the stream URL becomes an empty string rather than null.
            item.hqUrl = extras != null ? (String) extras.get(ATODItem.EXTRA_STREAM_URL) : "";

            String uriForContent = type.getUriForContent();

            if (!ATUtils.isEmpty(uriForContent)) item.downloadedFileUri = Uri.parse(uriForContent);

            String thumbnailUri = type.getThumbnailUri();

            if (!ATUtils.isEmpty(thumbnailUri)) item.downloadedFileImageUri = Uri.parse(thumbnailUri);

            downloadedItemsSet.add(item);
        }

        downloadedItems = downloadedItemsSet;
    }
    /**
     * Until this is called, setDownloadItems never runs and getDownloads returns the initial empty
     * list. cleanUp undoes the registration.
     */
    public static void startObservingDownloadMetadata()
    {
        DownloadManager.INSTANCE.observeMetadata((Observer) metadataChanged);
    }
    /**
     * Flattens every channel list of every feature without merging duplicates, so an item held by
     * two channels appears twice, unlike in getItemsForFeature. Features come out in HashMap
     * iteration order, so their order is not fixed.
     */
    public static ArrayList<ATODItem> getAllItems()
    {
        ArrayList<LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>> channelFeatureMapArray = new ArrayList<>(channelFeatureMap.values());

        int channelFeatureMapArraySize = channelFeatureMapArray.size();

        ArrayList<ATODItem> itemsArray = new ArrayList<>();

        for (int i = 0; i < channelFeatureMapArraySize; i++)
        {
            LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>> channelFeatureMap = channelFeatureMapArray.get(i);

            ArrayList<ArrayList<ATODItem>> odItemArrays = new ArrayList<>(channelFeatureMap.values());

            int odItemArraysSize = odItemArrays.size();

            for (int j = 0; j < odItemArraysSize; j++)
            {
                itemsArray.addAll(odItemArrays.get(j));
            }
        }

        return itemsArray;
    }
    /**
     * Restores a cached list and publishes it to the same maps parseData fills. A null list only
     * reports an error and leaves the maps untouched. Each item gets its downloaded file and
     * thumbnail URIs if the download manager reports it as downloaded. It also gets a playback
     * percentage from the app's saved position.
     */
    @Override
    protected void onCachedResult(@Nullable List<ATODItem> items)
    {
        if (items == null)
        {
            setChanged();
            notifyObservers(new Exception("No RSS items in feed"));
            return;
        }

        this.items = items;

        if (!Utils.isEmpty(this.items))
        {
            for (int i = 0; i < this.items.size(); i++)
            {
                ATODItem item = this.items.get(i);

                // Check if we've already downloaded this podcast
                if (DownloadManager.INSTANCE.isContentDownloaded(item))
                    DownloadManager.INSTANCE.applyContentUriAndThumbnail(item);

                // ATODItem falls back to the feed thumbnail and the feature default image when an
                // item has no image of its own, so both references must be set.
                item.feed = channel;
                item.feature = feature;

                ATApplication app = ATApplication.getInstance();
                OnDemandInfo cachedInfo = null;

                if (item.id != null)
                {
                    cachedInfo = app.getOnDemandInfo(item.id);
                }

                // The duration check avoids dividing by zero. For example, position 30000 and
                // duration 120000 give 25.0.
                if (cachedInfo != null && cachedInfo.duration > 0)
                {
                    item.playbackProgress = ((float) cachedInfo.position / (float) cachedInfo.duration) * 100.0f;
                }
            }
        }

        // The maps must be filled first, because generateMostRecentItems reads the sorted map.
        addItems(this.items, channelFeatureMap);
        addItemsSorted(this.items);

        generateMostRecentItems(feature);

        setChanged();

        if (this.items.size() > 0)
        {
            notifyObservers(ATODFeed.this);
        }
        else
        {
            notifyObservers(new Exception("No RSS items in feed"));
        }
    }
    /**
     * Sorts a copy so that this.items keeps feed order while the sorted map receives the
     * newest-first order.
     */
    private void addItemsSorted(List<ATODItem> itemsList)
    {
        ArrayList<ATODItem> itemsListSorted = new ArrayList<>(itemsList);
        ATODItem.sortItems(itemsListSorted);

        addItems(itemsListSorted, channelFeatureMapSorted);
    }
    /**
     * Replaces the contents of the list already registered for this feature and channel, keeping
     * the same list object. Lists returned earlier by getItemsForChannel therefore see the new
     * items. Nothing happens if feature or channel is null or has no slot, for example after
     * cleanUp cleared the maps.
     */
    private void addItems(List<ATODItem> items, HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>> channelFeatureMap)
    {
        if (items == null || channelFeatureMap == null) return;

        if (feature == null) return;

        if (channel == null) return;

        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>> featureMap = channelFeatureMap.get(feature.id);

        if (featureMap == null) return;

        ArrayList<ATODItem> items2 = featureMap.get(channel);

        if (items2 != null)
        {
            items2.clear();
            items2.addAll(items);
        }
    }
    @Override
    protected List<ATODItem> getResultForCache()
    {
        return items;
    }
    public ATStartup.Station.Feature.Feed getChannel()
    {
        return channel;
    }
    /**
     * Marks the channel as failed. loadFeed clears the flag before the next attempt.
     */
    @Override
    public void handleError(int errorCode)
    {
        if (channel != null) channel.failed = true;
    }
    @Override
    public void loadFeed() throws Exception
    {
        if (channel != null) channel.failed = false;
        super.loadFeed();
    }
    /**
     * Parses with a namespace-aware SAX parser and ATODContentHandler, reverses the items, then
     * publishes them the same way onCachedResult does. Any exception marks the channel failed with
     * code -1 and notifies observers with that exception. A failure before the handler's list is
     * taken back leaves items empty, because it was cleared first.
     */
    @Override
    public void parseData(InputSource inputSource)
    {
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // The handler matches items on localName, which only a namespace-aware parser reports.
        spf.setNamespaceAware(true);

        try
        {
            // The handler is given this list, so clearing it first stops a second parse from
            // appending to the previous result.
            items.clear();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();

            // do not resolve external entities
            try
            {
                // A parser that rejects either feature throws SAXException. That exception is
                // swallowed so parsing continues with the parser's default settings.
                xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            }
            catch (SAXException ignored)
            {
            }

            ATODContentHandler xmlHandler = new ATODContentHandler(items);
            xmlHandler.setFeatureFeed(channel);
            xmlHandler.setFeature(feature);

            xr.setContentHandler(xmlHandler);
            xr.parse(inputSource);

            // get the items back
            items = xmlHandler.getItems();
            // Reverses the handler's document order: entries A, B, C end up as C, B, A.
            Collections.reverse(items);

            addItems(items, channelFeatureMap);
            addItemsSorted(items);

            generateMostRecentItems(feature);

            setChanged();

            // An empty but well-formed feed is reported to observers as an exception, not as a
            // loaded feed.
            if (items.size() > 0)
            {
                notifyObservers(ATODFeed.this);
            }
            else
            {
                notifyObservers(new Exception("No OD items in feed"));
            }
        }
        catch (Exception e)
        {
            handleError(-1);
            e.printStackTrace();
            setChanged();
            notifyObservers(e);
        }
    }
    public static ArrayList<ATODItem> getSortedItemsForFeature(ATStartup.Station.Feature f)
    {
        return getItemsForFeature(f, channelFeatureMapSorted);
    }
    public static ArrayList<ATODItem> getItemsForFeature(ATStartup.Station.Feature f)
    {
        return getItemsForFeature(f, channelFeatureMap);
    }
    /**
     * Merges every channel list of the feature, keyed by taGUID. The first occurrence of a key
     * fixes its position, and later items with the same key replace its value. For example,
     * channel 1 with [X(g1), Y(g2)] and channel 2 with [Z(g1)] give [Z, Y]. Items whose taGUID is
     * null all collapse into one entry. Returns null for an unknown feature, and f must not be
     * null.
     */
    public static ArrayList<ATODItem> getItemsForFeature(ATStartup.Station.Feature f, HashMap<String, LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>>> channelFeatureMap)
    {
        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>> f1 = channelFeatureMap.get(f.id);

        if (f1 == null) return null;

        // add all items from all feeds, one per taGUID
        final ArrayList<ArrayList<ATODItem>> feedItemLists = new ArrayList<>(f1.values());
        final LinkedHashMap<String, ATODItem> tmpItems = new LinkedHashMap<>();

        for (int i = 0; i < feedItemLists.size(); i++)
        {
            final ArrayList<ATODItem> itemsList = feedItemLists.get(i);

            if (itemsList == null) continue;

            for (int j = 0; j < itemsList.size(); j++)
            {
                ATODItem item = itemsList.get(j);

                if (item != null) tmpItems.put(item.taGUID, item);
            }
        }

        return new ArrayList<>(tmpItems.values());
    }
    /**
     * Generates a maximum of the 5 most recent items for the given feature
     *
     * @param feature the station / feature to generate the list of items for
     ***/
    public static void generateMostRecentItems(ATStartup.Station.Feature feature)
    {
        // The merged list interleaves several channels, so it is sorted again before the newest
        // items are taken.
        ArrayList<ATODItem> items = getSortedItemsForFeature(feature);

        if (items == null) return;

        // sort the items
        ATODItem.sortItems(items);

        // Caps the list: eight items give the first five, three items give all three.
        int recentItemsListSize = 5;

        // create a list of the n most recent items
        ArrayList<ATODItem> tmpRecentItems = new ArrayList<>(items.subList(0, items.size() < recentItemsListSize ? items.size() : recentItemsListSize));

        recentItemsFeatureMap.put(feature.id, tmpRecentItems);
    }
    public static ArrayList<ATODItem> getMostRecentItems(ATStartup.Station.Feature f)
    {
        return recentItemsFeatureMap.get(f.id);
    }
    /**
     * Pools every feature's recent list and returns the item with the largest dateTimeMs, or null
     * when nothing has loaded.
     */
    public static ATODItem getMostRecentItem()
    {
        Collection<ArrayList<ATODItem>> recentItemsFeatureMap2 = recentItemsFeatureMap.values();

        List<ATODItem> recentItems = new ArrayList<>();

        for (Iterator<ArrayList<ATODItem>> iterator = recentItemsFeatureMap2.iterator(); iterator.hasNext(); )
        {
            List<ATODItem> tmp = iterator.next();

            recentItems.addAll(tmp);
        }

        List<? extends ATODItem> sortedItems = ATODItem.sortItems(recentItems);

        if (sortedItems.size() > 0) return sortedItems.get(0);

        return null;
    }
    /**
     * Channels in registration order. Returns null if feature is null or has no entry.
     */
    public static ArrayList<ATStartup.Station.Feature.Feed> getChannels(ATStartup.Station.Feature feature)
    {
        if (feature == null) return null;

        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>> featureMap = channelFeatureMap.get(feature.id);

        if (featureMap == null) return null;

        return new ArrayList<>(featureMap.keySet());
    }
    /**
     * Returns the stored list itself, not a copy. A later reload changes its contents, and changes
     * made by a caller alter the shared map.
     */
    public static ArrayList<ATODItem> getItemsForChannel(ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed channel)
    {
        if (feature == null || channel == null) return null;

        HashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>> featureMap = channelFeatureMap.get(feature.id);

        if (featureMap == null) return null;

        return featureMap.get(channel);
    }
    @NonNull
    public static ArrayList<ATODItem> getDownloads()
    {
        return downloadedItems;
    }
    /**
     * Clears only the feed-order map and the recent map. The sorted map and the downloaded list
     * keep their contents.
     */
    public static void clearDown()
    {
        // clear down all items

        if (channelFeatureMap != null) channelFeatureMap.clear();
        if (recentItemsFeatureMap != null) recentItemsFeatureMap.clear();
    }
    /**
     * Linear search of one channel for the first item with an equal id. Returns null if any
     * argument is null or nothing matches.
     */
    public static ATODItem getODItemById(ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed feed, String id)
    {
        if (feature == null || feed == null || id == null) return null;

        ArrayList<ATODItem> items = getItemsForChannel(feature, feed);

        if (items == null) return null;

        for (ATODItem odItem : items)
        {
            if (odItem == null) continue;

            if (Utils.safeStringCompare(odItem.id, id)) return odItem;
        }

        return null;
    }
    /**
     * Same as getODItemById, but matches on guid.
     */
    public static ATODItem getODItemByGuid(ATStartup.Station.Feature feature, ATStartup.Station.Feature.Feed feed, String guid)
    {
        if (feature == null || feed == null || guid == null) return null;

        ArrayList<ATODItem> items = getItemsForChannel(feature, feed);

        if (items == null) return null;

        for (ATODItem odItem : items)
        {
            if (odItem == null) continue;

            if (Utils.safeStringCompare(odItem.guid, guid)) return odItem;
        }

        return null;
    }
    public static ArrayList<ATStartup.Station.Feature.Feed> getFeatureFeeds(ATStartup.Station.Feature feature)
    {
        if (feature == null) return null;

        LinkedHashMap<ATStartup.Station.Feature.Feed, ArrayList<ATODItem>> featureMap = channelFeatureMap.get(feature.id);

        if (featureMap == null) return null;

        return new ArrayList<>(featureMap.keySet());
    }
    /**
     * Reads the legacy JSON map of downloaded items, keyed by string, from app settings. Returns a
     * new empty map when the key is absent. The method is synchronized on the class.
     */
    public static synchronized HashMap<String, ATODItem> readDownloadedItemsLegacy()
    {
        if (ATApplication.getInstance().settings.contains(DOWNLOADED_ITEMS_PREF))
        {
            Gson g = new GsonBuilder().serializeSpecialFloatingPointValues().create();

            String itemsJSON = ATApplication.getInstance().settings.getString(DOWNLOADED_ITEMS_PREF);
            Type odItems = new TypeToken<HashMap<String, ATODItem>>()
            {
            }.getType();

            return g.fromJson(itemsJSON, odItems);
        }
        else
        {
            return new HashMap<>();
        }
    }
    /**
     * Replaces the three placeholders with the current area's fields, using an empty string for
     * any null field. For example, "feed?a=#AREAVALUE#" with value "north" becomes "feed?a=north".
     * The URL is returned unchanged when there is no observable or no current area.
     */
    private static String applyArea(String url, ObservableField<ATStartup.AreaConfig.Area> areaObservable)
    {
        if (url == null || areaObservable == null) return url;
        ATStartup.AreaConfig.Area area = areaObservable.get();

        if (area == null) return url;

        url = url.replace("#AREANAME#", area.name != null ? area.name : "");
        url = url.replace("#AREAVALUE#", area.value != null ? area.value : "");
        url = url.replace("#AREAVALUE2#", area.value2 != null ? area.value2 : "");

        return url;
    }
    /**
     * Returns the full path in the public Downloads directory only when that file exists,
     * otherwise null.
     */
    public static String getFilePathForLegacyDownload(String fileName)
    {
        if (!legacyDownloadExists(fileName)) return null;

        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;
    }
    public static boolean legacyDownloadExists(String fileName)
    {
        if (fileName == null) return false;

        return ATFileUtils.exists(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
    }
    /**
     * Looks up a raw resource named from the ids. For example, station "s1", feature "f2" and
     * index 0 give "contentfeed_s1_f2_0".
     */
    @RawRes
    @Override
    public int getBundledResource(@NonNull Context context)
    {
        ATResourceManager resManager = ATResourceManager.getInstance(ATApplication.getInstance());
        return resManager.getBundledResourceIdForName(context, "contentfeed_" + station.id + "_" + feature.id + "_" + feedIdx);
    }
    @Override
    public Feed getFeed()
    {
        return this;
    }
    /**
     * Creating the replacement through newInstance derives its URL again from the channel template
     * and the current area.
     */
    @Override
    public Feed getNewFeed(@NonNull ATApplication app)
    {
        return newInstance(app, station, feature, channel, feedIdx);
    }
    /**
     * Clears the static maps and downloads for every feed, not just this one. It also unregisters
     * the shared metadata observer and this feed's area observer.
     */
    @Override
    public void cleanUp(@NonNull ATApplication app)
    {
        channelFeatureMap.clear();
        recentItemsFeatureMap.clear();
        channelFeatureMapSorted.clear();
        items.clear();
        downloadedItems.clear();

        DownloadManager.INSTANCE.stopObservingMetadata((Observer) metadataChanged);
        removeAreaObserver(app);
    }
    /**
     * The constructor registers the map slots first. The URL is built from the feed template with
     * the area current at creation time. The area observer, added last, keeps that URL up to date.
     */
    public static ATODFeed newInstance(
        @NonNull ATApplication app,
        @NonNull ATStartup.Station station,
        @NonNull ATStartup.Station.Feature feature,
        @NonNull ATStartup.Station.Feature.Feed feed,
        int feedIdx)
    {
        ATODFeed newFeed = new ATODFeed(station, feature, feed, feedIdx);
        ATFeedUtils.applyFeedDefaults(newFeed, app);
        String url = applyArea(feed.url, app.getCurrentAppAreaObservable());
        newFeed.setUpdateInterval(app.getContentFeedUpdateRate());
        newFeed.setUrl(url);
        newFeed.addAreaObserver(app);
        return newFeed;
    }
}
