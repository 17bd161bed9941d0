/*
 * Checks that liked tracks are written to the favourites file and come back after a restart,
 * including a like made before the stored list has been read. A restart is simulated by clearing
 * the manager's static instance through reflection, calling init, then draining its file executor
 * and the main looper. The read then happens on the file thread and the merge on the main thread.
 * Writes are detected by watching the file length. isTrackLiked on a plain tracks feed is used to
 * ask whichever manager is current.
 */
package com.renvolia.apptemplate.model.favourites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksItem;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.model.AFBAuthInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ATFavouriteManagerTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times at 10 ms each, about three seconds. On timeout it returns without
        // failing, and the assertions that follow report the problem.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle(); // the stored favourites are merged on the main thread
        }
    }

    /** A new manager, as after a new start of the app (an earlier test's one may still be held). */
    private static ATFavouriteManager newManager() throws Exception {
        // Nulling the private static instance field makes the next getInstance call build a new
        // manager.
        Field instance = ATFavouriteManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return ATFavouriteManager.getInstance();
    }

    /** Waits until the manager's write, begun once the file has changed, has finished (it holds the manager's lock). */
    private static void written(ATFavouriteManager manager, BooleanSupplier fileChanged) throws InterruptedException {
        waitFor(fileChanged);
        synchronized (manager) { }
    }

    /** Later tests in this sandbox start with no favourites. */
    @After
    public void forgetTheFavourites() throws Exception {
        newManager();
    }

    /** A new manager once it has read the stored favourites (on its file thread) and merged them (on the main thread). */
    private static ATFavouriteManager restart() throws Exception {
        ATFavouriteManager manager = newManager();
        manager.init();
        Field files = ATFavouriteManager.class.getDeclaredField("fileExecutor");
        files.setAccessible(true);
        ((ExecutorService) files.get(manager)).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void likeAndUnlikeATrackAreKeptAcrossARestart() throws Exception {
        ATApplication app = ATApplication.getInstance();
        // The auth framework is initialised, with the base Activity class for all three screens,
        // before the favourites manager is used.
        AFBAuth.getInstance().init(new AFBAuthInit(Activity.class, Activity.class, Activity.class), app);
        File stored = app.getFileStreamPath("favourite_tracks");
        ATTracksFeed tracks = new ATTracksFeed();
        ATTracksItem.NowPlaying song = new ATTracksItem.NowPlaying();
        song.title = "Song";
        song.setTheArtist("Band");
        ATTracksItem.NowPlaying other = new ATTracksItem.NowPlaying();
        other.title = "Song";
        // Same title as the first song but another artist; the test expects that liking the first
        // does not mark this one.
        other.setTheArtist("Other band");

        ATFavouriteManager first = newManager();
        first.init();
        first.getFavouriteTracks().put(song.getUid(), new ATFavouriteTrack(song));
        written(first, () -> stored.length() > 0);
        // The length after one like is kept so that the later removal can be detected as a change
        // in size.
        long liked = stored.length();
        restart();
        assertTrue(tracks.isTrackLiked(song));
        assertFalse(tracks.isTrackLiked(other));

        ATFavouriteManager second = restart();
        // The removal shows in isTrackLiked at once, before the file is rewritten.
        second.getFavouriteTracks().remove(song.getUid());
        assertFalse(tracks.isTrackLiked(song));
        written(second, () -> stored.length() != liked);
        assertNotEquals(liked, stored.length());
        restart();
        assertFalse(tracks.isTrackLiked(song));
    }

    @Test
    public void aTrackLikedWhileTheStoredFavouritesAreReadKeepsThem() throws Exception {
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

        ATFavouriteManager first = newManager();
        first.init();
        first.getFavouriteTracks().put(song.getUid(), new ATFavouriteTrack(song));
        written(first, () -> stored.length() > 0);
        long liked = stored.length();

        // This manager starts from a file holding only the first song. Adding another track
        // straight after init races with its read, and the test expects the merge to keep both.
        ATFavouriteManager second = newManager();
        second.init();
        second.getFavouriteTracks().put(other.getUid(), new ATFavouriteTrack(other)); // before the stored one is read
        written(second, () -> stored.length() > liked + 20); // both tracks stored
        restart();
        assertTrue(tracks.isTrackLiked(song));
        assertTrue(tracks.isTrackLiked(other));
    }
}
