package com.renvolia.apptemplate.model.favourites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksItem;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.model.AFBAuthInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ATFavouriteManagerTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) Thread.sleep(10);
    }

    /** A new manager, as after a new start of the app, once it has read the stored favourites. */
    private static ATFavouriteManager restart() throws Exception {
        Field instance = ATFavouriteManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ATFavouriteManager manager = ATFavouriteManager.getInstance();
        Object unread = manager.getFavouriteTracks();
        manager.init();
        waitFor(() -> manager.getFavouriteTracks() != unread);
        return manager;
    }

    @Test
    public void likeAndUnlikeATrackAreKeptAcrossARestart() throws Exception {
        ATApplication app = ATApplication.getInstance();
        AFBAuth.getInstance().init(new AFBAuthInit(Activity.class, Activity.class, Activity.class), app);
        File stored = app.getFileStreamPath("favourite_tracks");
        ATTracksFeed tracks = new ATTracksFeed();
        ATTracksItem.NowPlaying song = new ATTracksItem.NowPlaying();
        song.title = "Song";
        song.setTheArtist("Band");
        ATTracksItem.NowPlaying other = new ATTracksItem.NowPlaying();
        other.title = "Song";
        other.setTheArtist("Other band");

        ATFavouriteManager.getInstance().init();
        ATFavouriteManager.getInstance().getFavouriteTracks().put(song.getUid(), new ATFavouriteTrack(song));
        waitFor(() -> stored.length() > 0);
        long liked = stored.length();
        restart();
        assertTrue(tracks.isTrackLiked(song));
        assertFalse(tracks.isTrackLiked(other));

        restart().getFavouriteTracks().remove(song.getUid());
        assertFalse(tracks.isTrackLiked(song));
        waitFor(() -> stored.length() > 0 && stored.length() != liked);
        assertNotEquals(liked, stored.length());
        restart();
        assertFalse(tracks.isTrackLiked(song));
    }
}
