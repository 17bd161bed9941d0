/*
 * Builds and searches the media-session play queues used for Android Auto. Each convertToQueue
 * turns track metadata into queue items whose queue id is the item's position, so ids run 0, 1, 2
 * and so on. getMusicIndexOnQueue finds a position by media id or by queue id. isIndexPlayable
 * checks that a position lies inside a non-null queue. QueueWrapper pairs a media id with a queue.
 */
package com.renvolia.framework.androidauto

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat

object QueueHelper {
    private val TAG = "QueueHelper"

    /**
     * The no-argument constructor leaves both fields null, so readers must handle null before
     * using either one.
     */
    class QueueWrapper() {
        var mediaId: String? = null
        var playingQueue: List<MediaSessionCompat.QueueItem>? = null

        constructor (mediaId: String, mPlayingQueue: ArrayList<MediaSessionCompat.QueueItem>) : this() {
            this.mediaId = mediaId
            this.playingQueue = mPlayingQueue
        }
    }

    /**
     * Scans in order and returns the position of the first item whose description media id
     * matches. It returns -1 for an empty queue or when nothing matches.
     */
    fun getMusicIndexOnQueue(queue: Iterable<MediaSessionCompat.QueueItem>, mediaId: String): Int {
        var index = 0
        for (item in queue) {
            if (mediaId == item.description.mediaId) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * This is the same scan, but by queue id. On a queue built by convertToQueue, the id equals
     * the position, so queue id 2 gives 2.
     */
    fun getMusicIndexOnQueue(queue: Iterable<MediaSessionCompat.QueueItem>, queueId: Long): Int {
        var index = 0
        for (item in queue) {
            if (queueId == item.queueId) {
                return index
            }
            index++
        }
        return -1
    }

    fun convertToQueue(tracks: Iterable<MediaMetadataCompat>): ArrayList<MediaSessionCompat.QueueItem> {
        var queue = ArrayList<MediaSessionCompat.QueueItem>()
        var count = 0
        for (track in tracks) {
            queue.add(MediaSessionCompat.QueueItem(track.description, count.toLong()))
            count++
        }
        return queue
    }

    fun convertToQueue(tracks: Iterable<MediaMetadataCompat>, category: String): List<MediaSessionCompat.QueueItem> {
        var queue = ArrayList<MediaSessionCompat.QueueItem>()
        var count = 0
        for (track in tracks) {
            val trackCopy = MediaMetadataCompat.Builder(track)
                    .build()

            // The item index is used as the queueId.
            val item = MediaSessionCompat.QueueItem(
                    trackCopy.description, count.toLong()
            )

            queue.add(item)
            count++
        }
        return queue
    }

    /**
     * For a queue of size 3, only the indices 0 to 2 pass. An index of 3, an index of -1 or a null
     * queue gives false.
     */
    fun isIndexPlayable(index: Int, queue: List<MediaSessionCompat.QueueItem>?): Boolean {
        return queue != null && index >= 0 && index < queue.size
    }
}
