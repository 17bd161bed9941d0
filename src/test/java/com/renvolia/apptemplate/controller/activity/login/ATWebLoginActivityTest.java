/*
 * Launches the app against a local file server whose start-up configuration selects web sign-in,
 * then follows the chain of started activities: from the launcher screen to the web login page,
 * through a simulated web sign-in to home, and back to the login page after logging out from
 * settings. setUp points the device at the server before each test. tearDown cancels refresh work,
 * clears the application and SSO state, and empties the start-up manager's static instance, so the
 * next test builds its own. Each screen is reached only through next, which runs the main looper
 * until the current screen asks to start another.
 */
package com.renvolia.apptemplate.controller.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.home.ATHomeActivity;
import com.renvolia.apptemplate.controller.activity.settings.ATSettingsActivity;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBinding;
import com.renvolia.apptemplate.model.websso.ATNineGroupSSOLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import fr.beltetia.sweetfm.LocalDevice;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class ATWebLoginActivityTest {

    /**
     * The shared application singleton, so anything one test writes to it stays until tearDown
     * clears it.
     */
    private final ATApplication app = ATApplication.getInstance();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer(LocalServer.FILES);
        // Picks the start-up file the server hands out; the test expects the app to open a web
        // login page after launch with this one.
        server.startup = "/startup_sso.json";
        LocalDevice.prepare(app, server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        StartUpServer.cancelRefreshWork(app);
        app.clean();
        ATNineGroupSSOLogin.cleanUp();
        // set(null, null) below works because the field is static; without it the next test would
        // get the manager built for this one.
        java.lang.reflect.Field manager = com.renvolia.apptemplate.manager.startup.ATStartUpManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null); // the SSO start-up goes with this test's process
        server.stop();
    }

    /** Runs the main looper until the activity starts another one; that one, set up. */
    private static Activity next(Activity activity) throws Exception {
        // At most 600 rounds of 100 ms looper time plus a 10 ms real sleep, so about 60 s of
        // simulated time and 6 s of wall time. The loop stops early once a start is queued, and
        // peek leaves that start for getNextStartedActivity below to take.
        for (int i = 0; i < 600 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives threads off the main looper time to deliver their results,
            // since idleFor only moves the main looper.
            Thread.sleep(10);
        }
        // If nothing was started within the loop, intent is null and the next line throws, which
        // fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The target class comes from the intent's component, and the intent itself is passed on
        // so its extras reach the new activity; setup takes it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void theStartShowsTheWebLoginWhoseCodeLogsInAndLogoutComesBackToIt() throws Exception {
        // Starts from the launcher entry in the manifest, as a tap on the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity intro = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Activity login = next(intro);
        assertTrue(login instanceof ATWebLoginActivity);
        // The page in the WebView must be the local server's authorize endpoint, so sign-in really
        // goes through the configured server.
        assertTrue(shadowOf((android.webkit.WebView) login.findViewById(R.id.webview)).getLastLoadedUrl().startsWith(server.baseUrl() + "/api/authorize?"));

        LocalDevice.webSignIn(login, "sam@example.com");
        Activity home = next(login);
        assertEquals(ATHomeActivity.class, home.getClass());
        assertTrue(ATNineGroupSSOLogin.isLoggedInForCurrentSession);
        // The stored user id is expected to be the hex form of the email's String.hashCode,
        // computed here the same way rather than written as a literal.
        assertEquals(Integer.toHexString("sam@example.com".hashCode()), app.settings.getString("web_sso_user_id"));

        ATSettingsActivity settings = Robolectric.buildActivity(ATSettingsActivity.class).setup().get();
        // The settings layout is the first child of the content frame, and its data binding is
        // fetched from that view.
        ActivityAtsettingsBinding b = DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        b.lytLoginLogout.lytSettingLinkWrapper.performClick();
        assertFalse(ATNineGroupSSOLogin.isLoggedInForCurrentSession);
        assertNull(app.settings.getString("web_sso_refresh_token"));
        // Logging out starts one screen, and that screen starts the web login, so two hops are
        // followed.
        assertTrue(next(next(settings)) instanceof ATWebLoginActivity);
    }
}
