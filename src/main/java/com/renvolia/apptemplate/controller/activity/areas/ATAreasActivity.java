/*
 * Lets the user pick an area. onCreate reads the area config and the area list from the
 * application, wraps each area in a row view model that knows whether it is the current one, and
 * shows the rows in a single-column RecyclerView. A tap marks only that row as selected and hands
 * its area to the application as the new app area. The rows list is filled once in onCreate and
 * shared by the adapter and select, so rows appear in the order getAreas returns them.
 */
package com.renvolia.apptemplate.controller.activity.areas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAtareasBinding;
import com.renvolia.apptemplate.databinding.AreaRowBinding;
import com.renvolia.apptemplate.databinding.FragmentAtareasBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.viewmodel.view.ATAreaRowVM;

import java.util.ArrayList;
import java.util.List;

/** The areas page: a tap on an area makes it the app's area (its topic and the feeds follow). */
public class ATAreasActivity extends ATActivity {

    /**
     * Row view models in display order. The adapter reads them by position and select walks all of
     * them, so rows are only ever added here in onCreate, before the adapter is set.
     */
    private final List<ATAreaRowVM> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAtareasBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_atareas);
        ATStartup.AreaConfig config = atApp.getAreaConfig();
        // A missing area config leaves both the toolbar title and the description null rather than
        // failing.
        binding.toolbar.setTitle(config == null ? null : config.title);
        // Inflated with attachToRoot true, so the content view is added straight into the
        // activity's content frame.
        FragmentAtareasBinding content = FragmentAtareasBinding.inflate(getLayoutInflater(), binding.lytContentFrame, true);
        content.txtVwDescription.setText(config == null ? null : config.description);
        ATStartup.AreaConfig.Area current = atApp.getAppArea();
        int checkColor = ATViewUtils.parseColor(atApp.getPrimaryColor());
        List<ATStartup.AreaConfig.Area> areas = atApp.getAreas();
        // The current area is compared by reference, so only the very Area object the application
        // holds starts checked. A null area list gives a page with no rows.
        if (areas != null) for (ATStartup.AreaConfig.Area area : areas) rows.add(new ATAreaRowVM(area, checkColor, area == current));
        content.recyclerAreas.setLayoutManager(new LinearLayoutManager(this));
        content.recyclerAreas.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                AreaRowBinding row = AreaRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // An anonymous holder is enough, because onBindViewHolder gets the row's binding
                // back from the item view instead of storing it in the holder.
                return new RecyclerView.ViewHolder(row.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AreaRowBinding row = DataBindingUtil.getBinding(holder.itemView);
                ATAreaRowVM vm = rows.get(position);
                row.setViewModel(vm);
                // Pushes the view model's values into the views now, so a recycled row does not
                // show its previous area until the next frame.
                row.executePendingBindings();
                // The listener is set again on every bind, so a recycled view always selects the
                // view model now at its position.
                holder.itemView.setOnClickListener(v -> select(vm));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /**
     * Exactly one row ends up selected. With rows A, B and C and a tap on B, A and C get false, B
     * gets true, and then B's area becomes the app's area.
     */
    private void select(ATAreaRowVM chosen) {
        for (ATAreaRowVM row : rows) row.setSelected(row == chosen);
        atApp.setAppArea(chosen.area);
    }
}
