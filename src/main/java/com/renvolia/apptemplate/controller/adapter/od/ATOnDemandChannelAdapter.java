/*
 * Binds the channels (feeds) of one on-demand feature into RecyclerView rows. Each row has a title
 * and an image loaded through the app's Glide-backed image request. The image falls back from the
 * channel thumbnail to the feature's default image. Tapping a row sends that channel to an
 * optional OnDemandChannelListener. The channel list is kept non-null, and only clearDown replaces
 * it.
 */
package com.renvolia.apptemplate.controller.adapter.od;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.apptemplate.views.ATTextView;

import java.util.ArrayList;

/**
 * The channels (feeds) of an on-demand feature; a tap selects the channel.
 */
public class ATOnDemandChannelAdapter extends RecyclerView.Adapter<ATOnDemandChannelAdapter.ViewHolder> {

    public interface OnDemandChannelListener {
        void channelSelected(ATStartup.Station.Feature.Feed channel);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ATTextView title;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgVwChannel);
            title = view.findViewById(R.id.txtVwChannelTitle);
        }
    }

    private final Context context;
    private final ATStartup.Station.Feature feature;
    /**
     * Never null. The constructor replaces null with an empty list, and clearDown sets an empty
     * one.
     */
    private ArrayList<ATStartup.Station.Feature.Feed> channels;
    private final ATStyles.Style style;
    /**
     * Optional. Row taps check for null.
     */
    private OnDemandChannelListener listener;

    public ATOnDemandChannelAdapter(Context context, ATStartup.Station.Feature feature, ArrayList<ATStartup.Station.Feature.Feed> channels,
                                    ATStyles.Style style, String primaryColor, ATLanguages.Language.Strings strings,
                                    ATStartup.LayoutType layoutType, ATStyles.StyleType styleType) {
        this.context = context;
        this.feature = feature;
        this.channels = channels == null ? new ArrayList<ATStartup.Station.Feature.Feed>() : channels;
        this.style = style;
    }

    public void setListener(OnDemandChannelListener listener) {
        this.listener = listener;
    }

    public void updateItems(boolean update) {
        // Redraws every row from the current channel list.
        notifyDataSetChanged();
    }

    public void clearDown() {
        // Empties the list without notifying, so visible rows stay until the next redraw.
        channels = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.od_channel_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ATStartup.Station.Feature.Feed channel = channels.get(position);
        holder.title.setText(channel.title);
        // Without a style the layout's title colour stays.
        if (style != null) holder.title.setTextColor(ATViewUtils.parseColor(style.listTitleTextColor));
        // The channel thumbnail is used when present. Otherwise the feature's default image, and a
        // null URL when there is no feature either.
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(channel.thumbnailImageUrl != null ? channel.thumbnailImageUrl : feature != null ? feature.defaultImageUrl : null)
                .load(holder.image);
        // The whole row is the tap target. It is set again on each bind because holders are
        // recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.channelSelected(channel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
