package com.renvolia.apptemplate.controller.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;

/**
 * Base of the template's screens: holds the application and names the feature the screen shows.
 */
public abstract class ATActivity extends AppCompatActivity {

    protected ATApplication atApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        atApp = ATApplication.getInstance();
        super.onCreate(savedInstanceState);
    }

    /** The start-up feature this screen shows; none by default. */
    public ATStartup.Station.Feature getFeature() {
        return null;
    }
}
