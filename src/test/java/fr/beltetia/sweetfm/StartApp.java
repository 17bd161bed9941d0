package fr.beltetia.sweetfm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBinding;

import com.renvolia.apptemplate.controller.ATApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

/**
 * The README's start command (not part of the test run): the app from its launcher activity with
 * the local server as its back end; each screen reached is saved to target/screens/, then each
 * screen of the tour, opened as the app opens it from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** A screen of the tour: opened by how on the screen named from, saved as name.png. */
    private interface Open { void on(Activity from) throws Exception; }

    private static Object[] step(String from, String name, Open how) {
        return new Object[]{from, name, how};
    }

    /** From the home screen: the drawer's entries and the screens they lead to. */
    private static final Object[][] HOME_TOUR = {
            step("home", "ondemand", a -> drawer(a, "Podcasts")),
            step("ondemand", "ondemand-episodes", StartApp::firstRow),
            step("ondemand-episodes", "ondemand-playing", StartApp::playFirstEpisode),
            step("ondemand-playing", "ondemand-previous", a -> notificationAction("Skip Backward, Button")),
            step("ondemand-previous", "ondemand-next", a -> notificationAction("Skip Forward, Button")),
            step("home", "schedule", a -> drawer(a, "Programmes")),
            step("schedule", "schedule-detail", StartApp::firstRow),
            step("home", "liked", a -> {
                View like = null; // the tracks belt's first (the hero has one too)
                for (View v : findAll(a.getWindow().getDecorView(), View.class, new ArrayList<>())) {
                    for (View p = v; like == null && v.getId() == R.id.imgBtLike && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                        if (p.getId() == R.id.vwPager) like = v;
                    }
                }
                like.performClick();
                System.out.println("track liked, its button selected: " + like.isSelected());
            }),
            step("home", "settings", a -> drawer(a, "Réglages")),
            step("settings", "areas", a -> settings(a).lytAreas.lytSettingLinkWrapper.performClick()),
            step("settings", "notification-categories", a -> settings(a).lytCategories.lytSettingLinkWrapper.performClick()),
            step("settings", "login", a -> settings(a).lytLoginLogout.lytSettingLinkWrapper.performClick()),
            step("home", "alarm", a -> drawer(a, "Réveil")),
            step("alarm", "alarm-repeat", a -> a.findViewById(R.id.lytRepeatWrapper).performClick()),
    };

    /** From the HOME2 screen: its tabs and the screens their items open. */
    private static final Object[][] HOME2_TOUR = {
            step("home", "news", a -> tab(a, "Actus")),
            step("news", "news-article", StartApp::firstRow),
            step("home", "youtube", a -> tab(a, "Vidéos")),
            step("youtube", "youtube-detail", StartApp::firstRow),
            step("home", "ondemand", a -> tab(a, "Podcasts")),
            step("home", "social", a -> tab(a, "Social")),
            step("home", "tracks", a -> tab(a, "Titres")),
            step("home", "favourites", a -> tab(a, "Favoris")),
            step("home", "contact", a -> tab(a, "Contact")),
            step("contact", "contact-message", a -> tapRow(a, "Message")),
            step("home", "record", a -> tab(a, "Message")),
            step("record", "record-sent", StartApp::recordAndSend),
            step("home", "other-apps", a -> tab(a, "Apps")),
            step("home", "stations", a -> tab(a, "Radios")),
            step("stations", "stations-switched", a -> ((RecyclerView) a.findViewById(R.id.recyclerStations)).getChildAt(0).findViewById(R.id.vwClickArea).performClick()),
            step("home", "sleep", a -> tab(a, "Veille")),
            step("sleep", "sleep-timer", a -> {
                a.findViewById(R.id.rad15Mins).performClick();
                tab(a, "Accueil");
                idle(500);
                find(a.getWindow().getDecorView(), FloatingActionButton.class).performClick();
            }),
    };

    /** With languages and the schedule unanswered (nothing cached): the consent page and the schedule. */
    private static final Object[][] UNANSWERED_TOUR = {
            step("home", "schedule", a -> drawer(a, "Programmes")),
            step("home", "consent", a -> a.startActivity(new Intent(a, com.renvolia.apptemplate.controller.activity.gdpr.ATPrivacyPolicyActivity.class))),
    };

    private static ServiceController<OnDemandService> onDemand;
    /** The episode notification as it showed while the first episode played. */
    private static android.app.Notification episodeNotification;
    private static final java.util.Set<String> UNANSWERED = new java.util.HashSet<>();

    @Test
    public void start() throws Exception {
        run("/startup.json", "", HOME_TOUR);
    }

    /** On a TV, from the TV launcher: its screens are saved as tv-*.png. */
    @Test
    public void startTV() throws Exception {
        shadowOf((android.app.UiModeManager) ATApplication.getInstance().getSystemService(android.content.Context.UI_MODE_SERVICE))
                .setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
        run("/startup.json", "tv-", new Object[0][]);
    }

    /** The same with languages.json and the schedule feed unanswered: its screens are saved as unanswered-*.png. */
    @Test
    public void startUnanswered() throws Exception {
        UNANSWERED.add("/languages.json");
        UNANSWERED.add("/feeds/schedule.json");
        run("/startup.json", "unanswered-", UNANSWERED_TOUR);
    }

    /** The same with the start-up's theme HOME2 and a tab per feature: its screens are saved as home2-*.png. */
    @Test
    public void startHome2() throws Exception {
        run("/startup_home2_tabs.json", "home2-", HOME2_TOUR);
    }

    private void run(String startup, String prefix, Object[][] tour) throws Exception {
        LocalServer server = new LocalServer(LocalServer.FILES);
        server.startup = startup;
        server.unanswered.addAll(UNANSWERED);
        UNANSWERED.clear();
        ATApplication app = ATApplication.getInstance();
        LocalDevice.prepare(app, server.baseUrl());
        File screensDir = new File("target/screens");
        screensDir.mkdirs();
        Intent intent = prefix.equals("tv-") ? app.getPackageManager().getLeanbackLaunchIntentForPackage(app.getPackageName())
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        for (int n = 1; intent != null && n <= 10; n++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle(500);
            save(activity, new File(screensDir, prefix + n + "-" + activity.getClass().getSimpleName() + ".png"));
            System.out.println("screen " + n + ": " + activity.getClass().getName());
            intent = null;
            for (int i = 0; i < 300 && intent == null && !activity.isFinishing(); i++) {
                idle(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
        }
        Map<String, Activity> screens = new HashMap<>();
        screens.put("home", activity);
        for (Object[] step : tour) {
            Activity from = screens.get((String) step[0]);
            ((Open) step[2]).on(from);
            idle(500);
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity shown = next == null || next.getComponent() == null ? from
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(1000);
            save(shown, new File(screensDir, prefix + step[1] + ".png"));
            System.out.println("screen " + step[1] + ": " + shown.getClass().getName());
            screens.put((String) step[1], shown);
        }
        server.stop();
    }

    private static void drawer(Activity a, String title) {
        DrawerLayout drawer = find(a.getWindow().getDecorView(), DrawerLayout.class);
        if (!click(drawer.getChildAt(1), title)) throw new AssertionError("no " + title);
    }

    private static void tab(Activity a, String title) {
        if (!click(a.findViewById(R.id.tabs), title)) throw new AssertionError("no tab " + title);
    }

    private static ActivityAtsettingsBinding settings(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Clicks the view that handles clicks on the shown text. */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) return v.performClick();
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the row of a shown list that shows text (or describes a view by it), with the user's grant of the microphone first. */
    private static void tapRow(Activity a, String text) {
        shadowOf(ATApplication.getInstance()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        for (RecyclerView r : findAll(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            for (int i = 0; r.isShown() && i < r.getChildCount(); i++) {
                for (View t : findAll(r.getChildAt(i), View.class, new ArrayList<>())) {
                    View area = r.getChildAt(i).findViewById(R.id.vwClickArea);
                    boolean shows = t instanceof TextView ? text.contentEquals(((TextView) t).getText()) : t.getContentDescription() != null && text.contentEquals(t.getContentDescription());
                    if (shows && (area != null ? area.performClick() : tap(r.getChildAt(i)))) return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Records a message (the microphone granted), stops, and sends it: prints the mail that is started. */
    private static void recordAndSend(Activity a) throws Exception {
        shadowOf(ATApplication.getInstance()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View page = a.getWindow().getDecorView();
        page.findViewById(R.id.btnRecord).performClick();
        idle(500);
        page.findViewById(R.id.btnRecord).performClick();
        idle(100);
        page.findViewById(R.id.btnSend).performClick();
        Intent mail = shadowOf(ATApplication.getInstance()).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("mail: " + mail + " to " + java.util.Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)) + " with " + mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Taps the first row of the list most in view. */
    private static void firstRow(Activity a) {
        RecyclerView list = null;
        int most = 0;
        for (RecyclerView r : findAll(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>())) {
            int[] at = new int[2];
            r.getLocationInWindow(at);
            Rect rect = new Rect(at[0], at[1], at[0] + r.getWidth(), at[1] + r.getHeight());
            if (r.isShown() && r.getChildCount() > 0 && rect.intersect(0, 0, 1080, 1920) && rect.width() * rect.height() > most) {
                most = rect.width() * rect.height();
                list = r;
            }
        }
        tap(list.getChildAt(0));
    }

    /** Taps the first episode's play button, with Android's part: the on-demand service that the app binds and starts. */
    private static void playFirstEpisode(Activity a) throws Exception {
        ATApplication app = ATApplication.getInstance();
        Intent bind = new Intent(app, OnDemandService.class);
        ServiceController<OnDemandService> service = Robolectric.buildService(OnDemandService.class, bind).create();
        onDemand = service;
        IBinder binder = service.get().onBind(bind);
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, OnDemandService.class), binder);
        }
        a.findViewById(R.id.imgBtOdPlay).performClick();
        List<Intent> started = shadowOf(app).getAllStartedServices();
        service.withIntent(started.get(started.size() - 1)).startCommand(0, 1);
        for (int i = 0; i < 15; i++) {
            idle(100);
            Thread.sleep(80);
            if (episodeNotification == null) episodeNotification = notifications().getNotification(12345678);
        }
    }

    /** Taps the episode notification's action with that title: Android hands its intent to the service. */
    private static void notificationAction(String title) throws Exception {
        ATApplication app = ATApplication.getInstance();
        System.out.println("episode before: " + app.onDemandServiceBinder.playlistIdx);
        for (android.app.Notification.Action action : episodeNotification.actions) {
            System.out.println("notification action: " + action.title);
            if (title.contentEquals(action.title)) onDemand.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, 2);
        }
        for (int i = 0; i < 15; i++) {
            idle(100);
            Thread.sleep(80);
        }
        System.out.println("episode after: " + app.onDemandServiceBinder.playlistIdx + " " + app.onDemandServiceBinder.playlist.get(app.onDemandServiceBinder.playlistIdx).title);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((android.app.NotificationManager) ATApplication.getInstance().getSystemService(android.content.Context.NOTIFICATION_SERVICE));
    }

    private static boolean tap(View view) {
        if (view.hasOnClickListeners()) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    private static <V> V find(View root, Class<V> type) {
        return findAll(root, type, new ArrayList<>()).get(0);
    }

    private static <V> List<V> findAll(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findAll(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(20);
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
