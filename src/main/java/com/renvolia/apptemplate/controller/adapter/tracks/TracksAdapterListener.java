/*
 * Receives the share and like-toggle taps from track rows, each with the bound track.
 */
package com.renvolia.apptemplate.controller.adapter.tracks;

import com.renvolia.apptemplate.model.tracks.ATTrackType;

/** Actions on a track row. */
public interface TracksAdapterListener {
    void shareTrack(ATTrackType track);

    void toggleLikeTrack(ATTrackType track);
}
