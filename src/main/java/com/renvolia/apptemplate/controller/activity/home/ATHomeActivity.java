/*
 * Drives the home screen of the radio app, filling a layout made mostly of view stubs that are
 * inflated lazily: the hero area, content frame, drawer wrapper, banner adverts, sleep-timer
 * button and full-screen advert web view. onCreate sets the layout and, while a station switch is
 * pending, hides the hero and playbar text behind a spinner. startupComplete then runs on the UI
 * thread: it unlocks the drawer and, on success, calls initContent, which posts work that
 * registers for hero-slide feed updates, builds the hero, adds ATHomeFragment with the station's
 * features and sets up the drawer. The destroyed flag is checked before deferred work touches
 * views. The application's switchingStation flag is read by onResume and applyStyles and cleared
 * in startupComplete. The hero update timer runs only between onResume and onPause, and onDestroy
 * undoes the drawer listener and observer registrations.
 */
package com.renvolia.apptemplate.controller.activity.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.sleeptimer.ATSleepTimerActivity;
import com.renvolia.apptemplate.controller.adapter.stationchange.StationSwitcherPagerAdapter;
import com.renvolia.apptemplate.controller.fragment.home.ATHomeFragment;
import com.renvolia.apptemplate.databinding.ActivityAthomeBinding;
import com.renvolia.apptemplate.manager.resource.ATResourceManager;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.hero.ATExternalHeroSlideDefFeed;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.tritondigital.ads.SyncBannerView;

import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Most view and state fields used here, such as toolbar, imgInfo, seekBar, heroState and the
 * advert views, are not declared in this class and come from ATHomeBaseActivity's hierarchy; this
 * class fills the ones that sit behind stubs in its own layout.
 */
public class ATHomeActivity extends ATHomeBaseActivity implements StationSwitcherPagerAdapter.StationSwitcherListener {

    /**
     * Set in onCreate only when the framework is initialised; it stays null when onCreate returns
     * early, which is why onDestroy tests it.
     */
    private ActivityAthomeBinding binding;

    /**
     * Created in initToolbar and registered on the drawer; onDestroy removes it from the drawer
     * and drops the reference.
     */
    private ActionBarDrawerToggle drawerToggle;

    //   Widgets

    private FloatingActionButton fabSnooze;

    // Listeners

    private View.OnClickListener onFabSnoozeClick = new View.OnClickListener() {
        // Opens the sleep timer screen with request code 0.
        @Override
        public void onClick(View v) {
            startTransitionActivityForResult(new Intent(ATHomeActivity.this, ATSleepTimerActivity.class), 0);
        }
    };

    //    Initialisers

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Do not apply views if app has been left behind
        if (!ATApplication.getInstance().frameworkInitialised) {
            // Returning before setContentView leaves binding null and shows no layout.
            return;
        }

        // Apply view bindings
        binding = DataBindingUtil.setContentView(this, R.layout.activity_athome);

        // A non-negative stationToSwitchTo marks a pending switch, so the spinner replaces the
        // hero and playbar widgets; startupComplete later hides the spinner and shows imgInfo and
        // both title views again.
        if (stationToSwitchTo >= 0) {
            binding.prgPageLoading.setVisibility(View.VISIBLE);
            binding.lytHero.lytHero.setVisibility(View.GONE);

            imgInfo.setVisibility(View.INVISIBLE);
            txtVwPlaybarTitle.setVisibility(View.GONE);
            txtVwPlaybarSubTitle.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            txtVwStart.setVisibility(View.GONE);
            txtVwEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the full-screen advert WebView at most once. After inflation, the binding's stub
     * proxy no longer returns a stub, and the null check on wbVwFullScreenAdvert also stops a
     * second attempt.
     */
    protected void initFullScreenWebView() {
        if (binding.wbVwFullScreenAdvertStub != null && wbVwFullScreenAdvert == null) {
            wbVwFullScreenAdvert = (WebView) binding.wbVwFullScreenAdvertStub.getViewStub().inflate();
            // The base setup runs only here, right after the WebView first exists.
            super.initFullScreenWebView();
        }
    }

    /**
     * Shows the page for duration milliseconds, then hides it; with duration 5000 the view goes to
     * GONE about five seconds after loadUrl. A null url returns before anything is inflated.
     */
    protected void showFullScreenWebViewWithTimeout(String url, int duration) {
        if (url == null) return;
        initFullScreenWebView();
        // Still null when the layout has no stub for the advert.
        if (wbVwFullScreenAdvert == null) return;

        wbVwFullScreenAdvert.setVisibility(View.VISIBLE);
        wbVwFullScreenAdvert.loadUrl(url);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hideFullScreenWebView();
            }
        }, duration);
    }

    /**
     * Only hides the view; the next show call loads the url again.
     */
    private void hideFullScreenWebView() {
        if (wbVwFullScreenAdvert == null) return;
        wbVwFullScreenAdvert.setVisibility(View.GONE);
    }

    @Override
    public ATStartup.LayoutType getPageTheme() {
        if(atApp != null) {
            ATStartup.Station.Feature feature = atApp.getFeature(ATStartup.FeatureType.HOME);
            if(feature != null) return feature.layout;
        }
        return null;
    }

    //	Overrides
    //  Init Content

    /** Initialise content which depends on the widgets being pulled out...
     */
    @Override
    protected void initContent() {
        // Features are read for the current station on every call, so a run after a station switch
        // hands the new list to the fragment and drawer.
        super.initContent();
        features = atApp.getFeaturesForCurrentStation();

        // Initialise overflow drawer content
        binding.lytContent.post(new Runnable() {
            // Posted to the content layout, so it runs on the UI thread after the current work and
            // can find its views in place.
            @Override
            public void run() {

                // The activity may be destroyed between posting and running.
                if (destroyed) return;

                if (atApp != null) {

                    // Lets update() receive ATExternalHeroSlideDefFeed changes and rebuild the
                    // hero; onDestroy removes this registration.
                    atApp.addExternalHeroSlideFeedObserver(ATHomeActivity.this);
                    // Initialise hero
                    initHero(binding.lytHero.lytHero);

                    //  Inflate content frame stub
                    final ViewStub stubLytContentFrame = binding.lytContentFrameStub.getViewStub();

                    // After the first inflation the stub is gone, so later calls reuse the
                    // existing content frame.
                    if (stubLytContentFrame != null) {
                        stubLytContentFrame.inflate();
                    }

                    // The fragment receives the feature list as a Serializable under the key
                    // "features".
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("features", features);
                    new AIMFragmentTransaction.Builder(ATHomeFragment.class, ATHomeActivity.this).setArgs(bundle).build().execute();

                    //  Inflate drawer wrapper stub
                    final ViewStub stubLytDrawerWrapper = binding.lytDrawerWrapper.lytDrawerWrapper.getViewStub();
                    // initDrawer gets the inflated wrapper on the first run and null once the stub
                    // has been used.
                    initDrawer(features, binding.lytDrawer, stubLytDrawerWrapper != null ? (ViewGroup) stubLytDrawerWrapper.inflate() : null);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused while hidden; onResume restarts it.
        stopHeroUpdateTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The sleep-timer button is not checked while a station switch is in progress.
        if (!ATApplication.getInstance().switchingStation) {
            checkSnooze();
        }

        startHeroUpdateTimer();
    }

    //	Overrides
    //  The Feature

    @Override
    public ATStartup.Station.Feature getFeature() {
        // Returns the inherited feature field unchanged.
        return this.feature;
    }

    //  Check Snooze

    /** Checks snooze status & displays corresponding FAB.
     */
    private void checkSnooze() {
        // Any remaining seconds, for example 90, show the button; 0 or less hides it. The button
        // is inflated only when a timer is first seen to be running.
        if (atApp.sleepTimerSecondsRemaining > 0) {
            // Initialise FAB
            if (fabSnooze == null && binding.fabSnoozeStub != null) {
                // The sleep timer icon is tinted white, and the button background takes the
                // station's primary colour.
                fabSnooze = (FloatingActionButton) binding.fabSnoozeStub.getViewStub().inflate();
                // Set icon
                fabSnooze.setImageDrawable(ATViewUtils.colorDrawable(Color.WHITE, ContextCompat.getDrawable(this, R.drawable.aim_icon_sleeptimer)));
                // Set colour
                fabSnooze.setBackgroundTintList(ColorStateList.valueOf(ATViewUtils.parseColor(atApp.getPrimaryColor())));
                // Add listener
                fabSnooze.setOnClickListener(onFabSnoozeClick);
            }
            // Stays null when the layout has no snooze stub.
            if (fabSnooze != null) {
                fabSnooze.setVisibility(View.VISIBLE);
            }
        } else {
            if (fabSnooze != null) {
                fabSnooze.setVisibility(View.GONE);
            }
        }
    }

    //	Overrides
    //  Check Banner Advert

    protected void checkBannerAdvert() {
        Log.d("IMD", "SMART checkBannerAdvert()");
        // Get the feature configuration
        ATStartup.Station.Feature feature = atApp.getFeature(ATStartup.FeatureType.HOME);
        // The Triton configuration comes from the current station's HQ stream and is null when
        // there is no station.
        ATStartup.Station station = ATStartUpManager.getInstance(atApp).getCurrentStation();
        ATStartup.Station.AudioStream.TritonSDKConfig tritonSDKConfig = (station != null) ? station.getHQTritonSDKConfig() : null;

        // If no adverts for feature then return
        if (feature == null || feature.adverts == null || (feature.adverts.size() == 0 && tritonSDKConfig == null)) return;

        // Reached only when the HOME feature has an adverts list that is either non-empty or
        // accompanied by a Triton config. An empty list with a Triton config still loads the
        // Triton banner below, while a null list returns even when Triton is configured.
        if (tritonSDKConfig != null) {
            // The Triton banner is inflated and loaded only once; later calls leave it as it is.
            if(lytTritonBannerAdvert == null) {
                lytTritonBannerAdvert = (SyncBannerView) binding.lytPlaybarPlusAds.lytTritonBannerAdvertStub.getViewStub().inflate();
                loadTritonBannerAd(tritonSDKConfig, lytTritonBannerAdvert);
            }
        }

        // Get advert.
        ATStartup.Station.Advert advert = atApp.getAdvertByType(ATStartup.AdvertType.BANNER, atApp.getCurrentStationIdx());
        // If advert exists
        if (advert != null) {
            // AIM banner
            if (advert.source == ATStartup.AdvertSource.AIM_AD_SERVER) {

                // Get banner ad data
                JSONArray adImage = atApp.aimAdverts.getAdvertsByType(ATStartup.AdvertType.BANNER.toString());

                // A JSONException from the AIM data hides the image view instead of showing a
                // stale or broken banner.
                try {
                    // Stub banner ad
                    if (imgVwBannerAdvert == null) {
                        // Inflated on the first AIM banner and reused afterwards.
                        imgVwBannerAdvert = (ImageView) binding.lytPlaybarPlusAds.imgVwBannerAdvertStub.getViewStub().inflate();
                    }
                    // Update
                    updateAimBannerAd(adImage);
                } catch (JSONException e) {
                    com.renvolia.framework.utils.Log.w(Log.getStackTraceString(e));
                    // Hide ad view
                    imgVwBannerAdvert.setVisibility(View.GONE);
                }
            }
            // AdMob banner
            else if (advert.source == ATStartup.AdvertSource.ADMOB) {
                // With no publisher id, the AdMob branch does nothing.
                if (advert.publisherId != null) {
                    // Inflate the ad view only once
                    if (lytAdMobBannerAdvert == null) {
                        lytAdMobBannerAdvert = (ViewGroup) binding.lytPlaybarPlusAds.lytAdMobBannerAdvertStub.getViewStub().inflate();
                    }
                    // The container is inflated once, but the banner is loaded again on every
                    // call.
                    loadAdMobBanner(advert, adVwAdMobBannerListener);
                }
            }
            // DFP banner
            else if (advert.source == ATStartup.AdvertSource.DFP) {
                // Same pattern as AdMob: it needs a publisher id, inflates once and reloads on
                // each call.
                if (advert.publisherId != null) {
                    // Inflate the ad view only once
                    if (lytDfpBannerAdvert == null) {
                        lytDfpBannerAdvert = (ViewGroup) binding.lytPlaybarPlusAds.lytDfpBannerAdvertStub.getViewStub().inflate();
                    }
                    loadDFPBannerAd(advert, pubAdVwDfpBannerListener);
                }
            }
        }
    }

    //	Overrides
    //  The Toolbar

    /** Implement to customise the toolbar.
     */
    @Override
    protected void initToolbar() {
        // The title is cleared so the toolbar shows only the station logo.
        if (toolbar != null) {
            toolbar.setTitle("");
        }

        // Set the toolbar to be the action bar
        setSupportActionBar(toolbar);

        // Attach the overflow drawer
        drawerToggle = new ActionBarDrawerToggle(this, binding.lytDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle must be a drawer listener for the menu icon to follow opening and closing.
        binding.lytDrawer.addDrawerListener(drawerToggle);
        // Matches the icon to the drawer's current state.
        drawerToggle.syncState();

        // Set the toolbar logo
        ATStartup.Station station = atApp.getCurrentStation();
        if (station != null) {
            // Loads the station header logo from its URL and falls back to a bundled resource
            // named from the station id; id 3 gives "station_3_header_logo_image".
            AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(station.headerLogoUrl).setErrorImageRes(ATResourceManager.getInstance(atApp).getBundledResourceIdForName(this, "station_" + station.id + "_header_logo_image")).load(imgVwToolbarLogo);
        }
    }

    //	Overrides
    //  The Styles

    /** Implement to customise the style.
     */
    @Override
    public void applyStyles(ATStyles.Style style) {
        // Base styles are applied first, and this class then overrides the home-specific views.
        super.applyStyles(style);

        // Tint the drawable
        if (toolbar != null) {
            // The menu icon is removed during a station switch; startupComplete puts it back when
            // startup succeeds.
            if(ATApplication.getInstance().switchingStation) {
                toolbar.setNavigationIcon(null);
            } else {
                toolbar.setNavigationIcon(ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), ContextCompat.getDrawable(this, R.drawable.ic_action_menu)));
            }
        }

        // Set the colour of the progress bar
        ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), binding.prgPageLoading.getProgressDrawable());

        // Hero
        binding.lytHero.txtVwDescription.setTextColor(ATViewUtils.parseColor(style.showDescriptionTextColor));
        binding.lytHero.txtVwDescription.setTextSize(style.showDescriptionFontSize);
        binding.lytHero.txtVwDescription.setTypeface(style.showDescriptionFontName);

        // A DARK style puts the secondary background behind the description; any other style uses
        // the primary background.
        if (atApp.getStyleType() == ATStyles.StyleType.DARK) {
            ((ViewGroup) binding.lytHero.txtVwDescription.getParent()).setBackgroundColor(ATViewUtils.parseColor(style.secondaryBackgroundColor));
        } else {
            ((ViewGroup) binding.lytHero.txtVwDescription.getParent()).setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
        }
    }

    //	Overrides
    //  Startup complete

    /** Occurs when startup is complete.
     ** @param success Whether the startup was successful.
     */
    @Override
    public void startupComplete(final boolean success) {
        Log.d("IMD", "startupComplete");
        // The base handling runs on the calling thread; the view work below is moved to the UI
        // thread.
        super.startupComplete(success);

        // Run on UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Startup can finish after the activity has been destroyed.
                if (destroyed) return;

                addObservers();

                // Unlock the drawer when startup is complete
                binding.lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                // On failure, content, adverts and the menu icon are skipped, but the spinner is
                // still hidden and the switch flag cleared.
                if (success) {
                    Log.d("IMD", "success: true");
                    // Initialise the content
                    initContent();
                    if (toolbar != null) {
                        toolbar.setNavigationIcon(ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), ContextCompat.getDrawable(ATHomeActivity.this, R.drawable.ic_action_menu)));
                    }
                    // Brings the playbar up to date with the player's current state after content
                    // is rebuilt.
                    refreshNowPlaying(atApp.getPlayerState());
                    checkBannerAdvert();
                }
                binding.prgPageLoading.setVisibility(View.GONE);

                imgInfo.setVisibility(View.VISIBLE);
                txtVwPlaybarTitle.setVisibility(View.VISIBLE);
                txtVwPlaybarSubTitle.setVisibility(View.VISIBLE);

                // Clearing this lets later onResume calls check the sleep timer and lets
                // applyStyles show the menu icon.
                ATApplication.getInstance().switchingStation = false;
            }
        });
    }

    @Override
    protected void switchStation(int from, int to) {
        // Lock the drawer when switching
        binding.lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The drawer stays locked closed until startupComplete unlocks it.
        super.switchStation(from, to);
    }

    //	Overrides
    //  Pager service

    @Override
    public HeroState getHeroState() {
        // Returns the inherited hero state unchanged.
        return heroState;
    }

    //	Overrides
    //  Update hero state

    protected void updateHeroState() {
        // The base update runs first; live and isShowOn are read only afterwards.
        super.updateHeroState();

        String showDescription = null;

        // Live with a show on uses the show description, live with no show leaves null, and
        // on-demand uses the on-demand description. A null or empty result hides the description
        // wrapper.
        if (live) {
            //  Show description
            if (isShowOn) {
                showDescription = atApp.getCurrentShowDescription();
            }
        } else {
            //  On Demand description
            showDescription = atApp.getODDescription();
        }

        binding.lytHero.lytDescriptionWrapper.setVisibility((showDescription != null && showDescription.length() != 0) ? View.VISIBLE : View.GONE);
        // API 24 and later need the flag overload of fromHtml. toString drops the spans, so
        // "<b>Drive</b> time" shows as "Drive time".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.lytHero.txtVwDescription.setText(showDescription != null ? Html.fromHtml(showDescription, Html.FROM_HTML_MODE_LEGACY).toString() : null);
        } else {
            binding.lytHero.txtVwDescription.setText(showDescription != null ? Html.fromHtml(showDescription).toString() : null);
        }
    }

    //	Overrides
    //  Set on demand progress

    public void setProgressPercent(int percentage) {
        super.setProgressPercent(percentage);
        // The adapter is null until the hero has been built.
        if (heroPagerAdapter != null) {
            heroPagerAdapter.updateOnDemandProgress(percentage);
        }
    }

    //	Overrides
    //  Deferred feeds loaded

    /** When the deferred feeds are loaded.
     */
    @Override
    protected void deferredFeedsLoaded() {
        super.deferredFeedsLoaded();

        // Refreshes the on-demand and RSS content once the deferred feeds arrive.
        updateOnDemand();
        updateRSS();
    }

    //	Overrides
    //  Destroy

    public void onDestroy() {
        com.renvolia.framework.utils.Log.d("HomeActivity OnDestroy()");

        // binding is null when onCreate returned early.
        if (binding != null && binding.lytDrawer != null) binding.lytDrawer.removeDrawerListener(drawerToggle);
        drawerToggle = null;

        stopHeroUpdateTimer();
        // Matches the registration made in initContent.
        atApp.removeExternalHeroSlideFeedObserver(ATHomeActivity.this);

        super.onDestroy();
    }

    //	Overrides
    //  Prepare advert exists

    protected void initialisePreRollBanner() {
        com.renvolia.framework.utils.Log.d("initialisePreRollBanner()");
        //  Get view holder from stub
        if(binding.lytPlaybarPlusAds.imgVwPreRollBannerAdvertStub != null && imgVwPreRollBannerAdvert == null) {
            // Inflated only once; a second call, or a layout without the stub, takes the error log
            // branch.
            imgVwPreRollBannerAdvert = (ImageView) binding.lytPlaybarPlusAds.imgVwPreRollBannerAdvertStub.getViewStub().inflate();
            com.renvolia.framework.utils.Log.d("initialisePreRollBanner() - DONE");
        } else {
            com.renvolia.framework.utils.Log.e("No ad view");
        }
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // The base class handles the update first.
        super.update(observable, data);

        // Checked here and again inside the runnable, because the activity can be destroyed before
        // the posted work runs.
        if (destroyed) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Check activity
                if (destroyed) return;

                // Slide feed update
                if (data instanceof ATExternalHeroSlideDefFeed) {
                    // The old hero is cleared before it is rebuilt from the new slide feed.
                    clearHero();
                    initHero(binding.lytHero.lytHero);
                }
            }
        });
    }

    /**
     * Home adds no extra navigation analytics values.
     */
    @Override
    public ATAnalytics.Event.Builder addPageNavigationEventValues(ATAnalytics.Event.Builder builder) {
        return builder;
    }

    /**
     * Home adds no extra page view analytics values.
     */
    @Override
    public ATAnalytics.Event.Builder addPageViewEventValues(ATAnalytics.Event.Builder builder) {
        return builder;
    }

    /**
     * Home has no feed of its own.
     */
    @Override
    protected ATStartup.Station.Feature.Feed getFeed() {
        return null;
    }
}
