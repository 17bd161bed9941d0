/*
 * Supplies a home-screen pager with one card per recently played track. Each card shows title,
 * artist and image, with share and like buttons. Style, style type, current station and tracks
 * feed are read from the application when each card is built, not passed in. The like button's
 * visibility depends on the current station, and its selected state is re-read from the tracks
 * feed after every toggle. The card body has no click handler. Only the two buttons call the
 * TrackPagerCallback.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksItem;
import com.renvolia.apptemplate.utils.ATUtils;

import java.util.ArrayList;

/**
 * Adapter for the recently played tracks in the Home Activity, each with share and, when the
 * station rates tracks, like buttons
 */
public class ATTrackPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    /**
     * Not final because swapItems replaces it. A null list gives zero pages.
     */
    private ArrayList<ATTracksItem.NowPlaying> tracks;
    private final String defaultImageUrl;
    private final int defaultImageRes;
    private final TrackPagerCallback listener;
    private final ATStartup.LayoutType theme;

    public ATTrackPagerAdapter(final Context context,
                               final ArrayList<ATTracksItem.NowPlaying> tracks,
                               final String defaultImageUrl,
                               final int defaultImageRes,
                               final TrackPagerCallback listener,
                               final ATStartup.LayoutType theme,
                               final ATStartup.Station.Feature feature) {
        super();
        this.context = context;
        this.tracks = tracks;
        this.defaultImageUrl = defaultImageUrl;
        this.defaultImageRes = defaultImageRes;
        this.listener = listener;
        this.theme = theme;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATTracksItem.NowPlaying track = tracks.get(position);
        final ATApplication application = (ATApplication) context.getApplicationContext();
        // The track layout is used rather than the shared content layout. A null click listener
        // leaves the card body with no tap action.
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_track_item_view,
                application.getStyle(), theme, application.getStyleType(), track, null);
        setItem(view, track.getTitle(), track.getArtist(), track.getImageUrl(), defaultImageUrl, defaultImageRes);

        // The layout must contain imgBtShare and imgBtLike, because both lookups are used without
        // null checks.
        final View imgBtShare = view.findViewById(R.id.imgBtShare);
        imgBtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.shareTrack(track);
            }
        });

        final View imgBtLike = view.findViewById(R.id.imgBtLike);
        final ATStartup.Station station = application.getCurrentStation();
        // The button shows only when there is a current station with track rating enabled. GONE
        // also removes its space.
        imgBtLike.setVisibility(station != null && station.enableTrackRating ? View.VISIBLE : View.GONE);
        // The feed is captured once per card, and the click handler below reuses that same
        // instance.
        final ATTracksFeed tracksFeed = application.getTracksFeed();
        imgBtLike.setSelected(tracksFeed != null && tracksFeed.isTrackLiked(track));
        imgBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.toggleLikeTrack(track);
                // After the callback toggles the like, the button's state is re-read from the feed
                // rather than flipped locally, so it follows whatever the feed now reports. With
                // no feed it stays unselected.
                view.setSelected(tracksFeed != null && tracksFeed.isTrackLiked(track));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public float getPageWidth(final int position) {
        // Narrow cards: 0.4 of the width under THEME_ONE, 0.45 otherwise.
        return theme == ATStartup.LayoutType.THEME_ONE ? 0.4F : 0.45F;
    }

    /**
     * Replace the tracks, ignoring empty lists
     */
    public void swapItems(final ArrayList<ATTracksItem.NowPlaying> tracks) {
        // An empty refresh keeps the old tracks. The pager is not notified here.
        if (ATUtils.isEmpty(tracks)) return;
        this.tracks = tracks;
    }

    public interface TrackPagerCallback {
        void shareTrack(ATTracksItem.NowPlaying track);

        void toggleLikeTrack(ATTracksItem.NowPlaying track);
    }
}
