/*
 * Drives StreamingService through start-command actions and direct binder calls, and checks the
 * player state that the application reports. Each test serves audio from a MockWebServer, creates
 * and binds the service, points the binder's stream URL at that server and connects the binder
 * through AudioStates, whose waitForState blocks until playback reaches the state asked for. The
 * tests cover the default Exo binder, commands being ignored while a Chromecast session is active,
 * a transient audio-focus loss that keeps the focus, and the Triton binder staying stopped after a
 * stop that comes right after a start.
 */
package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.player.StreamingServiceBinder;
import com.renvolia.framework.player.StreamingServiceBinderExo;
import com.renvolia.framework.player.triton.StreamingServiceBinderTriton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StreamingServiceTest {

    /**
     * The cast to the package's Application type gives the tests access to streamingServiceBinder
     * and the player state.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final AudioStates states = new AudioStates(app);

    /**
     * The URL override must happen before any PLAY command, or playback would not fetch from the
     * mock server.
     */
    private ServiceController<StreamingService> service(MockWebServer server) {
        Intent bind = new Intent(app, StreamingService.class);
        ServiceController<StreamingService> controller = Robolectric.buildService(StreamingService.class, bind).create();
        StreamingServiceBinder binder = (StreamingServiceBinder) controller.get().onBind(bind);
        binder.streamUrlHQ = server.url("/live.wav").toString();
        // The binder is connected only after its URL is set, so the state that AudioStates later
        // waits on comes from the configured binder.
        states.connect(StreamingService.class, binder);
        return controller;
    }

    @Test
    public void playAndStopActionsPlayAndStopTheLiveStreamOnExo() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            ServiceController<StreamingService> controller = service(server);
            // A bind intent with no extras selects the Exo binder.
            assertTrue(app.streamingServiceBinder instanceof StreamingServiceBinderExo);

            // Each command in a test gets the next start id (1, then 2), as the system would
            // assign them.
            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 1);
            // Playback starts asynchronously, so the test waits for PLAYING before making its
            // assertions.
            states.waitForState(PlayerState.PLAYING);
            assertEquals(PlayerState.PLAYING, app.getPlayerState());
            assertTrue(app.isPlaying());
            // The first request the server recorded shows that the stream came from the overridden
            // path.
            assertEquals("/live.wav", server.takeRequest().getPath());

            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.STOP")).startCommand(0, 2);
            // STOPPED is asserted with no wait, so stopping must take effect inside the start
            // command.
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
            assertFalse(app.isPlaying());
        }
    }

    @Test
    public void commandsAreIgnoredWhileChromecastIsConnected() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            ServiceController<StreamingService> controller = service(server);
            // Starting a session marks the Chromecast as connected, so the PLAY command leaves
            // local playback off.
            AimChromecast.getInstance().onSessionStarted(null, "session");
            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 1);
            assertFalse(app.isPlaying());

            AimChromecast.getInstance().onSessionEnded(null, 0);
            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 2);
            // isPlaying is checked straight after the command, with no wait for PLAYING.
            assertTrue(app.isPlaying());
            // The stream is stopped before the server closes at the end of the try block.
            app.stopStreaming();
        }
    }

    @Test
    public void aCallInterruptingTheLiveStreamKeepsTheFocusSoTheStreamComesBack() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            ServiceController<StreamingService> controller = service(server);
            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 1);
            states.waitForState(PlayerState.PLAYING);
            ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
            // This is the listener that the service registered when PLAY requested the audio
            // focus.
            AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;

            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            assertFalse(app.isPlaying());
            // Still holding the focus, so the call's end is reported to it
            assertNotSame(focus, audio.getLastAbandonedAudioFocusListener());
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            states.waitForState(PlayerState.PLAYING);
            assertTrue(app.isPlaying());
            app.stopStreaming();
        }
    }

    @Test
    public void stopRightAfterPlayOnTritonKeepsTheStreamStopped() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            String url = server.url("/live.wav").toString();
            // ShadowMediaPlayer needs media info registered for a data source before it can
            // prepare it: here a 60000 ms duration and a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            Bundle settings = new Bundle();
            settings.putString("stream_url", url);
            // The Triton settings are static, so the finally block clears them to keep them out of
            // other tests.
            StreamingServiceBinderTriton.streamSettingsHQ = settings;
            try {
                // EXO set to false and TRI set to true select the Triton binder, as the next line
                // checks.
                Intent bind = new Intent(app, StreamingService.class).putExtra("EXO", false).putExtra("TRI", true);
                StreamingServiceBinder binder = (StreamingServiceBinder) Robolectric.buildService(StreamingService.class, bind).create().get().onBind(bind);
                assertTrue(binder instanceof StreamingServiceBinderTriton);
                states.connect(StreamingService.class, binder);

                binder.startStreaming();
                // Stop is called straight after start, with no wait, to test that a start
                // finishing late does not bring the stream back.
                binder.stopStreaming();
                // 100 rounds of advancing the main looper 10 ms and sleeping 5 ms for real give
                // about 1 s of looper time and at least 0.5 s of real time, so both main-thread
                // callbacks and background work get to run.
                for (int i = 0; i < 100; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    Thread.sleep(5);
                }
                assertFalse(binder.isPlaying());
                // The last state reported to AudioStates must also be STOPPED, not only isPlaying
                // being false.
                assertEquals(PlayerState.STOPPED, states.lastState());
            } finally {
                StreamingServiceBinderTriton.streamSettingsHQ = null;
            }
        }
    }
}
