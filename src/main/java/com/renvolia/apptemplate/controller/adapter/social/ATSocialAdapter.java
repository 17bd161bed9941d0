/*
 * Binds social posts into rows of the shared at_list_row layout. The post text is the title and
 * the poster's name is the subtitle, and the image prefers the thumbnail. Unlike the display-gated
 * adapters, every item shows as soon as it is set. The constructor goes through setItems so the
 * null handling lives in one place.
 */
package com.renvolia.apptemplate.controller.adapter.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;

/** Rows of social posts (text, author and image); a tap goes to the listener. */
public class ATSocialAdapter extends RecyclerView.Adapter<ATSocialAdapter.ViewHolder> {

    public interface SocialAdapterListener {
        void socialSelected(ATSocialItem item);
    }

    private final Context context;
    private final SocialAdapterListener listener;
    /**
     * Never null after construction, because setItems substitutes an empty list.
     */
    private List<ATSocialItem> items;

    public ATSocialAdapter(Context context, List<ATSocialItem> items, SocialAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        // The notify inside setItems reaches no observer yet, since no RecyclerView is attached
        // during construction.
        setItems(items);
    }

    public void setItems(List<ATSocialItem> items) {
        this.items = items != null ? items : new ArrayList<ATSocialItem>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ATSocialItem item = items.get(position);
        holder.title.setText(item.text);
        holder.subTitle.setText(item.fromName);
        // Uses the thumbnail first and the full image only when the thumbnail URL is null. An
        // empty thumbnail string is still chosen.
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(item.thumbnailUrl != null ? item.thumbnailUrl : item.imageUrl).load(holder.image);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.socialSelected(item);
        });
    }

    @Override
    public int getItemCount() {
        // There is no display gate, so the row count always equals the list size.
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title, subTitle;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgVwArt);
            title = view.findViewById(R.id.txtVwTitle);
            subTitle = view.findViewById(R.id.txtVwSubTitle);
        }
    }
}
