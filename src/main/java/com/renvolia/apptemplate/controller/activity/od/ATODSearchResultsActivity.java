/*
 * Lists the episodes of one on-demand feature that match a search query. It reuses the parent's
 * screen and only swaps the fragment and the title.
 */
package com.renvolia.apptemplate.controller.activity.od;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.controller.fragment.od.ATODSearchResultsFragment;

/**
 * The episodes of an on-demand feature (extra feature_idx) found for a search (extra query).
 */
public class ATODSearchResultsActivity extends ATOnDemandActivity {

    public static final String EXTRA_QUERY = "query";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query replaces the feature title that super.onCreate set just before.
        setTitle(getIntent().getStringExtra(EXTRA_QUERY));
    }

    @Override
    protected Fragment createFragment() {
        // Runs inside super.onCreate, after featureIdx has been read from the intent, so the
        // feature index passed here is already set.
        final Fragment fragment = new ATODSearchResultsFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_FEATURE_IDX, featureIdx);
        // A channel index of -1 ties the results to no single channel.
        arguments.putInt(EXTRA_CHANNEL_IDX, -1);
        arguments.putString(EXTRA_QUERY, getIntent().getStringExtra(EXTRA_QUERY));
        fragment.setArguments(arguments);
        return fragment;
    }
}
