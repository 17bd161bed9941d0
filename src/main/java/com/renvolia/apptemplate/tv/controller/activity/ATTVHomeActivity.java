/*
 * Sets up the TV home screen: the playback background is inflated into the activity layout, and
 * its station tag and on-air line are filled from the application. The activity then registers
 * with the application's tracks feed. Each notification from the feed rereads the application's
 * notification detail into the on-air line. onCreate registers and onDestroy unregisters with the
 * same feed object, so one observer registration lasts exactly as long as the activity.
 */
package com.renvolia.apptemplate.tv.controller.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAttvhomeBinding;
import com.renvolia.apptemplate.databinding.TvPlaybackBackgroundViewBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;

import java.util.Observable;
import java.util.Observer;

/** The TV home: the current station and what is on air over the playback background, following the tracks feed. */
public class ATTVHomeActivity extends ATActivity implements Observer {

    /**
     * Set in onCreate before the observer is registered, so update always has a binding to write
     * into.
     */
    private TvPlaybackBackgroundViewBinding background;
    /**
     * Kept so onDestroy removes the observer from the very object onCreate added it to.
     */
    private ATTracksFeed tracksFeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAttvhomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_attvhome);
        // attachToRoot is true, so the background becomes a child of the layout's root view; the
        // cast requires that root to be a ViewGroup.
        background = TvPlaybackBackgroundViewBinding.inflate(getLayoutInflater(), (ViewGroup) binding.getRoot(), true);
        ATStartup.Station station = atApp.getCurrentStation();
        background.lytStationInfoTag.txtVwLine1.setText(station == null ? getString(R.string.app_name) : station.name);
        background.txtVwNowPlayingOne.setText(atApp.getNotificationDetail());
        tracksFeed = atApp.getTracksFeed();
        // With no feed, nothing is registered and the on-air line keeps the text set just above.
        if (tracksFeed != null) tracksFeed.addObserver(this);
    }

    /** The tracks feed changed: the on-air line follows. */
    @Override
    public void update(Observable o, Object arg) {
        // notifyObservers calls back on whatever thread the feed uses, so the text change is
        // posted to the UI thread.
        runOnUiThread(() -> background.txtVwNowPlayingOne.setText(atApp.getNotificationDetail()));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity goes away stops the feed calling update on a destroyed
        // screen and holding on to it.
        if (tracksFeed != null) tracksFeed.deleteObserver(this);
        super.onDestroy();
    }
}
