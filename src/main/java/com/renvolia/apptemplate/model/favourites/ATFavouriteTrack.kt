/*
 * Turns any ATTrackType into a favourite. The init block copies uid, title, artist and image into
 * the inherited favourite fields and stores the preview URL in the extras map. The track getters
 * then read back from those fields, so a favourite can be passed to code that expects a track.
 * Timing getters return empty strings or zero, and status is always HISTORY. Only paused, playing
 * and progress state can change after construction.
 */
package com.renvolia.apptemplate.model.favourites

import com.renvolia.apptemplate.model.tracks.ATTrackType
import com.renvolia.apptemplate.model.tracks.ATTracksItem

class ATFavouriteTrack(nowPlayingTrack: ATTrackType) : ATFavourite(), ATTrackType {

    companion object {
        const val EXTRA_PREVIEW_URL = "preview_url"
    }

    private var progress: Float = 0f
    private var playing: Boolean = false
    private var paused: Boolean = false

    init {
        // Track extends favourite
        theId = nowPlayingTrack.getUid()
        theTitle = nowPlayingTrack.getTitle()
        theSubTitle = nowPlayingTrack.getArtist()
        theImageUrl = nowPlayingTrack.getImageUrl()

        // Extras
        theExtras = hashMapOf()
        // Stored under EXTRA_PREVIEW_URL so that getPreviewUrl can cast it back to String; a null
        // preview URL is stored as a null value.
        theExtras?.put(EXTRA_PREVIEW_URL, nowPlayingTrack.getPreviewUrl())
    }

    /**
     * Recomputed from theTitle and theSubTitle on each call rather than read from theId.
     */
    override fun getUid(): String = super<ATTrackType>.getUid()
    override fun hash(s: String): Int = super<ATTrackType>.hash(s)
    override fun getTitle(): String? = theTitle
    override fun getArtist(): String? = theSubTitle
    override fun getDuration(): String? = ""
    override fun getITunesTrackUrl(): String? = ""
    override fun getTime(): String? = ""
    override fun getType(): String? = ""
    override fun getStatus(): ATTracksItem.TrackStatus? = ATTracksItem.TrackStatus.HISTORY
    override fun getPreviewUrl(): String? = theExtras?.get(EXTRA_PREVIEW_URL) as String?
    override fun getImageUrl(): String? = theImageUrl
    override fun getStartTimeMs(): Long = 0
    override fun getEndTimeMs(): Long = 0
    override fun getDurationMs(): Long = 0
    override fun getStartTimeStr(): String? = ""
    override fun setPaused(value: Boolean) {
        paused = value
    }
    override fun isPaused(): Boolean = paused
    override fun setPlaying(value: Boolean) {
        playing = value
    }
    override fun isPlaying(): Boolean = playing
    override fun setPlaybackProgress(value: Float) {
        progress = value
    }
    override fun getPlaybackProgress(): Float = progress

}
