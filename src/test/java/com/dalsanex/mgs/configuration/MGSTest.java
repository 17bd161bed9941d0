/*
 * Checks the game list call end to end against a local mock HTTP server: the request's path and
 * headers, and the parsing of the reply into games of two formats. The consumer id is put in the
 * application's manifest meta-data, and the library's endpoint is pointed at the server. The
 * callback's answer is collected and awaited by driving the main looper. The endpoint is static,
 * so tearDown clears it as well as stopping the server.
 */
package com.dalsanex.mgs.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.dalsanex.hcnxbase.HCNXBase;
import com.dalsanex.hcnxbase.HNHttpRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MGSTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        HNHttpRequest.setEndpoint(null);
        server.shutdown();
    }

    @Test
    public void theGameListLoadsFromTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString(HCNXBase.META_CONSUMER_ID, "sweetfm");
        // Robolectric's mutable package info stands in for the manifest, so the consumer id
        // asserted in the header below comes from this meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        server.enqueue(new MockResponse().setBody("[{\"game_format\":\"sms\",\"shortcode\":\"71010\",\"sms_content\":{\"message\":\"JEU\"}},"
                + "{\"game_format\":\"form\",\"url\":\"https://games.example/form\"}]"));
        // Port 0 lets the system pick any free port; the actual URL is then read back from the
        // server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HNHttpRequest.setEndpoint(server.url("/").toString());

        MGS mgs = MGS.getInstance(app);
        mgs.configure("key", "secret");
        List<Object[]> answers = new ArrayList<>();
        mgs.getGames((games, hnId, statusCode) -> answers.add(new Object[]{games, statusCode}));

        // Waits up to 5 seconds for the call to arrive; null here means no request came, and the
        // next line then fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/games/", request.getPath());
        assertEquals("key", request.getHeader("X-HCNX-Api-Key"));
        assertEquals("sweetfm", request.getHeader("X-HCNX-Consumer-Id"));
        assertFalse(request.getHeader("X-HCNX-Signature").isEmpty());
        // The callback may be delivered through the main looper, which Robolectric runs only when
        // idled, so this polls for up to 500 × 10 ms = 5 seconds.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Index 0 holds the games and index 1 the status code, matching the array built in the
        // callback.
        assertEquals(200, answers.get(0)[1]);
        @SuppressWarnings("unchecked") List<MgsGame> games = (List<MgsGame>) answers.get(0)[0];
        assertEquals(MgsGame.GameFormat.SMS, games.get(0).getGameFormat());
        assertEquals("JEU", games.get(0).getSmsContent().getMessage());
        assertEquals("https://games.example/form", games.get(1).getUrl());
    }
}
