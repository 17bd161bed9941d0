/*
 * Sends headphone-unplug and media-button broadcasts through the app and checks which service
 * start intent each one produces: none before anything has played, then intents for the live
 * service, then intents for the on-demand service after the playback type changes. Every check
 * goes through broadcast, which clears the recorded starts, delivers the intent, drains the main
 * looper and returns the next recorded start or null. The test depends on running in order, since
 * each phase relies on the playback type that the step before it set up.
 */
package fr.beltetia.sweetfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.od.ATODItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StreamingIntentReceiverTest {

    private final ATApplication app = ATApplication.getInstance();

    /** Broadcasts to the manifest's receiver and returns the service intent it started, if any. */
    private Intent broadcast(Intent intent) {
        // Clearing first means a null return shows that this broadcast started nothing, rather
        // than being hidden by a start left over from an earlier broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(intent);
        // Robolectric queues broadcast delivery on the main looper, so the receiver only runs, and
        // any service start is only recorded, once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    private static Intent key(int action, int code) {
        // The receiver gets only the key action and key code, so the event is built with nothing
        // else.
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code));
    }

    private static void assertStarted(Class<?> service, String action, Intent started) {
        assertEquals(service.getName(), started.getComponent().getClassName());
        // The expected action is the package's action prefix plus the short name, e.g. "STOP"
        // becomes the full STOP action string.
        assertEquals("fr.beltetia.sweetfm.action." + action, started.getAction());
    }

    @Test
    public void headsetAndKeysDriveTheServiceOfTheCurrentPlaybackType() {
        assertNull(broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))); // nothing played yet

        // Starting live playback makes StreamingService the target of the broadcasts that follow.
        app.startLivePlayback(app.getCurrentStation());
        assertStarted(StreamingService.class, "STOP", broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
        assertEquals("Headphones disconnected.", ShadowToast.getTextOfLatestToast());
        // Under live playback, play/pause maps to PLAY, while the headset hook and any key-up
        // event start nothing.
        assertStarted(StreamingService.class, "PLAY", broadcast(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        assertStarted(StreamingService.class, "STOP", broadcast(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP)));
        assertNull(broadcast(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        assertNull(broadcast(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP)));

        // The episode is also its own single-item queue, so toggling it makes on-demand the
        // current playback type.
        ATODItem episode = new ATODItem("Episode", null, "http://localhost/e1.mp3", null, "e1");
        app.toggleOnDemand(episode, Collections.singletonList(episode));
        assertStarted(OnDemandService.class, "STOP", broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)));
        // The headset hook, which started nothing during live playback, now becomes PLAY_PAUSE,
        // and pause and play keys map to their own actions.
        assertStarted(OnDemandService.class, "PLAY_PAUSE", broadcast(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        assertStarted(OnDemandService.class, "PAUSE_ONDEMAND", broadcast(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)));
        assertStarted(OnDemandService.class, "PLAY", broadcast(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY)));
        assertNull(broadcast(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY)));
    }
}
