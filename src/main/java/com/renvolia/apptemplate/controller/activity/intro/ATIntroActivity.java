/*
 * Abstract launch screen that turns notification extras into extra feeds and pending notification
 * data, runs the app's startup (or a refresh of it), answers location requests from startup, gets
 * privacy consent, then hands off to a splash advert or the home flow and finishes. Control runs
 * from the base class into startMainActivity(boolean), which starts startup or parses a deep link.
 * The startup result comes back through startupListener to switchToNextActivity, then through the
 * privacy or CMP step, and back into startMainActivity(true). Shared fields set the route: a
 * non-empty additionalFeeds forces a refresh, refreshingStartup picks the post-refresh path, and
 * appInitialised decides whether onDestroy resets the framework flag.
 */
package com.renvolia.apptemplate.controller.activity.intro;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.location.LocationListener;
import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.gdpr.ATPrivacyPolicyActivity;
import com.renvolia.apptemplate.controller.activity.splashadd.ATSplashAddActivity;
import com.renvolia.apptemplate.databinding.ActivityAtintroBinding;
import com.renvolia.apptemplate.manager.cmp.commandersact.CommandersAct;
import com.renvolia.apptemplate.manager.cmp.didomi.DidomiManager;
import com.renvolia.apptemplate.manager.deeplink.DeepLinkManager;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.framework.controller.activity.IntroActivity;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as location listener and as CommandersAct and Didomi callback only when those
 * steps run; onDestroy removes all three registrations.
 */
public abstract class ATIntroActivity extends IntroActivity implements LocationListener, CommandersAct.CommandersActPrivacyCallback, DidomiManager.DidomiCMPCallback {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1000;
    /**
     * Privacy page request code; in onActivityResult, RESULT_OK continues to the advert step and
     * any other result finishes the activity.
     */
    protected static final int REQUEST_CODE_PRIVACY_CONSENT = 5353;

    /**
     * Feeds built from notification extras; when non-empty, startMainActivity() refreshes startup
     * instead of opening home, and startupComplete clears the list so the next pass goes home.
     */
    private List<ATFeedUtils.FeedType> additionalFeeds;
    /**
     * Set once control passes to home or the splash advert; if still false in onDestroy, the
     * framework is marked uninitialised.
     */
    private boolean appInitialised;
    /**
     * Station id captured just before a refresh, compared afterwards by stationIdChanged.
     */
    private String savedStationId;
    private ATApplication atApp;
    /**
     * Set by getLocation and answered once by onLocationUpdate, which then clears it.
     */
    private ATStartUpManager.StartupLocationListener startupLocationListener;
    /**
     * Set by refreshStartup so switchToNextActivity skips launch stats and the splash advert.
     */
    private boolean refreshingStartup;
    private ActivityAtintroBinding binding;
    private Bundle extras;

    /**
     * Null on either side counts as a change; saved "a" against current "a" gives false, "a"
     * against "b" gives true.
     */
    private boolean stationIdChanged() {
        final String newStationId = atApp.getStationId(atApp.getCurrentStationIdx());
        return savedStationId == null || newStationId == null || !savedStationId.equals(newStationId);
    }

    private ATStartUpManager.StartupListener startupListener = new ATStartUpManager.StartupListener() {

        @Override
        public void startupComplete(final boolean success) {
            // Posts to the UI thread so the Toast, finish and activity switching run there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Skips work once the activity is destroyed or onDestroy has cleared atApp.
                    if (!destroyed && atApp != null) {
                        // Clearing here means the startMainActivity() that follows a refresh sees
                        // an empty list and goes to home rather than refreshing again.
                        if (additionalFeeds != null)
                            additionalFeeds.clear();
                        if (!success || atApp.getStartup() == null) { // error loading some content feeds
                            Toast.makeText(ATIntroActivity.this, R.string.error_during_startup, Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Log.d("startupComplete() == true");
                            switchToNextActivity();
                        }
                    }
                }
            });
        }

        @Override
        public void startupFileLoaded() {
        }

        @Override
        public void getLocation(ATStartUpManager.StartupLocationListener listener) {
            Log.d("Check location");
            startupLocationListener = listener;
            checkLocation();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate()");
        atApp = ATApplication.getInstance();
        additionalFeeds = new ArrayList<>();
        extras = getIntent().getExtras();

        if (extras != null) {
            // Each extra is logged, with null values shown as NULL.
            for (String key : extras.keySet()) {
                Log.i(key + " : " + (extras.get(key) != null ? extras.get(key) : "NULL"));
            }
            additionalFeeds = new ArrayList<>();
            // A feed derived from the extras makes additionalFeeds non-empty, which later forces a
            // full startup refresh.
            final ATFeedUtils.FeedType additionalFeedType = atApp.generateNotificationFeedsFromExtras(extras);
            if (additionalFeedType != null)
                additionalFeeds.add(additionalFeedType);
            // an article's or on-demand item's notification: home opens it once loaded
            final String itemId = extras.getString("guid") != null ? extras.getString("guid") : extras.getString("odId");
            // A "guid" takes precedence over "odId" when both are present.
            if (itemId != null)
                ATNotificationManager.getInstance().setPendingNotificationData(new ATNotificationManager.PendingNotificationData(extras.getString("type"), null, itemId));
            // handle notification link
            if (ATUtils.safeStringCompare(extras.getString("type"), "web")) {
                // This call comes after the item data above, so for a "web" notification it is the
                // later of the two calls.
                ATNotificationManager.getInstance().setPendingNotificationData(
                        new ATNotificationManager.PendingNotificationData("web", extras.getString("url"), null));
            }
        }

        super.onCreate(savedInstanceState);

        Window w = getWindow();
        // Lets the intro show over the lock screen, turn the screen on and keep it on.
        w.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        w.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_atintro);
        // Sets the same layout again and returns the binding used for the version label.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atintro);
        // Label reads "v", the version name, " : ", then the version code.
        final String versionString = "v" + Utils.getVersionName(getApplicationContext(), getClass()) + " : " + ATUtils.getVersionCode(getApplicationContext());
        if (binding.txtVersion != null)
            binding.txtVersion.setText(versionString);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // cloud message / ongoing notification
        super.onNewIntent(intent);
        // Replaces the intent so later getIntent() calls for deep-link parsing and the home launch
        // see the newest notification.
        this.setIntent(intent);
    }

    @Override
    protected void startMainActivity(boolean alreadyInitialised) {
        Log.d("startMainActivity(" + alreadyInitialised + ")");
        if (atApp == null) return;

        if (!alreadyInitialised || !atApp.isAppInitialised()) {
            Log.d("!alreadyInitialised");
            // The result arrives through startupListener.startupComplete.
            atApp.startupTemplate(startupListener, Constants.LOAD_FROM_CACHE_FIRST_ON_LAUNCH, additionalFeeds);
        } else {
            Log.d("alreadyInitialised");
            if (!DeepLinkManager.getInstance().hasLink()) {
                DeepLinkManager.getInstance().parsePotentialDeeplink(ATIntroActivity.this, getIntent(), new DeepLinkManager.DeepLinkParseCallback() {
                    @Override
                    public void onComplete(boolean result) {
                        if (atApp != null)
                            startMainActivity();
                    }
                });
            } else
                startMainActivity();
        }
    }

    /**
     * With extra feeds pending it refreshes startup; otherwise it marks the app initialised,
     * queues any on-demand deep link, and opens home and finishes unless the deep link changed the
     * station.
     */
    private void startMainActivity() {
        if (!ATUtils.isEmpty(additionalFeeds)) // require full startup refresh for item play from push
            refreshStartup();
        else {
            appInitialised = true;
            handleOnDemandDeepLink(); // an on-demand item that the link names plays once home has loaded
            // The activity is not finished on this path.
            if (stationChangedFromDeepLink())
                return;
            atApp.checkForLoginAndStartHomeActivity(ATIntroActivity.this, getIntent().getExtras());
            finish();
        }
    }

    /**
     * Promotes a pending startup over the current one and clears it, restores the previous station
     * by id, then reruns content feeds with the extra feeds; completion again reaches
     * startupListener.
     */
    private void refreshStartup() {
        Log.d("refreshStartup()");
        refreshingStartup = true;
        savedStationId = atApp.getStationId(atApp.getCurrentStationIdx());
        final ATStartUpManager startUpManager = ATStartUpManager.getInstance(atApp);
        startUpManager.setStartup(startUpManager.getPendingStartup() != null ? startUpManager.getPendingStartup() : startUpManager.getStartup());
        startUpManager.setPendingStartup(null);
        int stationIdx = startUpManager.getStationIdxById(savedStationId);
        // An id no longer in the new startup gives -1, so the first station, index 0, is used.
        atApp.setCurrentStationIdx(stationIdx >= 0 ? stationIdx : 0);
        startUpManager.setupContentFeeds(startupListener);
        startUpManager.startContentFeeds(startupListener, Constants.LOAD_FROM_CACHE_FIRST_ON_LAUNCH, additionalFeeds);
    }

    @Override
    protected void onFrameworkAlreadyInitialised() {
        // Passing true takes the deep-link path when the application also reports itself
        // initialised.
        startMainActivity(true);
    }

    @Override
    public void onResume() {
        Log.d("onResume()");
        super.onResume();
    }

    /**
     * A live app goes through consent, then either the refresh path or the advert path; otherwise
     * an unavailable dialog is shown.
     */
    private void switchToNextActivity() {
        Log.d("switchToNextActivity()");
        atApp = ATApplication.getInstance();
        if (atApp == null) return;
        if (atApp.isLive()) {
            atApp.setRemoteControl(atApp.getStreamingIntentReceiverClass());
            if (handlePrivacyAndCMP()) {
                Log.d("Handling privacy consent");
            } else {
                atApp.setUserHasOptedIn();

                // After a refresh, launch stats and the splash advert are skipped.
                if (refreshingStartup) // play ID pushes require stream handling, etc - launch main activity directly
                    handleNewStartupFileAndLaunchMain();
                else {
                    atApp.updatedLaunchStats();
                    handleAddsThenLaunchMain();
                }
            }
        } else {
            try {
                final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ATIntroActivity.this);
                dialogBuilder.setMessage(strings != null ? strings.aim_unavailable : "");
                dialogBuilder.setNeutralButton(strings != null ? strings.ok : "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The stored StartupPackageId is deleted and settings saved before the
                        // dialog closes.
                        atApp.settings.delete("StartupPackageId");
                        atApp.settings.save();
                        arg0.dismiss();
                        // For this package name the app relaunches its own launch intent on top of
                        // the stack; for any other it just finishes.
                        if (getPackageName().equals("com.renvolia.aimradio")) {
                            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                            if (intent != null)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            finish();
                        } else
                            finish();
                    }
                });
                dialogBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the notification extras to the privacy page; its result returns through
     * onActivityResult.
     */
    private void startPrivacyPage() {
        Log.d("startPrivacyPage()");
        Intent intent = new Intent(ATIntroActivity.this, ATPrivacyPolicyActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_CODE_PRIVACY_CONSENT);
    }

    private void handleNewStartupFileAndLaunchMain() {
        Log.d("handleNewStartupFileAndLaunchMain()");

        if (atApp == null) return;

        // get current stream status before launching main activity
        final boolean streaming = atApp.isPlaying() || atApp.isOnDemandPlaying();
        // Playback is restarted with action 1 after a 1000 ms delay only if something was playing,
        // the station changed during the refresh, and the area code is valid.
        if (streaming && stationIdChanged() && isAreaCodeValid(atApp)) {
            startStreamingWithDelayIfLoginNotReq(atApp, 1, 1000);
        }

        // launch main activity
        startMainActivity(true);
    }

    private boolean isAreaCodeValid(ATApplication atApp) {
        if (atApp == null) return false;
        return atApp.isAreaCodeValid();
    }

    protected void handleAddsThenLaunchMain() {
        Log.d("handleAddsThenLaunchMain()");

        if (atApp == null) return;

        // Same deep-link gate as startMainActivity(boolean), but the callback goes to the advert
        // check first.
        if (!DeepLinkManager.getInstance().hasLink()) {
            DeepLinkManager.getInstance().parsePotentialDeeplink(ATIntroActivity.this, getIntent(), new DeepLinkManager.DeepLinkParseCallback() {
                @Override
                public void onComplete(boolean result) {
                    // handleAdvert returns true when it has already launched the splash screen and
                    // finished.
                    if (!handleAdvert(atApp)) {
                        startMainActivity(true);
                    }
                }
            });
        } else {
            if (!handleAdvert(atApp)) {
                startMainActivity(true);
            }
        }
    }

    private boolean handleOnDemandDeepLink() {
        return atApp != null && atApp.handleOnDemandDeepLink();
    }

    private boolean stationChangedFromDeepLink() {
        return atApp != null && atApp.stationChangedFromDeepLink(this);
    }

    /**
     * When Firebase login is configured, playback starts only if logged in; without it, playback
     * always starts.
     */
    private void startStreamingWithDelayIfLoginNotReq(final ATApplication atApp, int action, int delay) {
        Log.d("startStreamingWithDelayIfLoginNotReq()");

        if (atApp != null) {
            if (atApp.hasFirebaseLogin()) {
                if (atApp.isFirebaseLoggedIn()) { // auto firebase login in progress or complete
                    startStreamingWithDelay(action, delay);
                } else { // no auto firebase login
                    // do not start stream
                }
            } else // no firebase login
                startStreamingWithDelay(action, delay);
        }

    }

    private void startStreamingWithDelay(int action, int delay) {
        Log.d("startStreamingWithDelay()");
        if (atApp == null) return;
        atApp.startStreamingWithDelay(action, delay);
    }

    /**
     * If the current station has a splash-screen advert, it opens the splash activity with the
     * extras, marks the app initialised and finishes, returning true.
     */
    private boolean handleAdvert(ATApplication atApp) {
        Log.d("handleAdvert()");
        if (atApp == null) return false;
        if (atApp.getAdvertByType(ATStartup.AdvertType.SPLASH_SCREEN, atApp.getCurrentStationIdx()) != null) {
            final Intent intent = new Intent(this, ATSplashAddActivity.class);
            if (extras != null)
                intent.putExtras(extras);
            Log.d("Start Splash Activity");
            appInitialised = true;
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void setStationsLocation() {

    }

    @Override
    protected void setConfigLocation() {

    }

    @Override
    protected void initConfig() {
        Log.d("initConfig()");
        atApp = ATApplication.getInstance();
        // Passes the cache-first launch setting to the framework's initialisation.
        setPrioritiseCacheOnFrameworkInit(Constants.LOAD_FROM_CACHE_FIRST_ON_LAUNCH);
    }

    @Override
    public void onDestroy() {
        Log.d("onDestroy()");

        // Fetched again because the field may already be null.
        atApp = ATApplication.getInstance();
        // Leaving before hand-off resets frameworkInitialised.
        if (atApp != null && !appInitialised)
            atApp.frameworkInitialised = false;
        if (atApp != null) {
            atApp.removeOnLocationChangeListener(this);
            CommandersAct.getInstance(atApp).removeCommandersActPrivacyCallback(this);
            DidomiManager.getInstance(atApp).removeDidomiCallback(this);
        }

        // A startup callback arriving after this finds atApp null and does nothing.
        startupListener = null;
        startupLocationListener = null;
        extras = null;
        atApp = null;

        super.onDestroy();
    }

    /**
     * With permission and location enabled, it notifies the listener, registers for updates, and
     * either starts location or answers at once with the cached fix. With location disabled, or on
     * pre-M devices without permission, it answers straight away. Otherwise it requests
     * permission.
     */
    public void checkLocation() {
        Log.d("LOC checkLocation()");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (ATUtils.isLocationEnabled(this)) {
                if (startupLocationListener != null) {
                    startupLocationListener.onLocationRequested();
                }
                // Registered before startLocation so the first fix reaches onLocationChanged.
                atApp.addOnLocationChangeListener(this);

                if (atApp.currentLocation == null) {
                    atApp.startLocation();
                } else {
                    onLocationUpdate();
                }
            } else {
                onLocationUpdate();
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
            } else {
                onLocationUpdate();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("LOC onLocationChanged()");
        onLocationUpdate();
    }

    protected void onLocationUpdate() {
        Log.d("LOC onLocationUpdate()");
        // Uses the application singleton rather than the field to unregister.
        ATApplication.getInstance().removeOnLocationChangeListener(this);
        if (startupLocationListener != null) {
            // Delivers whatever currentLocation holds, possibly null, then clears the listener so
            // it is answered only once.
            startupLocationListener.onLocationChanged(atApp.currentLocation);
            startupLocationListener = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        Log.d("LOC onRequestPermissionsResult()");
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Re-running the check takes the granted branch and starts fetching location.
                    checkLocation();

                } else {
                    // On denial or cancellation startup continues without a location.
                    onLocationUpdate();
                }
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult(" + requestCode + ", " + resultCode + ")");
        switch (requestCode) {
            case REQUEST_CODE_PRIVACY_CONSENT:
                if (resultCode == Activity.RESULT_OK) {
                    handleAddsThenLaunchMain();
                } else
                    finish();
        }
    }

    /**
     * Returns true when a consent screen was launched and the flow waits. With no CMP or a
     * disabled one, the privacy page opens only if consent is required and not yet given.
     * Otherwise the CMP decides.
     */
    private boolean handlePrivacyAndCMP() {
        if (atApp == null) return false;
        final ATStartup.CMP cmp = atApp.getCMP();
        if (cmp == null || cmp.type == ATStartup.CMPType.DISABLED) {
            if (atApp.isPrivacyConsentRequired() && !atApp.haveAcceptedPrivacyPolicy()) { // Old Flow
                startPrivacyPage();
                return true;
            }
        } else { // New Flow CMP
            return handleCMP(cmp);
        }
        return false;
    }

    /**
     * The callback is registered before the UI starts so cmpComplete can resume the flow; a false
     * return means switchToNextActivity continues at once.
     */
    private boolean handleCMP(ATStartup.CMP cmp) {
        if (cmp == null) return false;
        if (cmp.type == ATStartup.CMPType.COMMANDERS_ACT) {
            CommandersAct.getInstance(atApp).addCommandersActPrivacyCallback(this);
            return CommandersAct.getInstance(atApp).startPrivacyCenter(ATIntroActivity.this);
        } else if (cmp.type == ATStartup.CMPType.DIDOMI) {
            DidomiManager.getInstance(atApp).addDidomiCallback(this);
            return DidomiManager.getInstance(atApp).setupUI(ATIntroActivity.this);
        }
        return false;
    }

    @Override
    public void cmpComplete() {
        handleAddsThenLaunchMain();
    }

}
