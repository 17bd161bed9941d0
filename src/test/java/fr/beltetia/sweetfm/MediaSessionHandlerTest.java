/*
 * Drives the live stream through the media session. A fresh session handler is made for the
 * Robolectric application, and a StreamingService binder is connected through AudioStates. Play,
 * pause, play and stop on the session are then checked against the app's playing flag and the last
 * player state AudioStates recorded.
 */
package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.player.StreamingServiceBinder;
import com.renvolia.framework.utils.MediaSessionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MediaSessionHandlerTest {

    @Test
    public void sessionPlayPauseAndStopDriveTheLiveStream() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        AudioStates states = new AudioStates(app);
        // The handler is a process-wide singleton: drop the one an earlier test's application made.
        Field instance = MediaSessionHandler.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The null receiver sets the static field, so getInstance below builds the handler against
        // this test's application and no earlier test's.
        instance.set(null, null);
        Intent bind = new Intent(app, StreamingService.class);
        StreamingServiceBinder binder = (StreamingServiceBinder) Robolectric.buildService(StreamingService.class, bind).create().get().onBind(bind);
        // The binder is given a stream URL before the session asks it to play; the checks stop at
        // BUFFERING, so no audio has to arrive from that address.
        binder.streamUrlHQ = "http://127.0.0.1:9/live";
        states.connect(StreamingService.class, binder);
        MediaSessionHandler session = MediaSessionHandler.getInstance(app);

        session.onPlay();
        assertTrue(app.isPlaying());
        // Play followed at once by BUFFERING is the expected first state; a second play after
        // pause is not checked, only that stop ends at STOPPED.
        assertEquals(PlayerState.BUFFERING, states.lastState());
        session.onPause();
        assertFalse(app.isPlaying());
        session.onPlay();
        session.onStop();
        assertFalse(app.isPlaying());
        assertEquals(PlayerState.STOPPED, states.lastState());
    }
}
