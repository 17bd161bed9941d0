/*
 * A single getter reports how far the tracks feed runs ahead.
 */
package com.renvolia.templateapp.core.tracks;

/** A live stream whose tracks feed runs ahead of the audio by a delay, in ms. */
public interface TrackStream {
    long getStreamTrackFeedDelay();
}
