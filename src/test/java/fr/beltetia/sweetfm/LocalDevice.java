package fr.beltetia.sweetfm;

import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.framework.core.model.config.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import localserver.LocalServer;

/** The device's part around the app under Robolectric, and the setting that points it at a local server. */
public final class LocalDevice {

    private LocalDevice() {
    }

    /**
     * Does what a device does before the app runs (the manifest's Firebase and WorkManager
     * initialisers, an ANDROID_ID), then points the app's configuration at baseUrl.
     */
    public static void prepare(ATApplication app, String baseUrl) throws Exception {
        // each test is a new process: the start-up manager that held the previous test's application goes
        Field manager = ATStartUpManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
        FirebaseApp.initializeApp(app);
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        try (InputStream in = app.getResources().openRawResource(R.raw.android_config)) {
            app.config = Config.Companion.parse(new ByteArrayInputStream(LocalServer.rewrite(in.readAllBytes(), baseUrl)));
        }
    }
}
