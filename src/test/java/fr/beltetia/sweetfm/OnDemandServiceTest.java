package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.OnDemandServiceBinder;
import com.renvolia.framework.player.OnDemandServiceBinderExo;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = LegacyTestApplication.class)
public class OnDemandServiceTest {

    private final LegacyTestApplication app = (LegacyTestApplication) RuntimeEnvironment.getApplication();

    private ServiceController<OnDemandService> controller;
    private int startId;

    private void send(String action) {
        controller.withIntent(new Intent("fr.beltetia.sweetfm.action." + action)).startCommand(0, ++startId);
    }

    private OnDemandItem item(MockWebServer server, String id) {
        OnDemandItem item = new OnDemandItem();
        item.id = id;
        item.title = id;
        item.hqUrl = server.url("/" + id + ".wav").toString();
        return item;
    }

    @Test
    public void actionsPlayPauseSkipAndStopTheOnDemandPlaylist() throws Exception {
        try (MockWebServer server = LegacyTestApplication.audioServer()) {
            Intent bind = new Intent(app, OnDemandService.class);
            controller = Robolectric.buildService(OnDemandService.class, bind).create();
            OnDemandServiceBinder binder = (OnDemandServiceBinder) controller.get().onBind(bind);
            app.connect(OnDemandService.class, binder);
            assertTrue(binder instanceof OnDemandServiceBinderExo);
            binder.playlist = Arrays.asList(item(server, "first"), item(server, "second"));

            send("PLAY");
            app.waitForState(PlayerState.PLAYING);
            assertTrue(app.isOnDemandPlaying());
            assertEquals("/first.wav", server.takeRequest().getPath());

            send("PLAY_PAUSE");
            assertEquals(PlayerState.PAUSED, app.lastState());
            assertTrue(app.isOnDemandPaused());
            send("PAUSE_ONDEMAND");
            app.waitForState(PlayerState.PLAYING);
            assertTrue(app.isOnDemandPlaying());

            send("NEXT");
            app.waitForState(PlayerState.PLAYING);
            assertEquals(1, binder.playlistIdx);
            assertEquals("/second.wav", server.takeRequest().getPath());
            assertTrue(app.getOnDemandInfo("second") != null);
            send("PREVIOUS");
            assertEquals(0, binder.playlistIdx);

            send("STOP");
            assertEquals(PlayerState.STOPPED, app.lastState());
            assertFalse(app.isOnDemandPlaying());
        }
    }
}
