/*
 * Does under Robolectric what a device and Android would do around the app, so tests can run the
 * real application. It resets static singletons that would keep an earlier test's application,
 * reruns the manifest's initializers, binds services, simulates location fixes and fills in media
 * session behaviour that Robolectric leaves out. It also points the app's configuration at a local
 * server and signs in through a web login page. Callers combine these helpers: prepare comes
 * first, with the server's base URL, and the others follow as a test needs them.
 */
package fr.beltetia.sweetfm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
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
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import localserver.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

/** The device's part around the app under Robolectric, and the setting that points it at a local server. */
public final class LocalDevice {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private LocalDevice() {
    }

    /** The manifest's WorkManager initialiser; its singleton would otherwise keep an earlier test's application. */
    public static void workManager(android.app.Application app) {
        Configuration config = new Configuration.Builder().build();
        // Sets the global WorkManager to one bound to this application, with a default
        // configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
    }

    /** A new process for this test's application, as Android starts it: the manifest's initializers run again (androidx.startup runs each once a process). */
    public static void startProcess(android.app.Application app) throws Exception {
        // Clearing AppInitializer's instance forgets which initializers have run, so the provider
        // set up below runs them all again.
        Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        // Without this, the WorkManager initializer would find a manager already in place.
        WorkManagerImpl.setDelegate(null);
        // The authority is the package name plus ".androidx-startup", the one androidx.startup's
        // provider is declared under.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }

    /** Android's part of the app's bindService: the service is created and its binder handed to the app's connections. */
    public static <S extends android.app.Service> ServiceController<S> connect(android.app.Application app, Class<S> type) {
        android.content.Intent bind = new android.content.Intent(app, type);
        // Unlike a real bind, the service is created here and every bound connection gets its
        // binder, whichever service it named. The controller is returned so the test can drive the
        // service further.
        ServiceController<S> service = Robolectric.buildService(type, bind).create();
        android.os.IBinder binder = service.get().onBind(bind);
        for (android.content.ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new android.content.ComponentName(app, type), binder);
        }
        return service;
    }

    /** The device's location, allowed and on: the app's one-fix request (ATApplication.startLocation) gets this fix. */
    public static void locate(ATApplication app, double latitude, double longitude) {
        // Permission and provider are set before startLocation, so the app's request is made with
        // location available. The fix is simulated afterwards, and idling delivers it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager system = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(system).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        app.startLocation();
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(system).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The manifest's download initialisers (the provider's first: the manager's depends on it), with the device's storage mounted. */
    public static void downloads(android.app.Application app) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new DownloaderAndroidInitializer().create(app);
        Field helper = DownloadManager.class.getDeclaredField("metadataHelper");
        helper.setAccessible(true);
        // The metadata helper's stale LiveData posts are cleared between the two initialisers.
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
        // The start-up manager's singleton is cleared.
        manager.setAccessible(true);
        manager.set(null, null);
        FirebaseApp.initializeApp(app);
        workManager(app);
        // A fixed ANDROID_ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        try (InputStream in = app.getResources().openRawResource(R.raw.android_config)) {
            // The bundled configuration is read with its URLs rewritten to baseUrl, then replaces
            // the app's config.
            app.config = Config.Companion.parse(new ByteArrayInputStream(LocalServer.rewrite(in.readAllBytes(), baseUrl)));
        }
    }

    /** Android's media session service: what a controller sends reaches the session's callback (Robolectric's drops it). */
    public static void deliverControllerCommands(MediaSessionCompat session) throws Exception {
        // The session's callback stub and its token's binder are both reached by reflection.
        Field stub = MediaSession.class.getDeclaredField("mCbStub"), binder = MediaSession.Token.class.getDeclaredField("mBinder");
        stub.setAccessible(true);
        binder.setAccessible(true);
        Object callback = stub.get(session.getMediaSession());
        MediaSession.Token token = (MediaSession.Token) session.getSessionToken().getToken();
        Object system = binder.get(token);
        // The token's binder is replaced by a proxy that sends each controller call to the
        // matching callback method. A call sendX with n arguments goes to onX with n + 2
        // parameters, and any other call goes to the original binder.
        binder.set(token, Proxy.newProxyInstance(LocalDevice.class.getClassLoader(), new Class<?>[]{ISessionController.class}, (proxy, m, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            String name = m.getName().replaceFirst("^send", "");
            for (Method to : callback.getClass().getMethods()) {
                if (to.getName().equals("on" + Character.toUpperCase(name.charAt(0)) + name.substring(1)) && to.getParameterCount() == args.length + 2) {
                    Object[] with = new Object[args.length + 2];
                    // The first argument stays first, two zeros follow, then the remaining
                    // arguments. For example, sendFoo(a, b) becomes onFoo(a, 0, 0, b). A matched
                    // call must have at least one argument.
                    with[0] = args[0];
                    with[1] = 0;
                    with[2] = 0;
                    System.arraycopy(args, 1, with, 3, args.length - 1);
                    return to.invoke(callback, with);
                }
            }
            return m.invoke(system, args);
        }));
    }

    /** Android's media session service: the controller reads the metadata that its session last set (Robolectric's controllers keep none). */
    public static void deliverMetadata(MediaSessionCompat session, MediaControllerCompat controller) throws Exception {
        Field impl = MediaSessionCompat.class.getDeclaredField("mImpl");
        impl.setAccessible(true);
        Class<?> type = impl.get(session).getClass();
        while (!type.getSimpleName().equals("MediaSessionImplApi21")) type = type.getSuperclass();
        Field metadata = type.getDeclaredField("mMetadata");
        metadata.setAccessible(true);
        MediaMetadataCompat set = (MediaMetadataCompat) metadata.get(impl.get(session));
        // The session's last metadata, or null if none was set, is given to the controller's
        // shadow.
        shadowOf((MediaController) controller.getMediaController()).setMetadata(set == null ? null : (MediaMetadata) set.getMediaMetadata());
    }

    /**
     * Forgets the posts of holder's LiveData fields that an earlier test left on the main looper,
     * which Robolectric then emptied: while one is pending, LiveData drops every later post.
     */
    public static void dropStalePosts(Object holder) throws Exception {
        // Setting mPendingData back to the NOT_SET sentinel makes LiveData accept posts again.
        Field pending = LiveData.class.getDeclaredField("mPendingData"), notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        // Only fields declared on the holder's own class are visited; inherited fields and null
        // values are left alone.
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
        // The action and the redirect_uri value are found in that order, and both must be on one
        // line, since "." does not match line breaks.
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("action=\"([^\"]+)\".*name=\"redirect_uri\" value=\"([^\"]+)\"").matcher(html);
        if (!form.find()) throw new AssertionError("no login form in " + html);
        // The action is resolved against the page's URL, and the form is sent as a query string.
        java.net.HttpURLConnection send = (java.net.HttpURLConnection) new java.net.URL(page, form.group(1) + "?redirect_uri="
                + java.net.URLEncoder.encode(form.group(2), "UTF-8") + "&email=" + java.net.URLEncoder.encode(email, "UTF-8") + "&password=secret1").openConnection();
        // Redirects are not followed, so the Location header of the answer can be read; reading it
        // sends the request. That location goes to the web view's client as the browser would.
        send.setInstanceFollowRedirects(false);
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, send.getHeaderField("Location"));
    }
}
