/*
 * Binds on-demand items into rows of the shared at_list_row layout. The title is the heading, the
 * author is the subtitle, and the item image is loaded through the image request builder. Rows
 * stay hidden while display is false. updateItems reveals them with an insertion notice, and
 * setItems swaps the whole list and redraws every row.
 */
package com.renvolia.apptemplate.controller.adapter.rss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of articles or videos (title, author and image); a tap goes to the listener with the row's
 * image view. Without display the rows appear only on updateItems.
 */
public class ATRSSAdapter extends RecyclerView.Adapter<ATRSSAdapter.ViewHolder> {

    public interface RSSAdapterListener {
        void itemSelected(ATODItem item, View view);
    }

    private final Context context;
    private final ATStyles.Style style;
    private final RSSAdapterListener listener;
    /**
     * Not final, because setItems replaces it. The wildcard type lets lists of any ATODItem
     * subtype fit.
     */
    private List<? extends ATODItem> items;
    private boolean display;

    public ATRSSAdapter(Context context, List<? extends ATODItem> items, ATStyles.Style style, RSSAdapterListener listener, boolean display) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<ATODItem>();
        this.style = style;
        this.listener = listener;
        this.display = display;
    }

    public void setItems(List<? extends ATODItem> items) {
        // A null list becomes an empty one. notifyDataSetChanged redraws every row because the old
        // and new lists are never compared.
        this.items = items != null ? items : new ArrayList<ATODItem>();
        notifyDataSetChanged();
    }

    public void updateItems() {
        display = true;
        // Announces positions 0 to size-1 as new, matching the count jumping from zero. For
        // example, 10 items inserts 10 rows at position 0.
        notifyItemRangeInserted(0, items.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.at_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ATODItem item = items.get(position);
        holder.title.setText(item.title);
        holder.subTitle.setText(item.author);
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(item.imageUrl).load(holder.image);
        // The listener is checked at tap time, so rows bound without one simply ignore taps.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.itemSelected(item, holder.image);
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero while hidden, so RecyclerView binds nothing and never indexes into items.
        return display ? items.size() : 0;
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
