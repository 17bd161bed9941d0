/*
 * Shows one schedule episode. The id from the intent is looked up in the startup manager, the
 * title is set when that lookup finds an episode, and the detail fragment is added on first
 * creation only. Play requests from the fragment go straight to the application.
 */
package com.renvolia.apptemplate.controller.activity.schedule;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.schedule.ATScheduleDetailFragment;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;

import java.util.List;

/**
 * One schedule episode (extra episode_id): its detail, catch-up play and the series' other
 * catch-up episodes.
 */
public class ATScheduleDetailActivity extends ATActivity implements ATScheduleDetailFragment.ScheduleDetailFragmentListener {

    public static final String EXTRA_EPISODE_ID = "episode_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_atschedule_detail);
        // The lookup result, null included, is what the fragment receives below.
        final ATScheduleItem.Episode episode = atApp.getStartUpManager().getEpisodeById(getIntent().getStringExtra(EXTRA_EPISODE_ID));
        if (episode != null) setTitle(episode.title);
        // A recreated activity keeps the fragment the manager restored instead of adding another.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.lytContentFrame, ATScheduleDetailFragment.newInstance(episode, false)).commit();
        }
    }

    @Override
    public void onTransitionFragmentVisible() {
    }

    @Override
    public void toggleOnDemand(ATODItem selected, List<? extends ATODItem> filteredEpisodes) {
        // Toggles play of the selected episode with its filtered list as context.
        atApp.toggleOnDemand(selected, filteredEpisodes);
    }
}
