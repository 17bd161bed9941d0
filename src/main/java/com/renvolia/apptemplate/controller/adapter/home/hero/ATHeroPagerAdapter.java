/*
 * Supplies the fragments for a pager of home hero slides. Each page is built from the slides left
 * after filtering by a hero state read from the listener. With two or more slides, getCount
 * reports Integer.MAX_VALUE so the pager scrolls without end, and getItem folds each position back
 * onto the slide list. Live pages are tracked by position through weak references, so state
 * changes, show updates and playback progress can be pushed to them. refreshItems compares the
 * newly valid slides with those computed by the most recent getItem, then either refreshes the
 * live pages in place or rebinds the adapter. getItem rewrites heroState, validSlides and
 * lastSlide, so each result depends on which pages were built before it.
 */
package com.renvolia.apptemplate.controller.adapter.home.hero;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.fragment.home.hero.ATHeroFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.def.ATDefaultHeroTheme1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.def.ATDefaultHeroTheme2Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.hometwo.nowplaying.ATHeroHomeTwoNowPlayingFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.hometwo.video.ATHeroHomeTwoVideoFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.image.ATHeroImageTheme1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying.ATHeroNowPlayingTheme1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying.ATHeroNowPlayingTheme2Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.nowplaying.ATHeroNowPlayingTheme3Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.podcast.ATHeroLatestPodcast1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.podcast.ATHeroPodcastsTheme1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.schedule.ATHeroScheduleTheme1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.tracks.ATHeroTracksTheme1Fragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.video.ATHeroVideoFragment;
import com.renvolia.apptemplate.controller.fragment.home.hero.web.ATHeroWeblinkTheme1Fragment;
import com.renvolia.apptemplate.model.hero.HeroState;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.utils.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The state pager base class destroys fragments that leave the offscreen range and recreates them
 * later through getItem, so a slide's fragment can be rebuilt many times.
 */
public class ATHeroPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Used only by refreshItems to rebind the adapter; when it is null, a slide mismatch leaves
     * the current pages untouched.
     */
    private final ViewPager pager;
    /**
     * The constructor replaces this initial list with the caller's reference, so clearHeroSlides
     * and addHeroSlides change the caller's list as well.
     */
    public List<ATStartup.Station.Feature.HeroSlide> heroSlides = new ArrayList<>();
    /**
     * Keyed by the unfolded pager position; the weak references let destroyed fragments be
     * collected, so entries may hold cleared references that every loop below skips.
     */
    private SparseArray<WeakReference<ATHeroFragment>> heroFragments = new SparseArray<>();
    private ATHeroFragment.HeroListener listener;
    /**
     * Filtered list from the latest getItem, kept for slidesMatch; it stays null until getItem
     * runs with a non-null state.
     */
    private ArrayList<ATStartup.Station.Feature.HeroSlide> validSlides;
    private HeroState heroState;
    /**
     * The slide returned by the previous getItem call in build order, not pager order, so
     * getNextHeroSlide can avoid building the same slide twice in a row.
     */
    private ATStartup.Station.Feature.HeroSlide lastSlide;

    public ATHeroPagerAdapter(FragmentManager fm,
                              ATHeroFragment.HeroListener listener,
                              List<ATStartup.Station.Feature.HeroSlide> heroSlides,
                              ViewPager pager) {
        super(fm);

        this.heroSlides = heroSlides;
        this.listener = listener;
        this.pager = pager;

    }

    public void clearHeroSlides() {
        // Leaves the list empty, so getCount reports no pages until slides are added again.
        heroSlides.clear();
    }

    public void addHeroSlides(ArrayList<ATStartup.Station.Feature.HeroSlide> heroSlides) {
        // Appends after any existing slides, duplicates included.
        this.heroSlides.addAll(heroSlides);
    }

    public ATHeroFragment.HeroListener getListener() {
        return listener;
    }

    public void setListener(ATHeroFragment.HeroListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pager positions reach the base adapter unfolded, so neighbouring pages never share a
        // fragment slot; getItem folds the position to a slide index when building the page.
        ATHeroFragment fragment = (ATHeroFragment) super.instantiateItem(container, position);
        // Replaces any earlier entry for this position, so each pager position maps to at most one
        // fragment.
        heroFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Must use the same position as instantiateItem, otherwise the base adapter and
        // heroFragments would remove a different slot than the one that was filled.
        super.destroyItem(container, position, object);
        heroFragments.remove(position);
    }

    @Override
    public Fragment getItem(int position) {

        // repeat if hero slides is larger than 1
        if (heroSlides.size() > 1)
            position = position % heroSlides.size();

        // get hero state

        if (listener != null) {
            // The listener's state takes precedence over any state stored by refreshItems or
            // updateShow; that stored value is used only when there is no listener.
            heroState = listener.getHeroState();
        }

        Log.d("getItem : hero state : " + heroState);

        // get the hero slide

        validSlides = getValidSlidesForHeroState(heroState);

        // Receives the folded index, for example position 7 with 3 slides arrives as 1. A null
        // result occurs when the state is null (validSlides is then null) or no slide qualifies,
        // and it leads to the default slide below.
        ATStartup.Station.Feature.HeroSlide slide = getNextHeroSlide(position, validSlides);
        // Stored even when null, which lifts the repeat check for the next build.
        lastSlide = slide;

        if (slide != null) {

            Log.d("Hero load slide: " + slide.type);

            // A slide with no type is treated as now playing theme 1; every branch passes the
            // state and slide to the fragment and attaches the listener, and a type matched by no
            // branch falls through to the default slide.
            if (slide.type == null || slide.type.equals(ATStartup.HeroType.NOW_PLAYING_THEME_1)) {

                ATHeroFragment fragment = ATHeroNowPlayingTheme1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;

            } else if (slide.type.equals(ATStartup.HeroType.NOW_PLAYING_THEME_2)) {

                ATHeroFragment fragment = ATHeroNowPlayingTheme2Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;

            } else if (slide.type.equals(ATStartup.HeroType.NOW_PLAYING_THEME_3)) {

                ATHeroFragment fragment = ATHeroNowPlayingTheme3Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;

            } else if (slide.type.equals(ATStartup.HeroType.SCHEDULE_THEME_1)) {

                ATHeroFragment fragment = ATHeroScheduleTheme1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;

            } else if (slide.type.equals(ATStartup.HeroType.TRACKS_THEME_1)) {
                ATHeroFragment fragment = ATHeroTracksTheme1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.HOME_TWO_NOW_PLAYING)) {
                ATHeroFragment fragment = ATHeroHomeTwoNowPlayingFragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.VIDEO)) {
                ATHeroFragment fragment = ATHeroVideoFragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.HOME_TWO_VIDEO)) {
                ATHeroFragment fragment = ATHeroHomeTwoVideoFragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.PODCASTS_THEME_1)) {
                ATHeroFragment fragment = ATHeroPodcastsTheme1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.WEBLINK_THEME_1)) {
                ATHeroFragment fragment = ATHeroWeblinkTheme1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.LATEST_PODCAST_THEME_1)) {
                ATHeroFragment fragment = ATHeroLatestPodcast1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            } else if (slide.type.equals(ATStartup.HeroType.IMAGE_THEME_1)) {
                ATHeroFragment fragment = ATHeroImageTheme1Fragment.getInstance(heroState, slide);
                fragment.setListener(listener);
                return fragment;
            }

        } else {
            Log.w("Attempt to load null hero slide");
        }

        // show default slide
        ATStartup.Station.Feature.HeroSlide defaultSlide = ATApplication.getInstance().getDefaultHeroSlide(ATStartup.HeroType.DEFAULT);
        if (shouldShowTheme2Default()) {
            Log.d("Showing default slide 2");
            ATHeroFragment fragment = ATDefaultHeroTheme2Fragment.getInstance(defaultSlide);
            fragment.setListener(listener);
            return fragment;
        } else {
            Log.d("Showing default slide 1");
            ATHeroFragment fragment = ATDefaultHeroTheme1Fragment.getInstance(defaultSlide);
            fragment.setListener(listener);
            return fragment;
        }

    }

    @Override
    public int getCount() {
        // Zero slides give no pages and one slide gives a single page with no wrap; two or more
        // give the endless range that getItem folds.
        return heroSlides.size() > 1 ? Integer.MAX_VALUE : heroSlides.size();
    }

    private boolean shouldShowTheme2Default() {
        // Returns true as soon as any non-null slide has a type listed in theme2HeroTypes,
        // whatever the current hero state.
        if (heroSlides != null && heroSlides.size() != 0) {
            for (int i = 0; i < heroSlides.size(); i++) {
                ATStartup.Station.Feature.HeroSlide slide = heroSlides.get(i);

                if (slide != null) {
                    if (ATStartup.theme2HeroTypes.contains(slide.type)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Expects a position already folded below heroSlides.size(); a larger position, a null list or
     * null validSlides returns null. The candidates keep heroSlides order, while validSlides only
     * decides whether a slide qualifies.
     */
    private ATStartup.Station.Feature.HeroSlide getNextHeroSlide(int position, ArrayList<ATStartup.Station.Feature.HeroSlide> validSlides) {

        if (heroSlides != null && position < heroSlides.size() && validSlides != null) {

            // Scans at most one full lap of heroSlides starting at position, wrapping with the
            // modulo. Example: 4 slides, position 2 checks indexes 2, 3, 0, 1. Returns the first
            // slide that is valid for the current state and is not the slide returned just before,
            // unless it is the only valid slide.
            for (int i = position; i < heroSlides.size() + position; i++) {
                int slideIdx = i % heroSlides.size();
                ATStartup.Station.Feature.HeroSlide slide = heroSlides.get(slideIdx);
                // Example: slides A, B, C all valid and lastSlide A; position 0 skips A and
                // returns B, so page 0 shows B. When only one slide is valid, it is returned even
                // if it matches lastSlide.
                if (slide != null && (slide != lastSlide || validSlides.size() == 1) && validSlides.contains(slide)) {
                    Log.d("Slide: " + slide.type + " slideIdx: " + slideIdx + " position: " + position);
                    return slide;
                }
            }
        }
        return null;
    }

    public void refreshItems(HeroState heroState) {
        // Stored for pages built later; the listener's state still replaces it on the next getItem
        // when a listener is set.
        this.heroState = heroState;

        ArrayList<ATStartup.Station.Feature.HeroSlide> validHeroSlides = getValidSlidesForHeroState(heroState);

        // Live pages are refreshed in place only when the new filter result matches the list from
        // the last getItem; refreshItems does not update validSlides itself.
        if (slidesMatch(validHeroSlides)) {
            // valueAt walks the live entries in key order without needing to know which positions
            // are filled.
            for (int i = 0; i < heroFragments.size(); i++) {
                WeakReference<ATHeroFragment> weakReference = heroFragments.valueAt(i);
                ATHeroFragment fragment = weakReference != null ? weakReference.get() : null;

                if (fragment != null) {
                    fragment.refresh(heroState);
                }
            }
        } else if (pager != null) {
            // Hack to remove the pager adapter and then set it again, will force the viewpager to update all items.
            pager.setAdapter(null);
            // Setting the adapter again makes the pager destroy its pages and rebuild them through
            // getItem, which recomputes validSlides against the new state.
            pager.setAdapter(this);
            // With the endless count, page 0 is the leftmost page, so after the reset nothing can
            // be scrolled to on its left.
            pager.setCurrentItem(0); // go to the first item
        }

    }

    private boolean slidesMatch(ArrayList<ATStartup.Station.Feature.HeroSlide> slides) {
        // A null on either side, for example before the first getItem, counts as a mismatch and
        // leads refreshItems to rebind.
        if (slides == null || validSlides == null) return false;

        // A different number of valid slides means a different set of pages.
        if (slides.size() != validSlides.size()) {
            return false;
        }

        // Compares only slide types with ==, ignoring order and repeats; for example [VIDEO,
        // VIDEO] matches [VIDEO, NOW_PLAYING_THEME_1] because each new type is found somewhere in
        // the old list.
        for (ATStartup.Station.Feature.HeroSlide slide : slides) {

            boolean found = false;
            for (ATStartup.Station.Feature.HeroSlide oldSlide : validSlides) {
                if (slide.type == oldSlide.type) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private ArrayList<ATStartup.Station.Feature.HeroSlide> getValidSlidesForHeroState(HeroState heroState) {

        // Without a state there is no filter, and the null result makes getItem fall back to the
        // default slide.
        if (heroSlides == null || heroState == null) return null;

        switch (heroState) {
            // Keeps every slide except podcasts theme 1.
            case STATE_ONE: {
                ArrayList<ATStartup.Station.Feature.HeroSlide> validHeroSlides = new ArrayList<>();
                for (ATStartup.Station.Feature.HeroSlide slide : heroSlides) {
                    if (!(slide.type == ATStartup.HeroType.PODCASTS_THEME_1)) {
                        validHeroSlides.add(slide);
                    }
                }
                return validHeroSlides;
            }
            // Excludes podcasts theme 1 and schedule theme 1.
            case STATE_TWO: {
                ArrayList<ATStartup.Station.Feature.HeroSlide> validHeroSlides = new ArrayList<>();
                for (ATStartup.Station.Feature.HeroSlide slide : heroSlides) {
                    if (!(slide.type == ATStartup.HeroType.PODCASTS_THEME_1)
                            && !(slide.type == ATStartup.HeroType.SCHEDULE_THEME_1)) {
                        validHeroSlides.add(slide);
                    }
                }
                return validHeroSlides;
            }
            // Excludes podcasts theme 1 and tracks theme 1.
            case STATE_THREE: {
                ArrayList<ATStartup.Station.Feature.HeroSlide> validHeroSlides = new ArrayList<>();
                for (ATStartup.Station.Feature.HeroSlide slide : heroSlides) {
                    if (!(slide.type == ATStartup.HeroType.PODCASTS_THEME_1)
                            && !(slide.type == ATStartup.HeroType.TRACKS_THEME_1)) {
                        validHeroSlides.add(slide);
                    }
                }
                return validHeroSlides;
            }
            // Excludes podcasts theme 1, schedule theme 1, tracks theme 1 and now playing theme 2.
            case STATE_FOUR: {
                ArrayList<ATStartup.Station.Feature.HeroSlide> validHeroSlides = new ArrayList<>();
                for (ATStartup.Station.Feature.HeroSlide slide : heroSlides) {
                    if (!(slide.type == ATStartup.HeroType.PODCASTS_THEME_1)
                            && !(slide.type == ATStartup.HeroType.SCHEDULE_THEME_1)
                            && !(slide.type == ATStartup.HeroType.TRACKS_THEME_1)
                            && !(slide.type == ATStartup.HeroType.NOW_PLAYING_THEME_2)) {
                        validHeroSlides.add(slide);
                    }
                }
                return validHeroSlides;
            }
            // Both states share one filter that keeps podcasts theme 1 but excludes schedule theme
            // 1 and tracks theme 1.
            case STATE_FIVE:
            case STATE_SIX: {
                ArrayList<ATStartup.Station.Feature.HeroSlide> validHeroSlides = new ArrayList<>();
                for (ATStartup.Station.Feature.HeroSlide slide : heroSlides) {
                    if (!(slide.type == ATStartup.HeroType.SCHEDULE_THEME_1)
                            && !(slide.type == ATStartup.HeroType.TRACKS_THEME_1)) {
                        validHeroSlides.add(slide);
                    }
                }
                return validHeroSlides;
            }
        }

        // Reached for any state without a case above, which is treated the same way as a null
        // state.
        return null;
    }

    public void updateShow(HeroState heroState) {
        // Only updates the live fragments and never rebuilds pages, so pages whose slide is no
        // longer valid stay in place until refreshItems runs.
        this.heroState = heroState;
        for (int i = 0; i < heroFragments.size(); i++) {
            WeakReference<ATHeroFragment> weakReference = heroFragments.valueAt(i);
            ATHeroFragment fragment = weakReference != null ? weakReference.get() : null;

            if (fragment != null) {
                fragment.updateShow(heroState);
            }
        }
    }

    /**
     * Forwards the value unchanged to every live page, with no range check done here.
     */
    public void updateOnDemandProgress(int progress) {
        for (int i = 0; i < heroFragments.size(); i++) {
            WeakReference<ATHeroFragment> weakReference = heroFragments.valueAt(i);
            ATHeroFragment fragment = weakReference != null ? weakReference.get() : null;

            if (fragment != null) {
                fragment.updateOnDemandProgress(progress);
            }
        }
    }
}
