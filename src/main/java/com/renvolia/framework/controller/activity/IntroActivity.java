/*
 * Launch activity that runs the framework setup once per process, tracked by the
 * frameworkInitialised flag on the application. Subclasses supply the config and location steps
 * and the hand-over to the main screen.
 */
package com.renvolia.framework.controller.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolia.framework.controller.MainApplication;

/**
 * The framework's launch screen: initialises the framework once per process, then hands over to
 * startMainActivity(false), or to onFrameworkAlreadyInitialised() when it was already done.
 */
public abstract class IntroActivity extends AppCompatActivity {

    protected MainApplication app;
    protected boolean destroyed;
    protected boolean prioritiseCacheOnFrameworkInit;

    protected abstract void startMainActivity(boolean alreadyInitialised);

    protected abstract void initConfig();

    protected abstract void setStationsLocation();

    protected abstract void setConfigLocation();

    protected void onFrameworkAlreadyInitialised() {
        startMainActivity(true);
    }

    protected void setPrioritiseCacheOnFrameworkInit(boolean prioritiseCache) {
        prioritiseCacheOnFrameworkInit = prioritiseCache;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must be a MainApplication, or this cast throws.
        app = (MainApplication) getApplication();
        // This runs on every launch, before the flag is checked; the location setters run only on
        // the first launch.
        initConfig();
        if (app.frameworkInitialised) {
            onFrameworkAlreadyInitialised();
        } else {
            setStationsLocation();
            setConfigLocation();
            app.frameworkInitialised = true;
            startMainActivity(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy() so that work still running can see the activity is gone.
        destroyed = true;
        super.onDestroy();
    }
}
