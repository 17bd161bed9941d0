/*
 * Exercises each feature fragment inside the second home activity, with its feeds and posts served
 * by a MockWebServer. setUp fills a map of response bodies by request path and hands it, with the
 * server, to TestStartup.startUp. Later puts into that map change what the next fetch of a path
 * returns. onHome builds one home per test and adds each fragment over its content. row polls
 * until a list has bound the wanted row. Each tap or click is then checked by reading the Intent
 * the home started, through its Robolectric shadow. tearDown cancels the app's refresh work before
 * shutting the server down.
 */
package com.renvolia.apptemplate.controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import com.renvolia.apptemplate.TestStartup;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.home.ATHomeTwoActivity;
import com.renvolia.apptemplate.controller.activity.login.loginsignup.ATLoginSignUpActivity;
import com.renvolia.apptemplate.controller.activity.web.ATWebView;
import com.renvolia.apptemplate.controller.activity.youtube.ATYoutubeDetailActivity;
import com.renvolia.apptemplate.controller.fragment.contact.ATContactFragment;
import com.renvolia.apptemplate.controller.fragment.favourites.ATFavouritesFragment;
import com.renvolia.apptemplate.controller.fragment.otherapps.ATOtherAppsFragment;
import com.renvolia.apptemplate.controller.fragment.record.ATRecordMessageFragment;
import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.controller.fragment.social.ATSocialFragment;
import com.renvolia.apptemplate.controller.fragment.stations.ATStationsFragment;
import com.renvolia.apptemplate.controller.fragment.tracks.ATTracksFragment;
import com.renvolia.apptemplate.controller.fragment.youtube.ATYoutubeFragment;
import com.renvolia.apptemplate.model.contact.Contact;
import com.renvolia.apptemplate.model.startup.ATStartup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATFeatureFragmentsTest {

    /**
     * One server per test instance; it is started through TestStartup.startUp and shut down in
     * tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Response body per request path. The map stays in use after setUp, so replacing an entry
     * changes what later fetches of that path get, as the pull-to-refresh test relies on.
     */
    private HashMap<String, String> bodies;
    /**
     * Built on first use by onHome and reused for every later fragment in the same test, so all
     * started intents are read from this one activity's shadow.
     */
    private ATHomeTwoActivity home;

    @Before
    public void setUp() throws Exception {
        bodies = new HashMap<>();
        bodies.put("/news.xml", "<rss><channel><title>News</title><item><title>First</title><link>http://localhost/a1</link><description>Body one</description></item></channel></rss>");
        bodies.put("/youtube.xml", "<feed xmlns:yt=\"http://www.youtube.com/xml/schemas/2015\" xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<entry><yt:videoId>v1</yt:videoId><published>2020-01-02T03:04:05+00:00</published><media:group><media:title>Clip</media:title></media:group></entry></feed>");
        bodies.put("/social.json", "[{\"id\":\"p1\",\"text\":\"Hello\",\"linkUrl\":\"http://localhost/p1\"}]");
        // A play time 600000 ms (ten minutes) before now, written in the feed's date pattern with
        // an English locale so the text does not depend on the machine's language.
        String played = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 600000));
        bodies.put("/tracks.json", "{\"nowplaying\":[{\"title\":\"Song\",\"artist\":\"Singer\",\"time\":\"" + played + "\",\"duration\":\"180\"}]}");
        TestStartup.startUp(server, bodies);
    }

    /** The fragment on the app's second home, the real host of these screens. */
    private <T extends Fragment> T onHome(T fragment) {
        // Only the first call builds the activity; later calls add further fragments to the same
        // home.
        if (home == null) home = Robolectric.buildActivity(ATHomeTwoActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when this returns; idling
        // then runs whatever the view posted while it was created.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @After
    public void tearDown() throws Exception {
        StartUpServer.cancelRefreshWork(ATApplication.getInstance());
        server.shutdown();
    }

    /** The row once the list shows it (feeds still loading reach the list when they finish). */
    private static RecyclerView.ViewHolder row(RecyclerView recycler, int position) throws InterruptedException {
        // Polls for up to 5000 ms, idling the main looper and then sleeping 20 ms between checks,
        // because a feed may still be loading on another thread. If the row never binds, null
        // comes back after the timeout.
        for (long end = System.currentTimeMillis() + 5000; recycler.findViewHolderForAdapterPosition(position) == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /** A finger's tap in the middle of the cell. */
    private static void tap(View cell) {
        // A DOWN and then an UP 10 ms later at the cell's centre, sent as raw touch events so that
        // handlers that react to touches, and not only to clicks, see them.
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, cell.getWidth() / 2f, cell.getHeight() / 2f, 0));
        // Runs on the main looper what the touch posted before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(RecyclerView.ViewHolder row) {
        // Every list's row layout shows its heading through the same txtVwTitle id, so one helper
        // serves news, videos, posts, tracks and apps.
        return ((TextView) row.itemView.findViewById(R.id.txtVwTitle)).getText().toString();
    }

    @Test
    public void newsListShowsTheFeedsArticlesAndATapOpensOneInTheWebView() throws Exception {
        ATRSSFragment news = onHome(ATRSSFragment.newInstance(0, 0, true));
        RecyclerView list = news.getView().findViewById(R.id.recyclerRSS);
        assertEquals("First", title(row(list, 0)));
        row(list, 0).itemView.performClick();
        // getNextStartedActivity hands back the oldest started intent not yet read and removes it,
        // so each call moves on to the next screen started.
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(ATWebView.class.getName(), article.getComponent().getClassName());
        assertEquals("http://localhost/a1", article.getStringExtra("url"));
    }

    @Test
    public void pullingTheNewsListDownReloadsItsFeed() throws Exception {
        ATRSSFragment news = onHome(ATRSSFragment.newInstance(0, 0, true));
        RecyclerView list = news.getView().findViewById(R.id.recyclerRSS);
        assertEquals("First", title(row(list, 0)));
        // The new body makes the reload visible: after the swipe, row 0 must change from First to
        // Second.
        bodies.put("/news.xml", "<rss><channel><title>News</title><item><title>Second</title></item></channel></rss>");
        SwipeRefreshLayout swipe = news.getView().findViewById(R.id.sTRRSS);
        // The view is measured and laid out by hand to 1080 by 1920, so the touch handling below
        // has real sizes to work with.
        swipe.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 1080, 1920);
        // A press near the top, then a 1400-pixel drag in 50-pixel steps, then release, so that
        // letting go leaves the layout refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 100, 0));
        for (int y = 110; y <= 1500; y += 50) swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 500, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 1500, 0));
        assertTrue(swipe.isRefreshing());
        // the spinner's animation, which Robolectric doesn't run, ends by calling the fragment's listener
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection opens it to reach the listener the fragment
        // registered.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Waits up to 5000 ms for the fragment to turn the spinner off, which marks the end of the
        // reload.
        for (long end = System.currentTimeMillis() + 5000; swipe.isRefreshing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Second", title(row(list, 0)));
    }

    @Test
    public void aLoginLockedArticleAsksForLoginFirst() throws Exception {
        RecyclerView list = onHome(ATRSSFragment.newInstance(0, 5, true)).getView().findViewById(R.id.recyclerRSS);
        // The tap on a locked article starts the login screen.
        row(list, 0).itemView.performClick();
        assertEquals(ATLoginSignUpActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The queue is now empty, so the tap started the login screen alone.
        assertNull(shadowOf(home).getNextStartedActivity()); // and not the article
    }

    @Test
    public void youTubeListShowsTheVideosAndATapSelectsOne() throws Exception {
        ATYoutubeFragment videos = onHome(ATYoutubeFragment.newInstance(0, 1, true));
        RecyclerView list = videos.getView().findViewById(R.id.recyclerRSS);
        assertEquals("Clip", title(row(list, 0)));
        row(list, 0).itemView.performClick();
        Intent video = shadowOf(home).getNextStartedActivity();
        assertEquals(ATYoutubeDetailActivity.class.getName(), video.getComponent().getClassName());
        // The detail screen receives the tapped row, 0, and the feature index 1.
        assertEquals(0, video.getIntExtra("start_idx", -1));
        assertEquals(1, video.getIntExtra("feature_idx", -1));
    }

    @Test
    public void socialListShowsThePostsAndATapOpensOneInTheWebView() throws Exception {
        ATSocialFragment social = onHome(ATSocialFragment.newInstance());
        RecyclerView list = social.getView().findViewById(R.id.recyclerSocial);
        assertEquals("Hello", title(row(list, 0)));
        row(list, 0).itemView.performClick();
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(ATWebView.class.getName(), post.getComponent().getClassName());
        assertEquals("http://localhost/p1", post.getStringExtra("url"));
    }

    @Test
    public void aLikedTrackIsListedInFavouritesUntilUnlikedAndCanBeShared() throws Exception {
        ATTracksFragment tracks = (ATTracksFragment) onHome(ATTracksFragment.newInstance(true));
        RecyclerView list = tracks.getView().findViewById(R.id.recyclerTracks);
        assertEquals("Song", title(row(list, 0)));
        // Liking from the tracks list records the track in the application's favourites, which the
        // favourites fragment then lists.
        row(list, 0).itemView.findViewById(R.id.imgBtnLike).performClick();
        ATFavouritesFragment favourites = (ATFavouritesFragment) onHome(ATFavouritesFragment.newInstance(true));
        // Lets the favourites list bind its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView liked = favourites.getView().findViewById(R.id.recyclerTracks);
        assertEquals("Song", title(row(liked, 0)));
        row(liked, 0).itemView.findViewById(R.id.imgBtnLike).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unliking from the favourites list removes its only row and leaves the application's
        // favourites empty.
        assertEquals(0, liked.getAdapter().getItemCount());
        assertTrue(ATApplication.getInstance().getFavouriteTracks().isEmpty());

        // The tracks row is still bound, so sharing can be tried after the unlike.
        row(list, 0).itemView.findViewById(R.id.imgBtnShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // Sharing goes through a chooser, so the real send intent is nested under EXTRA_INTENT.
        // Its text is title, then " - ", then artist: Song and Singer give "Song - Singer".
        assertEquals("Song - Singer", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachContactTypeStartsItsIntentWithTheStartupsValues() throws Exception {
        // Four contacts, one per type, in the order the expected URIs below follow; each Contact
        // carries only its type and label.
        ATContactFragment contact = (ATContactFragment) onHome(ATContactFragment.newInstance(Arrays.asList(new Contact(Contact.Type.CALL, "Call"),
                new Contact(Contact.Type.WHATSAPP, "WhatsApp"), new Contact(Contact.Type.EMAIL, "Mail"), new Contact(Contact.Type.SMS, "SMS")), true));
        RecyclerView grid = contact.getView().findViewById(R.id.recyclerContact);
        // The numbers and addresses come from the start-up configuration, not from the Contact
        // objects, which is what this test checks.
        String[] uris = {"tel:0123", "https://wa.me/336", "mailto:a@b.c", "smsto:456"};
        for (int i = 0; i < 4; i++) {
            // Contact cells are tapped with raw touch events and not with performClick.
            tap(row(grid, i).itemView);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(uris[i], started.getDataString());
            // Only the SMS intent, the fourth, carries a message body.
            if (i == 3) assertEquals("GO", started.getStringExtra("sms_body"));
        }
    }

    @Test
    public void recordingAsksForTheMicrophoneThenRecordsUntilStoppedAndSendsItByMail() {
        ATRecordMessageFragment record = onHome(ATRecordMessageFragment.newInstance());
        // Nothing has been recorded yet, so the playback block starts hidden.
        assertEquals(android.view.View.GONE, record.getView().findViewById(R.id.lytPlaybackWrapper).getVisibility());
        android.widget.ImageView button = record.getView().findViewById(R.id.btnRecord);
        button.performClick();
        // Without the permission the click only asks for it, and the button keeps its microphone
        // icon.
        assertEquals(android.R.drawable.ic_btn_speak_now, shadowOf(button.getDrawable()).getCreatedFromResId());
        // the user allows the microphone in Android's dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The shadow records the grant; with no real dialog, the result is then passed to the home
        // by hand, and it reaches the fragment, which starts recording.
        shadowOf(home).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(button.getDrawable()).getCreatedFromResId()); // recording
        // A second click stops recording, which brings back the microphone icon and shows the
        // playback controls.
        button.performClick();
        assertEquals(android.R.drawable.ic_btn_speak_now, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(android.view.View.VISIBLE, record.getView().findViewById(R.id.lytPlaybackWrapper).getVisibility());
        record.getView().findViewById(R.id.btnSend).performClick();
        // The mail intent is wrapped in a chooser and read from its EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("rec@b.c", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The recording is attached as a content URI from a file provider, not as a file path.
        assertEquals("content://fr.beltetia.sweetfm.fileprovider/recordings/record_message.m4a", String.valueOf(mail.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void anOtherAppOpensItsStorePageThenItselfOnceInstalled() throws Exception {
        ATOtherAppsFragment apps = onHome(ATOtherAppsFragment.newInstance(true));
        RecyclerView grid = apps.getView().findViewById(R.id.recyclerOtherApps);
        assertEquals("Other", title(row(grid, 0)));
        row(grid, 0).itemView.findViewById(R.id.vwClickArea).performClick();
        // While the other app is not installed, the tap opens its store page as the intent's data.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", shadowOf(home).getNextStartedActivity().getDataString());

        ComponentName main = new ComponentName("com.example.other", "com.example.other.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with a MAIN/LAUNCHER filter in the shadow package manager gives the package
        // a launch intent, so it now counts as installed.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, launcher);
        row(grid, 0).itemView.findViewById(R.id.vwClickArea).performClick();
        // The same tap now starts the app's launcher activity in place of the store page.
        assertEquals(main, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void tappingAStationSwitchesToIt() throws Exception {
        // The station at index 1 is the list's only entry, so row 0 stands for index 1.
        ATStartup.Station two = ATApplication.getInstance().getStationAtIdx(1);
        ATStationsFragment stations = onHome(ATStationsFragment.newInstance(Collections.singletonList(two), true));
        RecyclerView grid = stations.getView().findViewById(R.id.recyclerStations);
        tap(row(grid, 0).itemView);
        // Switching stations finishes this home and starts a new screen that carries the chosen
        // station's index.
        assertTrue(home.isFinishing());
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("switch_to_station", -1));
    }
}
