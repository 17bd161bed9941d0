/*
 * Extends the day-schedule adapter so that every row shows its play button. Both the button and
 * the row itself send the bound episode and its image view to a play listener. The parent binds
 * the text, image and on-air label first. This class then replaces the parent's hidden play button
 * and its row click.
 */
package com.renvolia.apptemplate.controller.adapter.schedule;

import android.content.Context;
import android.view.View;

import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.util.ArrayList;

/**
 * The catch-up episodes of a series: schedule rows whose play button (and tap) plays the episode.
 */
public class ATScheduleDetailEpisodeAdapter extends ATScheduleEpisodeAdapter {

    public interface ScheduleDetailListener {
        void onPlayEpisode(ATScheduleItem.Episode episode, View transitionView);
    }

    /**
     * This is separate from the parent's day listener, which these rows never reach because their
     * click listener is replaced after super binds.
     */
    private ScheduleDetailListener listener;

    public ATScheduleDetailEpisodeAdapter(Context context, ArrayList<ATScheduleItem.Episode> episodes, ATStyles.Style style, String defaultImage,
                                          int defaultImageRes, ATLanguages.Language.Strings strings, String primaryColor, boolean display) {
        super(context, episodes, style, defaultImage, defaultImageRes, strings, primaryColor, display);
    }

    public void setListener(ScheduleDetailListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Must run first: the parent hides the play button and sets its own row click, and the
        // lines below overwrite both.
        super.onBindViewHolder(holder, position);
        final ATScheduleItem.Episode episode = episodes.get(position);
        // One listener is shared by the button and the row, passing the row image as the
        // transition view. With no listener set, taps do nothing.
        final View.OnClickListener play = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPlayEpisode(episode, holder.image);
            }
        };
        holder.play.setVisibility(View.VISIBLE);
        holder.play.setOnClickListener(play);
        holder.itemView.setOnClickListener(play);
    }
}
