/*
 * Pages recent catch-up episodes through the shared home item layout. Each page shows the title, a
 * sub title made of an optional day label and the schedule times, and art that falls back to a
 * default URL or resource. Taps pass the episode tagged on the click area, and the tapped view, to
 * the callback. Pages take 0.45 of the pager width on theme one and 0.9 otherwise.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Adapter for the recent catch-up episodes in the Home Activity
 */
public class ATCatchupPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    private final ATLanguages.Language.Strings strings;
    private final ArrayList<ATScheduleItem.Episode> episodes;
    private final CatchupPagerCallback listener;
    private final ATStartup.LayoutType theme;
    private final ATStyles.StyleType styleType;
    private final String defaultImageUrl;
    private final int defaultImageRes;

    public ATCatchupPagerAdapter(final Context context,
                                 final ATStyles.Style style,
                                 final ATLanguages.Language.Strings strings,
                                 final ArrayList<ATScheduleItem.Episode> episodes,
                                 final CatchupPagerCallback listener,
                                 final ATStartup.Station.Feature feature,
                                 final ATStartup.LayoutType theme,
                                 final ATStyles.StyleType styleType,
                                 final String defaultImageUrl,
                                 final int defaultImageRes) {
        super();
        this.context = context;
        this.style = style;
        this.strings = strings;
        this.episodes = episodes;
        this.listener = listener;
        this.theme = theme;
        this.styleType = styleType;
        this.defaultImageUrl = defaultImageUrl;
        this.defaultImageRes = defaultImageRes;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATScheduleItem.Episode episode = episodes.get(position);
        // The listener reads the episode from the view's tag instead of capturing it, so it
        // depends on inflateItem tagging the click area with this episode.
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, episode, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                listener.episodeSelected((ATScheduleItem.Episode) view.getTag(), view);
            }
        });
        // Times text comes from ATSchedulePagerAdapter.getTimes.
        final String times = ATSchedulePagerAdapter.getTimes(episode);
        final String day = getDay(episode);
        // With times T, yesterday's episode gets the day_yesterday string, a space, then T; an
        // older episode, or no strings, gives T alone.
        setItem(view, episode.title, day == null ? times : day + " " + times, episode.imageUrl, defaultImageUrl, defaultImageRes);
        container.addView(view);
        return view;
    }

    /**
     * "Today" or "Yesterday" from the language strings, else null
     */
    private String getDay(final ATScheduleItem.Episode episode) {
        if (strings == null) return null;
        // Only the day of the year is compared. Stepping back one day across the new year gives
        // the last day of the previous year, 365 or 366, so a 31 December episode still reads as
        // yesterday on 1 January.
        final Calendar day = Calendar.getInstance();
        if (episode.dayOfTheYear == day.get(Calendar.DAY_OF_YEAR)) return strings.day_today;
        day.add(Calendar.DAY_OF_YEAR, -1);
        return episode.dayOfTheYear == day.get(Calendar.DAY_OF_YEAR) ? strings.day_yesterday : null;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public float getPageWidth(final int position) {
        return theme == ATStartup.LayoutType.THEME_ONE ? 0.45F : 0.9F;
    }

    public interface CatchupPagerCallback {
        void episodeSelected(ATScheduleItem.Episode episode, View view);
    }
}
