/*
 * Lists tracks of any ATTrackType in at_list_row rows with title, artist and art, plus like and
 * share buttons that are made visible on every bind. The liked state is read from the favourite
 * manager on every bind, so a redraw after a toggle shows the new state. Both buttons forward the
 * bound track to the TracksAdapterListener.
 */
package com.renvolia.apptemplate.controller.adapter.tracks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.favourites.ATFavouriteManager;
import com.renvolia.apptemplate.model.tracks.ATTrackType;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;

/** Rows of tracks (title, artist, art) with like and share buttons; liked tracks show a filled star. */
public class ATTracksAdapter extends RecyclerView.Adapter<ATTracksAdapter.ViewHolder> {

    private final Context context;
    private final TracksAdapterListener listener;
    /**
     * The wildcard type allows lists of any ATTrackType subtype. setTracks replaces the list as a
     * whole.
     */
    private List<? extends ATTrackType> tracks;

    public ATTracksAdapter(Context context, List<? extends ATTrackType> tracks, TracksAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        setTracks(tracks);
    }

    public void setTracks(List<? extends ATTrackType> tracks) {
        // A null list becomes an empty one, and notifyDataSetChanged redraws every row.
        this.tracks = tracks != null ? tracks : new ArrayList<ATTrackType>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ATTrackType track = tracks.get(position);
        holder.title.setText(track.getTitle());
        holder.subTitle.setText(track.getArtist());
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(track.getImageUrl()).load(holder.image);
        // A track counts as liked when its uid is a key in the favourite tracks map. For example,
        // a uid that is present shows btn_star_big_on, and an absent one shows btn_star_big_off.
        final boolean liked = ATFavouriteManager.getInstance().getFavouriteTracks().containsKey(track.getUid());
        holder.like.setImageResource(liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        // The buttons are set visible on every bind because the same row layout serves adapters
        // that never touch them.
        holder.like.setVisibility(View.VISIBLE);
        holder.share.setVisibility(View.VISIBLE);
        // A tap only calls the listener without a null check. The star changes only when the row
        // is rebound, for example after setTracks or a notify call.
        holder.like.setOnClickListener(v -> listener.toggleLikeTrack(track));
        holder.share.setOnClickListener(v -> listener.shareTrack(track));
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, subTitle;
        final ImageButton like, share;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgVwArt);
            title = view.findViewById(R.id.txtVwTitle);
            subTitle = view.findViewById(R.id.txtVwSubTitle);
            like = view.findViewById(R.id.imgBtnLike);
            share = view.findViewById(R.id.imgBtnShare);
        }
    }
}
