package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.player.StreamingServiceBinder;
import com.renvolia.framework.player.StreamingServiceBinderExo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class StreamingServiceTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private final AudioStates states = new AudioStates(app);

    private ServiceController<StreamingService> service(MockWebServer server) {
        Intent bind = new Intent(app, StreamingService.class);
        ServiceController<StreamingService> controller = Robolectric.buildService(StreamingService.class, bind).create();
        StreamingServiceBinder binder = (StreamingServiceBinder) controller.get().onBind(bind);
        binder.streamUrlHQ = server.url("/live.wav").toString();
        states.connect(StreamingService.class, binder);
        return controller;
    }

    @Test
    public void playAndStopActionsPlayAndStopTheLiveStreamOnExo() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            ServiceController<StreamingService> controller = service(server);
            assertTrue(app.streamingServiceBinder instanceof StreamingServiceBinderExo);

            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 1);
            states.waitForState(PlayerState.PLAYING);
            assertEquals(PlayerState.PLAYING, app.getPlayerState());
            assertTrue(app.isPlaying());
            assertEquals("/live.wav", server.takeRequest().getPath());

            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.STOP")).startCommand(0, 2);
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
            assertFalse(app.isPlaying());
        }
    }

    @Test
    public void commandsAreIgnoredWhileChromecastIsConnected() throws Exception {
        try (MockWebServer server = AudioStates.audioServer()) {
            ServiceController<StreamingService> controller = service(server);
            AimChromecast.getInstance().onSessionStarted(null, "session");
            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 1);
            assertFalse(app.isPlaying());

            AimChromecast.getInstance().onSessionEnded(null, 0);
            controller.withIntent(new Intent("fr.beltetia.sweetfm.action.PLAY")).startCommand(0, 2);
            assertTrue(app.isPlaying());
            app.stopStreaming();
        }
    }
}
