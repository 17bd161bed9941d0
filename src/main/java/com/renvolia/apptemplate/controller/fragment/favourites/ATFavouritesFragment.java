/*
 * Shows the favourite tracks kept in the application-wide observable map, reusing the track list
 * screen of its superclass. onCreateView takes the map and registers a change callback before the
 * superclass builds the view. Any change to the map rebuilds the list from all current values, and
 * onDestroyView unregisters the callback. An empty list shows the favourites no-data text and
 * image instead of rows.
 */
package com.renvolia.apptemplate.controller.fragment.favourites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableMap;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.adapter.tracks.TracksAdapterListener;
import com.renvolia.apptemplate.controller.fragment.tracks.ATTracksFragment;
import com.renvolia.apptemplate.model.favourites.ATFavouriteTrack;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.tracks.ATTrackType;

import java.util.ArrayList;
import java.util.Observable;

public class ATFavouritesFragment extends ATTracksFragment implements TracksAdapterListener {

    private ObservableMap<String, ATFavouriteTrack> favouriteTracksMap;

    public static Fragment newInstance(boolean display) {
        ATFavouritesFragment frag = new ATFavouritesFragment();
        frag.display = display;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken before super.onCreateView so getTracks already has the map if the superclass asks
        // for tracks while building the view.
        favouriteTracksMap = ATApplication.getInstance().getFavouriteTracks();
        favouriteTracksMap.addOnMapChangedCallback(onMapChangedCallback);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * One field instance, so the same object is added in onCreateView and removed in
     * onDestroyView.
     */
    private ObservableMap.OnMapChangedCallback onMapChangedCallback = new ObservableMap.OnMapChangedCallback<ObservableMap<String, ATFavouriteTrack>, String, ATFavouriteTrack>() {
        @Override
        public void onMapChanged(ObservableMap<String, ATFavouriteTrack> sender, String key) {
            // Any key change, add or remove, rebuilds the whole list rather than updating one row.
            updateList(getTracks());
        }
    };

    @Override
    protected String getNoDataString(ATLanguages.Language.Strings strings) {
        // Null strings give empty text.
        return strings == null ? "" : strings.favourite_tracks_no_data;
    }

    @Override
    protected ArrayList<ATTrackType> getTracks() {
        // Before onCreateView has run the map is null, so callers get an empty list.
        if (favouriteTracksMap == null) return new ArrayList<>();

        ArrayList<ATTrackType> items = new ArrayList<>();
        // Row order follows the map's value iteration order.
        items.addAll(favouriteTracksMap.values());

        return items;
    }

    @Override
    protected void updateUIIfNoData(ArrayList<? extends ATTrackType> tracks) {
        // Called without a view the method returns early.
        if (binding == null) return;

        // Update no data strings
        if (strings != null) binding.txVwNoData.setText(getNoDataString(strings));

        // Update no data image
        Context context = getContext();
        if (context != null) {
            binding.imgVwNoData.setImageDrawable(context.getDrawable(R.drawable.aim_noentries_favourites));
        }

        // Show / Hide no data
        if (tracks == null || tracks.size() == 0) {
            binding.lytNoData.setVisibility(View.VISIBLE);
        } else {
            binding.lytNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView/onDestroyView pair registers and removes this fragment's callback
        // once.
        if (favouriteTracksMap != null && onMapChangedCallback != null)
            favouriteTracksMap.removeOnMapChangedCallback(onMapChangedCallback);
    }

    @Override
    public void update(Observable observable, Object o) {

    }



}
