/*
 * Builds a home screen whose content is a horizontally swiped pager of station feature pages over
 * a hero area, with a collapsing app bar, navigation drawer, playbar and banner adverts. Once
 * startup completes, the code on the UI thread calls initContent, which fills the pager adapter
 * with the swipeable features plus a transparent home page at position 0. It then posts a runnable
 * that inflates the hero, the scroll view stub, the home fragment and the drawer. Page selection
 * and pager scroll state decide whether the download menu item and snooze button show and whether
 * the home page may scroll vertically. Playback state and progress are passed to on-demand
 * fragments that register themselves through weak references. A login change only sets a flag, and
 * the next onResume restarts the activity to rebuild the tabs.
 */
package com.renvolia.apptemplate.controller.activity.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.od.ATOnDemandDownloadsActivity;
import com.renvolia.apptemplate.controller.activity.rss.ATRSSDetailActivity;
import com.renvolia.apptemplate.controller.activity.web.ATWebView;
import com.renvolia.apptemplate.controller.activity.youtube.ATYoutubeDetailActivity;
import com.renvolia.apptemplate.controller.fragment.contact.ATContactFragment;
import com.renvolia.apptemplate.controller.fragment.favourites.ATFavouritesFragment;
import com.renvolia.apptemplate.controller.fragment.home.ATDummyFragment;
import com.renvolia.apptemplate.controller.fragment.home.ATHomeFragment;
import com.renvolia.apptemplate.controller.fragment.od.ATOnDemandChannelFragment;
import com.renvolia.apptemplate.controller.fragment.od.ATOnDemandFragment;
import com.renvolia.apptemplate.controller.fragment.otherapps.ATOtherAppsFragment;
import com.renvolia.apptemplate.controller.fragment.record.ATRecordMessageFragment;
import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.controller.fragment.sleeptimer.ATSleepTimerFragment;
import com.renvolia.apptemplate.controller.fragment.social.ATSocialFragment;
import com.renvolia.apptemplate.controller.fragment.stations.ATStationsFragment;
import com.renvolia.apptemplate.controller.fragment.tracks.ATTracksFragment;
import com.renvolia.apptemplate.controller.fragment.youtube.ATYoutubeFragment;
import com.renvolia.apptemplate.databinding.ActivityAthomeTwoBinding;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.views.TrackableNestedScrollView;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;
import com.tritondigital.ads.SyncBannerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the callback interfaces of the fragments hosted in the pager and drawer, so those
 * fragments can reach the activity; several of the overrides below simply delegate to the base
 * class.
 */
public class ATHomeTwoActivity extends ATHomeBaseActivity implements ATRSSFragment.RSSFragmentListener, ATOnDemandFragment.ODFragmentListener, ATSocialFragment.SocialFragmentListener, ATOnDemandChannelFragment.OnDemandChannelFragmentListener, ATContactFragment.ContactFragmentInterface, ATRecordMessageFragment.RecordMessageFragmentListener, ATStationsFragment.StationsFragmentListener {

    /**
     * Data binding for activity_athome_two, assigned in onCreate; it stays null when onCreate
     * returns early because the framework is not initialised.
     */
    private ActivityAthomeTwoBinding binding;
    /**
     * Built in setupMainViewPagerAndTabs; null until initContent has run, which is why seeMore and
     * openRecordScreen test it before use.
     */
    private MainViewPagerAdapter mainPagerAdapter;
    /**
     * Inflated from a view stub in the runnable posted by initContent, so it is null before that
     * runs and both scroll toggles check it.
     */
    private TrackableNestedScrollView tScrollView;
    /**
     * Index of the transparent home page; setupMainViewPagerAndTabs sets it to 0, and the page
     * change listener compares the selected page against it.
     */
    private int homePosition;
    /**
     * Created in initToolbar; onDestroy removes it from the drawer and clears it.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Weak references, so the activity does not keep pager-owned fragments alive; entries whose
     * fragment has been collected are skipped. The list is not pruned and is only emptied in
     * onDestroy.
     */
    private List<WeakReference<ATOnDemandFragment>> odFragments = new ArrayList<>();
    /**
     * Lazily inflated from its stub by checkSnooze the first time the button must show.
     */
    private FloatingActionButton fabSnooze;

    /**
     * Defers the rebuild: the pager's pages depend on login state through shouldShowForLoginState,
     * so the flag makes the next onResume restart the activity. Calls after destruction are
     * ignored.
     */
    @Override
    protected void updateForNewLoginState(ObservableField<Boolean> isFirebaseLoggedInField) {
        if (destroyed) return;
        recreateOnResume = true;
    }

    /**
     * Set by updateForNewLoginState; onResume reads it and resets it.
     */
    private boolean recreateOnResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView, so no views or listeners are set up when the framework is
        // not ready.
        if (!ATApplication.getInstance().frameworkInitialised) return;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_athome_two);

        // Shows the playbar share button, which this screen routes to heroShare.
        binding.lytPlaybarPlusAds.lytPlaybar.btnShare.setVisibility(View.VISIBLE);
        binding.lytPlaybarPlusAds.lytPlaybar.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroShare();
            }
        });

        // A non-negative stationToSwitchTo means a station switch is pending. The loading bar is
        // shown and the hero and playbar details hidden until startupComplete hides the bar and
        // shows the info icon, title and subtitle again. The seek bar and time labels are not
        // changed there.
        if (stationToSwitchTo >= 0) {
            binding.prgPageLoading.setVisibility(View.VISIBLE);
            binding.lytHero.lytHero.setVisibility(View.INVISIBLE);
            imgInfo.setVisibility(View.INVISIBLE);
            txtVwPlaybarTitle.setVisibility(View.GONE);
            txtVwPlaybarSubTitle.setVisibility(View.GONE);
            seekBar.setVisibility(View.GONE);
            txtVwStart.setVisibility(View.GONE);
            txtVwEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the downloads menu item only on an ON_DEMAND page and hides it on any other; a null
     * feature leaves the item as it is.
     */
    private void checkDownload(ATStartup.Station.Feature feature) {
        if (feature == null) return;
        // Set drawable menu item based on feature
        if (feature.type == ATStartup.FeatureType.ON_DEMAND) {
            setDownloadedIcon(true);
        } else {
            setDownloadedIcon(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final boolean menuCreated = super.onCreateOptionsMenu(menu);
        // Returns the base result unchanged; the only extra work is tinting, which needs the
        // framework and the download item set up by the base class.
        if (!ATApplication.getInstance().frameworkInitialised) return menuCreated;

        if (menuItemDownload == null) return menuCreated;

        // Expects the download item to have an action view layout that contains
        // imgBtnFilterDownload.
        ImageButton imgBtnFilterDownload = menuItemDownload.getActionView().findViewById(R.id.imgBtnFilterDownload);
        ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), imgBtnFilterDownload.getDrawable());
        return menuCreated;
    }

    @Override
    protected void onDownloadedFilterClick() {
        final Intent intent = new Intent(ATHomeTwoActivity.this, ATOnDemandDownloadsActivity.class);
        // Passes -1 rather than the index of a specific feature to the downloads screen.
        intent.putExtra("feature_idx", -1);
        startTransitionActivityForResult(intent, 0);
    }

    /**
     * Freezes the page vertically: it stops the nested scroll view, clears the collapsing toolbar
     * scroll flags so the app bar cannot collapse, then expands the bar without animation and
     * disables it. The page change listener calls it whenever the pager is not idle on the home
     * page.
     */
    private void disableHomeVerticalScroll() {
        if (tScrollView != null) {
            tScrollView.setScrollingEnabled(false);
        }
        // The cast requires collapsingToolBar to be a direct child of the AppBarLayout.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolBar.getLayoutParams();
        layoutParams.setScrollFlags(0);
        binding.collapsingToolBar.setLayoutParams(layoutParams);
        binding.appBarLayout.setExpanded(true, false);
        binding.appBarLayout.setEnabled(false);
        binding.appBarLayout.requestLayout();
    }

    /**
     * Reverses disableHomeVerticalScroll, but it does not change the app bar's expanded state,
     * which was left fully expanded.
     */
    private void enableHomeVerticalScroll() {
        if (tScrollView != null) {
            tScrollView.setScrollingEnabled(true);
        }
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolBar.getLayoutParams();
        // Scroll plus exit-until-collapsed lets the toolbar scroll away only until it reaches its
        // collapsed height.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        binding.collapsingToolBar.setLayoutParams(layoutParams);
        binding.appBarLayout.setEnabled(true);
        binding.appBarLayout.requestLayout();
    }

    @Override
    public void applyStyles(final ATStyles.Style style) {
        super.applyStyles(style);

        // During a station switch the navigation icon is removed, so the drawer cannot be opened
        // from the toolbar. startupComplete sets the tinted icon again afterwards.
        if (toolbar != null) {
            if (ATApplication.getInstance().switchingStation) {
                toolbar.setNavigationIcon(null);
            } else {
                toolbar.setNavigationIcon(ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), (ContextCompat.getDrawable(ATHomeTwoActivity.this, R.drawable.ic_action_menu))));
            }
        }

        ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), binding.prgPageLoading.getProgressDrawable());
        ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), binding.prgPageLoading.getIndeterminateDrawable());

        // The dark style colours only the tabs, with the secondary background. Any other style
        // gives both the tabs and the collapsing toolbar the primary background.
        if (atApp.getStyleType() == ATStyles.StyleType.DARK) {
            binding.tabs.setBackgroundColor(ATViewUtils.parseColor(style.secondaryBackgroundColor));
        } else {
            binding.tabs.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
            binding.collapsingToolBar.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
        }

        binding.tabs.setSelectedTabIndicatorColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
    }

    @Override
    protected void switchStation(final int stationIdx, final int switchToFeatureId) {
        // The drawer is locked closed for the duration of the switch; startupComplete unlocks it.
        binding.lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        super.switchStation(stationIdx, switchToFeatureId);
    }

    @Override
    protected void initToolbar() {
        if (toolbar != null) toolbar.setTitle("");//prevent title showing for a few milli seconds at start
        setSupportActionBar(toolbar);

        // Binds the toolbar's navigation icon to the drawer; syncState makes the indicator match
        // the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, binding.lytDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.lytDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // The logo is loaded only for a URL that passes isValidPicassoUrl; a failed load shows the
        // bundled at_header_logo drawable.
        if (ATUtils.isValidPicassoUrl(atApp.getCurrentStationHeaderLogo()))
            Glide.with(ATHomeTwoActivity.this)
                    .load(atApp.getCurrentStation().headerLogoUrl)
                    .apply(new RequestOptions().error(R.drawable.at_header_logo))
                    .into(imgVwToolbarLogo);
    }

    @Override
    protected void initContent() {
        super.initContent();

        // Kept in the inherited features field, because the posted runnable below reads it later.
        features = atApp.getFeaturesForCurrentStation();

        // The pager is built right away, while the remaining views are inflated in a runnable
        // posted to the content layout.
        setupMainViewPagerAndTabs(binding.mainViewPager, features);

        // The runnable runs later on the UI thread, so the activity may be destroyed or
        // disconnected by then, hence the guard on its first line.
        binding.lytContent.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || atApp == null) return; // already disconnected

                initHero(binding.lytHero.lytHero);

                // Inflating replaces the stub in its parent, and a second inflate on the same stub
                // throws IllegalStateException.
                tScrollView = (TrackableNestedScrollView) binding.lytContentFrameStub.getViewStub().inflate();

                final Bundle args = new Bundle();
                // The features list is an ArrayList, which is how it can go into the bundle with
                // putSerializable.
                args.putSerializable("features", features);
                new AIMFragmentTransaction.Builder(ATHomeFragment.class, ATHomeTwoActivity.this).setArgs(args).build().execute();
                initDrawer(features, binding.lytDrawer, (ViewGroup) binding.lytDrawerWrapper.lytDrawerWrapper.getViewStub().inflate());
            }
        });
    }

    @Override
    protected List<ATStartup.Station.Feature.HeroSlide> getHeroSlides(ATStartup.FeatureType type) {
        // Ignores the requested type and always reads the HOME2 slides.
        List<ATStartup.Station.Feature.HeroSlide> heroSlides = super.getHeroSlides(ATStartup.FeatureType.HOME2);
        List<ATStartup.Station.Feature.HeroSlide> returnList = new ArrayList<>();

        // Returns exactly one slide. For example, slides [A with type set, B] give [A], and [null,
        // B] or an empty list give the default now-playing slide.
        if (Utils.isEmpty(heroSlides)) {
            returnList = getDefaultHeroSlides();
        } else {
            // Only the first slide is supplied, falling back to the default if it is invalid
            final ATStartup.Station.Feature.HeroSlide slide = heroSlides.get(0);
            if (slide != null && slide.type != null) {
                returnList.add(slide);
            } else {
                returnList = getDefaultHeroSlides();
            }
        }

        return returnList;
    }

    private List<ATStartup.Station.Feature.HeroSlide> getDefaultHeroSlides() {
        List<ATStartup.Station.Feature.HeroSlide> returnList = new ArrayList<>();
        // One slide of type HOME_TWO_NOW_PLAYING from HeroSlide.getInstance().
        ATStartup.Station.Feature.HeroSlide heroSlide = ATStartup.Station.Feature.HeroSlide.getInstance();
        heroSlide.type = ATStartup.HeroType.HOME_TWO_NOW_PLAYING;
        returnList.add(heroSlide);

        return returnList;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startHeroUpdateTimer in onResume, so the hero is only updated while the
        // screen is in the foreground.
        stopHeroUpdateTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending login change restarts the activity and returns before the pager is read or the
        // hero timer is started.
        if (recreateOnResume) {
            recreateOnResume = false;
            reload();
            return;
        }
        // While a station is switching, the pager still reflects the old station, so the snooze
        // and download checks wait until startup completes.
        if (!ATApplication.getInstance().switchingStation) {
            // getFeatureAtPosition returns null for an index outside the adapter, and both checks
            // accept null.
            ATStartup.Station.Feature featureAtPosition = mainPagerAdapter.getFeatureAtPosition(binding.mainViewPager.getCurrentItem());
            checkSnooze(featureAtPosition);
            checkDownload(featureAtPosition);
        }
        startHeroUpdateTimer();
    }

    @Override
    public ATStartup.Station.Feature getFeature() {
        // Returns the inherited feature field; this screen does not look it up.
        return feature;
    }

    /** A drawer entry whose feature is a tab selects that tab; the others open as on HOME. */
    @Override
    public void seeMore(ATStartup.Station.Feature feature) {
        // indexOf matches with Feature.equals; -1 means the feature has no tab or the pager is not
        // built yet. The HOME2 feature sits at index 0, so asking for it selects the home page.
        final int tab = mainPagerAdapter == null ? -1 : mainPagerAdapter.mFeatureList.indexOf(feature);
        if (tab >= 0) binding.mainViewPager.setCurrentItem(tab);
        else super.seeMore(feature);
    }

    private void reload() {
        final Intent intent = getIntent();
        // Setting switch_to_station to -1 keeps the restarted activity from starting another
        // station switch.
        intent.putExtra("switch_to_station", -1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The no-animation flag and the zero transitions around startActivity make the restart
        // appear without any visible animation.
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void setProgressPercent(int progressPercent) {
        super.setProgressPercent(progressPercent);
        // Each progress tick is forwarded so on-demand lists can redraw playback progress.
        updateODListWithPlaybackProgress();
    }

    @Override
    public void setState(final StreamingApplication.PlayerState playerState) {
        super.setState(playerState);
        // Only on-demand playback reaches the fragments. NEXT and PREVIOUS move their skip state,
        // and every other state refreshes the progress in their lists.
        if (atApp != null && atApp.currentPlaybackType == ATApplication.PlayBackType.ON_DEMAND) {
            if (playerState == StreamingApplication.PlayerState.NEXT) {
                updateSkipODNext();
            } else if (playerState == StreamingApplication.PlayerState.PREVIOUS) {
                updateSkipODPrevious();
            } else {
                updateODListWithPlaybackProgress();
            }
        }
    }

    /**
     * Fans out to every registered on-demand fragment that is still alive.
     */
    private void updateSkipODNext() {
        if (odFragments == null) return;
        for (WeakReference<ATOnDemandFragment> odFragment : odFragments) {
            if (odFragment != null && odFragment.get() != null)
                odFragment.get().updateSkipNext();
        }
    }

    private void updateSkipODPrevious() {
        if (odFragments == null) return;
        for (WeakReference<ATOnDemandFragment> odFragment : odFragments) {
            if (odFragment != null && odFragment.get() != null)
                odFragment.get().updateSkipPrevious();
        }
    }

    /**
     * Has no list null check; the list is created at declaration and, in this class, only ever
     * cleared.
     */
    private void updateODListWithPlaybackProgress() {
        for (WeakReference<ATOnDemandFragment> odFragment : odFragments) {
            if (odFragment != null && odFragment.get() != null)
                odFragment.get().updateListWithPlaybackProgress();
        }
    }

    /**
     * The snooze button shows only on the HOME2 page while the sleep timer runs. For example, with
     * 120 seconds remaining it shows on home and hides on any other tab, and with 0 remaining it
     * hides everywhere.
     */
    private void checkSnooze(final ATStartup.Station.Feature feature) {
        if (feature != null && feature.type == ATStartup.FeatureType.HOME2) {
            if (atApp.sleepTimerSecondsRemaining > 0) {
                // Inflated once: a white sleep timer icon on a background tinted with the primary
                // colour, clicks going to onFabSnoozeClick.
                if (fabSnooze == null && binding.fabSnoozeStub != null) {
                    fabSnooze = (FloatingActionButton) binding.fabSnoozeStub.getViewStub().inflate();
                    fabSnooze.setImageDrawable(ATViewUtils.colorDrawable(Color.WHITE, ContextCompat.getDrawable(ATHomeTwoActivity.this, R.drawable.aim_icon_sleeptimer)));
                    fabSnooze.setBackgroundTintList(ColorStateList.valueOf(ATViewUtils.parseColor(atApp.getPrimaryColor())));
                    fabSnooze.setOnClickListener(onFabSnoozeClick);
                }
                // Still null if the stub was absent, so the button never shows in that case.
                if (fabSnooze != null) fabSnooze.setVisibility(View.VISIBLE);
            } else {
                if (fabSnooze != null) fabSnooze.setVisibility(View.GONE);
            }
        } else {
            if (fabSnooze != null) fabSnooze.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initialisePreRollBanner() {
        Log.d("initialisePreRollBanner()");
        // Inflates the pre-roll image once. It logs "No ad view" both when the stub is missing and
        // when the view already exists.
        if (binding.lytPlaybarPlusAds.imgVwPreRollBannerAdvertStub != null && imgVwPreRollBannerAdvert == null) {
            imgVwPreRollBannerAdvert = (ImageView) binding.lytPlaybarPlusAds.imgVwPreRollBannerAdvertStub.getViewStub().inflate();
        } else {
            Log.e("No ad view");
        }
    }

    @Override
    protected void checkBannerAdvert() {
        android.util.Log.d("IMD", "SMART checkBannerAdvert()");
        // Banner setup is driven by the HOME2 feature and the current station's HQ Triton config.
        final ATStartup.Station.Feature feature = atApp.getFeature(ATStartup.FeatureType.HOME2);
        final ATStartup.Station station = ATStartUpManager.getInstance(atApp).getCurrentStation();
        final ATStartup.Station.AudioStream.TritonSDKConfig hqSDKConfig = station != null ? station.getHQTritonSDKConfig() : null;
        // Stops when there is no HOME2 feature or advert list, or when the list is empty and there
        // is no Triton config. With an empty list and a Triton config, it carries on to the Triton
        // banner.
        if (feature == null || feature.adverts == null || (feature.adverts.size() == 0 && hqSDKConfig == null)) return;

        // The Triton banner view is inflated and loaded only the first time, while its field is
        // still null.
        if (hqSDKConfig != null && lytTritonBannerAdvert == null) {
            lytTritonBannerAdvert = (SyncBannerView) binding.lytPlaybarPlusAds.lytTritonBannerAdvertStub.getViewStub().inflate();
            loadTritonBannerAd(hqSDKConfig, lytTritonBannerAdvert);
        }

        // Look up the banner advert for the current station
        final ATStartup.Station.Advert tritonBannerAdvert = atApp.getAdvertByType(ATStartup.AdvertType.BANNER, atApp.getCurrentStationIdx());
        if (tritonBannerAdvert != null) {
            // AIM ad server, load asset and show
            if (tritonBannerAdvert.source == ATStartup.AdvertSource.AIM_AD_SERVER) {
                // The banner-type AIM adverts as JSON, which updateAimBannerAd reads.
                final JSONArray adMobBannerAdverts = atApp.aimAdverts.getAdvertsByType(ATStartup.AdvertType.BANNER.toString());
                try {
                    if (imgVwBannerAdvert == null)
                        imgVwBannerAdvert = (ImageView) binding.lytPlaybarPlusAds.imgVwBannerAdvertStub.getViewStub().inflate();
                    updateAimBannerAd(adMobBannerAdverts);
                } catch (JSONException e) {
                    Log.w(android.util.Log.getStackTraceString(e));
                    // The image view was inflated before updateAimBannerAd could throw, so it is
                    // non-null here, and a parse error just hides the banner.
                    imgVwBannerAdvert.setVisibility(View.GONE);
                }
                // Admob, load admob view
            } else if (tritonBannerAdvert.source == ATStartup.AdvertSource.ADMOB) {
                if (tritonBannerAdvert.publisherId != null) {
                    // Each ad container is inflated from its stub only once and reused on later
                    // calls.
                    if (lytAdMobBannerAdvert == null)
                        lytAdMobBannerAdvert = (ViewGroup) binding.lytPlaybarPlusAds.lytAdMobBannerAdvertStub.getViewStub().inflate();
                    loadAdMobBanner(tritonBannerAdvert, adVwAdMobBannerListener);
                }
            } else if (tritonBannerAdvert.source == ATStartup.AdvertSource.DFP) {
                if (tritonBannerAdvert.publisherId != null) {
                    if (lytDfpBannerAdvert == null)
                        lytDfpBannerAdvert = (ViewGroup) binding.lytPlaybarPlusAds.lytDfpBannerAdvertStub.getViewStub().inflate();
                    loadDFPBannerAd(tritonBannerAdvert, pubAdVwDfpBannerListener);
                }
            }
        }
    }

    @Override
    public void startupComplete(final boolean success) {
        android.util.Log.d("IMD", "startupComplete");
        super.startupComplete(success);

        // Posted with runOnUiThread, so view changes happen on the main thread whichever thread
        // calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                addObservers();

                // Undoes the lock applied in switchStation.
                binding.lytDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

                // Only a successful startup builds content, restores the menu icon, refreshes now
                // playing and checks banners. A failure still clears the loading state below.
                if (success) {
                    android.util.Log.d("IMD", "success: true");
                    initContent();
                    if (toolbar != null)
                        toolbar.setNavigationIcon(ATViewUtils.colorDrawable(ATViewUtils.parseColor(atApp.getPrimaryColor()), (ContextCompat.getDrawable(ATHomeTwoActivity.this, R.drawable.ic_action_menu))));
                    refreshNowPlaying(atApp.getPlayerState());
                    checkBannerAdvert();
                }

                binding.prgPageLoading.setVisibility(View.GONE);
                imgInfo.setVisibility(View.VISIBLE);
                txtVwPlaybarTitle.setVisibility(View.VISIBLE);
                txtVwPlaybarSubTitle.setVisibility(View.VISIBLE);

                // Clearing the flag lets applyStyles and onResume go back to their normal
                // behaviour.
                ATApplication.getInstance().switchingStation = false;
            }
        });
    }

    @Override
    protected void initFullScreenWebView() {
        // The web view is inflated and the base setup run only on the first call; later calls do
        // nothing.
        if (binding.wbVwFullScreenAdvertStub != null && wbVwFullScreenAdvert == null) {
            wbVwFullScreenAdvert = (WebView) binding.wbVwFullScreenAdvertStub.getViewStub().inflate();
            super.initFullScreenWebView();
        }
    }

    private void setupMainViewPagerAndTabs(final ViewPager viewPager, final ArrayList<ATStartup.Station.Feature> features) {
        // A new adapter replaces any earlier one, along with its feature list.
        mainPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());

        // Starts at 1 for the home page and adds one per feature page. For example, swipeable RSS
        // and SOCIAL features plus a non-swipeable TRACK give 3 pages.
        int numberCount = 1;
        if (features != null) {
            for (final ATStartup.Station.Feature feature : features) {
                if (feature != null && feature.swipeableOnHomePage) {
                    final boolean success = addFeatureToMainPager(feature);
                    if (success) numberCount += 1;
                }
            }
        }

        // add home feature at position zero
        final ATStartup.Station.Feature homeFeature = atApp.getFeature(ATStartup.FeatureType.HOME2);
        // Without a HOME2 feature the method returns before the adapter is attached, so the pager
        // shows no pages and no pager or app bar listeners are added. mainPagerAdapter still holds
        // the feature pages.
        if (homeFeature == null) return;

        // Transparent blank fragment for the home position
        final ATDummyFragment transparentSpace = new ATDummyFragment(ContextCompat.getColor(ATHomeTwoActivity.this, android.R.color.transparent));
        homePosition = 0;

        // Stays 0 if the theme lacks actionBarSize. For example, 56dp at a density of 3 resolves
        // to 168 pixels.
        int actionBarHeight = 0;
        final TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.lytHero.pgrHero.getLayoutParams();

        // With only the home page, the tabs are hidden and the hero sits one bar below the top.
        // Otherwise the hero sits below both the toolbar and the tab row.
        if (numberCount == 1) { // hide tab view as only one feature on swipe top pager
            binding.tabs.setVisibility(View.GONE);
            layoutParams.topMargin = actionBarHeight;
            // The list is empty here, so appending puts home at index 0. The positional addFrag
            // would ignore an insert at 0 into an empty list.
            mainPagerAdapter.addFrag(transparentSpace, homeFeature);
        } else {
            layoutParams.topMargin = actionBarHeight * 2;
            // At least one feature page exists on this branch, so index 0 is below the list size
            // and the insert takes place.
            mainPagerAdapter.addFrag(homePosition, transparentSpace, homeFeature);
        }

        binding.lytHero.pgrHero.setLayoutParams(layoutParams);
        viewPager.setAdapter(mainPagerAdapter);
        binding.tabs.setupWithViewPager(binding.mainViewPager);

        // Horizontal swiping is allowed only while the app bar is fully expanded, which is offset
        // 0. Any collapse locks the pager.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    binding.mainViewPager.setPagingEnabled(true);
                } else {
                    binding.mainViewPager.setPagingEnabled(false);
                }
            }
        });

        binding.mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // These start at 0, which equals both homePosition and SCROLL_STATE_IDLE, so the
            // initial state counts as idle on home.
            int mainPagerPosition;
            int homePagerState;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                mainPagerPosition = position;

                final ATStartup.Station.Feature feature = mainPagerAdapter.getFeatureAtPosition(position);
                checkDownload(feature);// Set drawable menu item based on feature
                checkSnooze(feature);// Set appearance of fab from snooze button

                // The background layout intercepts touches only while the home page is selected.
                if (mainPagerPosition == homePosition) {
                    binding.lytBackground.setTouchInterceptEnabled(true);
                } else {
                    binding.lytBackground.setTouchInterceptEnabled(false);
                }

                // Vertical scroll is allowed only when idle on home. During a swipe the state is
                // dragging or settling, so the page stays frozen until the state listener sees
                // idle.
                if (homePagerState == ViewPager.SCROLL_STATE_IDLE && mainPagerPosition == homePosition) {
                    enableHomeVerticalScroll();
                } else {
                    disableHomeVerticalScroll();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Repeats the page checks on each state change, so returning to idle on home
                // re-enables vertical scrolling.
                homePagerState = state;

                if (mainPagerPosition == homePosition) {
                    binding.lytBackground.setTouchInterceptEnabled(true);
                } else {
                    binding.lytBackground.setTouchInterceptEnabled(false);
                }

                if (homePagerState == ViewPager.SCROLL_STATE_IDLE && mainPagerPosition == homePosition) {
                    enableHomeVerticalScroll();
                } else {
                    disableHomeVerticalScroll();
                }
            }
        });

        // Posted so the tabs have been measured. For example, on a 1080 pixel wide screen, tabs
        // measuring 700 are stretched to fill the width as fixed tabs, and tabs measuring 1400
        // become scrollable.
        binding.tabs.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                if (metrics.widthPixels > binding.tabs.getMeasuredWidth()) {
                    final ViewGroup.LayoutParams layoutParams = binding.tabs.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.tabs.setLayoutParams(layoutParams);
                    binding.tabs.setTabMode(TabLayout.MODE_FIXED);
                    binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);
                } else {
                    binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        });
    }

    // features flagged and loop flagged as swipe on pager can add fragment
    private boolean addFeatureToMainPager(ATStartup.Station.Feature feature) {
        // Returns true only after a fragment is added, and setupMainViewPagerAndTabs counts pages
        // from that result.
        if (feature == null || !feature.swipeableOnHomePage || mainPagerAdapter == null || atApp == null)
            return false;

        // Skip if login state is not appropriate
        if (!feature.shouldShowForLoginState(atApp.isFirebaseLoggedIn())) {
            return false;
        } else {
            // Types without a case fall through to false and get no page.
            switch (feature.type) {
                case ON_DEMAND:
                    final int odIndex = atApp.getIndexOfFeature(feature);
                    final ArrayList<ATStartup.Station.Feature.Feed> odChannels = atApp.getODChannels(feature);
                    // A feature with exactly one channel opens its list directly at channel 0.
                    // Several channels, none, or a null list get the channel picker fragment.
                    if (odChannels != null && odChannels.size() == 1) {
                        mainPagerAdapter.addFrag(ATOnDemandFragment.newInstance(0, odIndex), feature);
                    } else if (odChannels != null && odChannels.size() > 1) {
                        mainPagerAdapter.addFrag(ATOnDemandChannelFragment.newInstance(odIndex), feature);
                    } else {
                        mainPagerAdapter.addFrag(ATOnDemandChannelFragment.newInstance(odIndex), feature);
                    }
                    return true;
                case RSS:
                    final int rssIndex = atApp.getIndexOfFeature(feature);
                    mainPagerAdapter.addFrag(ATRSSFragment.newInstance(0, rssIndex, true), feature);
                    return true;
                case YOUTUBE:
                    final int ytIndex = atApp.getIndexOfFeature(feature);
                    mainPagerAdapter.addFrag(ATYoutubeFragment.newInstance(0, ytIndex, true), feature);
                    return true;
                case SOCIAL:
                    mainPagerAdapter.addFrag(ATSocialFragment.newInstance(), feature);
                    return true;
                case RECORD_AUDIO:
                    mainPagerAdapter.addFrag(ATRecordMessageFragment.newInstance(), feature);
                    return true;
                case CONTACT:
                    // The fragment is built with the contacts current at setup time.
                    final ArrayList<Contact> contacts = atApp.getContacts();
                    mainPagerAdapter.addFrag(ATContactFragment.newInstance(contacts, true), feature);
                    return true;
                case TRACK:
                    mainPagerAdapter.addFrag(ATTracksFragment.newInstance(true), feature);
                    return true;
                case OTHER_APPS:
                    mainPagerAdapter.addFrag(ATOtherAppsFragment.newInstance(true), feature);
                    return true;
                case SLEEP_TIMER:
                    mainPagerAdapter.addFrag(ATSleepTimerFragment.newInstance(), feature);
                    return true;
                case STATIONS:
                    // The list leaves out the station now playing.
                    final List<ATStartup.Station> stations = atApp.getStationsExcludingCurrent();
                    mainPagerAdapter.addFrag(ATStationsFragment.newInstance(stations, true), feature);
                    return true;
                case FAVOURITES:
                    mainPagerAdapter.addFrag(ATFavouritesFragment.newInstance(true), feature);
                    return true;
            }
            return false;
        }
    }

    @Override
    public void onRSSItemSelected(ATRSSItem item, View view, ATStartup.Station.Feature.Feed feed, ATStartup.Station.Feature feature) {
        // Handles RSS and YouTube items only; an item from any other feature type does nothing.
        if (item == null) return;

        // An item locked for the current login state starts the login flow instead of opening.
        if (atApp.hasFirebaseLogin() && item.feature != null && item.feature.shouldLockForLoginState(atApp.isFirebaseLoggedIn())) {
            atApp.startLoginProcess(false);
            return;
        }
        Pair[] args = null;
        // Adds the tapped view under the RSS detail image transition name. For example, 2 base
        // pairs give an array of 3 with the view at index 2; with no base pairs, no transition
        // pairs are passed.
        if (baseTransitionPairsArr != null) {
            args = new Pair[baseTransitionPairsArr.length + 1];//+1 for image to full view transition
            System.arraycopy(baseTransitionPairsArr, 0, args, 0, baseTransitionPairsArr.length);
            args[args.length - 1] = new Pair<>(view, getResources().getString(R.string.transition_rss_detail_image));
        }

        if (feature.type == ATStartup.FeatureType.RSS) {

            // The event records getFeature(), the activity's own feature field, not the feature
            // parameter.
            atApp.sendAnalyticEvent(new ATAnalytics.Event.Builder()
                    .setEventType(ATAnalytics.EventType.ARTICLE_ITEM_OPENED)
                    .setPage(this.getClass())
                    .setFeature(getFeature())
                    .putValue(ATAnalytics.PlaceHolderType.ARTICLE_TITLE, item.title)
                    .build());

            if (item.shouldOpenInExternalBrowser()) {//send the user externally
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
                startActivity(intent);
            } else {

                final Intent intent;
                // The native view gets the position of the item, the feed within the feature and
                // the feature in the app, each -1 when not found. It returns without opening
                // anything when the feed has no items.
                if (atApp.getRssShowNativeView()) {

                    final ArrayList<ATRSSItem> rssItems = ATRSSFeed.getItemsForFeatureFeed(feature, feed);
                    if (rssItems == null) return;

                    final ArrayList<ATStartup.Station.Feature.Feed> rssFeeds = ATRSSFeed.getFeatureFeeds(feature);
                    final int feedIdx = rssFeeds != null ? rssFeeds.indexOf(feed) : -1;

                    intent = new Intent(ATHomeTwoActivity.this, ATRSSDetailActivity.class);
                    intent.putExtra("start_idx", rssItems.indexOf(item));
                    intent.putExtra("feed_idx", feedIdx);
                    intent.putExtra("feature_idx", atApp.getIndexOfFeature(feature));

                } else {
                    intent = new Intent(ATHomeTwoActivity.this, ATWebView.class);//open in our web view
                    intent.putExtra("title", item.title);
                    intent.putExtra("url", item.link);
                }
                startTransitionActivityForResult(intent, 0, args);
            }

        } else if (feature.type == ATStartup.FeatureType.YOUTUBE) {
            // YouTube items always open the detail screen with the same three indexes and record
            // no analytics event.
            final ArrayList<ATYouTubeItem> youtubeItems = ATYouTubeFeed.getItemsForFeatureFeed(feature, feed);
            if (youtubeItems == null) return;

            final ArrayList<ATStartup.Station.Feature.Feed> youtubeFeeds = ATYouTubeFeed.getFeatureFeeds(feature);
            final int feedIdx = youtubeFeeds != null ? youtubeFeeds.indexOf(feed) : -1;

            final Intent intent = new Intent(ATHomeTwoActivity.this, ATYoutubeDetailActivity.class);
            intent.putExtra("start_idx", youtubeItems.indexOf(item));
            intent.putExtra("feed_idx", feedIdx);
            intent.putExtra("feature_idx", atApp.getIndexOfFeature(feature));

            startTransitionActivityForResult(intent, 0, args);
        }
    }

    protected void setDownloadedIcon(final boolean showIcon) {
        // Does nothing before the options menu has created the item.
        if (menuItemDownload == null) return;
        menuItemDownload.setVisible(showIcon);
    }

    @Override
    public void setFragment(final ATOnDemandFragment odFragment) {
        if (odFragment == null) return;
        // Duplicates are not checked, so a fragment registered twice receives each update twice.
        odFragments.add(new WeakReference<>(odFragment));

    }

    @Override
    public void toggleOnDemand(final ATODItem odItem, final List<? extends ATODItem> odItems) {
        // Delegates unchanged to the base class.
        super.toggleOnDemand(odItem, odItems);
    }

    @Override
    public void showStoragePermissionRationale() {
        super.showStoragePermissionRationale();
    }

    @Override
    public void showSettingsSnackBar(String message) {
        super.showSettingsSnackBar(message);
    }

    @Override
    public void onSocialItemSelected(final ATSocialItem item) {
        // Social items always open in the in-app web view, titled with the item text.
        final Intent intent = new Intent(ATHomeTwoActivity.this, ATWebView.class);//open in our web view
        intent.putExtra("title", item.text);
        intent.putExtra("url", item.linkUrl);
        startTransitionActivityForResult(intent, 0, baseTransitionPairsArr);

        // Logged after the activity starts, with the item text as the title value.
        atApp.sendAnalyticEvent(new ATAnalytics.Event.Builder()
                .setEventType(ATAnalytics.EventType.SOCIAL_ITEM_OPENED)
                .setPage(this.getClass())
                .setFeature(getFeature())
                .putValue(ATAnalytics.PlaceHolderType.SOCIAL_TITLE, item.text)
                .build());
    }

    @Override
    protected ATStartup.Station.Feature.Feed getFeed() {
        // This screen has no single feed, so it returns null.
        return null;
    }

    @Override
    protected void openRecordScreen() {
        // Selects the record tab when the RECORD_AUDIO feature is a pager page, otherwise falls
        // back to the base screen.
        int tab = mainPagerAdapter == null ? -1 : mainPagerAdapter.mFeatureList.indexOf(atApp.getFeature(ATStartup.FeatureType.RECORD_AUDIO));
        if (tab >= 0) binding.mainViewPager.setCurrentItem(tab);
        else super.openRecordScreen();
    }

    @Override
    public void checkPermissionsRecordAudio(final ATCheckPermissionCallback atCheckPermissionCallback) {
        super.checkPermissionsRecordAudio(atCheckPermissionCallback);
    }

    @Override
    public void handleShowRationale(final String message) {
        super.handleShowRationale(message);
    }

    @Override
    public void handlePermissionDenied(final String message) {
        super.handlePermissionDenied(message);
    }

    @Override
    public void onDestroy() {
        Log.d("HomeActivity OnDestroy()");
        // Detaches the toggle and drops the fragment references before the base teardown.
        if (binding != null && binding.lytDrawer != null)
            binding.lytDrawer.removeDrawerListener(drawerToggle);
        if (odFragments != null)
            odFragments.clear();
        drawerToggle = null;
        super.onDestroy();
    }

    /**
     * Download progress events are ignored on this screen.
     */
    @Override
    public void downloadProgressUpdated(AIMDownloadEvent aimDownloadEvent) {

    }

    @Override
    public ATAnalytics.Event.Builder addPageNavigationEventValues(ATAnalytics.Event.Builder builder) {
        // Adds no extra values to navigation events.
        return builder;
    }

    @Override
    public ATAnalytics.Event.Builder addPageViewEventValues(ATAnalytics.Event.Builder builder) {
        // Adds no extra values to page view events.
        return builder;
    }

    /**
     * Holds three parallel lists kept in the same order and length, where index i in each
     * describes one page. The fragments are created up front and held here rather than built on
     * demand.
     */
    private static class MainViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<ATStartup.Station.Feature> mFeatureList = new ArrayList<>();

        public MainViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance; FragmentPagerAdapter asks for it only when the
            // fragment manager has no fragment for that position.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, final ATStartup.Station.Feature feature) {
            mFragmentList.add(fragment);
            // A null feature gets an empty tab title but is still stored, keeping the lists
            // aligned.
            mFragmentTitleList.add(feature != null ? feature.title : "");
            mFeatureList.add(feature);
        }

        public void addFrag(int position, Fragment fragment, final ATStartup.Station.Feature feature) {
            // Inserts are silently dropped when the position is not below the current size, so
            // this cannot append.
            if (position < mFragmentList.size() && position < mFragmentTitleList.size()) {
                mFragmentList.add(position, fragment);
                mFragmentTitleList.add(position, feature != null ? feature.title : "");
                mFeatureList.add(position, feature);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Unlike getFeatureAtPosition, this does no bounds check, and an out-of-range position
            // throws IndexOutOfBoundsException.
            return mFragmentTitleList.get(position);
        }

        public ATStartup.Station.Feature getFeatureAtPosition(int position) {
            // Returns null instead of throwing for an index outside the list, for example -1 or
            // the page count.
            if (position >= 0 && position < mFeatureList.size()) {
                return mFeatureList.get(position);
            }
            return null;
        }
    }
}
