package fr.beltetia.sweetfm;

import android.os.Environment;
import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.FirebaseApp;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.framework.download.DownloadInitializer;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.download.android.DownloaderAndroidInitializer;
import com.renvolia.framework.core.model.config.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import localserver.LocalServer;

import org.robolectric.shadows.ShadowEnvironment;

/** The device's part around the app under Robolectric, and the setting that points it at a local server. */
public final class LocalDevice {

    private LocalDevice() {
    }

    /** The manifest's WorkManager initialiser; its singleton would otherwise keep an earlier test's application. */
    public static void workManager(android.app.Application app) {
        Configuration config = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
    }

    /** The manifest's download initialisers (the provider's first: the manager's depends on it), with the device's storage mounted. */
    public static void downloads(android.app.Application app) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new DownloaderAndroidInitializer().create(app);
        Field helper = DownloadManager.class.getDeclaredField("metadataHelper");
        helper.setAccessible(true);
        dropStalePosts(helper.get(DownloadManager.INSTANCE));
        new DownloadInitializer().create(app);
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
        workManager(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        try (InputStream in = app.getResources().openRawResource(R.raw.android_config)) {
            app.config = Config.Companion.parse(new ByteArrayInputStream(LocalServer.rewrite(in.readAllBytes(), baseUrl)));
        }
    }

    /**
     * Forgets the posts of holder's LiveData fields that an earlier test left on the main looper,
     * which Robolectric then emptied: while one is pending, LiveData drops every later post.
     */
    public static void dropStalePosts(Object holder) throws Exception {
        Field pending = LiveData.class.getDeclaredField("mPendingData"), notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        for (Field field : holder.getClass().getDeclaredFields()) {
            if (!LiveData.class.isAssignableFrom(field.getType())) continue;
            field.setAccessible(true);
            LiveData<?> live = (LiveData<?>) field.get(holder);
            if (live != null) pending.set(live, notSet.get(null));
        }
    }
}
