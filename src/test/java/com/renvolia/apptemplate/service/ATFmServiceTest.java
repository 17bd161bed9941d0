/*
 * Drives the FM radio service through a local startup server and a Robolectric device whose
 * manufacturer decides whether a tuner is found. Each test first completes the app startup against
 * StartUpServer. It then builds FMRadioService and binds to its IFMService, or goes through the
 * settings switch and the play bar. The outcomes checked are tuning, falling back to the live
 * stream, and stopping from the play bar. The tuner instance is shared, so tearDown clears it from
 * RadioResolver and stops the server after every test.
 */
package com.renvolia.apptemplate.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;

import com.drarotor.fmradiomanager.IFMService;
import com.drarotor.fmradiomanager.RadioResolver;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.home.ATHomeActivity;
import com.renvolia.apptemplate.controller.activity.settings.ATSettingsActivity;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBinding;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import fr.beltetia.sweetfm.FMRadioService;
import fr.beltetia.sweetfm.LocalDevice;
import fr.beltetia.sweetfm.StreamingService;

@RunWith(RobolectricTestRunner.class)
public class ATFmServiceTest {

    /**
     * A fresh server for each test, created in setUp; its bodies map can be edited before startUp
     * to change what the app receives.
     */
    private StartUpServer server;

    @Before
    public void setUp() throws Exception {
        server = new StartUpServer();
    }

    @After
    public void tearDown() throws Exception {
        RadioResolver.removeInstance();
        server.shutdown();
    }

    @Test
    public void tunesTheTunerToTheStationsFrequencyAndPowersItDownOnStop() throws Exception {
        // The startup must finish before the service is built, since the station's frequency comes
        // from the startup feed, as the bearer test shows.
        assertEquals(Boolean.TRUE, server.startUp());
        // Setting the manufacturer before the service is created is what lets a tuner be found;
        // the test that skips this call expects no tuner.
        ShadowBuild.setManufacturer("HTC");
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<FMRadioService> controller = Robolectric.buildService(FMRadioService.class).create().startCommand(0, 1);
        IFMService fm = (IFMService) controller.get().onBind(new Intent());
        // The binder is cast to IFMService so the radio's power state and its frequency in MHz can
        // be read.
        assertTrue(fm.isFMOn());
        assertEquals(101.5f, fm.getFrequency(), 0.001f);
        // Destroying the service is expected to power the tuner down, which the same binder then
        // reports.
        controller.destroy();
        assertFalse(fm.isFMOn());
    }

    @Test
    public void theTunerTakesTheCheapestOfTheStationsBearers() throws Exception {
        JSONObject startup = new JSONObject(server.bodies.get("/startup.json"));
        // Frequencies are hundredths of a MHz, at cost 2 for 10150 and cost 1 for 9870. The lower
        // cost wins, so 98.7 is expected, while taking the first bearer would give 101.5.
        startup.getJSONArray("stations").getJSONObject(0).put("bearers", new JSONArray("[{\"frequency\":\"10150\",\"cost\":2},{\"frequency\":\"9870\",\"cost\":1}]"));
        // The edited JSON goes back into the map before startUp, so the app reads the new bearers.
        server.bodies.put("/startup.json", startup.toString());
        assertEquals(Boolean.TRUE, server.startUp());
        ShadowBuild.setManufacturer("HTC");
        ServiceController<FMRadioService> controller = Robolectric.buildService(FMRadioService.class).create().startCommand(0, 1);
        IFMService fm = (IFMService) controller.get().onBind(new Intent());
        assertEquals(98.7f, fm.getFrequency(), 0.001f);
        controller.destroy();
    }

    @Test
    public void withoutATunerTheServiceStopsAndTheLiveStreamPlays() throws Exception {
        assertEquals(Boolean.TRUE, server.startUp());
        ATApplication app = ATApplication.getInstance();
        // The streaming service is connected first, so a player is there to take over when no
        // tuner is found.
        ServiceController<StreamingService> streaming = LocalDevice.connect(app, StreamingService.class);
        ServiceController<FMRadioService> controller = Robolectric.buildService(FMRadioService.class).create().startCommand(0, 1);
        // This test sets no manufacturer, so no tuner is found: the service stops itself and the
        // app is expected to be playing the stream instead.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(app.isPlaying());
        streaming.destroy();
    }

    @Test
    public void withFMEnabledTheStartUpStartsTheFMService() throws Exception {
        // The flag is set before startup, because the startup reads it and starts the service.
        ATApplication.getInstance().setFMEnabled(true);
        assertEquals(Boolean.TRUE, server.startUp());
        // getAllStartedServices lists every intent passed to startService, so a match on the class
        // name anywhere is enough.
        assertTrue(shadowOf(ATApplication.getInstance()).getAllStartedServices().stream()
                .anyMatch(i -> FMRadioService.class.getName().equals(i.getComponent().getClassName())));
    }

    @Test
    public void switchingFMOnInSettingsStartsTheTunerAtOnceAndThePlayBarFollowsIt() throws Exception {
        // This must be in place before launch, which reads the server's bodies.
        server.bodies.put("/languages.json", "{\"languages\":[{\"code\":\"fr\",\"strings\":{}}]}"); // the settings' strings
        StartUpServer.launch();
        ATApplication app = ATApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Settings are built twice, hidden before the manufacturer is set and visible after, so
        // the tuner check runs each time the screen is created.
        assertEquals(View.GONE, settings().lytEnableFMPlayback.getRoot().getVisibility()); // no tuner on this device
        ShadowBuild.setManufacturer("HTC"); // the FM tuner stand-in
        ActivityAtsettingsBinding settings = settings();
        assertEquals(View.VISIBLE, settings.lytEnableFMPlayback.getRoot().getVisibility());

        settings.lytEnableFMPlayback.switchSetting.performClick();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // The last started service is the one the switch click started.
        Intent fmStart = started.get(started.size() - 1);
        assertEquals(FMRadioService.class.getName(), fmStart.getComponent().getClassName());
        // The service is built from the exact intent the click sent, so it receives the same
        // extras.
        ServiceController<FMRadioService> fm = Robolectric.buildService(FMRadioService.class, fmStart).create().startCommand(0, 1);
        assertTrue(app.isFMPlaying());

        ImageButton play = Robolectric.buildActivity(ATHomeActivity.class).setup().get().findViewById(R.id.btnPlayerPlayStop);
        // getCreatedFromResId tells which drawable the button shows: stop while FM plays, play
        // after the click.
        assertEquals(R.drawable.stop_button, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        // Pressing stop is expected to stop FMRadioService, not the streaming service.
        assertEquals(FMRadioService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.play_button, shadowOf(play.getDrawable()).getCreatedFromResId());
        fm.destroy();
    }

    /**
     * Builds a new settings activity on each call and returns the data binding of the content
     * view's first child, the inflated layout.
     */
    private static ActivityAtsettingsBinding settings() {
        ATSettingsActivity settings = Robolectric.buildActivity(ATSettingsActivity.class).setup().get();
        return DataBindingUtil.getBinding(((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
    }
}
