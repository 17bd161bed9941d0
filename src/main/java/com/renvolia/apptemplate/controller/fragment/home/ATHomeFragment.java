/*
 * Builds the home screen as a vertical stack of feature sections, each a titled horizontal pager,
 * and passes taps from the section adapters on to the hosting activity. onCreateView copies the
 * feature list from the arguments, drops types not meant for the home page, and may insert an
 * advert slot. After a 500 ms delay it loads sections until five have loaded, then loads one more
 * each time scrolling comes near the bottom. The add*Section methods choose a pager adapter and
 * enable paging only when there are enough items, and record each section's view in a shared map
 * so that login changes can show or hide it. Taps on locked on-demand, RSS or web content start
 * the login flow instead of being passed on, and the update* methods refresh existing pagers by
 * detaching the adapter, changing its data and attaching it again.
 */
package com.renvolia.apptemplate.controller.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.adapter.home.ATCatchupPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATContactsPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATMGSPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATODChannelPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATODPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATRSSPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATSchedulePagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATSocialPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATSocialProfilePagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATStationsPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATTrackPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATWebPagerAdapter;
import com.renvolia.apptemplate.controller.adapter.home.ATYoutubePagerAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAthomeBinding;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem.Episode;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.social.ATSocialProfile;
import com.renvolia.apptemplate.model.startup.ATStartup.AdvertType;
import com.renvolia.apptemplate.model.startup.ATStartup.FeatureType;
import com.renvolia.apptemplate.model.startup.ATStartup.LayoutType;
import com.renvolia.apptemplate.model.startup.ATStartup.Station;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Advert;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Feature;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Feature.Feed;
import com.renvolia.apptemplate.model.startup.ATStartup.Station.Feature.Link;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.tracks.ATTracksItem;
import com.renvolia.apptemplate.model.tracks.ATTracksItem.NowPlaying;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.views.ATTextView;
import com.renvolia.apptemplate.views.SmartViewPager;
import com.renvolia.apptemplate.views.TrackableNestedScrollView;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each adapter callback interface is implemented here so the fragment is the one point that
 * receives taps from every section, plus scroll events from the nested scroll view. The host
 * context must implement HomeFragmentListener, which onAttach enforces.
 */
public class ATHomeFragment extends ATFragment implements ATODPagerAdapter.ODPagerCallback, ATRSSPagerAdapter.RSSPagerCallback, ATSocialPagerAdapter.SocialPagerCallback, ATTrackPagerAdapter.TrackPagerCallback, ATWebPagerAdapter.WebPagerCallback, ATYoutubePagerAdapter.YoutubePagerPagerCallback, TrackableNestedScrollView.ScrollViewListener, ATStationsPagerAdapter.StationPagerCallback, ATContactsPagerAdapter.ContactPagerCallback, ATMGSPagerAdapter.MGSPagerCallback, ATSchedulePagerAdapter.SchedulePagerCallback, ATODChannelPagerAdapter.ODChannelPagerCallback, ATCatchupPagerAdapter.CatchupPagerCallback, ATSocialProfilePagerAdapter.SocialProfilePagerCallback
{

    // Extras
    public static final String EXTRA_FEATURES = "features";

    /**
     * Number of episodes requested both for the upcoming schedule section and for the recent
     * catchup section.
     */
    public static final int NUM_OF_SHOWS = 5;

    /**
     * One instance is bound to each section's see-more view by generateFeatureSection, so a tap
     * reports which feature's full list to open. It reads the fragment's listener when clicked, so
     * it depends on the fragment still being attached.
     */
    private class SeeMoreClickListener implements View.OnClickListener
    {

        private Feature feature;

        SeeMoreClickListener(Feature feat)
        {
            feature = feat;
        }

        @Override
        public void onClick(View vw)
        {
            listener.seeMore(feature);
        }
    }

    /**
     * Contract the host activity must fulfil; onAttach casts the context to this type and throws a
     * ClassCastException with a descriptive message if the cast fails.
     */
    public interface HomeFragmentListener
    {

        void seeMore(final Feature feature);

        void onRSSSelected(final ATRSSItem item, final View parent, final Feature feature);

        /**
         * Receives the chosen feed and its position within the channel pager's feed list.
         */
        void channelSelected(Feed c, int idx);

        void onODSelected(final ATODItem item, final List<? extends ATODItem> items);

        void onSocialSelected(final ATSocialItem item);

        void onShareTrack(final NowPlaying np);

        void onLikeTrack(final NowPlaying np);

        void onWebSelected(final Link link);

        void onYoutubeSelected(final ATYouTubeItem item, final View parent, final Feature feature);

        void onStationSelected(final Station station, final View parent);

        void onContactSelected(final Contact contact, final View parent);

        void onMgsItemSelected(final ATMGSGame mgsItem, final View parent, final Feature feature);

        void episodeSelected(final Episode ep, final View parent);
    }

    // Layout
    FragmentAthomeBinding binding;

    // Adapters
    private HashMap<String, ATODPagerAdapter> odAdapters = new HashMap<>();
    /**
     * Channel-mode on-demand adapters keyed by feature id; they are only kept so onDestroy can
     * call clearDown on them.
     */
    private HashMap<String, ATODChannelPagerAdapter> odChannelAdapters = new HashMap<>();
    /**
     * RSS adapters keyed by feature id, paired with rssViewPagers so updateRSS can find both
     * halves for a feature.
     */
    private HashMap<String, ATRSSPagerAdapter> rssAdapters = new HashMap<>();
    /**
     * Web adapters keyed by feature id, kept so onDestroy can call clearDown on each.
     */
    private HashMap<String, ATWebPagerAdapter> webAdapters = new HashMap<>();
    /**
     * The single-instance adapter and pager fields below are overwritten by each section of their
     * type, so the matching update* method refreshes only the last such section that was built.
     */
    private ATMGSPagerAdapter adapterMgs;
    private ATTrackPagerAdapter adapterTracks;
    private ATSocialPagerAdapter adapterSocial;
    private ATSchedulePagerAdapter adapterComingUp;
    private ATCatchupPagerAdapter adapterCatchup;
    private SmartViewPager viewPagerTracks;
    private SmartViewPager viewPagerComingUp;
    private SmartViewPager viewPagerSocial;
    private SmartViewPager viewPagerMGS;
    private SmartViewPager viewPagerCatchup;

    /**
     * Every see-more view made by generateFeatureSection, a text view or an image button depending
     * on theme, kept so onDestroy can drop their click listeners.
     */
    public ArrayList<View> seeMoreButtons = new ArrayList<>();

    /**
     * Maps each built section's feature to its root view. It is filled by generateFeatureSection
     * and addAdvertSection, and read by updateSectionVisibility when the login state changes.
     */
    private HashMap<Feature, View> sections = new HashMap<>();

    // Listener
    private HomeFragmentListener listener;

    /**
     * Starts as THEME_ONE and is replaced in onCreateView by the layout of the HOME feature, or of
     * HOME2 when there is no HOME feature.
     */
    private LayoutType homeTheme = LayoutType.THEME_ONE;
    /**
     * The HOME or HOME2 feature found in onCreateView; it supplies the MPU advert, and a HOME2
     * type changes the stations section header.
     */
    private Feature featureHome;

    /**
     * Only the recent-items mode of addOnDemandSection adds entries here, so on-demand sections in
     * channel mode are not refreshed by updateOnDemand.
     */
    private HashMap<String, ViewPager> odViewPagers = new HashMap<String, ViewPager>(); // Map of Feature.id : VP
    private HashMap<String, SmartViewPager> rssViewPagers = new HashMap<String, SmartViewPager>(); // Map of Feature.id : VP
    /**
     * Working copy of the argument list after culling and optional advert insertion;
     * loadNextSection reads it by index, so its order is the order sections appear on screen.
     */
    private ArrayList<Feature> features;
    private boolean loadingSection;
    /**
     * MPU advert taken from featureHome; passed to addAdvertSection when the synthetic
     * ADVERT_INTERNAL entry is reached.
     */
    private Advert mpuAdvert;

    /**
     * Counts only sections whose add method returned true, so hidden or skipped features do not
     * count and the startup loop may step past more than five features.
     */
    private static final int MAX_SECTIONS_TO_LOAD_AT_STARTUP = 5;

    private static final int DEFAULT_NUM_OF_CONTENT_ITEMS = 5;
    /**
     * Incremented by loadNextSection only on a successful add; it is also passed to the advert
     * loader as the advert's section index.
     */
    private int numOfSectionsLoaded;

    /**
     * Index of the next feature to load. It becomes -1 once the list is exhausted, which ends the
     * startup loop and makes later scroll-triggered calls return -1 at once.
     */
    private int featureLoadIdx;
    /**
     * Cached login state used when building new sections and when their global layout listener
     * decides visibility; kept in step by handleLoginStateChange.
     */
    private Boolean isLoggedIn = false;
    private ObservableField<Boolean> loginObservable;

    /**
     * Caches the observable's current value and reapplies visibility to every section built so
     * far. Sections built later pick up the cached value when they are laid out.
     */
    private void handleLoginStateChange(ObservableField<Boolean> observable)
    {
        if (observable == null)
        {
            return;
        }

        final Boolean isLoggedIn = observable.get();
        this.isLoggedIn = isLoggedIn;

        updateSectionVisibility(sections, isLoggedIn);
    }

    /**
     * Each recorded section becomes VISIBLE only when its feature allows the given login state,
     * and a null feature key makes it GONE. Unlike the check in generateFeatureSection, this does
     * not first ask whether login is available at all.
     */
    private void updateSectionVisibility(HashMap<Feature, View> sections, boolean isLoggedIn)
    {
        if (Utils.isEmpty(sections))
        {
            return;
        }

        final Collection<Feature> sectionFeatures = sections.keySet();
        for (Feature feature : sectionFeatures)
        {
            final View section = sections.get(feature);
            if (section == null)
            {
                continue;
            }

            section.setVisibility(feature != null && feature.shouldShowForLoginState(isLoggedIn) ?
                    View.VISIBLE :
                    View.GONE);
        }
    }


    /**
     * Registered on the application's login observable in onCreateView and removed in onDestroy.
     * It ignores the observable it is handed and rereads the loginObservable field.
     */
    private final Observable.OnPropertyChangedCallback onLoginStateChangesCallback = new Observable.OnPropertyChangedCallback()
    {
        @Override
        public void onPropertyChanged(Observable observable, int i)
        {
            handleLoginStateChange(loginObservable);
        }
    };

    /**
     * A null item is ignored. When login is available and the item's own feature is locked for the
     * current login state, the login flow starts and the item is not opened. Otherwise the item
     * and the original list are passed to the host.
     */
    @Override
    public void onODSelected(final ATODItem item, final List<? extends ATODItem> items)
    {
        if (item == null)
        {
            return;
        }

        if (atApp.hasFirebaseLogin()
                && item.feature != null
                && item.feature.shouldLockForLoginState(atApp.isFirebaseLoggedIn()))
        {
            atApp.startLoginProcess(false);
        }
        else
        {
            ArrayList<ATODItem> rItems = new ArrayList<>(items);
            Collections.reverse(rItems);
            listener.onODSelected(item, items);
        }
    }

    /**
     * Same lock rule as on-demand. The lock test uses item.feature, while the feature argument is
     * what gets passed to the host.
     */
    @Override
    public void rssSelected(final ATRSSItem item, final View parent, final Feature feature)
    {
        if (item == null)
        {
            return;
        }

        if (atApp.hasFirebaseLogin()
                && item.feature != null
                && item.feature.shouldLockForLoginState(atApp.isFirebaseLoggedIn()))
        {
            atApp.startLoginProcess(false);
        }
        else
        {
            listener.onRSSSelected(item, parent, feature);
        }
    }

    @Override
    public void episodeSelected(final Episode episode, final View parent)
    {
        listener.episodeSelected(episode, parent);
    }

    @Override
    public void socialSelected(final ATSocialItem item)
    {
        listener.onSocialSelected(item);
    }

    @Override
    public void shareTrack(final NowPlaying np)
    {
        listener.onShareTrack(np);
    }

    @Override
    public void toggleLikeTrack(final NowPlaying np)
    {
        listener.onLikeTrack(np);
    }

    /**
     * The lock test here uses the feature argument; a null feature skips the test and the link is
     * always passed to the host.
     */
    @Override
    public void webSelected(final Link link, final Feature feature)
    {
        if (atApp.hasFirebaseLogin()
                && feature != null
                && feature.shouldLockForLoginState(atApp.isFirebaseLoggedIn()))
        {
            atApp.startLoginProcess(false);
        }
        else
        {
            listener.onWebSelected(link);
        }
    }

    /**
     * YouTube, station, contact and MGS taps are passed straight on with no login lock test.
     */
    @Override
    public void youtubeSelected(final ATYouTubeItem item, final View parent, final Feature feature)
    {
        listener.onYoutubeSelected(item, parent, feature);
    }

    /**
     * The feature argument is dropped because the host method takes only the station and the
     * tapped view.
     */
    @Override
    public void stationSelected(final Station station, final View parent, final Feature feature)
    {
        listener.onStationSelected(station, parent);
    }

    @Override
    public void contactSelected(final Contact contact, final View parent, final Feature feature)
    {
        listener.onContactSelected(contact, parent);
    }

    @Override
    public void onMgsItemSelected(final ATMGSGame mgsItem, final View parent, final Feature feature)
    {
        listener.onMgsItemSelected(mgsItem, parent, feature);
    }


    /**
     * Loads one more section when the bottom of the content is within 100 dp of the visible
     * bottom. The distance is the last child's bottom minus the scroll view's height plus scroll
     * offset. For example, a child bottom of 3000 px, height 1800 and scrollY 1000 give 200 px; at
     * density 2.0 the threshold is also 200 px, so the next section loads. Each scroll event adds
     * at most one section.
     */
    @Override
    public void onScrollChanged(TrackableNestedScrollView scrollView, int x, int y, int oldX, int oldY)
    {
        final View child = scrollView.getChildAt(scrollView.getChildCount() - 1);

        final int distanceFromBottom = (child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        final int threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100,
                getResources().getDisplayMetrics());

        if (distanceFromBottom <= threshold
                && !loadingSection)
        {
            // The inflater comes from the activity's system service, so this needs the fragment to
            // have an activity. The returned index is stored so the next event continues from it.
            featureLoadIdx = loadNextSection((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), featureLoadIdx, isLoggedIn);
        }
    }

    @Override
    public void onODChannelSelected(final Feed channel, final int position)
    {
        listener.channelSelected(channel, position);
    }

    /**
     * Opens the profile's link with an ACTION_VIEW intent. Nothing happens for a null profile or a
     * missing activity, and any exception from parsing or starting the intent, such as
     * ActivityNotFoundException, is printed and swallowed.
     */
    @Override
    public void socialProfileSelected(final ATSocialProfile profile, final View parent, final Feature feature)
    {
        if (profile == null)
        {
            return;
        }

        if (getActivity() == null)
        {
            return;
        }

        try
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(profile.link)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Custom targeting key/value pairs for the MPU advert, filled by initAdvertParams and handed
     * to the advert loader.
     */
    HashMap<String, String> advertParams = new HashMap<>();

    /**
     * Builds the layout, then sets up theme, login state, feature list and advert before section
     * loading starts, in that order, because initSections and the add methods read all of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The binding and rootView are assigned before super.onCreateView runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_athome, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // Get args
        Bundle args = getArguments();
        // Arguments must exist and hold EXTRA_FEATURES, because copying a null list throws. The
        // copy means the culling and advert insertion below do not change the caller's list.
        features = new ArrayList<>((ArrayList<Feature>) args.getSerializable(EXTRA_FEATURES));
        Feature fHome = atApp.getFeature(FeatureType.HOME);
        Feature fHome2 = atApp.getFeature(FeatureType.HOME2);

        // HOME takes priority over HOME2. When neither exists, homeTheme keeps its THEME_ONE
        // default and featureHome stays null, so no MPU advert is added.
        if (fHome != null)
        {
            homeTheme = fHome.layout;
            featureHome = fHome;
        }
        else if (fHome2 != null)
        {
            homeTheme = fHome2.layout;
            featureHome = fHome2;
        }

        // A HOME feature with no layout leaves homeTheme null after the assignment above; this
        // resets it so theme comparisons later match THEME_ONE.
        if (homeTheme == null)
        {
            // Default
            homeTheme = LayoutType.THEME_ONE;
        }

        // Posted so it runs after the layout is attached. The wrapper's parent is then cast to the
        // tracking scroll view so scroll events drive lazy loading, and the guards skip this if
        // the fragment or binding has gone in the meantime.
        binding.lytFeatureContentWrapper.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (getContext() != null
                        && binding != null
                        && binding.lytFeatureContentWrapper != null
                        && binding.lytFeatureContentWrapper.getParent() != null)
                {
                    ((TrackableNestedScrollView) binding.lytFeatureContentWrapper.getParent()).setScrollViewListener(ATHomeFragment.this);
                }
            }
        });

        // The initial login state is read before any section is built, so the first sections are
        // shown or hidden correctly. The callback registered here is removed in onDestroy.
        loginObservable = atApp.getLoginObservable();
        if (loginObservable != null)
        {
            isLoggedIn = loginObservable.get();
            loginObservable.addOnPropertyChangedCallback(onLoginStateChangesCallback);
        }

        // Culling happens before the advert is inserted, so the synthetic ADVERT_INTERNAL entry is
        // never run through isHomeFeature.
        cullUnnecessaryFeatures();

        if (featureHome != null)
        {
            mpuAdvert = featureHome.getAdvertByType(AdvertType.MPU);
            if (mpuAdvert != null)
            {
                initAdvertParams(getContext(), mpuAdvert);
                addAdvertToFeatureList(mpuAdvert);
            }
        }

        // Section loading starts only after features, theme, advert and login state are all set.
        initSections(inflater, isLoggedIn);

        return rootView;
    }

    /**
     * Fills advertParams from the advert's custom parameters, passing each value through the
     * application's placeholder replacement. A later parameter with a duplicate key overwrites the
     * earlier one, and the context must be non-null because its application context is read.
     */
    private void initAdvertParams(Context context, Advert advert)
    {
        if (advert == null)
        {
            return;
        }

        final ATApplication atApplication = (ATApplication) context.getApplicationContext();
        if (atApplication == null || ATUtils.isEmpty(advert.customParameters))
        {
            return;
        }

        for (Advert.CustomParam param : advert.customParameters)
        {
            advertParams.put(param.key, atApplication.replaceCustomParamPlaceholders(param.value));
        }
    }

    /**
     * Removes any features that shouldn't be shown on the home page
     */
    private void cullUnnecessaryFeatures()
    {
        // A null or empty list leaves features unchanged.
        if (Utils.isEmpty(features))
        {
            return;
        }

        // Removal goes through the iterator so the loop can keep going over the same list while
        // entries are dropped.
        Iterator<Feature> it = features.iterator();
        while (it.hasNext())
        {
            final Feature feature = it.next();
            // If the feature isn't one of the ones we're expecting, remove it
            if (!isHomeFeature(feature))
            {
                it.remove();
            }
        }
    }

    /**
     * Returns true if this feature should be loaded on the home page
     */
    private boolean isHomeFeature(final Feature feature)
    {
        // Features with no type, or not flagged for the home page, are excluded, and so are types
        // outside the list below. These are exactly the types loadNextSection's switch handles.
        if (feature == null || feature.type == null || !feature.showOnHomePage)
        {
            return false;
        }

        switch (feature.type)
        {
            case TRACK:
            case SCHEDULE:
            case SOCIAL:
            case RSS:
            case WEB:
            case ON_DEMAND:
            case YOUTUBE:
            case STATIONS:
            case CONTACT:
            case ADVERT_INTERNAL:
            case CATCHUP:
            case SOCIAL_BELT:
            case MGS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Inserts a synthetic ADVERT_INTERNAL feature at the advert's configured position. Nothing is
     * inserted when the feature list is empty.
     */
    private void addAdvertToFeatureList(final Advert advert)
    {
        if (Utils.isEmpty(features))
        {
            return;
        }

        final Feature feature = new Feature();
        feature.type = FeatureType.ADVERT_INTERNAL;

        // Insert into feature list
        ArrayList<Feature> featureTemp = new ArrayList<>();
        // A missing or non-numeric insertAtIndex makes parseInt throw, and the catch keeps 0, so
        // the advert goes first.
        int insertIdx = 0;
        try
        {
            insertIdx = Integer.parseInt(advert.insertAtIndex);
        }
        catch (Exception e)
        {
            // Keep the default index
        }

        // The position is clamped to the last index. With four features, "2" gives f0, f1, ad, f2,
        // f3, while "10" clamps to 3 and gives f0, f1, f2, ad, f3. A negative value such as "-1"
        // matches no index, so no advert is inserted.
        final int featuresSafeMaxIdx = Math.min(features.size() - 1, insertIdx);
        for (int i = 0; i < features.size(); i++)
        {
            final Feature f = features.get(i);
            if (i == featuresSafeMaxIdx)
            {
                featureTemp.add(feature);
            }
            featureTemp.add(f);
        }

        features = featureTemp;
    }

    /**
     * Start sequential loading of sections
     */
    private void initSections(final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (inflater == null || features == null)
        {
            return;
        }

        featureLoadIdx = 0;
        numOfSectionsLoaded = 0;
        binding.lytFeatureContentWrapper.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The fragment may have been detached during the delay, so nothing is built if it
                // has no activity or is no longer added.
                if (getActivity() == null || !isAdded())
                {
                    return;
                }

                // Every iteration moves featureLoadIdx forward and loadNextSection returns -1 past
                // the end, so the loop always ends even when few sections load.
                while (numOfSectionsLoaded < MAX_SECTIONS_TO_LOAD_AT_STARTUP && featureLoadIdx > -1)
                {
                    featureLoadIdx = loadNextSection(inflater, featureLoadIdx, isLoggedIn);
                }

            }
        }, 500);
    }

    /**
     * Loads the next section and returns the position of the next feature,
     * -1 is returned if there are no more features to load
     */
    private int loadNextSection(final LayoutInflater inflater, final int featurePosition, final Boolean isLoggedIn)
    {
        if (inflater == null || features == null || featurePosition >= features.size() || featurePosition < 0)
        {
            return -1;
        }

        final Feature f = features.get(featurePosition);
        boolean isSectionLoaded;

        Log.d("Load section: " + numOfSectionsLoaded);

        if (f != null)
        {
            // Every feature reaching this switch has a non-null type: culling drops null types and
            // the synthetic advert entry sets one. Only a successful add increments
            // numOfSectionsLoaded.
            switch (f.type)
            {
                case TRACK:
                {
                    isSectionLoaded = addTracksSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case SCHEDULE:
                {
                    isSectionLoaded = addScheduleSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case SOCIAL:
                {
                    isSectionLoaded = addSocialSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case RSS:
                {
                    isSectionLoaded = addRSSSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case WEB:
                {
                    isSectionLoaded = addWebSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case ON_DEMAND:
                {
                    isSectionLoaded = addOnDemandSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case YOUTUBE:
                {
                    isSectionLoaded = addYouTubeSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case STATIONS:
                {
                    isSectionLoaded = addStationsSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case CONTACT:
                {
                    isSectionLoaded = addContactSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case ADVERT_INTERNAL:
                {
                    // The advert receives the current loaded-section count as its section index,
                    // so its value depends on how many sections loaded before it.
                    isSectionLoaded = addAdvertSection(f, mpuAdvert, inflater, isLoggedIn, numOfSectionsLoaded);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case CATCHUP:
                {
                    isSectionLoaded = addCatchupSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case SOCIAL_BELT:
                {
                    isSectionLoaded = addSocialBeltSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
                case MGS:
                {
                    isSectionLoaded = addMGSSection(f, inflater, isLoggedIn);
                    if (isSectionLoaded)
                    {
                        numOfSectionsLoaded++;
                    }
                    break;
                }
            }
        }

        return featurePosition + 1;
    }

    /**
     * Adds a the advert section to the container
     */
    private boolean addAdvertSection(final Feature feature, final Advert advert, final LayoutInflater inflater, final Boolean isLoggedIn, final int sectionIndex)
    {
        if (feature == null)
        {
            return false;
        }

        View sectionView = inflater.inflate(R.layout.dfp_mpu_ad, binding.lytFeatureContentWrapper, false);

        final ViewGroup.LayoutParams params = sectionView.getLayoutParams();
        // Height wraps the advert so the container grows to whatever size the ad view takes.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        sectionView.setLayoutParams(params);

        final FrameLayout container = (FrameLayout) sectionView.findViewById(R.id.lytDfpMpuAdvert);
        // The application's loader receives advertParams for targeting and the section index; the
        // view it returns is also kept in the field below.
        pubAdVwDfpBannerAdvert = ATApplication.getInstance().loadAdvert(getContext(), advert, sectionIndex, advertParams);

        if (pubAdVwDfpBannerAdvert != null)
        {
            pubAdVwDfpBannerAdvert.setAdListener(advertListener);
            container.addView(pubAdVwDfpBannerAdvert);
        }

        binding.lytFeatureContentWrapper.addView(sectionView);
        sections.put(feature, sectionView);

        return true;
    }

    /**
     * Holds the most recent advert view; each advert section overwrites it.
     */
    private PublisherAdView pubAdVwDfpBannerAdvert;

    /**
     * Builds an ad view that accepts banner, medium rectangle, large banner and 300x600 sizes,
     * with custom targeting taken from advertParams. It returns null for a null context or advert,
     * or when loadAd throws IllegalStateException.
     */
    private PublisherAdView loadAdvert(final Context context, final Advert advert)
    {
        if (context == null || advert == null)
        {
            return null;
        }

        final PublisherAdView adView = new PublisherAdView(context);
        adView.setAdSizes(AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER, new AdSize(300, 600));
        adView.setAdUnitId(advert.publisherId);

        final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        for (Map.Entry<String, String> param : advertParams.entrySet())
        {
            builder.addCustomTargeting(param.getKey(), param.getValue());
        }

        try
        {
            adView.loadAd(builder.build());
            return adView;
        }
        catch (IllegalStateException ise)
        {
            ise.printStackTrace();
        }

        return null;
    }

    /**
     * Attached to every advert view built here; it only logs load failures with their error code.
     */
    private final AdListener advertListener = new AdListener()
    {
        @Override
        public void onAdLoaded()
        {
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            Log.w("Error loading advert : " + errorCode);
        }

        @Override
        public void onAdClicked()
        {

        }
    };

    /**
     * Adds a the mgs section to the container
     */
    private boolean addMGSSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int mgsHeight = homeTheme == LayoutType.THEME_THREE ?
                R.dimen.home_content_section_height_extra_extra_large :
                homeTheme == LayoutType.THEME_TWO ?
                        R.dimen.home_content_section_height_extra_large :
                        R.dimen.home_content_section_height_extra_large;
        final float scaleMGS = 0.9f;
        final boolean showMore = true;
        // The last argument keeps the section title visible.
        View sectionView = generateFeatureSection(inflater, mgsHeight, showMore, feature, true);
        if (sectionView == null)
        {
            return false;
        }

        viewPagerMGS = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        final ArrayList<ATMGSGame> mgsList = atApp.getMGSGames();

        if (mgsList != null
                && mgsList.size() != 0)
        {
            if (mgsList.size() < 2)
            {
                viewPagerMGS.setPagingEnabled(false);
            }
            else
            {
                viewPagerMGS.setPagingEnabled(true);
            }
        }
        else
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }

        // The adapter is created and attached even when the list is empty; updateMGS later swaps
        // data into this same adapter.
        adapterMgs = new ATMGSPagerAdapter(getActivity(), style, mgsList, this, feature, homeTheme, scaleMGS, atApp.getStyleType());
        viewPagerMGS.setAdapter(adapterMgs);

        return isVisible;
    }

    /**
     * Adds a the contact section to the container
     */
    private boolean addContactSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)

    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int contactHeight = homeTheme == LayoutType.THEME_TWO ?
                R.dimen.home_content_section_height_large :
                R.dimen.home_content_section_height_large;
        final float scaleContact = homeTheme == LayoutType.THEME_TWO ? 0.35f : 0.4f;
        final boolean showMore = false;
        View sectionView = generateFeatureSection(inflater, contactHeight, showMore, feature, true);
        if (sectionView == null)
        {
            return false;
        }

        final ArrayList<Contact> contacts = atApp.getContacts();
        final SmartViewPager contactPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        if (contacts.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if (contacts.size() < 3)
        {
            contactPager.setPagingEnabled(false);
        }
        else
        {
            contactPager.setPagingEnabled(true);
        }

        contactPager.setAdapter(new ATContactsPagerAdapter(getActivity(), style, contacts, this, feature, homeTheme, scaleContact));

        return isVisible;
    }


    /**
     * Adds a the stations section to the container
     */
    private boolean addStationsSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int stationsHeight = homeTheme == LayoutType.THEME_TWO ?
                R.dimen.home_content_section_height_large :
                homeTheme == LayoutType.THEME_FOUR ?
                        R.dimen.home_content_section_height_large :
                        R.dimen.home_content_section_height_large;
        final float scaleStations = homeTheme == LayoutType.THEME_TWO ?
                0.35f :
                homeTheme == LayoutType.THEME_FOUR ?
                        0.45f :
                        0.4f;
        final int height = feature.rows == 2 ?
                R.dimen.home_content_section_height_two_rows :
                stationsHeight;
        final List<Station> stations = atApp.getStationsExcludingCurrent();
        final int itemCount = stations.size();
        final boolean showSectionHeader = true;
        final View sectionView = generateFeatureSection(inflater, height, itemCount > 3, feature, showSectionHeader);

        if (sectionView == null)
        {
            return false;
        }

        final SmartViewPager stationPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        // For a HOME2 home feature the header title is also connected to the header's right edge
        // with no margin, so it spans the full header width.
        if (featureHome != null && featureHome.type == FeatureType.HOME2)
        {
            final ConstraintLayout clytSectionHeader = (ConstraintLayout) sectionView.findViewById(R.id.lytSectionHeader);
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(clytSectionHeader);
            constraintSet.connect(R.id.txtVwTitle, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
            clytSectionHeader.setConstraintSet(constraintSet);
        }

        // Paging thresholds depend on rows. Two rows need five or more stations, one row needs
        // three or more: two rows with four stations disables paging, while one row with four
        // enables it.
        if (stations.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if ((feature.rows == 2 && stations.size() < 5) || stations.size() < 3)
        {
            stationPager.setPagingEnabled(false);
        }
        else
        {
            stationPager.setPagingEnabled(true);
        }

        stationPager.setAdapter(new ATStationsPagerAdapter(getActivity(), style, stations, this, feature, homeTheme, scaleStations));

        return isVisible;
    }


    /**
     * Adds a the youtube section to the container
     */
    private boolean addYouTubeSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int ytHeight = homeTheme == LayoutType.THEME_THREE ?
                R.dimen.home_content_section_height_extra_extra_large :
                homeTheme == LayoutType.THEME_TWO ?
                        R.dimen.home_content_section_height_extra_large :
                        R.dimen.home_content_section_height_medium;
        final float scaleYT = homeTheme == LayoutType.THEME_THREE ?
                0.9f :
                homeTheme == LayoutType.THEME_TWO ?
                        0.9f :
                        0.45f;
        final boolean showMore = true;
        final int itemNum = homeTheme == LayoutType.THEME_ONE ? 3 : 2;
        View sectionView = generateFeatureSection(inflater, ytHeight, showMore, feature, true);

        if (sectionView == null)
        {
            return false;
        }

        final SmartViewPager ytPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        final ArrayList<ATYouTubeItem> youTubeVideos = atApp.getYouTubeItemsForFeature(feature);
        if (youTubeVideos == null
                || youTubeVideos.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if (youTubeVideos.size() < itemNum)
        {
            ytPager.setPagingEnabled(false);
        }
        else
        {
            ytPager.setPagingEnabled(true);
        }

        ytPager.setAdapter(new ATYoutubePagerAdapter(getActivity(), style, youTubeVideos, this, feature, homeTheme, scaleYT, atApp.getStyleType()));

        return isVisible;
    }

    /**
     * Adds a the web section to the container
     */
    private boolean addWebSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int webHeight = R.dimen.home_content_section_height_extra_large;
        final boolean showMore = false;
        View sectionView = generateFeatureSection(inflater, webHeight, showMore, feature, true);

        if (sectionView == null)
        {
            return false;
        }

        final SmartViewPager webPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        if (feature.links == null
                || feature.links.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if (feature.links.size() < 3)
        {
            webPager.setPagingEnabled(false);
        }
        else
        {
            webPager.setPagingEnabled(true);
        }

        // The adapter gets both the feature's default image URL and a fallback image resource to
        // use with it.
        final int fallbackFeatureSectionImageRes = atApp.getFeatureDefaultImageRes(feature);
        final ATWebPagerAdapter adapter = new ATWebPagerAdapter(getActivity(),
                style,
                feature.links,
                this,
                feature,
                feature.defaultImageUrl,
                fallbackFeatureSectionImageRes,
                homeTheme,
                atApp.getStyleType());

        webPager.setAdapter(adapter);
        webAdapters.put(feature.id, adapter);
        return isVisible;
    }

    /**
     * Adds a the rss section to the container
     */
    private boolean addRSSSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        final int contentDetailHeight = homeTheme == LayoutType.THEME_THREE ?
                R.dimen.home_content_section_height_extra_extra_large :
                homeTheme == LayoutType.THEME_TWO ?
                        R.dimen.home_content_section_height_extra_large :
                        R.dimen.home_content_section_height_medium;
        final float rssScale = homeTheme == LayoutType.THEME_THREE ?
                0.9f :
                homeTheme == LayoutType.THEME_TWO ?
                        0.9f :
                        0.45f;

        final ArrayList<ATRSSItem> rss = atApp.getRSSItemsForFeature(feature);
        if (ATUtils.isEmpty(rss))
        {
            return false;
        }

        View sectionView = generateFeatureSection(inflater, contentDetailHeight, true, feature, true);
        if (sectionView == null)
        {
            return false;
        }

        int itemNum = homeTheme == LayoutType.THEME_ONE ? 3 : 2;
        final SmartViewPager rssPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);
        if (rss.size() < itemNum)
        {
            rssPager.setPagingEnabled(false);
        }
        else
        {
            rssPager.setPagingEnabled(true);
        }

        final ATRSSPagerAdapter adapter = new ATRSSPagerAdapter(getActivity(), style, rss, this, feature, homeTheme, rssScale, atApp.getStyleType());
        rssPager.setAdapter(adapter);
        rssAdapters.put(feature.id, adapter);
        rssViewPagers.put(feature.id, rssPager);
        return true;
    }

    /**
     * Adds a the social section to the container
     */
    private boolean addSocialSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int socHeight = R.dimen.home_content_section_height_small;
        final boolean showMore = true;
        final boolean isVisibleSection = true;
        View sectionView = generateFeatureSection(inflater, socHeight, showMore, feature, isVisibleSection);

        if (sectionView == null)
        {
            return false;
        }

        viewPagerSocial = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        final ArrayList<ATSocialItem> social = atApp.getSocialItems();

        if (social == null
                || social.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if (social.size() < 2)
        {
            viewPagerSocial.setPagingEnabled(false);
        }
        else
        {
            viewPagerSocial.setPagingEnabled(true);
        }

        final int fallbackFeatureSectionImageRes = atApp.getFeatureDefaultImageRes(feature);
        adapterSocial = new ATSocialPagerAdapter(getActivity(),
                style,
                social,
                atApp.getLanguageStrings(),
                this,
                feature.defaultImageUrl,
                fallbackFeatureSectionImageRes,
                homeTheme,
                atApp.getStyleType());

        viewPagerSocial.setAdapter(adapterSocial);

        return isVisible;
    }

    /**
     * Adds a the schedule section to the container
     */
    private boolean addScheduleSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int cuHeight = R.dimen.home_content_section_height_schedule;
        final boolean showMore = true;
        final boolean isVisibleSection = true;
        View sectionView = generateFeatureSection(inflater, cuHeight, showMore, feature, isVisibleSection);

        if (sectionView == null)
        {
            return false;
        }

        viewPagerComingUp = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        final ArrayList<Episode> comingUp = atApp.getShowsCummingUp(NUM_OF_SHOWS);
        if (comingUp == null
                || comingUp.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if (comingUp.size() < 2)
        {
            viewPagerComingUp.setPagingEnabled(false);
        }
        else
        {
            viewPagerComingUp.setPagingEnabled(true);
        }

        final int scheduleFallbackRes = atApp.getDefaultScheduleImageRes();

        adapterComingUp = new ATSchedulePagerAdapter(getActivity(),
                this,
                style,
                comingUp,
                atApp.getDefaultScheduleImage(),
                scheduleFallbackRes,
                homeTheme,
                atApp.getStyleType());

        viewPagerComingUp.setAdapter(adapterComingUp);

        return isVisible;
    }

    /**
     * Adds a the catchup section to the container
     */
    private boolean addCatchupSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        final int cuHeight = R.dimen.home_content_section_height_schedule;
        final boolean showMore = true;
        final boolean isVisibleSection = true;
        final View sectionView = generateFeatureSection(inflater, cuHeight, showMore, feature, isVisibleSection);
        if (sectionView == null)
        {
            return false;
        }

        // The see-more view is made invisible after generation, for whichever view the theme uses,
        // even though showMore was passed as true.
        if (homeTheme == LayoutType.THEME_ONE)
        {
            final ATTextView txtVwSeeMore = (ATTextView) sectionView.findViewById(R.id.txtVwSeeMore);
            txtVwSeeMore.setVisibility(View.INVISIBLE);
        }
        else if (homeTheme == LayoutType.THEME_TWO || homeTheme ==  LayoutType.THEME_THREE)
        {
            final ImageButton imgBtSeeMore = (ImageButton) sectionView.findViewById(R.id.imgBtSeeMore);
            imgBtSeeMore.setVisibility(View.INVISIBLE);
        }

        viewPagerCatchup = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        final ArrayList<Episode> recentCatchupEpisodes = atApp.getRecentCatchupEpisodes(NUM_OF_SHOWS);
        if (recentCatchupEpisodes == null
                || recentCatchupEpisodes.size() == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }
        else if (recentCatchupEpisodes.size() < 2)
        {
            viewPagerCatchup.setPagingEnabled(false);
        }
        else
        {
            viewPagerCatchup.setPagingEnabled(true);
        }

        final int scheduleFallbackRes = atApp.getDefaultScheduleImageRes();

        adapterCatchup = new ATCatchupPagerAdapter(getActivity(),
                style,
                strings,
                recentCatchupEpisodes,
                this,
                feature,
                homeTheme,
                atApp.getStyleType(),
                atApp.getDefaultScheduleImage(),
                scheduleFallbackRes);

        viewPagerCatchup.setAdapter(adapterCatchup);

        return isVisible;
    }

    /**
     * Adds a the tracks section to the container
     */
    private boolean addTracksSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int trHeight = homeTheme == LayoutType.THEME_TWO ?
                R.dimen.home_content_section_height_large :
                R.dimen.home_content_section_height_extra_extra_large;
        final boolean showMore = true;
        final boolean isVisibleSection = true;
        ArrayList<ATTracksItem.NowPlaying> tracks;

        if (feature.excludeNowPlayingOnHomeScreen)
        {
            tracks = atApp.getTracksExcludingNowPlaying();
        }
        else
        {
            tracks = atApp.getTracks();
        }

        if (tracks == null
            || tracks.size() == 0)
        {
            return false;
        }

        View sectionView = generateFeatureSection(inflater, trHeight, showMore, feature, isVisibleSection);

        if (sectionView == null)
        {
            return false;
        }

        viewPagerTracks = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

        // Paging needs at least three tracks.
        if (tracks.size() < 3)
        {
            viewPagerTracks.setPagingEnabled(false);
        }
        else
        {
            viewPagerTracks.setPagingEnabled(true);
        }

        final int trackFallbackRes = atApp.getDefaultTracksImageRes();

        adapterTracks = new ATTrackPagerAdapter(getActivity(),
                tracks,
                feature.defaultImageUrl,
                trackFallbackRes,
                this,
                homeTheme,
                feature);

        viewPagerTracks.setAdapter(adapterTracks);

        // Once the pager has its adapter, the tracks feed is stopped and started again.
        if (atApp.getTracksFeed() != null)
        {
            atApp.getTracksFeed().stopFeed();
            atApp.getTracksFeed().startFeed();
        }

        return isVisible;
    }

    /**
     * Adds a the on demand section to the container
     */
    private boolean addOnDemandSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        // Have we been configured to display the list of available shows, instead of showing the recent on-demand items? (only do this if we have more than 1 feed)
        if (feature.displaySeriesOnHomepage && !Utils.isEmpty(feature.feeds) && feature.feeds.size() > 1)
        {
            // Show list of available shows..
            final int fHeight = R.dimen.home_content_section_height_large;
            // This branch is only entered with more than one feed, so showMore evaluates to true
            // and the paging checks below end up enabling paging. The section is also always
            // reported as visible.
            final boolean showMore = Utils.isEmpty(feature.feeds) || feature.feeds.size() < 2 ? false : true;
            final View sectionView = generateFeatureSection(inflater, fHeight, showMore, feature, true);

            if (sectionView == null)
            {
                return false;
            }

            SmartViewPager odPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

            if (feature.feeds == null
                    || feature.feeds.size() == 0)
            {
                sectionView.setVisibility(View.GONE);
            }
            else if (feature.feeds.size() < 2)
            {
                odPager.setPagingEnabled(false);
            }
            else
            {
                odPager.setPagingEnabled(true);
            }

            ATODChannelPagerAdapter adapter = new ATODChannelPagerAdapter(getActivity(),
                    style,
                    atApp.getLanguageStrings(),
                    feature.feeds,
                    this,
                    feature,
                    homeTheme,
                    atApp.getStyleType());

            // Channel adapters are stored only for clearDown and are not added to odViewPagers, so
            // updateOnDemand skips them.
            odChannelAdapters.put(feature.id, adapter);

            odPager.setAdapter(adapter);
        }
        else
        {
            // Show recent on demand items..

            final int fHeight = R.dimen.home_content_section_height_small;
            final ArrayList<ATODItem> onDemand = atApp.getMostRecentODItems(feature);
            // See-more is shown only when there are at least two recent items; an empty or null
            // list hides the section and reports it as not loaded.
            final View sectionView = generateFeatureSection(inflater, fHeight, onDemand != null && onDemand.size() >= 2, feature, true);

            if (sectionView == null)
            {
                return false;
            }

            final SmartViewPager odPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);

            if (onDemand == null
                    || onDemand.size() == 0)
            {
                sectionView.setVisibility(View.GONE);
                isVisible = false;
            }
            else if (onDemand.size() < 2)
            {
                odPager.setPagingEnabled(false);
            }
            else
            {
                odPager.setPagingEnabled(true);
            }

            final ATODPagerAdapter adapter = new ATODPagerAdapter(getActivity(),
                    style,
                    onDemand,
                    this,
                    feature,
                    homeTheme,
                    atApp.getStyleType());

            // Both maps are keyed by feature id so updateOnDemand can refresh this pager with new
            // items later.
            odAdapters.put(feature.id, adapter);
            odViewPagers.put(feature.id, odPager);

            odPager.setAdapter(adapter);
        }

        return isVisible;
    }

    /**
     * Adds a the socialBelt section to the container
     */
    private boolean addSocialBeltSection(final Feature feature, final LayoutInflater inflater, final Boolean isLoggedIn)
    {
        if (feature == null)
        {
            return false;
        }

        boolean isVisible = true;

        final int fHeight = R.dimen.list_row_height;
        final View sectionView = generateFeatureSection(inflater, fHeight, false, feature, false);

        if (sectionView == null)
        {
            return false;
        }

        final SmartViewPager sbPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);
        sbPager.setPagingEnabled(false);

        // All four handles are looked up for the currently selected station index, so the belt
        // reflects that station only.
        final int currentStationIdx = atApp.getCurrentStationIdx();

        ATSocialProfile fbProfile = null;
        ATSocialProfile twitterProfile = null;
        ATSocialProfile instaProfile = null;
        ATSocialProfile ytProfile = null;
        int numSocials = 0;

        // Facebook
        final String fbUser = atApp.getFacebookPageUserName(currentStationIdx);
        if (!Utils.isEmpty(fbUser))
        {
            fbProfile = new ATSocialProfile("https://www.facebook.com/" + fbUser, R.drawable.aim_socialbelt_facebook);
            numSocials++;
        }

        // Twitter
        final String twitterHandle = atApp.getTwitterHandle(currentStationIdx);
        if (!Utils.isEmpty(twitterHandle))
        {
            twitterProfile = new ATSocialProfile("https://twitter.com/" + twitterHandle, R.drawable.aim_socialbelt_twitter);
            numSocials++;
        }

        // Instagram
        final String instagramId = atApp.getInstagramIdHandle(currentStationIdx);
        if (!Utils.isEmpty(instagramId))
        {
            instaProfile = new ATSocialProfile("https://www.instagram.com/" + instagramId, R.drawable.aim_socialbelt_instagram);
            numSocials++;
        }

        // Youtube
        final String youtubeId = atApp.getYoutubeId(currentStationIdx);
        if (!Utils.isEmpty(youtubeId))
        {
            ytProfile = new ATSocialProfile("https://www.youtube.com/" + youtubeId, R.drawable.aim_socialbelt_youtube);
            numSocials++;
        }

        if (numSocials == 0)
        {
            sectionView.setVisibility(View.GONE);
            isVisible = false;
        }

        final ATSocialProfilePagerAdapter adapter = new ATSocialProfilePagerAdapter(getActivity(),
                style,
                fbProfile,
                twitterProfile,
                instaProfile,
                ytProfile,
                this,
                feature,
                homeTheme);

        sbPager.setAdapter(adapter);

        return isVisible;
    }

    /**
     * Generates a content section and add it to the parent layout
     */
    private View generateFeatureSection(final LayoutInflater inflater,
                                        final int height,
                                        final boolean showMore,
                                        final Feature feature,
                                        final boolean isVisible)
    {
        if (inflater == null
                || height <= 0
                || feature == null)
        {
            return null;
        }

        View sectionView = null;

        if (homeTheme == LayoutType.THEME_ONE)
        {
            sectionView = inflater.inflate(R.layout.home_section_theme_one, binding.lytFeatureContentWrapper, false);
        }
        else if (homeTheme == LayoutType.THEME_TWO || homeTheme == LayoutType.THEME_THREE)
        {
            sectionView = inflater.inflate(R.layout.home_section_theme_two_three, binding.lytFeatureContentWrapper, false);
        }

        if (sectionView == null)
        {
            return null;
        }

        // The dimension is converted to pixels to give the pager a starting height; the layout
        // listener below replaces it once children are measured.
        ViewGroup.LayoutParams params = sectionView.getLayoutParams();
        params.height = (int) getResources().getDimension(height);
        sectionView.setLayoutParams(params);

        final ATTextView txtVwTitle = (ATTextView) sectionView.findViewById(R.id.txtVwTitle);
        txtVwTitle.setText(feature.title);

        if (style != null)
        {
            txtVwTitle.setTextColor(ATViewUtils.parseColor(style.sectionHeaderTextColor));
            txtVwTitle.setTextSize(style.sectionHeaderFontSize);
            txtVwTitle.setTypeface(style.sectionHeaderFontName);
        }

        // isVisible controls only the title, not the whole section.
        txtVwTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.lytFeatureContentWrapper.addView(sectionView);

        if (homeTheme == LayoutType.THEME_ONE)
        {
            ATTextView txtVwSeeMore = (ATTextView) sectionView.findViewById(R.id.txtVwSeeMore);
            txtVwSeeMore.setOnClickListener(new SeeMoreClickListener(feature));

            if (style != null)
            {
                // The see-more text colour comes from the application's primary colour rather than
                // the style.
                txtVwSeeMore.setTextColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
                txtVwSeeMore.setTextSize(style.homeSeeAllFontSize);
                txtVwSeeMore.setTypeface(style.homeSeeAllFontName);
            }

            // When there is nothing more to show, the view keeps its space as INVISIBLE so the
            // header layout does not shift.
            if (!showMore)
            {
                txtVwSeeMore.setVisibility(View.INVISIBLE);
                txtVwSeeMore.setClickable(false);
            }

            seeMoreButtons.add(txtVwSeeMore);

            final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
            if (strings != null)
            {
                txtVwSeeMore.setText(strings.home_navigation_button_see_all);
            }
        }
        else if (homeTheme == LayoutType.THEME_TWO || homeTheme == LayoutType.THEME_THREE)
        {
            ImageButton btnSeeMore = (ImageButton) sectionView.findViewById(R.id.imgBtSeeMore);
            btnSeeMore.setOnClickListener(new SeeMoreClickListener(feature));

            if (!showMore)
            {
                btnSeeMore.setVisibility(View.INVISIBLE);
                btnSeeMore.setClickable(false);
            }

            btnSeeMore.setBackgroundColor(ATViewUtils.parseColor(atApp.getPrimaryColor()));
            seeMoreButtons.add(btnSeeMore);
        }

        // Measure the tallest child in the VP so that it grows to fit
        final SmartViewPager vwPager = (SmartViewPager) sectionView.findViewById(R.id.vwPager);
        final View sectionRoot = sectionView;

        // After the first layout pass, the section's height is set to the tallest measured page
        // plus the pager's top offset. For example, a pager top of 48 px and pages of 200 and 260
        // px give 308 px. The section's layout params must be LinearLayout params or the cast
        // fails.
        vwPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                if (getContext() == null || vwPager == null)
                {
                    return;
                }

                // The listener removes itself first, so the resize and visibility check run on a
                // single layout pass only.
                vwPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int tallest = 0;

                // Find the tallest child
                Log.d("pager start height: " + vwPager.getMeasuredHeight());
                for (int i = 0; i < vwPager.getChildCount(); i++)
                {
                    int childHeight = vwPager.getChildAt(i).getMeasuredHeight();
                    Log.d("pager child : " + i + " height " + childHeight);
                    if (childHeight > tallest)
                    {
                        tallest = childHeight;
                    }
                }
                Log.d("pager end height: " + tallest);
                // Update the section's layout params
                LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) sectionRoot.getLayoutParams();
                pagerParams.height = tallest + vwPager.getTop();
                sectionRoot.setLayoutParams(pagerParams);

                if (atApp == null || feature == null)
                {
                    return;
                }

                // Hides the section when login is available and its feature is not meant for the
                // current cached login state.
                sectionRoot.setVisibility(atApp.hasFirebaseLogin()
                        && !feature.shouldShowForLoginState(isLoggedIn) ?
                            View.GONE :
                            View.VISIBLE);
            }
        });

        sections.put(feature, sectionView);

        return sectionView;
    }

    /**
     * Detaching and reattaching the same adapter makes the pager rebuild its pages from whatever
     * data the adapter now holds; no new data is fetched.
     */
    public void updateSocial()
    {
        if (viewPagerSocial != null)
        {
            viewPagerSocial.setAdapter(null);
            viewPagerSocial.setAdapter(adapterSocial);
        }
    }

    /**
     * Each feature id with an RSS pager is resolved against the current station; ids with no match
     * give null, which the per-feature method ignores.
     */
    public void updateRSS()
    {
        if (rssViewPagers == null)
        {
            return;
        }

        final Set<String> featureIdsWithRSS = rssViewPagers.keySet();
        for (String featureId : featureIdsWithRSS)
        {
            final Feature feature = atApp.getFeatureByIdForCurrentStation(featureId);
            updateRSS(feature);
        }
    }

    /**
     * Loads fresh RSS items for the feature and swaps them in with the adapter detached, then
     * reattaches it so the pager rebuilds. An empty result leaves the old items showing.
     */
    public void updateRSS(final Feature feature)
    {
        if (rssAdapters == null
                || rssViewPagers == null
                || feature == null)
        {
            return;
        }

        final SmartViewPager rssPager = rssViewPagers.get(feature.id);
        final ATRSSPagerAdapter adapter = rssAdapters.get(feature.id);

        if (rssPager == null
                || adapter == null)
        {
            return;
        }

        final ArrayList<ATRSSItem> items = atApp.getRSSItemsForFeature(feature);
        if (ATUtils.isEmpty(items))
        {
            // No point updating UI
            return;
        }

        rssPager.setAdapter(null);
        adapter.swapItems(items);
        rssPager.setAdapter(adapter);
    }

    /**
     * Same detach-and-reattach rebuild as updateSocial, without fetching new episodes.
     */
    public void updateCummingUp()
    {
        if (viewPagerComingUp != null)
        {
            viewPagerComingUp.setAdapter(null);
            viewPagerComingUp.setAdapter(adapterComingUp);
        }
    }

    /**
     * Refreshes only on-demand sections in recent-items mode, since only they are in odViewPagers.
     */
    public void updateOnDemand()
    {
        if (odViewPagers == null)
        {
            return;
        }

        final Set<String> featureIds = odViewPagers.keySet();
        for (String featureId : featureIds)
        {
            final Feature feature = atApp.getFeatureByIdForCurrentStation(featureId);
            updateOnDemand(feature);
        }
    }

    /**
     * Reloads the most recent items for the feature and swaps them in with the adapter detached;
     * an empty result leaves the current items in place.
     */
    public void updateOnDemand(final Feature feature)
    {
        if (odAdapters == null
                || odViewPagers == null
                || feature == null)
        {
            return;
        }

        final ViewPager odPager = odViewPagers.get(feature.id);
        final ATODPagerAdapter adapter = odAdapters.get(feature.id);

        if (odPager == null
                || adapter == null)
        {
            return;
        }

        final ArrayList<ATODItem> items = atApp.getMostRecentODItems(feature);
        if (ATUtils.isEmpty(items))
        {
            // No point updating UI
            return;
        }

        odPager.setAdapter(null);
        adapter.swapItems(items);
        odPager.setAdapter(adapter);
    }

    /**
     * Refetches the game list and swaps it into the adapter. addMGSSection sets adapterMgs
     * together with viewPagerMGS, so the adapter exists whenever the pager does.
     */
    public void updateMGS()
    {
        if (viewPagerMGS != null)
        {
            viewPagerMGS.setAdapter(null);
            final ArrayList<ATMGSGame> mgsGames = atApp.getMGSGames();
            adapterMgs.swapItems(mgsGames);
            viewPagerMGS.setAdapter(adapterMgs);
        }
    }

    /**
     * The exclude-now-playing choice is re-read from the application's TRACK feature, so it
     * follows that feature's current flag rather than the one the section was built with.
     */
    public void updateTracks()
    {
        if (viewPagerTracks != null)
        {
            viewPagerTracks.setAdapter(null);
            final Feature feature = atApp.getFeature(FeatureType.TRACK);
            adapterTracks.swapItems(feature != null && feature.excludeNowPlayingOnHomeScreen ? atApp.getTracksExcludingNowPlaying() : atApp.getTracks());
            viewPagerTracks.setAdapter(adapterTracks);
        }
    }


    /**
     * Binds the host as the listener; a host that does not implement HomeFragmentListener causes a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        try
        {
            listener = (HomeFragmentListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement HomeFragmentListener");
        }
    }

    /**
     * After this, listener is null, and the forwarding callbacks rely on it being set.
     */
    @Override
    public void onDetach()
    {
        listener = null;
        super.onDetach();
    }

    /**
     * Clears see-more click listeners, unregisters the login callback, and calls clearDown on the
     * RSS, web, on-demand and channel adapters. Each adapter map is copied into a list before
     * iterating.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Remove Callbacks
        if (seeMoreButtons != null)
        {
            for (View v : seeMoreButtons)
            {
                if (seeMoreButtons != null)
                {
                    v.setOnClickListener(null);
                }
            }
        }

        if (loginObservable != null)
        {
            loginObservable.removeOnPropertyChangedCallback(onLoginStateChangesCallback);
        }

        // Clear down adapters
        if (!Utils.isEmpty(rssAdapters))
        {
            final List<ATRSSPagerAdapter> rssPagerAdapters = new ArrayList<>(rssAdapters.values());
            for (ATRSSPagerAdapter pagerAdapter : rssPagerAdapters)
            {
                pagerAdapter.clearDown();
            }
        }

        if (!Utils.isEmpty(webAdapters))
        {
            final List<ATWebPagerAdapter> webPagerAdapters = new ArrayList<>(webAdapters.values());
            for (ATWebPagerAdapter pagerAdapter : webPagerAdapters)
            {
                pagerAdapter.clearDown();
            }
        }

        if (!Utils.isEmpty(odAdapters))
        {
            final List<ATODPagerAdapter> odPagerAdapters = new ArrayList<>(odAdapters.values());
            for (ATODPagerAdapter pagerAdapter : odPagerAdapters)
            {
                pagerAdapter.clearDown();
            }
        }

        if (!Utils.isEmpty(odChannelAdapters))
        {
            final List<ATODChannelPagerAdapter> odChannelPagerAdapters = new ArrayList<>(odChannelAdapters.values());
            for (ATODChannelPagerAdapter pagerAdapter : odChannelPagerAdapters)
            {
                pagerAdapter.clearDown();
            }
        }

        // Remove Listener
        listener = null;
    }

    /**
     * Styling is applied from the style field while each section is generated, so this override
     * leaves existing views as they are.
     */
    @Override
    public void applyStyles(final ATStyles.Style style)
    {

    }

}
