/*
 * Exercises the one-time-code flow against a local mock server: a generate call whose reply
 * carries a voucher, then authenticate calls that send the code with that voucher. Responses are
 * queued and served one per request, so the first test's three calls get a voucher, a token set
 * and a 401 in turn. Callback results go into a list that await polls while idling the main
 * looper. The second test resets the OTP singleton by reflection so it starts fresh.
 */
package com.dalsanex.otp.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OTPTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        HNHttpRequest.setEndpoint(null);
        server.shutdown();
    }

    @Test
    public void generatesThenAuthenticatesACode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString(HCNXBase.META_CONSUMER_ID, "sweetfm");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // MockWebServer serves queued responses first in, first out, one per request, so this
        // order must match the order of the calls below.
        server.enqueue(new MockResponse().setBody("{\"voucher\":\"V42\"}"));
        server.enqueue(new MockResponse().setBody("{\"token\":\"T1\",\"refreshToken\":\"R1\",\"userId\":\"U1\"}"));
        server.enqueue(new MockResponse().setResponseCode(401));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HNHttpRequest.setEndpoint(server.url("/").toString());
        OTP otp = OTP.getInstance(app);
        otp.configure("key", "secret");
        List<Object[]> answers = new ArrayList<>();

        otp.generate("0612345678", error -> answers.add(new Object[]{error}));
        await(answers, 1);
        assertNull(answers.get(0)[0]);
        // The phone number goes in the target query parameter; takeRequest returns requests in
        // arrival order, so this is the generate call.
        assertEquals("/1/otp/generate?target=0612345678", server.takeRequest(1, TimeUnit.SECONDS).getPath());

        otp.authenticate("123456", (userId, token, error) -> answers.add(new Object[]{userId, token, error}));
        await(answers, 2);
        // The voucher V42 from the generate reply is sent back with the code, so authenticate
        // relies on generate having run first on the same instance.
        assertEquals("/1/otp/authenticate?otp=123456&voucher=V42", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        assertEquals("U1", answers.get(1)[0]);
        assertEquals("T1", answers.get(1)[1]);
        // The refresh token does not reach the callback; it is found in the private shared
        // preferences file named here, under the key refreshToken.
        assertEquals("R1", app.getSharedPreferences("com.dalsanex.otp.cache", Context.MODE_PRIVATE).getString("refreshToken", null));

        // This callback records token and error, not userId, so index 0 below is the token.
        otp.authenticate("000000", (userId, token, error) -> answers.add(new Object[]{token, error}));
        await(answers, 3);
        assertNull(answers.get(2)[0]);
        // The 401 reply yields a null token and an exception carrying exactly this message.
        assertEquals("Error : 401 Client Error", ((Exception) answers.get(2)[1]).getMessage());
    }

    @Test
    public void generatesForAPhoneNumberWithItsCountryCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString(HCNXBase.META_CONSUMER_ID, "sweetfm");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        server.enqueue(new MockResponse().setBody("{\"voucher\":\"V43\"}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        HNHttpRequest.setEndpoint(server.url("/").toString());
        // OTP keeps its instance in the static field mInstance; clearing it makes getInstance
        // build a new one, and the finally block clears it again so later tests do not inherit
        // this one.
        java.lang.reflect.Field instance = OTP.class.getDeclaredField("mInstance"); // a fresh one for this app
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            OTP otp = OTP.getInstance(app);
            otp.configure("key", "secret");
            List<Object[]> answers = new ArrayList<>();

            otp.generate("+33612345678", error -> answers.add(new Object[]{error}));
            await(answers, 1);
            assertNull(answers.get(0)[0]);
            // The decoded query parameter is compared, so the leading plus must arrive intact
            // whatever URL encoding it travelled in.
            assertEquals("+33612345678", server.takeRequest(1, TimeUnit.SECONDS).getRequestUrl().queryParameter("target"));
        } finally {
            instance.set(null, null);
        }
    }

    /**
     * Polls up to 500 × 10 ms = 5 seconds, idling the main looper each round, until the list holds
     * count answers. It returns quietly on timeout, leaving the following get to fail.
     */
    private static void await(List<?> answers, int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
