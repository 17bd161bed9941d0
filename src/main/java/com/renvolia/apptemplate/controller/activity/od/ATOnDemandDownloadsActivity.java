/*
 * Shows downloaded on-demand episodes in the parent's screen. Only the fragment differs from the
 * parent.
 */
package com.renvolia.apptemplate.controller.activity.od;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.controller.fragment.od.ATOnDemandDownloadsFragment;

/**
 * The downloaded episodes (extra feature_idx, -1 for every feature).
 */
public class ATOnDemandDownloadsActivity extends ATOnDemandActivity {

    @Override
    protected Fragment createFragment() {
        final Fragment fragment = new ATOnDemandDownloadsFragment();
        final Bundle arguments = new Bundle();
        // featureIdx of -1, as the menu item sends, means downloads across every feature.
        arguments.putInt(EXTRA_FEATURE_IDX, featureIdx);
        // No channel: downloads are not split by channel.
        arguments.putInt(EXTRA_CHANNEL_IDX, -1);
        fragment.setArguments(arguments);
        return fragment;
    }
}
