/*
 * Tries to play the current station on the FM tuner and falls back to the live stream. The bearers
 * are initialised first, then the station's best bearer is chosen, by location when one is known.
 * The service's own binder is used as the tuner interface.
 */
package com.renvolia.apptemplate.service;

import android.content.Intent;

import com.drarotor.fmradiomanager.FMService;
import com.drarotor.fmradiomanager.IFMService;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Log;

/**
 * Plays the current station over the FM tuner: on start it powers the tuner on and tunes to the
 * station's FM bearer (the nearest one when the location is known). Without a tuner or an FM
 * bearer it stops and the live stream plays instead; with FM tuned the live stream stops. The tuner
 * powers down when the service ends.
 */
public class ATFmService extends FMService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ATApplication atApp = ATApplication.getInstance();
        // Bearers are initialised before one is chosen, so the choice sees the current list.
        if (atApp != null) atApp.getStartUpManager().initBearers();
        ATStartup.Station station = atApp == null ? null : atApp.getCurrentStation();
        ATStartup.Bearer bearer = station == null ? null
                : atApp.currentLocation != null ? station.getBestAvailableBearer(atApp.currentLocation) : station.getBestAvailableBearer();
        IFMService fm = (IFMService) onBind(intent);
        // The checks short-circuit in order: a bearer must exist, the tuner must be ready,
        // power-on must succeed and tuning must succeed. A failure at any step falls through to
        // streaming.
        if (bearer != null && fm.isReady() && fm.setFMPower(true, false) && fm.tune(bearer.getFrequency())) {
            // Streaming stops before the tuner is recorded, so stream and FM never play together.
            atApp.stopStreaming();
            atApp.fmTuner = fm;
            atApp.audioEventReceived(new AudioEvent(StreamingApplication.PlayerState.PLAYING, null)); // the play bar follows the tuner
            // START_STICKY lets the system restart the service while FM is playing.
            return START_STICKY;
        }
        Log.w("FM unavailable for " + (station == null ? null : station.id) + ": streaming instead");
        // The tuner is powered off even when it never powered on, so the fallback always leaves it
        // off.
        fm.setFMPower(false, false);
        stopSelf();
        // Streaming starts only after stopSelf, and only if the app exists.
        if (atApp != null) atApp.startStreaming();
        return START_NOT_STICKY;
    }
}
