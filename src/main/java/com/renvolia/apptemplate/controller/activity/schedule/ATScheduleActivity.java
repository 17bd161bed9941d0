/*
 * Builds the schedule screen from the startup manager's episodes. Episodes are grouped by
 * dayOfTheYear into an ordered map, keeping the first episode of each day. The list of days drives
 * a pager of day fragments with tab titles, and the pager opens on today's tab when today is in
 * the schedule. Tapping an episode starts the detail screen with only the episode id.
 */
package com.renvolia.apptemplate.controller.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.schedule.ATScheduleDayFragment;
import com.renvolia.apptemplate.databinding.ActivityAtscheduleBinding;
import com.renvolia.apptemplate.model.schedule.ATScheduleItem;
import com.renvolia.apptemplate.model.startup.ATStartup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;

/**
 * The schedule feature: a tab per day of the schedule, today's selected; an episode opens its
 * detail.
 */
public class ATScheduleActivity extends ATActivity implements ATScheduleDayFragment.ScheduleDayFragmentListener {

    private ActivityAtscheduleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_atschedule);
        final ATStartup.Station.Feature feature = getFeature();
        if (feature != null) setTitle(feature.title);

        // The first episode of each day gives the day's tab title.
        final LinkedHashMap<Integer, ATScheduleItem.Episode> days = new LinkedHashMap<>();
        // Null when there is no schedule data, in which case days stays empty.
        final ArrayList<ATScheduleItem.Episode> episodes = atApp.getStartUpManager().getScheduleEpisodes();
        if (episodes != null) {
            for (ATScheduleItem.Episode episode : episodes) {
                // LinkedHashMap keeps days in the order they first appear. For example, episodes
                // on days 120, 120, 121 give two tabs, 120 then 121, each titled by its first
                // episode.
                if (!days.containsKey(episode.dayOfTheYear)) days.put(episode.dayOfTheYear, episode);
            }
        }
        final ArrayList<Integer> dayList = new ArrayList<>(days.keySet());
        // no schedule (its feed unanswered): today's page, which shows the no-data panel
        if (dayList.isEmpty()) dayList.add(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible day's fragment reaches the
        // resumed state. Neighbouring pages stay started.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // A new fragment is built per position. The pager adapter, not this code, keeps
                // and restores fragment state.
                return ATScheduleDayFragment.newInstance(dayList.get(position), true);
            }

            @Override
            public int getCount() {
                return dayList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Only the fallback page added for an empty schedule has no first episode. It is
                // labelled day_today, or gets no title without language strings.
                final ATScheduleItem.Episode first = days.get(dayList.get(position));
                if (first != null) return first.getDateString(atApp.getLanguageStrings());
                return atApp.getLanguageStrings() != null ? atApp.getLanguageStrings().day_today : null;
            }
        });
        // The tabs take their labels from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Compares day of year only. -1 when today has no schedule entries, and the pager then
        // stays on the first tab.
        final int today = dayList.indexOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // false moves to today's tab without the page-slide animation.
        if (today >= 0) binding.viewPager.setCurrentItem(today, false);
    }

    @Override
    public ATStartup.Station.Feature getFeature() {
        // The schedule feature is found by its type, not by an index.
        return atApp.getFeature(ATStartup.FeatureType.SCHEDULE);
    }

    @Override
    public void onEpisodeSelected(ATScheduleItem.Episode episode, int dayOfTheYear, View transitionView) {
        if (episode == null) return;
        // Only the id is passed, and the detail screen looks the episode up again.
        startActivity(new Intent(this, ATScheduleDetailActivity.class).putExtra(ATScheduleDetailActivity.EXTRA_EPISODE_ID, episode.id));
    }
}
