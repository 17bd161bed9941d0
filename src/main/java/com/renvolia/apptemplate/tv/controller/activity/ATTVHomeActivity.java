package com.renvolia.apptemplate.tv.controller.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.databinding.ActivityAttvhomeBinding;
import com.renvolia.apptemplate.databinding.TvPlaybackBackgroundViewBinding;
import com.renvolia.apptemplate.model.startup.ATStartup;

/** The TV home: the current station and what is on air over the playback background. */
public class ATTVHomeActivity extends ATActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAttvhomeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_attvhome);
        TvPlaybackBackgroundViewBinding background = TvPlaybackBackgroundViewBinding.inflate(getLayoutInflater(), (ViewGroup) binding.getRoot(), true);
        ATStartup.Station station = atApp.getCurrentStation();
        background.lytStationInfoTag.txtVwLine1.setText(station == null ? getString(R.string.app_name) : station.name);
        background.txtVwNowPlayingOne.setText(atApp.getNotificationDetail());
    }
}
