/*
 * Keeps the user's favourite tracks in an observable map keyed by track id and mirrors it to a
 * serialized ArrayList in the app's private file storage. init registers a change callback, then
 * queues a read of the file on a single-thread executor. The read result is posted to the main
 * thread and merged into the live map. From then on every map change queues a full rewrite of the
 * file on the same executor, so reads and writes run in the order they were queued and never
 * overlap. cleanUp detaches the callback so later changes are no longer saved.
 */
package com.renvolia.apptemplate.model.favourites;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableMap;

import com.renvolia.framework.firebaseauth.AFBAuth;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ATFavouriteManager {

    /**
     * Name passed to openFileOutput and openFileInput, so the file sits in the app's private files
     * directory.
     */
    private static final String FAVOURITE_TRACKS_FILE_NAME = "favourite_tracks";

    private static ATFavouriteManager instance;

    public static ATFavouriteManager getInstance() {

        if (instance == null) {
            instance = new ATFavouriteManager();
        }

        return instance;

    }

    private ATFavouriteManager() {
    }

    /**
     * Screens are given this very instance by getFavouriteTracks, so it is mutated in place and
     * never replaced.
     */
    private ObservableMap<String, ATFavouriteTrack> favouriteTracks = new ObservableArrayMap<>();
    /**
     * Kept in a field only so cleanUp can drop the reference.
     */
    private FavouriteEventListener<ArrayList<ATFavouriteTrack>> favouriteTracksReadCallback;

    /**
     * One thread means file tasks run strictly in submission order, so a write queued after
     * another always lands last.
     */
    private final ExecutorService fileExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Any single put or remove rewrites the whole file, not just the changed entry.
     */
    private final FavouritesChangedCallback<ObservableMap<String, ATFavouriteTrack>> onFavouriteTracksChangedListener = new FavouritesChangedCallback<ObservableMap<String, ATFavouriteTrack>>() {
        @Override
        void onFavouritesChanged(ObservableMap<String, ATFavouriteTrack> sender) {
            updatePersistedFavouriteTracks();
        }
    };

    public void init() {

        // Registering before the read means changes made before it finishes are written, then
        // merged with the persisted map when it is read.
        favouriteTracks.addOnMapChangedCallback(onFavouriteTracksChangedListener);

        // Read persisted favourites

        favouriteTracksReadCallback = new FavouriteEventListener<ArrayList<ATFavouriteTrack>>() {
            // Called on the executor thread; null arrives only when the file held a serialized
            // null.
            @Override
            public void onFavouritesRead(final ArrayList<ATFavouriteTrack> persistedFavouriteTracksList) {

                if (persistedFavouriteTracksList == null) {
                    return;
                }

                // Hops to the main thread before touching the map that observers are bound to.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Merge in the persisted map without triggering another write

                        favouriteTracks.removeOnMapChangedCallback(onFavouriteTracksChangedListener);

                        // Keyed by getTheId, so two persisted tracks with the same id collapse to
                        // the later one in list order.
                        ObservableMap<String, ATFavouriteTrack> persistedFavouriteTracksObservableMap = new ObservableArrayMap<>();
                        for (ATFavouriteTrack track : persistedFavouriteTracksList) {
                            persistedFavouriteTracksObservableMap.put(track.getTheId(), track);
                        }

                        boolean hasEarlierChanges = !favouriteTracks.isEmpty();
                        // In-memory entries override persisted ones with the same id: persisted
                        // {a, b} merged with live {b2, c} gives {a, b2, c}.
                        persistedFavouriteTracksObservableMap.putAll(favouriteTracks);

                        // Merged on the main thread into the map that screens already observe.
                        favouriteTracks.putAll(persistedFavouriteTracksObservableMap);

                        favouriteTracks.addOnMapChangedCallback(onFavouriteTracksChangedListener);

                        // Writes queued by those earlier changes replaced the file with the live
                        // entries alone, so the merged map is written again to restore the
                        // persisted ones.
                        if (hasEarlierChanges) {
                            updatePersistedFavouriteTracks();
                        }

                    }
                });

            }

            // A failed read leaves the live map untouched and writes nothing. This includes a
            // missing file on first run, since FileNotFoundException is an IOException.
            @Override
            public void onReadFailed() {
            }
        };

        readFromFile(FAVOURITE_TRACKS_FILE_NAME, favouriteTracksReadCallback);

    }

    public ObservableMap<String, ATFavouriteTrack> getFavouriteTracks() {
        return favouriteTracks;
    }

    /**
     * Copies the values into a new ArrayList on the calling thread, so the queued write serializes
     * a snapshot that later map changes cannot alter. The list type matches what the read casts
     * back to.
     */
    public void updatePersistedFavouriteTracks() {

        if (favouriteTracks == null) {
            return;
        }

        // Persist the favourites

        writeToFile(FAVOURITE_TRACKS_FILE_NAME, new ArrayList<>(favouriteTracks.values()));

    }

    private <T> void writeToFile(final String fileName, final T favorites) {

        fileExecutor.execute(new Runnable() {

            @Override
            public void run() {

                readWriteToFile(fileName, favorites, null, true);

            }
        });

    }

    private <T> void readFromFile(final String fileName, FavouriteEventListener<T> callback) {

        fileExecutor.execute(new Runnable() {

            @Override
            public void run() {

                readWriteToFile(fileName, null, callback, false);

            }
        });

    }

    /**
     * Synchronized so a read and a write never touch the file at the same time; tasks run one at a
     * time in submission order.
     */
    private synchronized <T> void readWriteToFile(String fileName, T favorites, FavouriteEventListener<T> callback, boolean isWriteToFile) {

        if (isWriteToFile) {

            _writeToFile(fileName, favorites);

        } else {

            _readFromFile(fileName, callback);

        }

    }

    /**
     * MODE_PRIVATE truncates the file, so each write replaces the whole list. Elements must be
     * Serializable or writeObject throws an IOException, which is only logged here.
     */
    private <T> void _writeToFile(String fileName, T favorites) {

        try {

            FileOutputStream fileOutputStream = AFBAuth.getApplication().openFileOutput(fileName, Context.MODE_PRIVATE);

            ObjectOutputStream objectOutputStream1 = new ObjectOutputStream(fileOutputStream);

            objectOutputStream1.writeObject(favorites);

            objectOutputStream1.close();

            fileOutputStream.close();

        } catch (IOException io) {

            com.renvolia.framework.utils.Log.w("Favourites write Error " + Log.getStackTraceString(io));

        }

    }

    /**
     * The cast to T is unchecked and erased, so a wrong type first fails inside the listener, at
     * the ArrayList parameter of init's callback. That ClassCastException is raised within this
     * try and reported through onReadFailed.
     */
    private <T> void _readFromFile(String fileName, FavouriteEventListener<T> callback) {

        try {

            FileInputStream fileInputStream = AFBAuth.getApplication().openFileInput(fileName);

            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);

            T favoriteSavedListFromFile = (T) objectInputStream.readObject();

            if (callback != null) {
                // Runs on the executor thread before the streams are closed, so a slow callback
                // delays every queued write.
                callback.onFavouritesRead(favoriteSavedListFromFile);
            }

            objectInputStream.close();

            fileInputStream.close();

        } catch (IOException | ClassNotFoundException | ClassCastException c) {

            com.renvolia.framework.utils.Log.w("Favourite read Error " + Log.getStackTraceString(c));

            if (callback != null) {
                callback.onReadFailed();
            }

        }

    }

    /**
     * The map's contents stay in memory and pending file tasks still run; only new changes stop
     * being saved until init is called again.
     */
    public void cleanUp() {

        favouriteTracks.removeOnMapChangedCallback(onFavouriteTracksChangedListener);

        favouriteTracksReadCallback = null;

    }

    interface FavouriteEventListener<T> {

        void onFavouritesRead(T persistedFavouriteTracksList);
        void onReadFailed();

    }

}
