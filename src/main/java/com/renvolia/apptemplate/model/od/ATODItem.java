/*
 * Models one on-demand episode, holding its feed fields, download state and playback state, and
 * converts itself to the extras the download manager stores. Its identity for merging is taGUID,
 * taken from guid, else id, else a hash of title and pubDate. sortItems orders lists newest first
 * by dateTimeMs. Image lookups fall back from the item's own image to its feed's and feature's
 * images.
 */
package com.renvolia.apptemplate.model.od;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATDateTimeManager;
import com.renvolia.framework.base.download.AIMDownloadableContentType;
import com.renvolia.framework.player.OnDemandItem;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ATODItem extends OnDemandItem implements Serializable, AIMDownloadableContentType
{
    private static final String TAG = ATODItem.class.getSimpleName();
    // Extras
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_PUB_DATE = "pub_date";
    public static final String EXTRA_STREAM_URL = "stream_url";
    public static final String EXTRA_THUMBNAIL = "thumbnail";
    public static final String EXTRA_FILE_ID_HASH = "file_id_hash";
    /**
     * Creates plain OnDemandItem instances from a parcel.
     */
    public static final Parcelable.Creator<OnDemandItem> CREATOR = new Parcelable.Creator<OnDemandItem>()
    {
        @Override
        public OnDemandItem createFromParcel(Parcel source)
        {
            return new OnDemandItem(source);
        }
        @Override
        public OnDemandItem[] newArray(int size)
        {
            return new OnDemandItem[size];
        }
    };
    public ATStartup.Station.Feature feature;
    public ATStartup.Station.Feature.Feed feed;
    public String content = null;
    public String guid = null;
    /**
     * Set by generateTAGUID. ATODFeed.getItemsForFeature uses it as the merge key.
     */
    public String taGUID;
    public String pubDate = null;
    public long imageSize = -1;
    public long thumbnailSize = -1;
    public long duration = -1;
    public String thumbnail;
    /**
     * Sort key for sortItems; a larger value sorts earlier.
     */
    public long dateTimeMs;
    public boolean downloading;
    public float downloadProgress;
    public boolean isPlaying;
    public boolean isPaused;
    /**
     * Caches the hash-based file name. It is recomputed on every call to generateHashFileName.
     */
    public String hashCode;
    public Uri downloadedFileUri;
    public Uri downloadedFileImageUri;
    public String link;
    public String author;
    /**
     * Percentage from 0 to 100, set by ATODFeed from the saved playback position.
     */
    public float playbackProgress;
    public ATODItem()
    {
    }
    /**
     * The single url is used for both the high- and low-quality streams.
     */
    public ATODItem(String title, String description, String url, String imageUrl, String guid)
    {
        this.title = title;
        this.description = description;
        this.hqUrl = url;
        this.lqUrl = url;
        this.imageUrl = imageUrl;
        this.guid = guid;
    }
    public String getDate(String dateFormat) throws ParseException
    {
        return new ATDateTimeManager(Locale.ENGLISH).convertDateString(pubDate, dateFormat, Locale.getDefault());
    }
    /**
     * Concatenates title and pubDate and stores String.hashCode as decimal text. A null part
     * becomes "null", so title "Ep" with no pubDate hashes "Epnull".
     */
    public String generateHashFileName()
    {
        hashCode = title + pubDate;
        hashCode = hashCode.hashCode() + "";
        return hashCode;
    }
    public Date getDate()
    {
        return new ATDateTimeManager(Locale.ENGLISH).parseDateTime(pubDate);
    }
    public Date toDate() throws ParseException
    {
        return new ATDateTimeManager(Locale.ENGLISH).parseDateTime(pubDate);
    }
    /**
     * Uses the cached value when present, so the name stays stable after the first generation.
     */
    public String getHashFileName()
    {
        return hashCode != null ? hashCode : generateHashFileName();
    }
    /**
     * Precedence is guid, then id, then the title and pubDate hash.
     */
    public void generateTAGUID()
    {
        if (guid != null)
        {
            taGUID = guid;
        }
        else if (id != null)
        {
            taGUID = id;
        }
        else
        {
            taGUID = generateHashFileName();
        }
    }
    /**
     * Sorts the given list in place, newest first, and returns that same list, or null for null
     * input. A pair containing null compares as equal. If Collections.sort throws
     * IllegalArgumentException, the list is returned in whatever order it had reached. For
     * example, dateTimeMs values 100, 300, 200 become 300, 200, 100.
     */
    public static synchronized List<? extends ATODItem> sortItems(List<? extends ATODItem> items)
    {
        if (items == null) return null;

        try
        {
            Collections.sort(items, new Comparator<ATODItem>()
            {
                @Override
                public int compare(final ATODItem object1, final ATODItem object2)
                {
                    int order = 0;

                    if (object1 == null || object2 == null) return order;

                    if (object1.dateTimeMs < object2.dateTimeMs)
                    {
                        order = -1;
                    }
                    else if (object1.dateTimeMs != object2.dateTimeMs)
                    {
                        order = 1;
                    }

                    // Negating the ascending result gives descending order, e.g. 100 against 300
                    // yields 1.
                    return order * -1; // descending
                }
            });
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }

        return items;
    }
    /**
     * ATODFeed.setDownloadItems reads these keys back. Both image keys receive the same resolved
     * URL, and the file hash is regenerated on each call.
     */
    @Override
    public HashMap<String, Serializable> getContentSpecificExtras()
    {
        HashMap<String, Serializable> extras = new HashMap<>();
        extras.put(EXTRA_ID, id);
        extras.put("mimeType", mimeType);
        extras.put("image_url", getDownloadImageUrl());
        extras.put(EXTRA_THUMBNAIL, getDownloadImageUrl());
        extras.put("guid", guid);
        extras.put("duration", duration);
        extras.put(EXTRA_PUB_DATE, pubDate);
        extras.put(EXTRA_STREAM_URL, hqUrl);
        extras.put(EXTRA_FILE_ID_HASH, generateHashFileName());
        return extras;
    }
    @Override
    @NonNull
    public String getDownloadDescription()
    {
        return description;
    }
    @Override
    @Nullable
    public String getDownloadFileUrl()
    {
        return hqUrl;
    }
    /**
     * Falls back from imageUrl to thumbnail, then the feed thumbnail, then the feature default,
     * then an empty string, so the result is never null.
     */
    @NonNull
    @Override
    public String getDownloadImageUrl()
    {
        String imageUrl = getImageUrl();
        String defaultImageUrl = getDefaultImageUrl();
        return imageUrl != null ? imageUrl : defaultImageUrl != null ? defaultImageUrl : "";
    }
    @Nullable
    private String getImageUrl()
    {
        return imageUrl != null ? imageUrl : thumbnail;
    }
    @Nullable
    private String getDefaultImageUrl()
    {
        return getFeedImageUrl() != null ? getFeedImageUrl() : getFeatureImageUrl();
    }
    @Nullable
    private String getFeatureImageUrl()
    {
        return feature != null ? feature.defaultImageUrl : null;
    }
    @Nullable
    private String getFeedImageUrl()
    {
        return feed != null ? feed.thumbnailImageUrl : null;
    }
    @Nullable
    @Override
    public String getDownloadTitle()
    {
        return title;
    }
    @Override
    public void setDownloadFileUri(@Nullable Uri uri)
    {
        downloadedFileUri = uri;
    }
    @Override
    public void setDownloadImageUri(@Nullable Uri uri)
    {
        downloadedFileImageUri = uri;
    }
    @Nullable
    @Override
    public Uri getDownloadFileUri()
    {
        return downloadedFileUri;
    }
    @Nullable
    @Override
    public Uri getDownloadImageUri()
    {
        return downloadedFileImageUri;
    }
}
