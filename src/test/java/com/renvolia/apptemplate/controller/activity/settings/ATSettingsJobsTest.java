package com.renvolia.apptemplate.controller.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.renvolia.apptemplate.viewmodel.fragment.login.account.ATAccountCreateFragmentVM;
import com.renvolia.apptemplate.viewmodel.fragment.login.almostdone.ATAlmostDoneFragmentVM;
import com.renvolia.apptemplate.viewmodel.fragment.login.loginsignup.ATLoginSignUpFragmentVM;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.AFBFragment;
import android.os.Looper;
import android.content.ComponentName;
import android.os.IBinder;
import android.widget.EditText;
import android.widget.TextView;
import com.drarotor.fmradiomanager.IFMService;
import com.drarotor.fmradiomanager.RadioResolver;
import fr.beltetia.sweetfm.FMRadioService;
import org.robolectric.shadows.ShadowBuild;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.StartUpServer;
import fr.beltetia.sweetfm.LocalDevice;
import com.renvolia.apptemplate.controller.activity.areas.ATAreasActivity;
import com.renvolia.apptemplate.controller.activity.notifications.ATNotificationSettingsActivity;
import com.renvolia.apptemplate.databinding.CategoryRowBinding;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.databinding.ActivityAtsettingsBinding;
import com.renvolia.apptemplate.manager.notification.ATNotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ATSettingsJobsTest {

    /**
     * Gives the three strings the tests depend on; the age error text is compared word for word in
     * the sign-up test.
     */
    static final String LANGUAGES = "{\"languages\":[{\"code\":\"en\",\"strings\":{\"settings_menu_change_default_station\":\"Default station\","
            + "\"login_age_validation_error\":\"Age 1-119\",\"login_terms_validation_error\":\"Accept the terms\"}}]}";
    /**
     * The values the tests rely on: autoplay on by default, a terms URL, two areas North and South
     * with their topics, a News feed with the topic news, an age required in age format, and two
     * stations, so index 1 of the default station list is Beta.
     */
    static final String STARTUP = "{\"live\":true,\"languageCode\":\"en\",\"autoplayEnabledByDefault\":true,\"launchOnPrimaryStation\":true,"
            + "\"userSelectDefaultStation\":{\"title\":\"Default\"},\"termsUrl\":\"http://localhost/terms\",\"privacyUrl\":\"http://localhost/privacy\","
            + "\"login\":{\"loginApp\":\"optional\",\"loginIdpPassword\":true,\"loginRegisterAge\":\"required\",\"loginRegisterAgeFormat\":\"age\"},"
            + "\"area\":{\"title\":\"Areas\",\"areas\":[{\"id\":\"n\",\"name\":\"North\",\"firebaseTopicId\":\"area_n\"},{\"id\":\"s\",\"name\":\"South\",\"firebaseTopicId\":\"area_s\"}]},"
            + "\"pushNotification\":{\"displayPushTopicsScreen\":true,\"pushTopicsScreenTitle\":\"Topics\"},"
            + "\"stations\":[{\"id\":\"a\",\"name\":\"Alpha\",\"features\":[{\"type\":\"rss\",\"feeds\":[{\"title\":\"News\",\"url\":\"http://localhost/n\",\"firebaseTopicId\":\"news\"}]}]},"
            + "{\"id\":\"b\",\"name\":\"Beta\",\"features\":[]}]}";

    private final MockWebServer server = new MockWebServer();
    final ATApplication app = ATApplication.getInstance();

    /** The launcher's tap, with the start-up and language files on the local server that the configuration points at. */
    @Before
    public void startUp() throws Exception {
        // Start-up and language paths match by prefix so any query string still matches; paths
        // under /styles get an empty JSON object, and everything else gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/startup.json")) return new MockResponse().setBody(STARTUP);
                if (path.startsWith("/languages.json")) return new MockResponse().setBody(LANGUAGES);
                return path.startsWith("/styles") ? new MockResponse().setBody("{}") : new MockResponse().setResponseCode(404);
            }
        });
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Strips the trailing slash from the server URL so the app's paths, which begin with a
        // slash, join with one slash only.
        LocalDevice.prepare(app, server.url("").toString().replaceAll("/$", ""));
        StartUpServer.launch();
    }

    /**
     * The caller's variable type decides B; the cast is unchecked, so a wrong type only fails
     * where the binding is used.
     */
    static <B extends ViewDataBinding> B binding(android.app.Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The list's row as the screen lays it out. */
    static View row(RecyclerView list, int position) {
        // Lays out the whole root at 480×800 rather than the list alone, so the list gets its size
        // from its parents and creates its rows. Position counts laid-out children only.
        View screen = list.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    @After
    public void tearDown() throws Exception {
        AFBAuth.getInstance().logout();
        RadioResolver.removeInstance();
        StartUpServer.cancelRefreshWork(app);
        server.shutdown();
    }

    @Test
    public void settingsShowTheStartupRowsAndStoreSwitchesAndTheDefaultStation() {
        ATSettingsActivity settings = Robolectric.buildActivity(ATSettingsActivity.class).setup().get();
        ActivityAtsettingsBinding b = binding(settings);
        assertEquals(View.VISIBLE, b.lytTerms.getRoot().getVisibility());
        assertEquals(View.VISIBLE, b.lytAreas.getRoot().getVisibility());
        // The FM playback row starts hidden with this start-up.
        assertEquals(View.GONE, b.lytEnableFMPlayback.getRoot().getVisibility());
        // The autoplay switch starts checked because the start-up turns autoplay on by default.
        assertTrue(b.lytAutoPlay.switchSetting.isChecked());

        b.lytAutoPlay.switchSetting.performClick();
        b.lytUseHQStream.switchSetting.performClick();
        assertFalse(app.shouldAutoPlayOnStartup());
        assertTrue(app.shouldUseHQStream());

        // The set is fetched once and checked after each click, so these checks expect it to
        // follow later subscription changes.
        Set<String> topics = ATNotificationManager.getInstance().getSubscribedTopics();
        b.lytNotifications.switchSetting.performClick();
        assertFalse(app.pushNotificationsEnabled());
        // Turning notifications off empties the subscriptions; turning them back on restores the
        // news topic.
        assertTrue(topics.isEmpty());
        b.lytNotifications.switchSetting.performClick();
        assertTrue(topics.contains("news"));
        // The location permission is granted before the FM switch is tapped, and the test expects
        // FM to be enabled afterwards.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        b.lytEnableFMPlayback.switchSetting.performClick();
        assertTrue(app.isFMEnabled());

        b.lytDefaultStation.lytSettingLinkWrapper.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = chooser.getListView();
        // Item 1 in the chooser is Beta; its index is stored, and after idling the row title ends
        // with the station's name in brackets.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, app.settings.getInt("default_custom_station"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.lytDefaultStation.txtVwTitle.getText().toString().endsWith("(Beta)"));

        b.lytTerms.lytSettingLinkWrapper.performClick();
        // The terms row opens an activity whose data is the start-up's terms URL.
        assertEquals("http://localhost/terms", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void areasAndNotificationCategoriesChangeTheSubscribedTopics() {
        ATSettingsActivity settings = Robolectric.buildActivity(ATSettingsActivity.class).setup().get();
        ActivityAtsettingsBinding b = binding(settings);
        b.lytAreas.lytSettingLinkWrapper.performClick();
        ATAreasActivity areas = Robolectric.buildActivity(ATAreasActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is South, id s. Choosing it sets the current area, stores its id, and subscribes
        // to area_s while keeping news.
        row(areas.findViewById(R.id.recyclerAreas), 1).performClick();
        assertEquals("s", app.getCurrentAppAreaObservable().get().id);
        assertEquals("s", app.settings.getString("app_area_guid"));
        Set<String> topics = ATNotificationManager.getInstance().getSubscribedTopics();
        assertTrue(topics.containsAll(Arrays.asList("area_s", "news")));

        b.lytCategories.lytSettingLinkWrapper.performClick();
        ATNotificationSettingsActivity categories = Robolectric.buildActivity(ATNotificationSettingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 of the categories is the News feed, and each tap on its background toggles the
        // news topic.
        CategoryRowBinding news = DataBindingUtil.getBinding(row(categories.findViewById(R.id.recyclerNotifications), 0));
        assertEquals("News", news.txtVwSplitTitle.getText().toString());
        news.lytBackground.performClick();
        assertFalse(topics.contains("news"));
        news.lytBackground.performClick();
        assertTrue(topics.contains("news"));
    }

    @Test
    public void advancedFMSettingsOpenFromSettingsAndTuneTheTuner() {
        // Set before the settings activity is built, so the screen is created with this
        // manufacturer.
        ShadowBuild.setManufacturer("HTC"); // the FM tuner stand-in
        ATSettingsActivity settings = Robolectric.buildActivity(ATSettingsActivity.class).setup().get();
        ActivityAtsettingsBinding b = binding(settings);
        b.lytFMAdvSettingsScreen.lytSettingLinkWrapper.performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        // The service is created and bound directly with the page's intent. Its binder is then
        // registered on the application shadow, so the advanced page's bindService connects to the
        // same object the test checks.
        IFMService fm = (IFMService) Robolectric.buildService(FMRadioService.class).create().get().onBind(page);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FMRadioService.class), (IBinder) fm);
        ATAdvFMSettingsActivity adv = Robolectric.buildActivity(ATAdvFMSettingsActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) adv.findViewById(R.id.edtTxtFreq)).setText("98.5");
        adv.findViewById(R.id.btnTune).performClick();
        assertTrue(fm.isFMOn());
        assertEquals(98.5f, fm.getFrequency(), 0.001f);
        assertTrue(((TextView) adv.findViewById(R.id.txtVwDebug)).getText().toString().contains("98.5 MHz"));
    }

    @SuppressWarnings("unchecked")
    private static <V> V vm(Activity screen) throws Exception {
        // Reads the private vm field declared on AFBFragment from the fragment in lytContentFrame.
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException where the caller
        // assigns it.
        Object fragment = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.lytContentFrame);
        java.lang.reflect.Field vm = AFBFragment.class.getDeclaredField("vm");
        vm.setAccessible(true);
        return (V) vm.get(fragment);
    }

    /**
     * Idling first lets queued main-thread work finish before the next screen is built from the
     * intent.
     */
    private static Activity next(Intent intent) {
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A missing class becomes an AssertionError, so the test fails without callers
            // handling a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void signUpValidatesTheAgeTheStartupAsksForAndLogsIn() throws Exception {
        // Logging out first makes the settings row act as login rather than logout.
        AFBAuth.getInstance().logout();
        ATSettingsActivity settings = Robolectric.buildActivity(ATSettingsActivity.class).setup().get();
        ActivityAtsettingsBinding b = binding(settings);
        b.lytLoginLogout.lytSettingLinkWrapper.performClick();
        // The login screen is started from the application context, so its intent is taken from
        // the application's shadow, not the settings activity's.
        Activity login = next(shadowOf(app).getNextStartedActivity());
        ATLoginSignUpFragmentVM email = vm(login);
        email.email = "sam@example.com";
        email.onNext();
        shadowOf(Looper.getMainLooper()).idle();

        Activity create = next(shadowOf(login).getNextStartedActivity());
        ATAccountCreateFragmentVM account = vm(create);
        account.firstName = "Sam";
        account.lastName = "Lee";
        account.password = "secret1";
        account.onNext();

        Activity almost = next(shadowOf(create).getNextStartedActivity());
        ATAlmostDoneFragmentVM done = vm(almost);
        // 150 is outside the 1 to 119 range, so onFinish sets the language file's age error and
        // signs no one up; 30 then passes.
        done.dob = "150";
        done.agreeToTermsOfService = true;
        done.onFinish();
        assertEquals("Age 1-119", done.dobError);
        done.dob = "30";
        done.onFinish();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored name joins first and last name with a space.
        assertEquals("Sam Lee", AFBAuth.getInstance().getAFBUser().getName());
        assertTrue(AFBAuth.getInstance().isUserSignUpComplete());
        Activity verif = next(shadowOf(almost).getNextStartedActivity());
        // The verification page's children are addressed by index: 0 shows the email, and the
        // clicks below use 1 and 2.
        ViewGroup page = (ViewGroup) ((FragmentActivity) verif).getSupportFragmentManager().findFragmentById(R.id.lytContentFrame).getView();
        assertEquals("sam@example.com", ((TextView) page.getChildAt(0)).getText().toString());
        java.util.List<String> outbox = com.google.firebase.auth.FirebaseAuth.getInstance().outbox;
        // The outbox size before resending is the index where the new message must appear.
        int mails = outbox.size();
        page.getChildAt(2).performClick(); // resend
        assertEquals("verify:sam@example.com", outbox.get(mails));
        page.getChildAt(1).performClick(); // verified, before the link is followed
        shadowOf(Looper.getMainLooper()).idle();
        // The verified button does not log in until the link has been followed.
        assertFalse(app.isFirebaseLoggedIn());
        com.google.firebase.auth.FirebaseAuth.getInstance().verifyEmailLink("sam@example.com");
        page.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isFirebaseLoggedIn());
        assertTrue(b.getViewModel().isLoggedIn);
        // Once logged in, the same row logs out.
        b.lytLoginLogout.lytSettingLinkWrapper.performClick();
        assertFalse(app.isFirebaseLoggedIn());
    }
}
