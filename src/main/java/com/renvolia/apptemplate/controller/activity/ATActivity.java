/*
 * Gives every screen of the template its shared base. onCreate caches the application singleton
 * for subclasses. Each onResume sends one page-view analytics event built from the screen's class,
 * its getFeature result and whatever addPageViewEventValues adds, so subclasses shape that event
 * by overriding those two hooks.
 */
package com.renvolia.apptemplate.controller.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.analytics.ATAnalytics;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;

/**
 * Base of the template's screens: holds the application and names the feature the screen shows.
 */
public abstract class ATActivity extends AppCompatActivity {

    protected ATApplication atApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so subclasses can use atApp as soon as their own super
        // call returns.
        atApp = ATApplication.getInstance();
        super.onCreate(savedInstanceState);
    }

    /** Adds the toolbar's downloads button (its action view, imgBtnFilterDownload), whose tap calls onClick. */
    protected MenuItem addDownloadsMenuItem(Menu menu, View.OnClickListener onClick) {
        ImageButton button = new ImageButton(this);
        button.setId(R.id.imgBtnFilterDownload);
        button.setImageResource(android.R.drawable.stat_sys_download);
        // A null background drops the default button frame, which leaves only the icon in the
        // toolbar.
        button.setBackground(null);
        button.setOnClickListener(onClick);
        // The title stays empty because the button action view takes its place, and
        // SHOW_AS_ACTION_ALWAYS keeps the item in the toolbar instead of the overflow menu.
        return menu.add("").setActionView(button).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /** Each time the screen is shown, its page view goes to analytics. */
    @Override
    protected void onResume() {
        super.onResume();
        atApp.sendAnalyticEvent(addPageViewEventValues(new ATAnalytics.Event.Builder()
                .setEventType(ATAnalytics.EventType.PAGE_VIEW).setPage(getClass()).setFeature(getFeature())).build());
    }

    /** The screen's own values for its page view. */
    public ATAnalytics.Event.Builder addPageViewEventValues(ATAnalytics.Event.Builder builder) {
        return builder;
    }

    /** The start-up feature this screen shows; none by default. */
    public ATStartup.Station.Feature getFeature() {
        return null;
    }
}
