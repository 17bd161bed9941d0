/*
 * Supplies a home-screen pager with one page per upcoming schedule episode. Each page shows the
 * episode title and a "start - end" subtitle, the episode image, or the default URL and resource
 * given to the constructor. A tap forwards the episode and the tapped view to a
 * SchedulePagerCallback. All state is fixed at construction.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Adapter for the coming up schedule episodes in the Home Activity
 */
public class ATSchedulePagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final SchedulePagerCallback listener;
    private final ATStyles.Style style;
    /**
     * May be null, which getCount turns into zero pages. The list is final, so its contents are
     * exactly what the caller passed.
     */
    private final ArrayList<ATScheduleItem.Episode> episodes;
    private final String defaultImageUrl;
    private final int defaultImageRes;
    private final ATStartup.LayoutType theme;
    private final ATStyles.StyleType styleType;

    public ATSchedulePagerAdapter(final Context context,
                                  final SchedulePagerCallback listener,
                                  final ATStyles.Style style,
                                  final ArrayList<ATScheduleItem.Episode> episodes,
                                  final String defaultImageUrl,
                                  final int defaultImageRes,
                                  final ATStartup.LayoutType theme,
                                  final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.listener = listener;
        this.style = style;
        this.episodes = episodes;
        this.defaultImageUrl = defaultImageUrl;
        this.defaultImageRes = defaultImageRes;
        this.theme = theme;
        this.styleType = styleType;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATScheduleItem.Episode episode = episodes.get(position);
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, episode, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The episode comes from the view's tag, which inflateItem is expected to set to
                // the episode passed above.
                listener.episodeSelected((ATScheduleItem.Episode) view.getTag(), view);
            }
        });
        // getTimes may return null, and then the page is set with a null subtitle.
        setItem(view, episode.title, getTimes(episode), episode.imageUrl, defaultImageUrl, defaultImageRes);
        container.addView(view);
        return view;
    }

    /**
     * "start - end", or null when the times can't be read
     */
    static String getTimes(final ATScheduleItem.Episode episode) {
        // Joins the two time strings with " - ". For example, start "9:00" and end "10:00" give
        // "9:00 - 10:00".
        try {
            return episode.getStartTimeStr() + " - " + episode.getEndTimeStr();
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public int getCount() {
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public float getPageWidth(final int position) {
        // 0.45 of the width under THEME_ONE, 0.9 otherwise, matching the on-demand pager.
        return theme == ATStartup.LayoutType.THEME_ONE ? 0.45F : 0.9F;
    }

    public interface SchedulePagerCallback {
        void episodeSelected(ATScheduleItem.Episode episode, View view);
    }
}
