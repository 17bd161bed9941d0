/*
 * Shared read/write contract for track data and playback state, with a default uid made by hashing
 * the title joined to the artist.
 */
package com.renvolia.apptemplate.model.tracks

interface ATTrackType {
    fun getTitle(): String?
    fun getArtist(): String?
    fun getDuration(): String?
    fun getITunesTrackUrl(): String?
    fun getTime(): String?
    fun getType(): String?
    fun getStatus(): ATTracksItem.TrackStatus?
    fun getPreviewUrl(): String?
    fun isPaused(): Boolean?
    fun setPaused(paused: Boolean)
    fun isPlaying(): Boolean?
    fun setPlaying(playing: Boolean)
    fun getImageUrl(): String?
    fun getPlaybackProgress(): Float?
    fun setPlaybackProgress(progress: Float)
    fun getStartTimeMs(): Long?
    fun getDurationMs(): Long?
    fun getEndTimeMs(): Long?
    fun getStartTimeStr(): String?

    fun getUid() : String = "" + hash(getTitle() + getArtist())
    /**
     * Base-31 polynomial hash whose Int arithmetic wraps, so results can be negative; "ab" gives
     * 31*97+98 = 3105, and an empty string gives 0.
     */
    fun hash(s : String) : Int {
        var h = 0
        for (i in 0 until s.length) {
            h = 31 * h + s[i].toInt()
        }
        return h
    }
}
