package fr.beltetia.sweetfm;

import android.provider.Settings;

import androidx.lifecycle.LiveData;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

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

    /** The manifest's WorkManager initialiser; its singleton would otherwise keep an earlier test's application. */
    public static void workManager(android.app.Application app) {
        Configuration config = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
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

    /**
     * The user's and the browser's part on a web login page: the page's form sent with email and a
     * password, and the redirect it answers handed to the web view's client, as a browser does.
     */
    public static void webSignIn(android.app.Activity screen, String email) throws Exception {
        android.webkit.WebView web = screen.findViewById(com.renvolia.apptemplate.R.id.webview);
        java.net.URL page = new java.net.URL(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        String html = new String(page.openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("action=\"([^\"]+)\".*name=\"redirect_uri\" value=\"([^\"]+)\"").matcher(html);
        if (!form.find()) throw new AssertionError("no login form in " + html);
        java.net.HttpURLConnection send = (java.net.HttpURLConnection) new java.net.URL(page, form.group(1) + "?redirect_uri="
                + java.net.URLEncoder.encode(form.group(2), "UTF-8") + "&email=" + java.net.URLEncoder.encode(email, "UTF-8") + "&password=secret1").openConnection();
        send.setInstanceFollowRedirects(false);
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, send.getHeaderField("Location"));
    }
}
