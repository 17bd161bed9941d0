/*
 * Binds to FMService in Robolectric and drives it through its IFMService interface. With the build
 * manufacturer set, the service reports ready, powers on, tunes and powers off, and a registered
 * listener sees each power change in order. With the default build no radio is found, and every
 * call fails or reports -1. tearDown calls RadioResolver.removeInstance so each test resolves its
 * radio anew.
 */
package com.drarotor.fmradiomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FMServiceTest {

    @After
    public void tearDown() {
        RadioResolver.removeInstance();
    }

    @Test
    public void powersTheTunerUpOnAFrequencyAndDown() {
        // Set before the service is created; the second test, which leaves it unset, gets no
        // radio.
        ShadowBuild.setManufacturer("HTC");
        ServiceController<FMService> controller = Robolectric.buildService(FMService.class).create();
        // onBind's binder is cast straight to IFMService, so the service hands back an in-process
        // object implementing it.
        IFMService fm = (IFMService) controller.get().onBind(new Intent());
        List<Boolean> power = new ArrayList<>();
        fm.registerListener(new IFMServiceListener() {
            public void onSeekComplete(float freqInMHz) { }
            public void onRadioDataAvailable_RDS_RT(String text) { }
            public void onRadioReady() { }
            public void onRadioPowerChanged(boolean on) { power.add(on); }
            public void onRadioDataAvailable_RDS_PI(int pi) { }
            public void onRadioDataAvailable_RDS_PTY(int pty) { }
        });

        assertTrue(fm.isReady());
        assertTrue(fm.setFMPower(true, false));
        assertTrue(fm.tune(98.5f));
        // A float delta is needed because getFrequency returns a float.
        assertEquals(98.5f, fm.getFrequency(), 0.0001f);
        assertTrue(fm.isFMOn());
        assertTrue(fm.setFMPower(false, false));
        assertFalse(fm.isFMOn());
        // Once powered off, the frequency reads -1 instead of the last tuned value.
        assertEquals(-1f, fm.getFrequency(), 0f);
        // Exactly one callback per power change: true, then false.
        assertEquals(Arrays.asList(true, false), power);
        controller.destroy();
    }

    @Test
    public void withoutFmHardwareThereIsNoRadio() {
        IFMService fm = (IFMService) Robolectric.buildService(FMService.class).create().get().onBind(new Intent());

        assertFalse(fm.isReady());
        assertFalse(fm.setFMPower(true, false));
        assertFalse(fm.tune(98.5f));
        assertEquals(-1f, fm.getFrequency(), 0f);
    }
}
