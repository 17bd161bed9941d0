/*
 * Exercises OnDemandService through the start intents it receives, the actions of the notification
 * it posts and audio focus changes, with episodes served by a MockWebServer that AudioStates
 * provides. Each test builds the service with a ServiceController, hands its binder to
 * AudioStates, fills the binder's playlist, then sends commands and either waits for or reads the
 * player states AudioStates records. send and tap both deliver through startCommand with a rising
 * start id, so each test must set the controller field before using them. The last test asks for
 * the platform player with the NATIVE extra and checks that the service lets go once the only
 * episode ends.
 */
package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.OnDemandServiceBinder;
import com.renvolia.framework.player.OnDemandServiceBinderExo;
import com.renvolia.framework.player.OnDemandServiceBinderSimple;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.HashMap;

import com.renvolia.apptemplate.TestStartup;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OnDemandServiceTest {

    /**
     * JUnit makes a new instance for each test method, so these fields, and the states recorder
     * bound to the Robolectric application, are fresh in every test.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final AudioStates states = new AudioStates(app);

    private ServiceController<OnDemandService> controller;
    /**
     * Rises with every command sent in a test, as a service's start ids do; it starts at zero for
     * each test instance.
     */
    private int startId;

    private void send(String action) {
        // The action name is appended to the app's action prefix, e.g. send("NEXT") delivers
        // fr.beltetia.sweetfm.action.NEXT to onStartCommand with flags 0 and the next start id.
        controller.withIntent(new Intent("fr.beltetia.sweetfm.action." + action)).startCommand(0, ++startId);
    }

    private OnDemandItem item(MockWebServer server, String id) {
        OnDemandItem item = new OnDemandItem();
        item.id = id;
        item.title = id;
        // Each item points at the mock server's /<id>.wav, so takeRequest later shows which
        // episode the player fetched; the id doubles as the title.
        item.hqUrl = server.url("/" + id + ".wav").toString();
        return item;
    }

    @Test
    public void actionsPlayPauseSkipAndStopTheOnDemandPlaylist() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            Intent bind = new Intent(app, OnDemandService.class);
            controller = Robolectric.buildService(OnDemandService.class, bind).create();
            OnDemandServiceBinder binder = (OnDemandServiceBinder) controller.get().onBind(bind);
            states.connect(OnDemandService.class, binder);
            // Without the NATIVE extra the service hands out the OnDemandServiceBinderExo kind;
            // the last test checks the other kind.
            assertTrue(binder instanceof OnDemandServiceBinderExo);
            binder.playlist = Arrays.asList(item(server, "first"), item(server, "second"));

            send("PLAY");
            states.waitForState(PlayerState.PLAYING);
            assertTrue(app.isOnDemandPlaying());
            // takeRequest blocks until the player has asked the server for something, so this also
            // waits for the first fetch; the second episode's request is only expected after NEXT.
            assertEquals("/first.wav", server.takeRequest().getPath());

            // PLAY_PAUSE from playing pauses at once, so the state is read without waiting;
            // PAUSE_ONDEMAND then resumes, which does need the wait for PLAYING.
            send("PLAY_PAUSE");
            assertEquals(PlayerState.PAUSED, states.lastState());
            assertTrue(app.isOnDemandPaused());
            send("PAUSE_ONDEMAND");
            states.waitForState(PlayerState.PLAYING);
            assertTrue(app.isOnDemandPlaying());

            send("NEXT");
            states.waitForState(PlayerState.PLAYING);
            // playlistIdx counts from zero, so 1 is the second item, whose file must then be the
            // next request the server saw.
            assertEquals(1, binder.playlistIdx);
            assertEquals("/second.wav", server.takeRequest().getPath());
            assertTrue(app.getOnDemandInfo("second") != null);
            send("PREVIOUS");
            // Only the index going back to 0 is checked here, with no wait for the first episode
            // to play again.
            assertEquals(0, binder.playlistIdx);

            send("STOP");
            assertEquals(PlayerState.STOPPED, states.lastState());
            assertFalse(app.isOnDemandPlaying());
        }
    }

    /** Sends the notification's action titled title, as a tap on it does. */
    private void tap(Notification shown, String title) {
        for (Notification.Action action : shown.actions) {
            // A title not found sends nothing; for a match, the intent saved in the action's
            // PendingIntent goes to onStartCommand, as the system does when the action is tapped.
            if (title.contentEquals(action.title)) controller.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, ++startId);
        }
    }

    @Test
    public void theEpisodeNotificationsNextAndPreviousFromTheStartUpMoveInThePlaylist() throws Exception {
        try (MockWebServer server = AudioStates.audioServer(); MockWebServer startup = new MockWebServer()) {
            // The start-up is served by a second MockWebServer with no extra entries, before the
            // service is built.
            TestStartup.startUp(startup, new HashMap<>());
            Intent bind = new Intent(app, OnDemandService.class);
            controller = Robolectric.buildService(OnDemandService.class, bind).create();
            OnDemandServiceBinder binder = (OnDemandServiceBinder) controller.get().onBind(bind);
            states.connect(OnDemandService.class, binder);
            binder.playlist = Arrays.asList(item(server, "first"), item(server, "second"));
            send("PLAY");
            states.waitForState(PlayerState.PLAYING);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification read under this id is the one the service posted while playing; if
            // the action's label changes, tap finds nothing and the index assertion is what fails.
            tap(shadowOf(notifications).getNotification(12345678), "Skip Forward, Button");
            assertEquals(1, binder.playlistIdx);
            // The notification is read again after the skip, so the backward action comes from the
            // notification as it stands after moving forward.
            tap(shadowOf(notifications).getNotification(12345678), "Skip Backward, Button");
            assertEquals(0, binder.playlistIdx);
            send("STOP");
        }
    }

    @Test
    public void aCallInterruptingAnEpisodePausesItAndItResumesAfterTheCall() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            Intent bind = new Intent(app, OnDemandService.class);
            controller = Robolectric.buildService(OnDemandService.class, bind).create();
            OnDemandServiceBinder binder = (OnDemandServiceBinder) controller.get().onBind(bind);
            states.connect(OnDemandService.class, binder);
            binder.playlist = Arrays.asList(item(server, "first"));
            send("PLAY");
            states.waitForState(PlayerState.PLAYING);
            // The listener is the one from the last audio focus request, which the service made
            // while starting to play.
            AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;

            // Calling the listener directly runs the pause on the test thread, so the state is
            // asserted without waiting; the gain afterwards must resume the same episode.
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            assertTrue(app.isOnDemandPaused());
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            assertTrue(app.isOnDemandPlaying());
            send("STOP");
        }
    }

    @Test
    public void thePlatformPlayerLetsGoOfTheEpisodeWhenThePlaylistEnds() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            OnDemandItem only = item(server, "only");
            // lqUrl is set to the same address as hqUrl, so whichever of the two the service picks
            // is the one with media info registered below.
            only.lqUrl = only.hqUrl;
            // The shadow media player plays nothing real; media info with a duration of 200 ms and
            // a preparation delay of 0 lets the platform player prepare at once and reach its end
            // quickly.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(only.hqUrl), new ShadowMediaPlayer.MediaInfo(200, 0));
            // The NATIVE extra on the bind intent makes the service hand out the
            // OnDemandServiceBinderSimple kind, checked just below.
            Intent bind = new Intent(app, OnDemandService.class).putExtra("NATIVE", true);
            controller = Robolectric.buildService(OnDemandService.class, bind).create();
            OnDemandServiceBinder binder = (OnDemandServiceBinder) controller.get().onBind(bind);
            assertTrue(binder instanceof OnDemandServiceBinderSimple);
            states.connect(OnDemandService.class, binder);
            binder.playlist = Arrays.asList(only);

            send("PLAY");
            states.waitForState(PlayerState.PLAYING);
            // After the 200 ms episode the one-item playlist has nothing next, so PLAYING must be
            // followed by STOPPED, and both the binder and the app report not playing.
            states.waitForState(PlayerState.STOPPED);
            assertEquals(PlayerState.STOPPED, states.lastState());
            assertFalse(binder.isPlaying());
            assertFalse(app.isOnDemandPlaying());
        }
    }
}
