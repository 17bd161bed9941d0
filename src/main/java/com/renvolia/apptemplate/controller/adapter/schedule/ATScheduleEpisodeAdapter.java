/*
 * Shows one day's schedule episodes as rows. Each row has a title, a time range, the square show
 * image with fallbacks, and an on-air label when the episode is playing now. While display is
 * false the adapter reports no rows and getPosition answers -1. updateItems sets display and
 * redraws everything. Subclasses use the episodes list and context directly and can override
 * binding to change the play button and clicks.
 */
package com.renvolia.apptemplate.controller.adapter.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.apptemplate.views.ATTextView;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * A day's schedule: image, title and time of each episode, the one on air marked; a tap selects
 * the episode. Until display is set, no rows show.
 */
public class ATScheduleEpisodeAdapter extends RecyclerView.Adapter<ATScheduleEpisodeAdapter.ViewHolder> {

    public interface ScheduleDayListener {
        void onEpisodeSelected(ATScheduleItem.Episode episode, View transitionView);
    }

    /**
     * Holds the row's views, found once by id, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ATTextView title, date, onAir;
        final ImageButton play;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgVwSchedule);
            title = view.findViewById(R.id.txtVwTitle);
            date = view.findViewById(R.id.txtVwDate);
            onAir = view.findViewById(R.id.txtVwOnAir);
            play = view.findViewById(R.id.imgBtOdPlay);
        }
    }

    protected final Context context;
    /**
     * Protected and not final, because subclasses read it and clearDown replaces it.
     */
    protected ArrayList<ATScheduleItem.Episode> episodes;
    private final ATStyles.Style style;
    private final String defaultImage;
    private final int defaultImageRes;
    private final ATLanguages.Language.Strings strings;
    private boolean display;
    private ScheduleDayListener listener;

    public ATScheduleEpisodeAdapter(Context context, ArrayList<ATScheduleItem.Episode> episodes, ATStyles.Style style, String defaultImage,
                                    int defaultImageRes, ATLanguages.Language.Strings strings, String primaryColor, boolean display) {
        this.context = context;
        this.episodes = episodes == null ? new ArrayList<ATScheduleItem.Episode>() : episodes;
        this.style = style;
        this.defaultImage = defaultImage;
        this.defaultImageRes = defaultImageRes;
        this.strings = strings;
        this.display = display;
    }

    public void setListener(ScheduleDayListener listener) {
        this.listener = listener;
    }

    /**
     * Sets display and redraws every row, so episodes given at construction become visible.
     */
    public void updateItems(boolean force) {
        display = true;
        notifyDataSetChanged();
    }

    /**
     * Finds the episode with indexOf, which compares by equals. Returns -1 both while hidden and
     * when the episode is absent.
     */
    public int getPosition(ATScheduleItem.Episode episode) {
        return display ? episodes.indexOf(episode) : -1;
    }

    public void clearDown() {
        // Swaps in a new empty list without any notify call, so the view only reflects it on a
        // later redraw.
        episodes = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return display ? episodes.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.schedule_episode_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ATScheduleItem.Episode episode = episodes.get(position);
        holder.title.setText(episode.title);
        holder.date.setText(episode.getTimeRange());
        // A ParseException from isItemNowPlaying counts as not on air. The label is then hidden
        // and the bind does not fail.
        boolean onAir;
        try {
            onAir = episode.isItemNowPlaying();
        } catch (ParseException e) {
            onAir = false;
        }
        // GONE rather than INVISIBLE, so the label takes no space on rows that are not live.
        holder.onAir.setVisibility(onAir ? View.VISIBLE : View.GONE);
        // The on-air text is set only when strings exist; otherwise the layout's own text stays.
        if (strings != null) holder.onAir.setText(strings.schedule_programme_onair);
        if (style != null) holder.title.setTextColor(ATViewUtils.parseColor(style.listTitleTextColor));
        // Loads the square show image. The builder is given both the default resource and the
        // default URL as its error images.
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(episode.getSquareShowImageUrl())
                .setErrorImageRes(defaultImageRes)
                .setErrorImageUrl(defaultImage)
                .load(holder.image);
        // Hidden on every bind because recycled rows keep whatever visibility they last had. The
        // detail subclass shows it again after this runs.
        holder.play.setVisibility(View.GONE);
        // The click captures this row's episode and holder. The listener is checked at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEpisodeSelected(episode, holder.image);
            }
        });
    }
}
