/*
 * Fills a RecyclerView grid with one data-bound cell per station. Each cell loads the station's
 * switcher logo and labels it with the station name. The grid reports no cells until updateItems
 * sets display and announces the full list as inserted. Tapping a cell's click area passes the
 * station and its logo view to the listener.
 */
package com.renvolia.apptemplate.controller.adapter.stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.databinding.StationItemGridCellBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;

import java.util.ArrayList;
import java.util.List;

/** Grid cells of station logos; without display they appear on updateItems. */
public class ATStationsAdapter extends RecyclerView.Adapter<ATStationsAdapter.ViewHolder> {

    public interface StationsAdapterListener {
        void stationSelected(ATStartup.Station station, View view);
    }

    private final Context context;
    private final List<ATStartup.Station> stations;
    private final StationsAdapterListener listener;
    /**
     * Starts from the constructor argument. Once updateItems sets it to true, it never goes back
     * to false.
     */
    private boolean display;

    public ATStationsAdapter(Context context, List<ATStartup.Station> stations, StationsAdapterListener listener, boolean display) {
        this.context = context;
        // A null list becomes an empty one, so the count and get calls never see null.
        this.stations = stations != null ? stations : new ArrayList<ATStartup.Station>();
        this.listener = listener;
        this.display = display;
    }

    public void updateItems() {
        display = true;
        // The range 0 to size-1 matches the count rising from zero. For example, 4 stations
        // announces 4 insertions at position 0.
        notifyItemRangeInserted(0, stations.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.station_item_grid_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ATStartup.Station station = stations.get(position);
        // Only the switcher logo URL is used here, with no header-logo fallback.
        AimImageRequest.request(AimGlideImageRequest.class).setImageUrl(station.switcherSelectedLogoUrl).load(holder.binding.imgVwStationLogo);
        holder.binding.imgVwStationLogo.setContentDescription(station.name);
        // The click is set on the separate click area and hands back the logo view. The listener
        // is called without a null check, so it has to be supplied.
        holder.binding.vwClickArea.setOnClickListener(v -> listener.stationSelected(station, holder.binding.imgVwStationLogo));
    }

    @Override
    public int getItemCount() {
        return display ? stations.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding from station_item_grid_cell gives typed access to the logo and the
         * click area.
         */
        final StationItemGridCellBinding binding;

        ViewHolder(StationItemGridCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
