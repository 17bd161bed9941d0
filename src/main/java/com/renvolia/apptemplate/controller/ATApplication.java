package com.renvolia.apptemplate.controller;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.location.Location;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.core.model.config.Config;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;

import java.io.InputStream;

/**
 * The legacy template's application: settings, configuration, playback type and the app area, and
 * the classes the app binds to the template (services, receiver, intro screen).
 */
public abstract class ATApplication extends MainApplication implements AudioEventListener {

    public enum PlayBackType { LIVE, ON_DEMAND }

    public static long appProcessStartUtc;
    public static long appSessionStartUtc;

    private static ATApplication instance;

    public Settings settings;
    public Settings contextualRating;
    public Config config;
    public PlayBackType currentPlaybackType;
    public Location currentLocation;
    public Class chromecastServiceClass;

    private final ObservableField<ATStartup.AreaConfig.Area> currentAppArea = new ObservableField<>();
    private StreamingApplication.PlayerState playerState = StreamingApplication.PlayerState.STOPPED;

    public static ATApplication getInstance() {
        return instance;
    }

    public abstract Class getOnDemandServiceClass();

    public abstract Class getStreamingIntentReceiverClass();

    public abstract Class getStreamingServiceClass();

    public abstract Class getChromecastServiceClass();

    public abstract Class getFmServiceClass();

    public abstract Class getIntroActivityClass();

    public abstract String getAnalyticsMappingFileUrl();

    protected abstract String getPlayerType();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appProcessStartUtc = System.currentTimeMillis();
        settings = new Settings();
        settings.load(this, "settings");
        contextualRating = new Settings();
        contextualRating.load(this, "contextual_rating");
        try (InputStream in = getResources().openRawResource(R.raw.android_config)) {
            config = Config.Companion.parse(in);
        } catch (Exception e) {
            config = null;
        }
        introActivityClass = getIntroActivityClass();
        chromecastServiceClass = getChromecastServiceClass();
    }

    public boolean isTV() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** Seconds between content feed loads: config feed/content_feed_update_rate_seconds, else 600. */
    public int getContentFeedUpdateRate() {
        String rate = config == null ? null : config.getValue("feed", "content_feed_update_rate_seconds");
        try {
            return rate == null ? 600 : Integer.parseInt(rate);
        } catch (NumberFormatException e) {
            return 600;
        }
    }

    public ObservableField<ATStartup.AreaConfig.Area> getCurrentAppAreaObservable() {
        return currentAppArea;
    }

    public void addAreaObserver(Observable.OnPropertyChangedCallback callback) {
        currentAppArea.addOnPropertyChangedCallback(callback);
    }

    public void removeAreaObserver(Observable.OnPropertyChangedCallback callback) {
        currentAppArea.removeOnPropertyChangedCallback(callback);
    }

    /** Blocks on the Play services call, so not for the main thread; null when unavailable. */
    public AdvertisingIdClient.Info getAndroidAdvertisingId() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(this);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        super.audioEventReceived(event);
        if (event != null && event.state != null) playerState = event.state;
    }

    public StreamingApplication.PlayerState getPlayerState() {
        return playerState;
    }
}
