/*
 * Fills a RecyclerView grid with one data-bound cell per app. Each cell shows the app's title and
 * image, and the style's secondary background and the primary colour are applied when they are
 * given. The display flag controls the count: while it is false the grid reports zero cells, and
 * updateItems sets it and announces the whole list as newly inserted. A tap on a cell's click area
 * hands the app bound to that cell to the listener.
 */
package com.renvolia.apptemplate.controller.adapter.otherapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.databinding.ContactItemGridCellBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;

/** Grid cells (icon and title) of the station's other apps; without display they appear on updateItems. */
public class ATOtherAppsAdapter extends RecyclerView.Adapter<ATOtherAppsAdapter.ViewHolder> {

    public interface OtherAppsAdapterListener {
        void appSelected(ATStartup.Station.Feature.App app);
    }

    private final Context context;
    private final List<ATStartup.Station.Feature.App> apps;
    private final ATStyles.Style style;
    private final String primaryColor;
    private final OtherAppsAdapterListener listener;
    /**
     * Controls getItemCount. It starts from the constructor argument and only ever changes to
     * true, through updateItems.
     */
    private boolean display;

    public ATOtherAppsAdapter(Context context, List<ATStartup.Station.Feature.App> apps, ATStyles.Style style, ATLanguages.Language.Strings strings, String primaryColor, OtherAppsAdapterListener listener, boolean display) {
        this.context = context;
        // A null list becomes an empty one, so size and get calls never see null.
        this.apps = apps != null ? apps : new ArrayList<ATStartup.Station.Feature.App>();
        this.style = style;
        this.primaryColor = primaryColor;
        this.listener = listener;
        this.display = display;
    }

    public void updateItems() {
        display = true;
        // Announces positions 0 to size-1 as inserted, which matches getItemCount jumping from 0
        // to apps.size(). For example, 6 apps gives an insertion of 6 cells starting at 0.
        notifyItemRangeInserted(0, apps.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The generated binding from contact_item_grid_cell gives typed access to the title, icon,
        // background and click area.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.contact_item_grid_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ATStartup.Station.Feature.App app = apps.get(position);
        holder.binding.txtVwTitle.setText(app.title);
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(app.imageUrl).load(holder.binding.imgVwContactIcon);
        // Each colour is applied only when it exists. parseColor turns the colour string into the
        // int the view takes.
        if (style != null) holder.binding.lytCellBackground.setBackgroundColor(ATViewUtils.parseColor(style.secondaryBackgroundColor));
        if (primaryColor != null) holder.binding.txtVwTitle.setTextColor(ATViewUtils.parseColor(primaryColor));
        // The lambda captures this position's app, so rebinding a recycled holder replaces it with
        // a listener for the new app. The listener is called without a null check, so it has to be
        // supplied.
        holder.binding.vwClickArea.setOnClickListener(v -> listener.appSelected(app));
    }

    @Override
    public int getItemCount() {
        return display ? apps.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ContactItemGridCellBinding binding;

        ViewHolder(ContactItemGridCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
