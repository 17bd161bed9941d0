/*
 * Lists the recently played tracks from the startup manager's tracksFeed and lets each row be
 * liked or shared. onCreateView registers as observer and fills the adapter. Each feed
 * notification is moved to the UI thread, rebuilds the list from getTracks and updates the
 * empty-state text and visibility. Likes toggle entries in ATFavouriteManager's favourite tracks
 * map, keyed by track uid. Subclasses can supply their own tracks and empty text through the
 * protected getTracks, getNoDataString and updateList; the observer is removed in onDestroyView.
 */
package com.renvolia.apptemplate.controller.fragment.tracks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableMap;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.tracks.ATTracksAdapter;
import com.renvolia.apptemplate.controller.adapter.tracks.TracksAdapterListener;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAttracksBinding;
import com.renvolia.apptemplate.model.favourites.ATFavouriteManager;
import com.renvolia.apptemplate.model.favourites.ATFavouriteTrack;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTrackType;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The tracks just played (now playing first), refreshed when the tracks feed reloads; each row can
 * be liked into the favourites or shared.
 */
public class ATTracksFragment extends ATFragment implements Observer, TracksAdapterListener {

    protected FragmentAttracksBinding binding;
    protected ATLanguages.Language.Strings strings;
    protected boolean display;
    private ATTracksAdapter adapter;
    private ATTracksFeed tracksFeed;

    public static Fragment newInstance(boolean display) {
        ATTracksFragment frag = new ATTracksFragment();
        frag.display = display;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_attracks, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        strings = atApp.getLanguageStrings();
        tracksFeed = atApp.getStartUpManager().tracksFeed;
        if (tracksFeed != null) tracksFeed.addObserver(this);
        binding.recyclerTracks.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));
        // Created with no tracks; updateList just below supplies the first list and the empty
        // state.
        adapter = new ATTracksAdapter(getActivity(), null, this);
        binding.recyclerTracks.setAdapter(adapter);
        updateList(getTracks());
        return rootView;
    }

    /**
     * Empty here, so the no-data label is blank unless a subclass overrides this.
     */
    protected String getNoDataString(ATLanguages.Language.Strings strings) {
        return "";
    }

    protected ArrayList<ATTrackType> getTracks() {
        // Copies the feed's just-played items into a new list, so the adapter holds its own list;
        // with no feed the result is empty rather than null.
        return tracksFeed == null ? new ArrayList<>() : new ArrayList<ATTrackType>(tracksFeed.getJustPlayedItems(true));
    }

    /**
     * Guarded because update can post this after onDestroyView has cleared binding. Null and empty
     * both show the no-data layout.
     */
    protected void updateUIIfNoData(ArrayList<? extends ATTrackType> tracks) {
        if (binding == null) return;
        if (strings != null) binding.txVwNoData.setText(getNoDataString(strings));
        binding.lytNoData.setVisibility(tracks == null || tracks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected void updateList(ArrayList<ATTrackType> tracks) {
        if (adapter != null) adapter.setTracks(tracks);
        updateUIIfNoData(tracks);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Feed notifications may come from another thread, so the rebuild is posted to the UI
        // thread; without an activity the notification is dropped.
        if (getActivity() != null) getActivity().runOnUiThread(() -> updateList(getTracks()));
    }

    @Override
    public void toggleLikeTrack(ATTrackType track) {
        final ObservableMap<String, ATFavouriteTrack> favourites = ATFavouriteManager.getInstance().getFavouriteTracks();
        // Toggles by uid: a uid already in the map is removed, otherwise a new favourite is added
        // under it, so liking twice returns to unliked.
        if (favourites.containsKey(track.getUid())) favourites.remove(track.getUid());
        else favourites.put(track.getUid(), new ATFavouriteTrack(track));
        // Redraws every row so each liked state reflects the map change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void shareTrack(ATTrackType track) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // A track titled "Song" by "Band" is shared as "Song - Band", and the chooser uses "Song"
        // as its title.
        intent.putExtra(Intent.EXTRA_TEXT, track.getTitle() + " - " + track.getArtist());
        startActivity(Intent.createChooser(intent, track.getTitle()));
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void onDestroyView() {
        // Unregistered before binding is cleared, matching the registration in onCreateView.
        if (tracksFeed != null) tracksFeed.deleteObserver(this);
        super.onDestroyView();
        binding = null;
    }
}
