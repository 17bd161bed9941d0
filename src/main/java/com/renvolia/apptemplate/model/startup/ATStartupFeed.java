/*
 * Fetches a JSON startup configuration over HTTP, parses it with Gson into an ATStartup, and
 * notifies observers with either the configuration or a StartupException. The first parse fills
 * `startup`, which is the configuration the app reads. Any later parse goes into `pendingStartup`,
 * so the running configuration is not swapped mid-session. The feed can also be filled from the
 * cache or from a bundled raw resource, and each of those paths writes diagnostic breadcrumbs to
 * Crashlytics and records a non-fatal exception. Most public accessors check `startup` for null
 * and return a fixed default; the rest delegate to ATStartup.
 */
package com.renvolia.apptemplate.model.startup;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.resource.ATResourceManager;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Populates a {@link ATStartup} object from the startup feed.
 */
@SuppressWarnings( "unused" )
public class ATStartupFeed extends JSONFeed<ATStartup> implements ATFeedUtils.FeedType {

    /* Members */

    private Gson gson;
    /**
     * `startup` is the configuration the accessors read. `pendingStartup` holds a configuration
     * parsed after `startup` was already set. getResultForCache prefers the pending one, and
     * isNewStartupPending reports whether one exists.
     */
    public ATStartup startup, pendingStartup;
    /**
     * Fallback style returned by getStyleTypeForStation when there is no startup, the index is
     * negative, or the index is past the end of the station list.
     */
    public final static ATStyles.StyleType DEFAULT_STYLE_TYPE = ATStyles.StyleType.DARK;


    /* Fields */

    private boolean loadingFromCache;


    /* Create the startup http feed object */

    public static ATStartupFeed newInstance( final ATApplication app , final String url ) {
        // Shared feed defaults from ATFeedUtils are applied first. The URL and the fixed HTTP
        // authorization user and key are then set on the new instance.
        final ATStartupFeed feed = new ATStartupFeed();
        ATFeedUtils.applyFeedDefaults( feed , app );
        feed.setUrl( url );
        feed.setHTTPAuthorization( "YOUR_AUTH_USER" , "YOUR_AUTH_KEY" );
        return feed;
    }


    /* Public Feed Methods */

    @Override
    protected void setContentType() {
        // The only header added here; it asks the server for a JSON response body.
        addHeader( "Accept" , "application/json" );
    }

    /**
     * A message-only exception. Crashlytics records it as a non-fatal to mark loads from the
     * cache, loads from the bundled resource, and cache failures.
     */
    public class StartupFeedException extends Exception {

        public StartupFeedException( final String message ) {
            super( message );
        }

    }

    /**
     * Sent to observers in place of an ATStartup to signal failure. The cause is set with
     * initCause on a default-constructed exception, so getMessage returns null and observers must
     * read getCause for the detail.
     */
    public class StartupException extends Exception {

        public StartupException( final Throwable thr ) {
            initCause( thr );
        }

    }

    /**
     * Only delegates to the base class; no startup or pending state is cleared when the feed
     * stops.
     */
    @Override
    public void stopFeed() {
        super.stopFeed();
    }

    /**
     * Parses a network or resource stream into `startup` on first use, or into `pendingStartup`
     * afterwards. It then notifies observers with the current `startup`, or with a
     * StartupException if the JSON is malformed.
     */
    @Override
    public void parseData( final InputStream is ) {
        // Data is now coming from a stream parse rather than the cache, so the flag set by
        // loadFromCache is cleared.
        loadingFromCache = false;
        gson = new Gson();
        try {
            final BufferedReader reader = new BufferedReader( new InputStreamReader( is ) );
            // When no configuration exists yet, the result becomes the live one for this launch.
            // Otherwise it is parked as pending, so screens already using `startup` keep a
            // consistent object until the pending one is applied.
            if ( startup == null ) {
                Log.d( "Sartup feed parsed for launch" );
                this.startup = gson.fromJson( reader , ATStartup.class );
            }
            else {
                Log.d( "Sartup feed parsed for next resume" );
                this.pendingStartup = gson.fromJson( reader , ATStartup.class );
            }
        }
        catch ( JsonSyntaxException e ) {
            Log.d( "JsonSyntaxException: " + e.getMessage() );
            e.printStackTrace();
            setChanged();
            // setChanged must come first, or notifyObservers does nothing. Observers get the
            // wrapped parse error and no configuration.
            notifyObservers( new StartupException( e ) );
            return;
        }
        gson = null;
        setChanged();
        // Observers always receive `startup`, even when this parse filled `pendingStartup`. A
        // background update therefore re-notifies with the configuration already in use.
        notifyObservers( ( ATStartup ) this.startup );
    }

    /**
     * Starts the network load, then reports to Crashlytics how long it has been since the previous
     * start. Finally it stamps the current time, so the next start measures from this one.
     */
    @Override
    public synchronized void startFeed() {
        Log.d( "Begin Startup Feed" );
        super.startFeed();
        Settings settings = ATApplication.getInstance().settings;
        // Without settings the method returns after the feed has started, so neither the report
        // nor the new timestamp is written.
        if ( settings == null ) {
            return;
        }
        long lastLoaded = settings.getLong( "last_loaded_startup" );
        // Only a non-negative stored timestamp is measured.
        if ( lastLoaded >= 0 ) {
            long diff = System.currentTimeMillis() - lastLoaded;
            // Worked example: diffS 90061 gives diffM 1501, diffH 25 and diffD 1. The message
            // becomes "days:1hours:1minutes:1seconds:1", each unit taken modulo its next larger
            // unit.
            long diffS = diff / Constants.MILLSEC_IN_SEC;
            long diffM = diffS / 60;
            long diffH = diffM / 60;
            long diffD = diffH / 24;

            String message = "days:" + diffD + "hours:" + diffH % 24 + "minutes:" + diffM % 60 + "seconds:" + diffS % 60;
            // The largest non-zero unit picks which exception class is sent, so one gap falls into
            // exactly one bucket. A gap under one second sends nothing.
            if ( diffD > 0 ) {
                new StartupFeedLastLoadExceptionDays( message ).sendException();
            }
            else if ( diffH > 0 ) {
                new StartupFeedLastLoadExceptionHours( message ).sendException();
            }
            else if ( diffM > 0 ) {
                new StartupFeedLastLoadExceptionMinutes( message ).sendException();
            }
            else if ( diffS > 0 ) {
                new StartupFeedLastLoadExceptionSeconds( message ).sendException();
            }
        }

        // Written after the report so the gap just measured is not lost. save() then stores the
        // updated value.
        settings.set( "last_loaded_startup" , System.currentTimeMillis() );
        settings.save();
    }

    @Override
    public boolean loadFromCache() {
        // The flag is set before delegating, so code reached during the base-class load can tell
        // the data came from the cache. parseData clears it again.
        loadingFromCache = true;
        if ( super.loadFromCache() ) {
            // Breadcrumbs are logged before recordException so they go out with this non-fatal
            // report.
            logToCrashlytics( null );
            FirebaseCrashlytics.getInstance().recordException( new StartupFeedException( "loaded from cache" ) );
            return true;
        }
        return false;
    }

    @Override
    public void errorLoadingFromCache( final Exception e ) {
        // Logs the cache failure's message with the breadcrumbs. It then records a fixed-message
        // non-fatal, so these failures group together in Crashlytics.
        logToCrashlytics( e );
        FirebaseCrashlytics.getInstance().recordException( new StartupFeedException( "error loading from cache" ) );
    }

    @Override
    public void errorSavingToCache( final Exception e ) {
        // Same reporting as the load-error path, with a distinct message so save failures are told
        // apart from load failures.
        logToCrashlytics( e );
        FirebaseCrashlytics.getInstance().recordException( new StartupFeedException( "error saving to cache" ) );
    }

    /**
     * Writes Crashlytics log lines describing timing, the request, the network state and the
     * feed's last-modified value. Crashlytics attaches these log lines to the next report, so each
     * caller logs first and then records its exception.
     */
    private void logToCrashlytics( final Exception e ) {
        final SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss" , Locale.getDefault() );
        // All three timestamps are formatted in UTC, so the process start, session start and
        // current time compare directly whatever the device zone.
        sdf.setTimeZone( TimeZone.getTimeZone( "UTC" ) );

        final String appProcStartDateTimeUTCStr = sdf.format( new Date( ATApplication.appProcessStartUtc ) );
        final String appSessStartDateTimeUTCStr = sdf.format( new Date( ATApplication.appSessionStartUtc ) );
        final String currentDateTimeStr = sdf.format( new Date( System.currentTimeMillis() ) );
        FirebaseCrashlytics.getInstance().log( "Time: " + currentDateTimeStr );
        FirebaseCrashlytics.getInstance().log( "App process start Time: " + appProcStartDateTimeUTCStr );
        FirebaseCrashlytics.getInstance().log( "App session start Time: " + appSessStartDateTimeUTCStr );

        // Null is passed on successful cache and resource loads. Only the error callbacks supply a
        // cause to log.
        if ( e != null ) {
            FirebaseCrashlytics.getInstance().log( "Cause of exception : " + e.getMessage() );
        }

        final Settings contextualRatingSettings = ATApplication.getInstance().contextualRating;
        // The launch count is logged only when the rating settings object exists.
        if ( contextualRatingSettings != null ) {
            int numAppLaunches = contextualRatingSettings.getInt( "num_app_launches" );
            FirebaseCrashlytics.getInstance().log( "Number of app launches: " + numAppLaunches );
        }

        FirebaseCrashlytics.getInstance().log(
                "Class: " + this.getClass().getSimpleName() + "\nURL: " + this.url );

        // `response` comes from the base feed and is null when no HTTP exchange has happened, as
        // on a cache-only or resource load.
        if ( response != null ) {
            FirebaseCrashlytics.getInstance().log( "Successful: " + response.isSuccessful() );
            FirebaseCrashlytics.getInstance().log( "Response code: " + response.code() );
            FirebaseCrashlytics.getInstance().log( "Response message: == " + response.message() );
        }
        final ATApplication app = ATApplication.getInstance();
        boolean connected = Utils.isNetworkConnected( app );
        FirebaseCrashlytics.getInstance().log( "Connected " + connected );

        // The cellular and Wi-Fi flags are logged only when a connection exists, because both
        // would be meaningless otherwise.
        if ( connected ) {
            boolean mobile = Utils.isConnectedMobile( app );
            boolean wifi = Utils.isNetworkWiFi( app );
            FirebaseCrashlytics.getInstance().log( "Connected to cellular " + mobile );
            FirebaseCrashlytics.getInstance().log( "Connected to WiFi " + wifi );
        }

        FirebaseCrashlytics.getInstance().log( "Stored last modified: " + this.getLastModified() );
    }

    /**
     * Receives the configuration read back from the cache. A null result is reported to observers
     * as a StartupException whose cause has no message.
     */
    @Override
    protected void onCachedResult( final ATStartup result ) {
        Log.d( "Sartup feed onCachedResult " + android.util.Log.getStackTraceString( new Exception() ) );
        if ( result == null ) {
            setChanged();
            notifyObservers( new StartupException( new Exception() ) );
            return;
        }
        // A cached copy fills `startup` only when nothing is loaded yet, so a configuration
        // already parsed this session is not replaced by older cached data. Observers are still
        // notified either way.
        if ( this.startup == null ) {
            this.startup = result;
        }
        setChanged();
        notifyObservers( ( ATStartup ) this.startup );
    }

    @Override
    protected ATStartup getResultForCache() {
        // The pending configuration is preferred, so the newest parsed data is what gets cached
        // for the next launch.
        return ( pendingStartup == null ) ? startup : pendingStartup;
    }

    public String getLoginImageUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.getLoginImageUrl();
    }

    public String getMenuAlarmEnabledIconUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.getMenuAlarmEnabledIconUrl();
    }

    public String getMenuAlarmDisabledIconUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.getMenuAlarmDisabledIconUrl();
    }

    public String getMenuSettingsIconUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.getMenuSettingsIconUrl();
    }

    public ATStartup.Images getAdditionalImages() {
        if ( startup == null ) {
            return null;
        }
        return startup.getAdditionalImages();
    }

    public ATStartup.Analytics getAnalytics( final ATStartup.AnalyticsType type ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getAnalytics( type );
    }

    /**
     * Returns the style of the station at the given index. For example, with three stations, index
     * 3 or -1 gives DEFAULT_STYLE_TYPE. A station whose own style is null returns null, not the
     * default.
     */
    public ATStyles.StyleType getStyleTypeForStation( int stationIndex ) {
        if ( startup == null ) {
            return DEFAULT_STYLE_TYPE;
        }
        if ( stationIndex < 0 ) {
            return DEFAULT_STYLE_TYPE;
        }
        if ( startup.stations != null ) {
            if ( stationIndex < startup.stations.size() ) {
                return startup.stations.get( stationIndex ).style;
            }
        }
        return DEFAULT_STYLE_TYPE;
    }

    public ATStartup.Station getStation( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getStation( stationIndex );
    }

    public int getNumberOfStations() {
        if ( startup == null ) {
            return 0;
        }
        return startup.getNumberOfStations();
    }

    /**
     * White is the colour used before any configuration exists. With a configuration, index
     * handling is left to ATStartup.
     */
    public String getPrimaryColor( final int stationIndex ) {
        if ( startup == null ) {
            return "#FFFFFF";
        }
        return startup.getPrimaryColor( stationIndex );
    }

    public ArrayList<ATStartup.Station.Feature> getStationFeatures( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getStationFeatures( stationIndex );
    }

    /**
     * English is assumed until a configuration supplies a language code.
     */
    public String getLanguageCode() {
        if ( startup == null ) {
            return "en";
        }
        return startup.languageCode;
    }

    public String getAdvertId( final ATStartup.AdvertType advertType , final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getAdvertId( advertType , stationIndex );
    }

    public ATStartup.Station.Advert getAdvertByType( final ATStartup.AdvertType advertType , final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getAdvertByType( advertType , stationIndex );
    }

    /**
     * Returns the first feature whose type matches, scanning in list order and skipping null
     * entries. It returns null when there is no startup, no feature list, an empty list or no
     * match.
     */
    public ATStartup.Station.Feature getFeatureByType( final int stationIndex , final ATStartup.FeatureType featureType ) {
        final ArrayList<ATStartup.Station.Feature> features = getStationFeatures( stationIndex );
        if ( features == null || features.size() == 0 ) {
            return null;
        }
        for ( final ATStartup.Station.Feature feature : features ) {
            if ( feature != null && feature.type == featureType ) {
                return feature;
            }
        }
        return null;
    }

    public String getPrivacyUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.privacyUrl;
    }

    /**
     * Setting the URL is a silent no-op until a configuration exists. The value lives on
     * `startup`, so a later pending configuration will not carry it.
     */
    public void setPrivacyUrl( final String privacyUrl ) {
        if ( startup == null ) {
            return;
        }
        startup.privacyUrl = privacyUrl;
    }

    public String getTermsUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.termsUrl;
    }

    /**
     * Like setPrivacyUrl, this does nothing without a configuration and writes only to the current
     * `startup`.
     */
    public void setTermsUrl( final String termsUrl ) {
        if ( startup == null ) {
            return;
        }
        startup.termsUrl = termsUrl;
    }

    /**
     * The station accessors below all go through getStation, so index validation is whatever
     * ATStartup.getStation does. A null station gives null.
     */
    public String getStationId( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.id;
    }

    public String getStationEmail( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.getEmail();
    }

    public String getStationTelephone( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.getTelephone();
    }

    public String getStationWhatsApp( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.getWhatsApp();
    }

    public ATStartup.Station.Contact.SMS getStationSMS( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.getSMS();
    }

    @Deprecated
    public String getRecordAudioUrl( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.getRecordAudioUrl();
    }

    /**
     * Returns an empty array rather than null when the station is missing, so callers can iterate
     * without a null check.
     */
    public String[] getRecordAudioEmails( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return new String[0];
        }
        return station.getRecordAudioEmails();
    }

    public String getStationName( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.name;
    }

    public String getStationAnalyticId( final int stationIndex ) {
        final ATStartup.Station station = getStation( stationIndex );
        if ( station == null ) {
            return null;
        }
        return station.stationAnalyticsId;
    }

    public String getPlayStoreUrl() {
        if ( startup == null ) {
            return null;
        }
        return startup.googlePlayStoreUrl();
    }

    public ArrayList<ATStartup.Station.Advert> getAdverts( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getAdverts( stationIndex );
    }

    public ArrayList<ATStartup.Station.Advert> getAdvertsBySource( final ATStartup.AdvertSource source , final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getAdvertsBySource( source , stationIndex );
    }

    public ArrayList<ATStartup.Station.Feature.Frequency> getFrequencies( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getFrequencies( stationIndex );
    }

    public String getTwitterHandle( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getTwitterHandle( stationIndex );
    }

    public String getFacebookPageUserName( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getFacebookPageUserName( stationIndex );
    }

    public String getInstagramId( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getInstagramId( stationIndex );
    }

    public String getYoutubeId( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getYoutubeId( stationIndex );
    }

    public ArrayList<ATStartup.Station> getStations() {
        if ( startup == null ) {
            return null;
        }
        return startup.getStations();
    }

    /**
     * Replaces every "#PLATFORM#" token in the configured user agent. For example, "Player/2
     * (#PLATFORM#)" becomes "Player/2 (android)". It gives null when no configuration or no user
     * agent is set.
     */
    public String getUserAgent() {
        if ( startup == null ) {
            return null;
        }
        if ( startup.userAgent == null ) {
            return null;
        }
        return startup.userAgent.replace( "#PLATFORM#" , "android" );
    }

    public ATStartup.Station getStationById( final String stationId ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getStationById( stationId );
    }

    public String getGCMSenderId() {
        if ( startup == null ) {
            return null;
        }
        return startup.getGCMSenderId();
    }

    public boolean displayPushTopicsScreen() {
        if ( startup == null ) {
            return false;
        }
        return startup.displayPushTopicsScreen();
    }

    public String pushTopicsScreenTitle() {
        if ( startup == null ) {
            return null;
        }
        return startup.pushTopicsScreenTitle();
    }

    public String pushTopicsScreenDescription() {
        if ( startup == null ) {
            return null;
        }
        return startup.pushTopicsScreenDescription();
    }

    public boolean isLive() {
        if ( startup == null ) {
            return false;
        }
        return startup.live;
    }

    public ATStartup.Rating getRating() {
        if ( startup == null ) {
            return null;
        }
        return startup.rating;
    }

    public ArrayList<ATStartup.Station.Feature.App> getOtherApps( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getOtherApps( stationIndex );
    }

    public ATStartup.LayoutType getMenuLayout( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getMenuLayout( stationIndex );
    }

    public boolean googleAdvertisingFeaturesEnabled() {
        if ( startup == null ) {
            return false;
        }
        return startup.googleAdvertisingFeaturesEnabled();
    }

    public String getLockScreenLogo( final int stationIndex ) {
        if ( startup == null ) {
            return null;
        }
        return startup.getLockScreenLogo( stationIndex );
    }

    public boolean shouldDisplayAlbumArtOnLockScreen() {
        if ( startup == null ) {
            return false;
        }
        return startup.displayAlbumArtOnLockScreen;
    }

    /**
     * -1 signals "no index" when no configuration is loaded.
     */
    public int getIndexForStation( final ATStartup.Station station ) {
        if ( startup == null ) {
            return -1;
        }
        return startup.getIndexForStation( station );
    }

    public boolean isChromecastEnabled() {
        if ( startup == null ) {
            return false;
        }
        return startup.isChromecastEnabled();
    }

    public String getChromecastAppId() {
        if ( startup == null ) {
            return null;
        }
        return startup.getChromecastAppId();
    }

    public void initBearers() {
        if ( startup == null ) {
            return;
        }
        startup.initBearers();
    }

    public boolean isPrivacyConsentRequired() {
        if ( startup == null ) {
            return false;
        }
        return startup.isPrivacyConsentRequired();
    }

    /**
     * Raw access with no null guard. It can return null before the first load.
     */
    public ATStartup getStartup() {
        return startup;
    }

    public void setStartup( ATStartup startup ) {
        this.startup = startup;
    }

    /**
     * True once a parse arrived after `startup` was already set, until the pending value is
     * cleared through setPendingStartup.
     */
    public boolean isNewStartupPending() {
        return ( this.pendingStartup != null );
    }

    public ATStartup getPendingStartup() {
        return pendingStartup;
    }

    /**
     * Callers apply or discard a pending configuration by moving it with setStartup and passing
     * null here. Nothing in this class does that itself.
     */
    public void setPendingStartup( final ATStartup pendingStartup ) {
        this.pendingStartup = pendingStartup;
    }

    /**
     * Falls back to the device's default locale before a configuration is loaded.
     */
    public Locale getAppLocale() {
        if ( startup == null ) {
            return Locale.getDefault();
        }
        return startup.getAppLocale();
    }

    /**
     * Short-circuits, so ATStartup.hasAreas is only called when a configuration exists.
     */
    public boolean hasAreas() {
        return ( startup != null && startup.hasAreas() );
    }

    public ATStartup.AreaConfig getAreaConfig() {
        if ( startup == null ) {
            return null;
        }
        return startup.area;
    }

    public List<ATStartup.AreaConfig.Area> getAreas() {
        if ( startup == null ) {
            return null;
        }
        return startup.getAreas();
    }

    public boolean isDynamicApiEnabled() {
        if ( startup == null ) {
            return false;
        }
        return startup.dynamicApiEnabled;
    }

    public boolean hasFirebaseLogin() {
        if ( startup == null ) {
            return false;
        }
        return startup.hasFirebaseLogin();
    }

    public boolean hasNineGroupSSOLogin() {
        if ( startup == null ) {
            return false;
        }
        return startup.hasNineGroupSSOLogin();
    }

    public ATStartup.NineGroupSSOLogin getNineGroupSSOLogin() {
        if ( startup == null ) {
            return null;
        }
        return startup.nineGroupLoginSSO;
    }

    /**
     * Boxed result. A missing configuration gives false, and otherwise the value comes straight
     * from ATStartup.
     */
    public Boolean isFirebaseLoginRequired() {
        if ( startup == null ) {
            return false;
        }
        return startup.isFirebaseLoginRequired();
    }

    public boolean hasLoginIdpGoogle() {
        if ( startup == null ) {
            return false;
        }
        return startup.hasLoginIdpGoogle();
    }

    public boolean hasLoginIdpFacebook() {
        if ( startup == null ) {
            return false;
        }
        return startup.hasLoginIdpFacebook();
    }

    public boolean hasLoginIdpEmail() {
        if ( startup == null ) {
            return false;
        }
        return startup.hasLoginIdpEmail();
    }

    public String getLoginIntroText() {
        if ( startup == null ) {
            return null;
        }
        return startup.getLoginIntroText();
    }

    /**
     * Like the other boxed login flags, this returns false when there is no configuration.
     */
    public Boolean isLoginAgeRequested() {
        if ( startup == null ) {
            return false;
        }
        return startup.isLoginAgeRequested();
    }

    public Boolean isLoginGenderRequested() {
        if ( startup == null ) {
            return false;
        }
        return startup.isLoginGenderRequested();
    }

    public Boolean isLoginMarketingRequested() {
        if ( startup == null ) {
            return false;
        }
        return startup.isLoginMarketingRequested();
    }

    public boolean isLoginAgeRequired() {
        if ( startup == null ) {
            return false;
        }
        return startup.isLoginAgeRequired();
    }

    public boolean isLoginGenderRequired() {
        if ( startup == null ) {
            return false;
        }
        return startup.isLoginGenderRequired();
    }

    public boolean isLoginMarketingRequired() {
        if ( startup == null ) {
            return false;
        }
        return startup.isLoginMarketingRequired();
    }

    public String getLoginMarketingText() {
        if ( startup == null ) {
            return null;
        }
        return startup.getLoginMarketingText();
    }

    public ATStartup.LoginAgeFormat getLoginAgeFormat() {
        if ( startup == null ) {
            return null;
        }
        return startup.getLoginAgeFormat();
    }

    /**
     * A deadline of 0 is returned when nothing is loaded.
     */
    public int getEmailVerificationDeadline() {
        if ( startup == null ) {
            return 0;
        }
        return startup.getEmailVerificationDeadline();
    }

    public boolean stationSelectionUsesLocation() {
        if ( startup == null ) {
            return false;
        }
        return startup.stationSelectionUsesLocation;
    }

    /**
     * The context and resource id arguments are ignored. The resource is always chosen by
     * getBundledResource and parsed on the calling thread.
     */
    @Override
    public void loadFromResourceSingleThread( final Context context , final int resourceId ) {
        loadFromResource();
    }

    @Override
    public void loadFromResource() {
        // The stream is parsed only for a positive resource id. It goes through parseData, so the
        // first-launch and pending rules apply as for network data.
        final int resourceId = getBundledResource( ATApplication.getInstance() );
        if ( resourceId > 0 ) {
            final InputStream is = ATApplication.getInstance().getResources().openRawResource( resourceId );
            if ( is != null ) {
                parseData( is );
            }
        }
        // The bundled-resource non-fatal is recorded even if no stream was parsed.
        logToCrashlytics( null );
        FirebaseCrashlytics.getInstance().recordException( new StartupFeedException( "loaded from bundled resource" ) );
    }

    /**
     * Compares the bundled resource's last-modified value, looked up under a name built from the
     * package name with dots replaced, against the given value. For example, "com.example.app"
     * gives "com_example_app_startup".
     */
    @Override
    protected boolean bundledFileExists( final String fileName ) {
        final ATApplication app = ATApplication.getInstance();
        return ( Utils.safeStringCompare(
                ATResourceManager.getInstance( app ).getBundledResourceLastModifiedForName( app , app.getPackageName().replace( "." , "_" ) + "_startup" ) ,
                fileName ) );
    }

    /**
     * The startup feed keeps no extra resources to release.
     */
    @Override
    public void cleanUp( final ATApplication app ) {}

    @Override
    public Feed getFeed() {
        return this;
    }

    /**
     * Builds a fresh feed for the same URL. Parsed `startup` and `pendingStartup` state are not
     * carried over.
     */
    @Override
    public Feed getNewFeed( final ATApplication app ) {
        return newInstance( app , url );
    }

    /**
     * Always returns the same bundled raw resource, whatever context is passed.
     */
    @Override
    public int getBundledResource( final Context context ) {
        ATApplication.getInstance();
        return R.raw.startup;
    }

    /**
     * An empty string, never null, is returned when there is no configuration or no bundle id.
     */
    public String getIOSBundleId() {
        return ( startup == null ) ? "" : ( ( startup.iosBundleId != null ) ?
                startup.iosBundleId : "" );
    }

    public ATStartup.DynamicLink getDynamicLink() {
        if ( startup == null ) {
            return null;
        }
        return startup.dynamicLink;
    }

    /**
     * Gives false with no configuration. A configuration that omits the flag, so the field is
     * null, enables autoplay by default.
     */
    public boolean autoplayEnabledByDefault() {
        if ( startup == null ) {
            return false;
        }
        return ( startup.autoplayEnabledByDefault == null ) ?
                true : startup.autoplayEnabledByDefault;
    }

    public boolean launchOnPrimaryStation() {
        if ( startup == null ) {
            return false;
        }
        return startup.launchOnPrimaryStation();
    }

    public boolean maskMenuIcons() {
        if ( startup == null ) {
            return false;
        }
        return startup.maskMenuIcons();
    }

    public ATStartup.CMP getCMP() {
        if ( startup == null ) {
            return null;
        }
        return startup.cmp;
    }

    public boolean hasUserSelectDefaultStation() {
        if ( startup == null ) {
            return false;
        }
        return startup.hasUserSelectDefaultStation();
    }

    public ATStartup.UserSelectDefaultStation getUserSelectDefaultStation() {
        if ( startup == null ) {
            return null;
        }
        return startup.userSelectDefaultStation;
    }

}
