/*
 * Puts the device in television mode and follows the app from the TV intro to the TV home screen.
 * Once UiModeManager reports a television, the app is expected to choose the TV intro, which
 * starts the home activity after the StartUpServer startup, so the test polls for a started
 * activity. The home screen is laid out at a fixed size to check that the on-air line sits below
 * the station line. A tracks update parsed on the app's feed must then reach that line once the
 * main looper runs.
 */
package com.renvolia.apptemplate.tv.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fr.beltetia.sweetfm.TVIntroActivity;

@RunWith(RobolectricTestRunner.class)
public class ATTVIntroActivityTest {

    @Test
    public void onATvTheAppStartsWithTheTVIntroAndReachesTheTVHome() throws Exception {
        ATApplication app = ATApplication.getInstance();
        StartUpServer server = new StartUpServer();
        // The mode is set before getIntroActivityClass is asked, because that answer is read from
        // it.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertEquals(TVIntroActivity.class, app.getIntroActivityClass());

        TVIntroActivity intro = Robolectric.buildActivity(TVIntroActivity.class).setup().get();
        // The home screen is started later, so this polls with peek, which leaves the intent
        // queued for getNextStartedActivity.
        StartUpServer.waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent home = shadowOf(intro).getNextStartedActivity();
        assertEquals(ATTVHomeActivity.class.getName(), home.getComponent().getClassName());
        ATTVHomeActivity screen = Robolectric.buildActivity(ATTVHomeActivity.class, home).setup().get();
        assertEquals("Sweet FM", ((TextView) screen.findViewById(R.id.txtVwLine1)).getText().toString());

        // the on-air line sits under the station's, and follows the tracks feed
        View root = screen.getWindow().getDecorView();
        // An explicit measure and layout at exactly 1920 by 1080 gives the views positions and
        // heights to compare.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        int[] line = new int[2], onAir = new int[2];
        screen.findViewById(R.id.txtVwLine1).getLocationInWindow(line);
        screen.findViewById(R.id.txtVwNowPlayingOne).getLocationInWindow(onAir);
        // Below means the on-air top is at or past the station line's bottom, its top plus its
        // height.
        assertTrue(onAir[1] >= line[1] + screen.findViewById(R.id.txtVwLine1).getHeight());
        // A start time one minute before now, in the feed's date format; with a duration of 180
        // the track is expected to count as now playing.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 60000));
        app.getTracksFeed().parseData(new ByteArrayInputStream(("{\"nowplaying\":[{\"title\":\"Song\",\"artist\":\"Singer\",\"time\":\"" + time + "\",\"duration\":\"180\"}]}").getBytes()));
        // The update reaches the view through the main looper, so the looper is idled before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Singer - Song", ((TextView) screen.findViewById(R.id.txtVwNowPlayingOne)).getText().toString());
        // Releases the app's state and the server so later tests start clean.
        app.clean();
        server.shutdown();
    }
}
