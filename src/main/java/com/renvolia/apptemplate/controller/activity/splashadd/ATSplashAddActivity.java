/*
 * Shows a splash advert image and waits a timeout, then runs one launch step. That step handles
 * any on demand deep link, then either leaves the flow to a deep link's station change or starts
 * home with the launch extras. The timed runnable is posted on the main looper in onCreate and
 * removed in onDestroy, so leaving early cancels the launch.
 */
package com.renvolia.apptemplate.controller.activity.splashadd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.views.ATGlideImageView;

import org.json.JSONObject;

/**
 * Shows the station's splash advert (its image from the advert feed, when it has one) for the
 * advert's timeout, then goes on to home as the intro would, with the launch extras.
 */
public class ATSplashAddActivity extends ATActivity {

    /**
     * Used when the station has no splash advert or when its timeout is zero or negative.
     */
    static final int DEFAULT_TIMEOUT_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs once on the main thread after the delay; finish closes the splash whichever branch ran.
     */
    private final Runnable launchHome = () -> {
        atApp.handleOnDemandDeepLink();
        // When stationChangedFromDeepLink returns true, the home launch is skipped here.
        if (!atApp.stationChangedFromDeepLink(this))
            atApp.checkForLoginAndStartHomeActivity(this, getIntent().getExtras());
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atsplash_add);
        ATStartup.Station.Advert advert = atApp.getAdvertByType(ATStartup.AdvertType.SPLASH_SCREEN, atApp.getCurrentStationIdx());
        // The image comes from the first splash entry of aimAdverts, not from the station advert
        // that sets the timeout; optJSONObject(0) gives null when there is no first entry, and
        // then no image loads.
        JSONObject aimAdvert = atApp.aimAdverts == null ? null : atApp.aimAdverts.getAdvertsByType(ATStartup.AdvertType.SPLASH_SCREEN.toString()).optJSONObject(0);
        if (aimAdvert != null)
            ATGlideImageView.loadImage((ImageView) findViewById(R.id.imgVwSplashAdvert), aimAdvert.optString("imageUrl", null), null);
        // Example: an advert timeout of 5 gives a 5 second wait; a missing advert or a timeout of
        // 0 gives 3 seconds.
        int seconds = advert != null && advert.timeout > 0 ? advert.timeout : DEFAULT_TIMEOUT_SECONDS;
        handler.postDelayed(launchHome, seconds * Constants.MILLSEC_IN_SEC);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable stops it from launching home or finishing after the
        // activity is gone.
        handler.removeCallbacks(launchHome);
        super.onDestroy();
    }
}
