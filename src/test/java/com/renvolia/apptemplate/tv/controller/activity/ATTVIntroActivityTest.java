package com.renvolia.apptemplate.tv.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.beltetia.sweetfm.TVIntroActivity;

@RunWith(RobolectricTestRunner.class)
public class ATTVIntroActivityTest {

    @Test
    public void onATvTheAppStartsWithTheTVIntroAndReachesTheTVHome() throws Exception {
        ATApplication app = ATApplication.getInstance();
        StartUpServer server = new StartUpServer();
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        assertEquals(TVIntroActivity.class, app.getIntroActivityClass());

        TVIntroActivity intro = Robolectric.buildActivity(TVIntroActivity.class).setup().get();
        StartUpServer.waitFor(() -> shadowOf(intro).peekNextStartedActivity() != null);
        Intent home = shadowOf(intro).getNextStartedActivity();
        assertEquals(ATTVHomeActivity.class.getName(), home.getComponent().getClassName());
        ATTVHomeActivity screen = Robolectric.buildActivity(ATTVHomeActivity.class, home).setup().get();
        assertEquals("Sweet FM", ((TextView) screen.findViewById(R.id.txtVwLine1)).getText().toString());
        app.clean();
        server.shutdown();
    }
}
