/*
 * Records the player states that the application's audio events report, so tests can read the
 * latest one or wait for one while driving Robolectric's main looper. It also hands a service
 * binder to every connection the application has bound, and serves a fixed WAV clip from a
 * loopback server. Progress events are left out, so the recorded list holds only state changes and
 * its last entry is the current state.
 */
package fr.beltetia.sweetfm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The states the app's audio events report, heard through the app's own listener registration. */
public class AudioStates {

    /**
     * Filled on whatever thread the application fires its audio events from, in the order they
     * arrive.
     */
    final List<PlayerState> states = new ArrayList<>();
    private final Application app;

    AudioStates(Application app) {
        this.app = app;
        app.addAudioEventListener(evt -> {
            // Progress events are skipped here; without this the last entry would usually be
            // PROGRESS, and waitForState would never see the state it waits for.
            if (evt.state != PlayerState.PROGRESS) {
                states.add(evt.state);
            }
        });
    }

    /** Hands a service's binder to the connections the application opened at start. */
    void connect(Class<?> service, IBinder binder) {
        // Pending main-looper work runs first, so connections opened from queued tasks are already
        // recorded when the binder is handed out.
        shadowOf(Looper.getMainLooper()).idle();
        // Every bound connection gets this binder, whichever service it asked for.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, service), binder);
        }
    }

    PlayerState lastState() {
        // Null until the first non-progress event arrives.
        return states.isEmpty() ? null : states.get(states.size() - 1);
    }

    void waitForState(PlayerState state) throws InterruptedException {
        // Gives up after 400 rounds without throwing, so callers must check lastState themselves.
        // Each round advances the looper clock by 10 ms and sleeps 5 ms of real time, so the wait
        // is at most 4 s of looper time and about 2 s of real time.
        for (int i = 0; i < 400 && lastState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** A local server answering every path with 2 s of 8 kHz mono PCM in a WAV file. */
    static MockWebServer audioServer() throws Exception {
        // The 44-byte WAV header is followed by 32000 data bytes. At 8000 samples a second, mono,
        // 2 bytes a sample, that is 16000 bytes a second, so 32000 bytes make 2 s. The data bytes
        // stay zero, which is silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is 36 + 32000 because it counts everything after its own 8-byte field. The
        // values after it are fmt chunk size 16, PCM format 1, 1 channel, 8000 Hz, 16000 bytes a
        // second, block align 2 and 16 bits.
        wav.put("RIFF".getBytes()).putInt(36 + 32000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(32000);
        MockWebServer server = new MockWebServer();
        // Every request, on any path, gets the same clip.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(wav.array()));
            }
        });
        // Port 0 lets the system pick a free loopback port, which callers read back from the
        // server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }
}
