/*
 * Turns every per-key change of an observable favourites map into one onFavouritesChanged call
 * with the whole map, dropping the key, so a subclass just reads the map again.
 */
package com.renvolia.apptemplate.model.favourites;

import androidx.databinding.ObservableMap;

/** Told of any change to a favourites map. */
public abstract class FavouritesChangedCallback<T extends ObservableMap<String, ATFavouriteTrack>>
        extends ObservableMap.OnMapChangedCallback<T, String, ATFavouriteTrack> {

    /**
     * Package-private and abstract, so only subclasses in this package can implement it.
     */
    abstract void onFavouritesChanged(T sender);

    @Override
    public void onMapChanged(T sender, String key) {
        onFavouritesChanged(sender);
    }
}
