/*
 * Walks the web sign-in flow against a mock server: a code is exchanged for tokens, and the access
 * token then authorises the profile request. Both feeds hand their parsed result to observers
 * instead of returning it. Each observer appends to one shared list, and the test reads index 0
 * for the tokens and index 1 for the profile. The two enqueued bodies are served in order, so the
 * token call must run before the profile call.
 */
package com.renvolia.apptemplate.model.websso;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATWebSSOFeedsTest {

    @Test
    public void codeIsExchangedForTokensThenTheProfileIsRead() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":3600}"));
        server.enqueue(new MockResponse().setBody("{\"id\":\"u7\",\"email\":\"jo@example.org\",\"first_name\":\"Jo\"}"));
        List<Object> results = new ArrayList<>();

        ATWebSSOAuthFeed auth = new ATWebSSOAuthFeed();
        // The code travels as a query parameter of this URL, and the recorded request is checked
        // for it below.
        auth.setUrl(server.url("/api/token?code=c0de").toString());
        auth.addObserver((o, arg) -> results.add(arg));
        auth.loadFeed();
        AuthCodeResponse tokens = (AuthCodeResponse) results.get(0);
        assertEquals("a1", tokens.accessToken);
        assertEquals("r1", tokens.refreshToken);
        assertEquals("c0de", server.takeRequest().getRequestUrl().queryParameter("code"));

        ATWebSSOProfileFeed profile = new ATWebSSOProfileFeed();
        profile.setUrl(server.url("/api/profile").toString());
        // The header is built from the token parsed in the first step, so the profile call only
        // carries "Bearer a1" if accessToken was read correctly.
        profile.addHeader("Authorization", "Bearer " + tokens.accessToken);
        profile.addObserver((o, arg) -> results.add(arg));
        profile.loadFeed();
        UserProfileResponse user = (UserProfileResponse) results.get(1);
        assertEquals("u7", user.id);
        assertEquals("jo@example.org", user.email);
        assertEquals("Bearer a1", server.takeRequest().getHeader("Authorization"));
        server.shutdown();
    }
}
