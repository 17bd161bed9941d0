/*
 * Base for the home screens. A subclass sets its layout through setContentView, which binds the
 * play bar views; onPostCreate then runs a pending station switch, styles the screen and listens
 * for deferred feeds. Player events, feed observers and a ten-second hero timer all end in
 * refreshNowPlaying, which works out the hero state again and rewrites the play bar. A station
 * switch restarts this activity with the target index, and the new instance asks the application
 * to switch. The class also listens to the home fragments, the hero and the station switcher,
 * routing taps to feature screens, web views, external apps, playback or a permission request.
 * onDestroy undoes each registration made along the way.
 */
package com.renvolia.apptemplate.controller.activity.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableField;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.activity.rss.ATRSSDetailActivity;
import com.renvolia.apptemplate.controller.activity.sleeptimer.ATSleepTimerActivity;
import com.renvolia.apptemplate.controller.activity.web.ATWebView;
import com.renvolia.apptemplate.controller.adapter.home.hero.ATHeroPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.stationchange.StationSwitcherPagerAdapter;
import com.renvolia.apptemplate.controller.fragment.home.ATHomeFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;
import com.renvolia.apptemplate.manager.alarm.ATAlarmProvider;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.od.ATODFeed;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksFeed;
import com.renvolia.apptemplate.model.tracks.ATTracksItem;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.framework.chromecast.AimCastRouteProvider;
import com.renvolia.framework.mvvvm.viewmodel.view.mediarouter.MediaRouterVM;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.Log;
import com.tritondigital.ads.SyncBannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Shared part of the home screens: play bar, hero carousel, drawer with the station switcher and
 * the station's features, banner adverts, and the station switch (the screen restarts itself with
 * the extra "switch_to_station" and shows the new station once its feeds are in).
 */
public abstract class ATHomeBaseActivity extends ATActivity implements ATHomeFragment.HomeFragmentListener,
        StationSwitcherPagerAdapter.StationSwitcherListener, ATHeroFragment.HeroListener, ATStartUpManager.StartupListener,
        Observer, AudioEventListener {

    /**
     * Hero refresh period in milliseconds: 10000 gives one refresh every ten seconds.
     */
    private static final int HERO_UPDATE_INTERVAL_MS = 10000;
    /**
     * Ties the system's answer to this screen's record-audio request. Results with other codes are
     * ignored.
     */
    private static final int REQUEST_RECORD_AUDIO = 4040;

    /**
     * Set first thing in onDestroy. The timer, the receiver and every callback posted to the UI
     * thread check it, so nothing touches the views after teardown.
     */
    protected boolean destroyed;
    /**
     * Target station index from the switch_to_station extra, or -1 for a normal start. When it is
     * set, onPostCreate switches stations and does not call startupComplete itself.
     */
    protected int stationToSwitchTo = -1;
    protected ArrayList<ATStartup.Station.Feature> features;
    protected ATStartup.Station.Feature feature;
    protected HeroState heroState;
    /**
     * Written only by updateHeroState. refreshNowPlaying and heroShare read isShowOn, so it is as
     * fresh as the last hero update.
     */
    protected boolean live = true;
    protected boolean isShowOn;
    protected ATHeroPagerAdapter heroPagerAdapter;

    protected Toolbar toolbar;
    protected ImageView imgVwToolbarLogo;
    protected View imgInfo;
    protected TextView txtVwPlaybarTitle, txtVwPlaybarSubTitle, txtVwStart, txtVwEnd;
    protected SeekBar seekBar;
    private ImageButton btnPlayerPlayStop;
    private ProgressBar prgBuffering;

    protected WebView wbVwFullScreenAdvert;
    protected SyncBannerView lytTritonBannerAdvert;
    protected ImageView imgVwBannerAdvert, imgVwPreRollBannerAdvert;
    protected ViewGroup lytAdMobBannerAdvert, lytDfpBannerAdvert;
    /**
     * Each listener looks up its container through a supplier when the ad reports back, because
     * subclasses assign the container fields after these fields are built.
     */
    protected final AdListener adVwAdMobBannerListener = new BannerListener(() -> lytAdMobBannerAdvert);
    protected final AdListener pubAdVwDfpBannerListener = new BannerListener(() -> lytDfpBannerAdvert);
    protected android.view.MenuItem menuItemDownload;
    /**
     * Shared-element pairs for activity transitions. Null or empty starts activities without a
     * scene transition.
     */
    protected Pair[] baseTransitionPairsArr;
    private ATCheckPermissionCallback recordAudioCallback;
    private AimCastRouteProvider castRoutes;

    /**
     * Opens the sleep timer. seeMore also calls it with a null view for the sleep timer feature,
     * which the lambda never reads.
     */
    protected final View.OnClickListener onFabSnoozeClick = v -> startTransitionActivityForResult(new Intent(this, ATSleepTimerActivity.class), 0);

    private final Handler heroHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts itself again after each run, so one post keeps it ticking until stopHeroUpdateTimer
     * removes it or destroyed is set.
     */
    private final Runnable heroUpdate = new Runnable() {
        @Override
        public void run() {
            if (destroyed) return;
            updateHeroState();
            if (heroPagerAdapter != null) heroPagerAdapter.updateShow(heroState);
            heroHandler.postDelayed(this, HERO_UPDATE_INTERVAL_MS);
        }
    };

    /**
     * Registered with LocalBroadcastManager for ACTION_DEFERRED_FEEDS_LOADED in onPostCreate, and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver deferredFeedsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!destroyed) deferredFeedsLoaded();
        }
    };

    private final ObservableField.OnPropertyChangedCallback loginCallback = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            // The sender is the login observable that addObservers registers, hence the unchecked
            // cast to ObservableField of Boolean.
            updateForNewLoginState((ObservableField<Boolean>) sender);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stationToSwitchTo = getIntent().getIntExtra("switch_to_station", -1);
        // switchingStation is raised here, before any content loads, so the app sees a switch
        // under way. The switch itself runs in onPostCreate.
        if (stationToSwitchTo >= 0) atApp.switchingStation = true;
    }

    /** Finds the views shared by both home layouts (toolbar and play bar). */
    @Override
    public void setContentView(int layoutResID) {
        // Subclasses must pass a layout that holds every play bar view, since the listeners below
        // are set without null checks.
        super.setContentView(layoutResID);
        toolbar = findViewById(R.id.toolbar);
        imgVwToolbarLogo = findViewById(R.id.imgVwToolbarLogo);
        imgInfo = findViewById(R.id.imgInfo);
        txtVwPlaybarTitle = findViewById(R.id.txtVwPlaybarTitle);
        txtVwPlaybarSubTitle = findViewById(R.id.txtVwPlaybarSubTitle);
        txtVwStart = findViewById(R.id.txtVwStart);
        txtVwEnd = findViewById(R.id.txtVwEnd);
        seekBar = findViewById(R.id.seekBar);
        prgBuffering = findViewById(R.id.prgBuffering);
        btnPlayerPlayStop = findViewById(R.id.btnPlayerPlayStop);
        btnPlayerPlayStop.setOnClickListener(v -> togglePlayback());
        imgInfo.setOnClickListener(v -> onCurrentOnDemandSelected());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Until the framework is initialised nothing below runs: no switch, no styles, no
        // receiver, no autoplay.
        if (!atApp.frameworkInitialised) return;
        // The third argument is the current playing state, so playback carries on to the new
        // station only if it was already on.
        if (stationToSwitchTo >= 0) atApp.switchStation(stationToSwitchTo, this, atApp.isPlaying());
        initToolbar();
        applyStyles(atApp.getStyle());
        LocalBroadcastManager.getInstance(this).registerReceiver(deferredFeedsReceiver, new IntentFilter(ATStartUpManager.ACTION_DEFERRED_FEEDS_LOADED));
        // A normal start completes at once. A switching start leaves completion to the switch.
        if (stationToSwitchTo < 0) startupComplete(true);
        initRouteButton();
        // the phone's start plays the live stream with autoplay on (the TV's does so before its home), as does an alarm
        if (stationToSwitchTo < 0 && savedInstanceState == null && (atApp.shouldAutoPlayOnStartup() || getIntent().hasExtra(ATAlarmProvider.EXTRA_ALARM_ID))
                && !atApp.isPlaying() && !atApp.isFMPlaying() && !atApp.isOnDemandPlaying())
            atApp.startLivePlayback(atApp.getCurrentStation());
    }

    /** With casting enabled, the toolbar's media route button, shown while a cast device is found (MediaRouterVM). */
    private void initRouteButton() {
        // Returns with no toolbar or with casting off. castRoutes then stays null, and onDestroy
        // skips its cleanup.
        if (toolbar == null || !atApp.getStartUpManager().isChromecastEnabled()) return;
        castRoutes = new AimCastRouteProvider(this);
        MediaRouteButton routeButton = new MediaRouteButton(this);
        routeButton.setRouteSelector(castRoutes.getSelector());
        toolbar.addView(routeButton, new Toolbar.LayoutParams(Gravity.END));
        // Obtained through ViewModelProvider, so the MediaRouterVM is scoped to this activity. The
        // observer below follows the activity's lifecycle and stops with it.
        MediaRouterVM router = new ViewModelProvider(this).get(MediaRouterVM.class);
        router.getMediaRouterVisible().observe(this, visible -> routeButton.setVisibility(visible ? View.VISIBLE : View.GONE));
        router.init(castRoutes);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches up on what changed while the screen was paused. Before initHero has run there is
        // nothing to refresh.
        if (heroPagerAdapter != null) refreshNowPlaying(atApp.getPlayerState());
    }

    @Override
    public void onDestroy() {
        // Set before the teardown so callbacks already queued on the main thread see it and
        // return.
        destroyed = true;
        stopHeroUpdateTimer();
        if (castRoutes != null) castRoutes.cleanUp();
        atApp.removeAudioEventListener(this);
        atApp.getStartUpManager().deleteObserver(this);
        ATTracksFeed tracksFeed = atApp.getTracksFeed();
        if (tracksFeed != null) tracksFeed.deleteObserver(this);
        if (atApp.getLoginObservable() != null) atApp.getLoginObservable().removeOnPropertyChangedCallback(loginCallback);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(deferredFeedsReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // shown by setDownloadedIcon while an on-demand feature is on screen
        menuItemDownload = addDownloadsMenuItem(menu, v -> onDownloadedFilterClick()).setVisible(false);
        // The download item is added first, then the base class adds its own.
        return super.onCreateOptionsMenu(menu);
    }

    protected void initToolbar() {
    }

    /** Called each time the station's content is (re)built. */
    protected void initContent() {
        // Refreshes the cached page feature from getFeature each time a subclass rebuilds its
        // content.
        feature = getFeature();
    }

    /** Full-screen web adverts load inside the view, which subclasses inflate from their stub. */
    protected void initFullScreenWebView() {
        if (wbVwFullScreenAdvert == null) return;
        // With a plain WebViewClient set, links inside the advert load in this view and not in an
        // external browser.
        wbVwFullScreenAdvert.getSettings().setJavaScriptEnabled(true);
        wbVwFullScreenAdvert.setWebViewClient(new WebViewClient());
    }

    public void applyStyles(ATStyles.Style style) {
        if (style == null) return;
        // The play button is tinted with the app's primary colour; the toolbar and play bar texts
        // take the style's colours. Views a layout lacks are skipped.
        int primary = ATViewUtils.parseColor(atApp.getPrimaryColor());
        if (toolbar != null) toolbar.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
        if (txtVwPlaybarTitle != null) txtVwPlaybarTitle.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
        if (txtVwPlaybarSubTitle != null) txtVwPlaybarSubTitle.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        if (btnPlayerPlayStop != null) btnPlayerPlayStop.setColorFilter(primary);
    }

    //  Startup listener

    @Override
    public void startupFileLoaded() {
    }

    @Override
    public void getLocation(ATStartUpManager.StartupLocationListener startupLocationListener) {
    }

    /** Content is ready (or failed): subclasses rebuild the screen on the main thread; what a notification or deep link asked for opens. */
    @Override
    public void startupComplete(boolean success) {
        // Failure is only logged, and the screen keeps what it shows. On success, runOnUiThread
        // runs the pending content at once on the main thread and posts it from any other thread.
        if (!success) Log.w("Home: station content did not load");
        else runOnUiThread(this::openPendingContent);
    }

    /**
     * Opens what a tapped notification or a deep link left pending: a web page, the article with
     * that guid, or the on-demand item with that id or guid, which plays.
     */
    private void openPendingContent() {
        ATNotificationManager.PendingNotificationData data = ATNotificationManager.getInstance().getPendingNotificationData();
        ArrayList<ATStartup.Station.Feature> features = atApp.getFeaturesForCurrentStation();
        // Returns while there is nothing pending, no live screen or no feature list. The data
        // stays stored until a later startupComplete can use it.
        if (data == null || destroyed || features == null) return;
        // Cleared before opening, so a later startupComplete cannot open the same link a second
        // time.
        ATNotificationManager.getInstance().setPendingNotificationData(null);
        // A web type opens its url in ATWebView. A null url opens nothing.
        if ("web".equals(data.type)) openWeb(null, data.url);
        // Search order: features in list order, then feeds within each, then items within each.
        // The first match opens and ends the search; with no id the loop does not run.
        for (int n = 0; data.id != null && n < features.size(); n++) {
            ATStartup.Station.Feature feature = features.get(n);
            // RSS features are searched by their feeds and all others by their on-demand channels,
            // but only RSS and ON_DEMAND features can match.
            ArrayList<ATStartup.Station.Feature.Feed> feeds = feature.type == ATStartup.FeatureType.RSS ? ATRSSFeed.getFeatureFeeds(feature) : ATODFeed.getChannels(feature);
            for (int f = 0; feeds != null && f < feeds.size(); f++) {
                if (feature.type == ATStartup.FeatureType.RSS) {
                    ArrayList<ATRSSItem> items = ATRSSFeed.getItemsForFeatureFeed(feature, feeds.get(f));
                    for (int i = 0; items != null && i < items.size(); i++) {
                        if (!data.id.equals(items.get(i).guid)) continue;
                        // Opens by position. For example, a match at item 4 of feed 1 gives start
                        // index 4 and feed index 1, along with the feature's index.
                        startTransitionActivityForResult(new Intent(this, ATRSSDetailActivity.class).putExtra(ATRSSDetailActivity.EXTRA_START_IDX, i)
                                .putExtra(ATRSSDetailActivity.EXTRA_FEED_IDX, f).putExtra(ATRSSDetailActivity.EXTRA_FEATURE_IDX, atApp.getIndexOfFeature(feature)), 0);
                        return;
                    }
                } else if (feature.type == ATStartup.FeatureType.ON_DEMAND) {
                    ATODItem item = ATODFeed.getODItemById(feature, feeds.get(f), data.id);
                    // The id is tried as an item id first, then as a guid.
                    if (item == null) item = ATODFeed.getODItemByGuid(feature, feeds.get(f), data.id);
                    if (item == null) continue;
                    // If this item is already current and playing, playback is left as it is.
                    // Otherwise toggleOnDemand gets the item and its channel's items.
                    if (item != atApp.currentOnDemand || !atApp.isOnDemandPlaying()) atApp.toggleOnDemand(item, ATODFeed.getItemsForChannel(feature, feeds.get(f)));
                    refreshNowPlaying(atApp.getPlayerState());
                    return;
                }
            }
        }
    }

    /** Restarts this screen on station index to; the new screen switches once it is shown. */
    protected void switchStation(int from, int to) {
        // The same index does nothing.
        if (from == to) return;
        // Raised before finishing, so the app sees a switch under way. The hero timer stops so it
        // cannot fire into the finishing screen.
        atApp.switchingStation = true;
        stopHeroUpdateTimer();
        // getClass keeps the subclass, so each home layout restarts as itself.
        Intent intent = new Intent(this, getClass());
        intent.putExtra("switch_to_station", to);
        // NO_ANIMATION together with overridePendingTransition(0, 0) removes both the open and the
        // close animation, so the restart looks like an in-place redraw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void stationSelected(int stationIdx) {
        switchStation(atApp.getCurrentStationIdx(), stationIdx);
    }

    //  Hero

    @Override
    public HeroState getHeroState() {
        return heroState;
    }

    /** Works out what the hero shows: live (track and/or show on air, or neither) or on demand (playing or paused). */
    protected void updateHeroState() {
        // Any playback type other than ON_DEMAND counts as live.
        live = atApp.currentPlaybackType != ATApplication.PlayBackType.ON_DEMAND;
        isShowOn = atApp.getStartUpManager().getCurrentShow() != null;
        boolean track = atApp.getNowPlayingTrack() != null;
        HeroState newState;
        if (live) {
            // Live: track and show gives ONE, track only TWO, show only THREE, neither FOUR. On
            // demand: playing gives FIVE, anything else SIX.
            newState = track && isShowOn ? HeroState.STATE_ONE : track ? HeroState.STATE_TWO : isShowOn ? HeroState.STATE_THREE : HeroState.STATE_FOUR;
        } else {
            newState = atApp.isOnDemandPlaying() ? HeroState.STATE_FIVE : HeroState.STATE_SIX;
        }
        boolean changed = newState != heroState;
        heroState = newState;
        // Items are rebuilt here only when the state changes. refreshNowPlaying rebuilds them
        // every time.
        if (changed && heroPagerAdapter != null) heroPagerAdapter.refreshItems(heroState);
    }

    protected List<ATStartup.Station.Feature.HeroSlide> getHeroSlides(ATStartup.FeatureType type) {
        List<ATStartup.Station.Feature.HeroSlide> slides = atApp.getStartUpManager().getHeroSlides(type);
        // Always a fresh list and never null, so the adapter can change it without touching the
        // startup manager's own list.
        return slides == null ? new ArrayList<>() : new ArrayList<>(slides);
    }

    /** Sets up the hero pager found in lytHero with the page's slides. */
    protected void initHero(View lytHero) {
        ViewPager pager = lytHero.findViewById(R.id.pgrHero);
        updateHeroState();
        // Pages with no theme use the HOME slides, and so do themed pages without a feature. A
        // themed feature page uses its feature's type.
        ATStartup.FeatureType type = getPageTheme() == null ? ATStartup.FeatureType.HOME : getFeature() != null ? getFeature().type : ATStartup.FeatureType.HOME;
        // The adapter takes the pager too, and the pager is set to it on the next line.
        heroPagerAdapter = new ATHeroPagerAdapter(getSupportFragmentManager(), this, getHeroSlides(type), pager);
        pager.setAdapter(heroPagerAdapter);
        lytHero.setVisibility(View.VISIBLE);
        // Safe to repeat: startHeroUpdateTimer drops any pending tick first.
        startHeroUpdateTimer();
    }

    protected void clearHero() {
        if (heroPagerAdapter == null) return;
        heroPagerAdapter.clearHeroSlides();
        // The pager is told the slides are gone before this screen lets go of the adapter.
        heroPagerAdapter.notifyDataSetChanged();
        heroPagerAdapter = null;
    }

    protected void startHeroUpdateTimer() {
        // Removing first keeps a single tick chain; two pending posts would double the refresh
        // rate.
        heroHandler.removeCallbacks(heroUpdate);
        heroHandler.postDelayed(heroUpdate, HERO_UPDATE_INTERVAL_MS);
    }

    protected void stopHeroUpdateTimer() {
        heroHandler.removeCallbacks(heroUpdate);
    }

    public ATStartup.LayoutType getPageTheme() {
        return null;
    }

    protected abstract ATStartup.Station.Feature.Feed getFeed();

    //  Observers and play bar

    protected void addObservers() {
        // Each registration here has its removal in onDestroy. The tracks feed and the login
        // observable are skipped when absent.
        atApp.addAudioEventListener(this);
        atApp.getStartUpManager().addObserver(this);
        ATTracksFeed tracksFeed = atApp.getTracksFeed();
        if (tracksFeed != null) tracksFeed.addObserver(this);
        if (atApp.getLoginObservable() != null) atApp.getLoginObservable().addOnPropertyChangedCallback(loginCallback);
    }

    @Override
    public void audioEventReceived(AudioEvent event) {
        // An event without a state has nothing to show.
        if (event == null || event.state == null) return;
        runOnUiThread(() -> {
            if (destroyed) return;
            if (event.state == StreamingApplication.PlayerState.PROGRESS) {
                // PROGRESS only moves the seek bar, and Bundle.getInt gives 0 when progressPercent
                // is missing. Every other state redraws the play bar through setState.
                if (event.extras != null) setProgressPercent(event.extras.getInt("progressPercent"));
            } else {
                setState(event.state);
            }
        });
    }

    public void setState(StreamingApplication.PlayerState playerState) {
        refreshNowPlaying(playerState);
    }

    public void setProgressPercent(int percentage) {
        if (seekBar != null) seekBar.setProgress(percentage);
    }

    /** Feeds (tracks, schedule, external hero slides) changed. */
    @Override
    public void update(Observable observable, Object data) {
        // java.util.Observable notifies on the thread that changed the feed, so the redraw is
        // posted to the UI thread.
        runOnUiThread(() -> {
            if (!destroyed) refreshNowPlaying(atApp.getPlayerState());
        });
    }

    /** Shows what is on (track, show or episode) and the play/stop state in the play bar and hero. */
    protected void refreshNowPlaying(StreamingApplication.PlayerState state) {
        updateHeroState();
        // The hero is refreshed even on layouts that have no play bar.
        if (heroPagerAdapter != null) heroPagerAdapter.refreshItems(heroState);
        // A layout without a play bar title stops here, after the hero.
        if (txtVwPlaybarTitle == null) return;
        boolean onDemand = atApp.currentPlaybackType == ATApplication.PlayBackType.ON_DEMAND;
        String title, subTitle, image;
        // Text and image, in priority order: the on-demand episode, then the track now playing,
        // then the show on air, then the station's name and header logo.
        if (onDemand) {
            title = atApp.getCurrentOdTitle();
            subTitle = atApp.getCurrentOdDate();
            image = atApp.currentOnDemand instanceof ATODItem ? atApp.getODImage((ATODItem) atApp.currentOnDemand) : null;
        } else if (atApp.getNowPlayingTrack() != null) {
            title = atApp.getNowPlayingTrackTitle();
            subTitle = atApp.getNowPlayingTrackArtist();
            image = atApp.getNowPlayingTrackImage();
        } else if (isShowOn) {
            title = atApp.getCurrentShowTitle();
            // The start and end time strings are joined with " - ", as the station returns them.
            subTitle = atApp.getCurrentShowStartTimeStr() + " - " + atApp.getCurrentShowEndTimeStr();
            image = atApp.getCurrentShowImageUrl();
        } else {
            ATStartup.Station station = atApp.getCurrentStation();
            title = station != null ? station.name : null;
            subTitle = null;
            image = atApp.getCurrentStationHeaderLogo();
        }
        txtVwPlaybarTitle.setText(title);
        txtVwPlaybarSubTitle.setText(subTitle);
        // The image loads only when the info view is an ImageView; other layouts keep the view as
        // a button.
        if (imgInfo instanceof ImageView)
            AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(image).load((ImageView) imgInfo);
        boolean playing = onDemand ? atApp.isOnDemandPlaying() : atApp.isPlaying() || atApp.isFMPlaying();
        // On demand the button shows pause while playing, live shows stop; anything not playing
        // shows play.
        btnPlayerPlayStop.setImageResource(playing ? (onDemand ? R.drawable.pause_button : R.drawable.stop_button) : R.drawable.play_button);
        // The spinner shows only for BUFFERING in the state passed in, not the player's state at
        // this moment.
        prgBuffering.setVisibility(state == StreamingApplication.PlayerState.BUFFERING ? View.VISIBLE : View.GONE);
        // The seek bar and time labels appear only for on-demand playback.
        seekBar.setVisibility(onDemand ? View.VISIBLE : View.GONE);
        txtVwStart.setVisibility(onDemand ? View.VISIBLE : View.GONE);
        txtVwEnd.setVisibility(onDemand ? View.VISIBLE : View.GONE);
    }

    /** Play bar button: stops the live stream (or FM) or starts it; pauses or resumes the episode on demand. */
    private void togglePlayback() {
        // A stopped on-demand episode falls through to the live branches, so the button starts the
        // live stream and not the episode.
        if (atApp.currentPlaybackType == ATApplication.PlayBackType.ON_DEMAND && !atApp.isOnDemandStopped()) {
            atApp.pauseResumeOnDemand();
        } else if (atApp.isFMPlaying()) {
            atApp.stopFM();
        } else if (atApp.isPlaying()) {
            atApp.stopStreaming();
        } else {
            atApp.startLivePlayback(atApp.getCurrentStation());
        }
        // Redraws at once instead of waiting for the player's next event.
        refreshNowPlaying(atApp.getPlayerState());
    }

    protected void deferredFeedsLoaded() {
    }

    protected void updateOnDemand() {
        refreshNowPlaying(atApp.getPlayerState());
    }

    protected void updateRSS() {
    }

    protected void updateForNewLoginState(ObservableField<Boolean> isFirebaseLoggedInField) {
    }

    protected void onDownloadedFilterClick() {
    }

    //  Drawer

    /** Fills the drawer: the station switcher (when there are several stations), then the features. */
    protected void initDrawer(ArrayList<ATStartup.Station.Feature> features, final DrawerLayout drawer, ViewGroup wrapper) {
        // With no container there is no drawer. An existing list is removed first, so calling this
        // again does not duplicate rows.
        if (wrapper == null) return;
        wrapper.removeAllViews();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ATStyles.Style style = atApp.getStyle();
        if (style != null) list.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
        ArrayList<ATStartup.Station> stations = atApp.getStations();
        // The switcher appears only with two or more stations. Its height is 72dp in pixels, for
        // example 144 at density 2.
        if (stations != null && stations.size() > 1) {
            ViewPager switcher = new ViewPager(this);
            switcher.setId(R.id.pgrStationSwitcher);
            switcher.setAdapter(new StationSwitcherPagerAdapter(stations, this));
            list.addView(switcher, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (72 * getResources().getDisplayMetrics().density)));
        }
        if (features != null) {
            for (final ATStartup.Station.Feature item : features) {
                // Features without a title get no row.
                if (item == null || item.title == null) continue;
                ATTextView row = new ATTextView(this);
                row.setText(item.title);
                // 16dp of padding on every side, for example 48 pixels at density 3.
                int padding = (int) (16 * getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                if (style != null) row.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
                row.setOnClickListener(v -> {
                    // The drawer closes before the feature opens.
                    drawer.closeDrawers();
                    seeMore(item);
                });
                list.addView(row);
            }
        }
        wrapper.addView(list);
    }

    //  Adverts

    protected void checkBannerAdvert() {
    }

    protected void initialisePreRollBanner() {
    }

    protected void loadTritonBannerAd(ATStartup.Station.AudioStream.TritonSDKConfig config, SyncBannerView bannerView) {
        if (config == null || bannerView == null) return;
        // Without a banner size the view keeps its own size.
        if (config.bannerSize != null) bannerView.setBannerSize(config.bannerSize.width, config.bannerSize.height);
        bannerView.setVisibility(View.VISIBLE);
    }

    /** Shows the first AIM ad-server banner (image "imageUrl", opening "clickUrl") or hides the view. */
    protected void updateAimBannerAd(JSONArray adverts) throws JSONException {
        if (imgVwBannerAdvert == null) return;
        // An empty or null list hides the banner. Only the first advert is used.
        if (adverts == null || adverts.length() == 0) {
            imgVwBannerAdvert.setVisibility(View.GONE);
            return;
        }
        JSONObject advert = adverts.getJSONObject(0);
        // The null default for clickUrl leaves the banner untappable when it is missing. imageUrl
        // uses getString, which throws JSONException when it is absent.
        final String clickUrl = advert.optString("clickUrl", null);
        imgVwBannerAdvert.setVisibility(View.VISIBLE);
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(advert.getString("imageUrl")).load(imgVwBannerAdvert);
        // Setting the listener every time clears the tap of an earlier advert that had a click
        // URL.
        imgVwBannerAdvert.setOnClickListener(clickUrl == null ? null : v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))));
    }

    protected void loadAdMobBanner(ATStartup.Station.Advert advert, AdListener listener) {
        if (lytAdMobBannerAdvert == null || advert == null) return;
        // Old ad views are removed first, so repeated loads do not stack banners.
        lytAdMobBannerAdvert.removeAllViews();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(advert.publisherId);
        adView.setAdListener(listener);
        lytAdMobBannerAdvert.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    protected void loadDFPBannerAd(ATStartup.Station.Advert advert, AdListener listener) {
        if (lytDfpBannerAdvert == null || advert == null) return;
        // As with the AdMob banner, the old ad view is removed before the new one is added.
        lytDfpBannerAdvert.removeAllViews();
        PublisherAdView adView = new PublisherAdView(this);
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdUnitId(advert.publisherId);
        adView.setAdListener(listener);
        lytDfpBannerAdvert.addView(adView);
        adView.loadAd(new PublisherAdRequest.Builder().build());
    }

    /** Shows its banner container once an ad is in, hides it when none comes. */
    private static class BannerListener extends AdListener {
        private final java.util.function.Supplier<ViewGroup> container;

        BannerListener(java.util.function.Supplier<ViewGroup> container) {
            this.container = container;
        }

        @Override
        public void onAdLoaded() {
            // The container is looked up again on each callback. A null container is ignored.
            if (container.get() != null) container.get().setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (container.get() != null) container.get().setVisibility(View.GONE);
        }
    }

    //  Analytics

    public ATAnalytics.Event.Builder addPageNavigationEventValues(ATAnalytics.Event.Builder builder) {
        // Returns the builder unchanged; subclasses add their page's values.
        return builder;
    }

    //  Navigation

    protected void startTransitionActivityForResult(Intent intent, int requestCode) {
        startTransitionActivityForResult(intent, requestCode, baseTransitionPairsArr);
    }

    @SuppressWarnings("unchecked")
    protected void startTransitionActivityForResult(Intent intent, int requestCode, Pair[] pairs) {
        // No pairs means no scene transition, just a plain start for result.
        if (pairs == null || pairs.length == 0) {
            startActivityForResult(intent, requestCode);
        } else {
            // The raw Pair array is cast to the typed form makeSceneTransitionAnimation takes, so
            // callers must fill it with View and String pairs.
            startActivityForResult(intent, requestCode, ActivityOptionsCompat.makeSceneTransitionAnimation(this, (Pair<View, String>[]) pairs).toBundle());
        }
    }

    private void openWeb(String title, String url) {
        // A null url opens nothing.
        if (url == null) return;
        Intent intent = new Intent(this, ATWebView.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startTransitionActivityForResult(intent, 0);
    }

    /**
     * The string goes through Uri.parse into a VIEW intent, and the overload below only logs when
     * no app handles it.
     */
    private void openExternal(String uri) {
        openExternal(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private void openExternal(Intent intent) {
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Log.w("No app for " + intent.getData());
        }
    }

    //  Hero listener

    @Override
    public void heroLike() {
        onLikeTrack(atApp.getNowPlayingTrack());
    }

    @Override
    public void heroShare() {
        ATStartup.Station station = atApp.getCurrentStation();
        // Prefers the track ("artist - title"), then the show on air.
        String what = atApp.getNowPlayingTrack() != null ? atApp.getNowPlayingTrackArtist() + " - " + atApp.getNowPlayingTrackTitle()
                : isShowOn ? atApp.getCurrentShowTitle() : null;
        // For example, artist A, title T and station S give "A - T - S". With nothing on, only the
        // station name; with no station either, an empty text.
        String text = (what != null ? what + " - " : "") + (station != null ? station.name : "");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the system's default heading.
        startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void callStation() {
        // Like the other contact actions, it falls back to a log when no app takes the intent.
        openExternal("tel:" + atApp.getStationTelephone(atApp.getCurrentStationIdx()));
    }

    @Override
    public void sendSMS() {
        ATStartup.Station.Contact.SMS sms = atApp.getStationSMS(atApp.getCurrentStationIdx());
        // sms_body pre-fills the message with the station's prefix. A station without SMS details
        // opens nothing.
        if (sms != null) openExternal(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + sms.number)).putExtra("sms_body", sms.prefix));
    }

    @Override
    public void sendEmail() {
        openExternal("mailto:" + atApp.getStationEmail(atApp.getCurrentStationIdx()));
    }

    @Override
    public void whatsAppClickToChat() {
        // Builds the click-to-chat web address from the station's number.
        openExternal("https://wa.me/" + atApp.getStationWhatsApp(atApp.getCurrentStationIdx()));
    }

    /** Records a message for the station: once the microphone is granted, the record screen opens. */
    @Override
    public void recordAudio() {
        // Granted: openRecordScreen runs. Denied: the message shows as a toast.
        checkPermissionsRecordAudio(ATCheckPermissionCallback.recordAudio(this::openRecordScreen, this::handlePermissionDenied));
    }

    /** The record feature's screen (HOME2: its tab). */
    protected void openRecordScreen() {
        // seeMore sends RECORD_AUDIO to ATFeatureActivity, since that type is in its TYPES.
        seeMore(atApp.getFeature(ATStartup.FeatureType.RECORD_AUDIO));
    }

    @Override
    public void onScheduleEpisodeSelected() {
        ATScheduleItem.Episode episode = atApp.getStartUpManager().getCurrentShow();
        // With no show on air, nothing opens.
        if (episode != null) episodeSelected(episode, null);
    }

    @Override
    public void onCurrentOnDemandSelected() {
        // Only an ATODItem maps to a schedule episode; anything else does nothing.
        if (atApp.currentOnDemand instanceof ATODItem) {
            ATScheduleItem.Episode episode = atApp.getEpisodeFromOnDemandItem((ATODItem) atApp.currentOnDemand);
            if (episode != null) episodeSelected(episode, null);
        }
    }

    /** Plays the item on demand, or pauses/resumes it when it is the one playing. */
    @Override
    public void onODSelected(ATODItem item, List<? extends ATODItem> items) {
        toggleOnDemand(item, items);
    }

    public void toggleOnDemand(ATODItem odItem, List<? extends ATODItem> odItems) {
        if (odItem == null) return;
        // Compared with equals, so an equal item in another list pauses or resumes the current
        // one. A stopped item starts again through playOnDemand.
        if (odItem.equals(atApp.currentOnDemand) && !atApp.isOnDemandStopped()) {
            atApp.pauseResumeOnDemand();
        } else {
            atApp.playOnDemand(odItem, odItems);
        }
        refreshNowPlaying(atApp.getPlayerState());
    }

    public void checkPermissionsRecordAudio(ATCheckPermissionCallback callback) {
        // Stored before the check so the asynchronous answer in onRequestPermissionsResult can
        // reach it. When already granted, the callback runs at once with no dialog.
        recordAudioCallback = callback;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            if (callback != null) callback.permissionGranted(Manifest.permission.RECORD_AUDIO);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or arriving with no callback stored, stop after super.
        if (requestCode != REQUEST_RECORD_AUDIO || recordAudioCallback == null) return;
        // An empty result array, as the system gives for an interrupted request, counts as a
        // denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) recordAudioCallback.permissionGranted(Manifest.permission.RECORD_AUDIO);
        else recordAudioCallback.permissionDenied(Manifest.permission.RECORD_AUDIO);
    }

    public void handleShowRationale(String message) {
        showSettingsSnackBar(message);
    }

    public void handlePermissionDenied(String message) {
        showSettingsSnackBar(message);
    }

    public void showStoragePermissionRationale() {
        // Uses the language strings' storage message, or shows nothing when there are no language
        // strings.
        showSettingsSnackBar(atApp.getLanguageStrings() != null ? atApp.getLanguageStrings().android_permissions_storage_denied : null);
    }

    public void showSettingsSnackBar(String message) {
        // Shows a long toast. A null message shows nothing.
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    //  Home fragment listener

    @Override
    public void seeMore(ATStartup.Station.Feature feature) {
        // Checked in order: the dedicated screens first, then any type in ATFeatureActivity.TYPES,
        // and last any other feature's url in ATWebView. A feature matching none of these opens
        // nothing.
        if (feature == null) return;
        if (feature.type == ATStartup.FeatureType.ON_DEMAND) {
            // The on-demand screen gets the feature's index as ATApplication.getIndexOfFeature
            // gives it.
            startActivity(new Intent(this, com.renvolia.apptemplate.controller.activity.od.ATOnDemandActivity.class)
                    .putExtra(com.renvolia.apptemplate.controller.activity.od.ATOnDemandActivity.EXTRA_FEATURE_IDX, atApp.getIndexOfFeature(feature)));
        } else if (feature.type == ATStartup.FeatureType.SCHEDULE) {
            startActivity(new Intent(this, com.renvolia.apptemplate.controller.activity.schedule.ATScheduleActivity.class));
        } else if (feature.type == ATStartup.FeatureType.SETTINGS) {
            startActivity(new Intent(this, com.renvolia.apptemplate.controller.activity.settings.ATSettingsActivity.class));
        } else if (feature.type == ATStartup.FeatureType.ALARM) {
            startActivity(new Intent(this, com.renvolia.apptemplate.controller.activity.alarm.ATAlarmActivity.class));
        } else if (feature.type == ATStartup.FeatureType.SLEEP_TIMER) {
            onFabSnoozeClick.onClick(null);
        } else if (com.renvolia.apptemplate.controller.activity.feature.ATFeatureActivity.TYPES.contains(feature.type)) {
            com.renvolia.apptemplate.controller.activity.feature.ATFeatureActivity.start(this, feature);
        } else if (feature.url != null) {
            openWeb(feature.title, feature.url);
        }
    }

    @Override
    public void onRSSSelected(ATRSSItem item, View parent, ATStartup.Station.Feature feature) {
        // A null item opens nothing.
        if (item != null) openWeb(item.title, item.link);
    }

    @Override
    public void channelSelected(ATStartup.Station.Feature.Feed c, int idx) {
        // Opens the on-demand screen of the feature that holds the channel, at that channel.
        final List<ATStartup.Station.Feature> features = atApp.getFeaturesForCurrentStation();
        // The first feature whose on-demand channels contain c wins. The extras carry that
        // feature's position in the current station's list and the channel's position in its
        // channels.
        for (int i = 0; features != null && i < features.size(); i++) {
            final List<ATStartup.Station.Feature.Feed> channels = atApp.getODChannels(features.get(i));
            if (channels != null && channels.contains(c)) {
                startActivity(new Intent(this, com.renvolia.apptemplate.controller.activity.od.ATOnDemandActivity.class)
                        .putExtra(com.renvolia.apptemplate.controller.activity.od.ATOnDemandActivity.EXTRA_FEATURE_IDX, i)
                        .putExtra(com.renvolia.apptemplate.controller.activity.od.ATOnDemandActivity.EXTRA_CHANNEL_IDX, channels.indexOf(c)));
                return;
            }
        }
    }

    @Override
    public void onSocialSelected(ATSocialItem item) {
        if (item != null) openWeb(item.text, item.linkUrl);
    }

    @Override
    public void onShareTrack(ATTracksItem.NowPlaying np) {
        if (np == null) return;
        // For example, artist A and title T share the text "A - T".
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, np.getTheArtist() + " - " + np.getTitle());
        startActivity(Intent.createChooser(share, null));
    }

    @Override
    public void onLikeTrack(ATTracksItem.NowPlaying np) {
        // A null track is ignored.
        if (np != null) atApp.toggleTrackLiked(np);
    }

    @Override
    public void onWebSelected(ATStartup.Station.Feature.Link link) {
        if (link != null) openWeb(link.title, link.url);
    }

    @Override
    public void onYoutubeSelected(ATYouTubeItem item, View parent, ATStartup.Station.Feature feature) {
        // The video's content URL opens in whatever app handles it, or is only logged when none
        // does.
        if (item != null) openExternal(item.contentUrl);
    }

    @Override
    public void onStationSelected(ATStartup.Station station, View parent) {
        int idx = atApp.getStartUpManager().getIndexForStation(station);
        // Unknown stations are ignored, and switchStation itself ignores the station already
        // current.
        if (idx >= 0) switchStation(atApp.getCurrentStationIdx(), idx);
    }

    @Override
    public void onContactSelected(Contact contact, View parent) {
        if (contact == null) return;
        // Any contact type not listed does nothing.
        switch (contact.type) {
            case CALL: callStation(); break;
            case WHATSAPP: whatsAppClickToChat(); break;
            case EMAIL: sendEmail(); break;
            case SMS: sendSMS(); break;
            case RECORD: recordAudio(); break;
        }
    }

    @Override
    public void onMgsItemSelected(ATMGSGame mgsItem, View parent, ATStartup.Station.Feature feature) {
        // As MGS.play opens a form game: its URL in the browser.
        if (mgsItem != null && mgsItem.url != null) openExternal(mgsItem.url);
    }

    @Override
    public void episodeSelected(ATScheduleItem.Episode ep, View parent) {
        if (ep == null) return;
        // Only the episode's id travels in the intent.
        startActivity(new Intent(this, com.renvolia.apptemplate.controller.activity.schedule.ATScheduleDetailActivity.class)
                .putExtra(com.renvolia.apptemplate.controller.activity.schedule.ATScheduleDetailActivity.EXTRA_EPISODE_ID, ep.id));
    }
}
