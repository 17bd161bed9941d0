/*
 * Builds MediaMetadataCompat records from an id, a duration, artwork and a title, and turns such
 * records into playable MediaBrowserCompat.MediaItem entries. Each item's media id joins the given
 * category with the record's METADATA_KEY_MEDIA_ID through MediaIDHelper.createTrackMediaID. The
 * title, subtitle, description, icon and media URI are copied from the record's description. The
 * same extras bundle, possibly null, is attached to every item built in one call.
 */
package com.renvolia.framework.androidauto

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import java.util.HashMap

object MetaDataHelper {

    var MUSIC_TYPE_OD = "OD"
    var MUSIC_TYPE_LIVE = "LIVE"

    /**
     * Items follow the HashMap's iteration order, not insertion order. Only the map values are
     * read, and an empty map yields an empty list.
     */
    fun createPlayableItemsList(metadata: HashMap<String, MediaMetadataCompat>, category: String, extras: Bundle? = null): MutableList<MediaBrowserCompat.MediaItem> {
        val mediaItems: MutableList<MediaBrowserCompat.MediaItem> = mutableListOf()
        metadata.entries.forEach {
            val metaData = it.value

            // For example, category "radio" and id "7" give "radio/|7", which
            // MediaIDHelper.extractBrowseCategoryFromMediaID splits back into "radio" and "7".
            val mediaItem = MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId(MediaIDHelper.createTrackMediaID(category, metaData.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))).setTitle(metaData.description.title).setSubtitle(metaData.description.subtitle).setDescription(metaData.description.description).setIconUri(metaData.description.iconUri).setMediaUri(metaData.description.mediaUri).setIconBitmap(metaData.description.iconBitmap).setExtras(extras).build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            mediaItems.add(mediaItem)
        }
        return mediaItems
    }

    /**
     * A null record yields null instead of an item.
     */
    fun createPlayableItem(metadata: MediaMetadataCompat?, category: String, extras: Bundle? = null): MediaBrowserCompat.MediaItem? {
        if (metadata == null) return null

        return MediaBrowserCompat.MediaItem(MediaDescriptionCompat.Builder().setMediaId(MediaIDHelper.createTrackMediaID(category, metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))).setTitle(metadata.description.title).setSubtitle(metadata.description.subtitle).setDescription(metadata.description.description).setIconUri(metadata.description.iconUri).setMediaUri(metadata.description.mediaUri).setIconBitmap(metadata.description.iconBitmap).setExtras(extras).build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }

    /**
     * The artwork Uri is stored as its string form under the album-art URI key, and a null Uri
     * stores null.
     */
    fun createMediaMetaData(id: String, duration: Long, imageUri: Uri?, title: String?): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
    }

    /**
     * This matches the overload above but also stores the album name, which may be null.
     */
    fun createMediaMetaData(id: String, album: String?, duration: Long, imageUri: Uri?, title: String?): MediaMetadataCompat {
        return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUri?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
    }

    /**
     * Unlike the overloads above, the artwork is passed as a string and stored unchanged, and the
     * album may not be null.
     */
    fun createNowPlayingMediaMetaData(id: String, album: String, duration: Long, imageUrl: String?, title: String?): MediaMetadataCompat {
        val metaData = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .build()
        return metaData
    }
}
