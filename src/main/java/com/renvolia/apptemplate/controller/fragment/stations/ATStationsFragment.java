/*
 * Shows a list of stations, handed in through newInstance, in a two-column vertical staggered
 * grid. The list and display flag are stored on the instance and passed to the adapter when the
 * view is created. Nothing observes a feed here, so showList is the way to have the adapter
 * refresh. A tap on a station is forwarded to the host activity, which must implement
 * StationsFragmentListener and is held from onAttach to onDetach.
 */
package com.renvolia.apptemplate.controller.fragment.stations;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.adapter.stations.ATStationsAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtstationsBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.WrappedStaggeredGridLayoutManager;

import java.util.List;

/**
 * Grid of the other stations; a tap asks the host, which must implement StationsFragmentListener,
 * to switch to that station.
 */
public class ATStationsFragment extends ATFragment implements ATStationsAdapter.StationsAdapterListener {

    /**
     * onAttach rejects any host that does not implement this interface.
     */
    public interface StationsFragmentListener {
        void onStationSelected(ATStartup.Station station, View parent);
    }

    private FragmentAtstationsBinding binding;
    private ATStationsAdapter adapter;
    private List<ATStartup.Station> stations;
    private boolean display;
    private StationsFragmentListener listener;

    /**
     * Fields are set directly on the new instance and read in onCreateView when the adapter is
     * built.
     */
    public static ATStationsFragment newInstance(List<ATStartup.Station> stations, boolean display) {
        ATStationsFragment frag = new ATStationsFragment();
        frag.stations = stations;
        frag.display = display;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_atstations, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        // Two spans laid out vertically, so stations fill the rows two at a time.
        binding.recyclerStations.setLayoutManager(new WrappedStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ATStationsAdapter(getActivity(), stations, this, display);
        binding.recyclerStations.setAdapter(adapter);
        return rootView;
    }

    /**
     * No-op before onCreateView has created the adapter.
     */
    public void showList() {
        if (adapter != null) adapter.updateItems();
    }

    @Override
    public void stationSelected(ATStartup.Station station, View view) {
        // Dropped after onDetach, when listener is null.
        if (listener != null) listener.onStationSelected(station, view);
    }

    @Override
    public void applyStyles(ATStyles.Style style) {
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment is attached, with a ClassCastException naming the context,
        // rather than at the first tap.
        if (!(context instanceof StationsFragmentListener))
            throw new ClassCastException(context.toString() + " must implement StationsFragmentListener");
        listener = (StationsFragmentListener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
