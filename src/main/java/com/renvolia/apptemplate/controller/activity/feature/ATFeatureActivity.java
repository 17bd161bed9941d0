/*
 * Shows one feature of the current station on a screen of its own. The caller passes the feature's
 * index as an extra; onCreate looks the feature up through the application, picks a layout for its
 * type and puts the matching fragment in the content frame. The activity then listens to those
 * fragments and turns their taps into detail screens, web pages, external apps, a home restart on
 * another station or a microphone permission request. The feature index is the state every handler
 * shares, and recordAudioCallback carries a permission request from checkPermissionsRecordAudio
 * through to onRequestPermissionsResult.
 */
package com.renvolia.apptemplate.controller.activity.feature;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.activity.rss.ATRSSDetailActivity;
import com.renvolia.apptemplate.controller.activity.web.ATWebView;
import com.renvolia.apptemplate.controller.activity.youtube.ATYoutubeDetailActivity;
import com.renvolia.apptemplate.controller.adapter.home.ATMGSPagerAdapter;
import com.renvolia.apptemplate.controller.fragment.contact.ATContactFragment;
import com.renvolia.apptemplate.controller.fragment.favourites.ATFavouritesFragment;
import com.renvolia.apptemplate.controller.fragment.mgs.ATMGSFragment;
import com.renvolia.apptemplate.controller.fragment.otherapps.ATOtherAppsFragment;
import com.renvolia.apptemplate.controller.fragment.record.ATRecordMessageFragment;
import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.controller.fragment.social.ATSocialFragment;
import com.renvolia.apptemplate.controller.fragment.stations.ATStationsFragment;
import com.renvolia.apptemplate.controller.fragment.tracks.ATTracksFragment;
import com.renvolia.apptemplate.controller.fragment.youtube.ATYoutubeFragment;
import com.renvolia.apptemplate.model.mgs.ATMGSGame;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.rss.ATRSSFeed;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.startup.ATStartup.FeatureType;
import com.renvolia.apptemplate.model.youtube.ATYouTubeFeed;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;
import com.renvolia.framework.utils.Log;

import java.util.EnumSet;
import java.util.List;

/**
 * A feature of the current station on a screen of its own (extra feature_idx), as the home's
 * drawer and "see more" open it: the feature's fragment in the content frame. Taps in its list open
 * what the home screens open for them.
 */
public class ATFeatureActivity extends ATActivity implements ATRSSFragment.RSSFragmentListener, ATSocialFragment.SocialFragmentListener,
        ATContactFragment.ContactFragmentInterface, ATRecordMessageFragment.RecordMessageFragmentListener,
        ATStationsFragment.StationsFragmentListener, ATMGSPagerAdapter.MGSPagerCallback {

    /**
     * Intent key for the feature's index as ATApplication.getIndexOfFeature gives it. start writes
     * it and onCreate reads it back.
     */
    public static final String EXTRA_FEATURE_IDX = "feature_idx";
    /** The feature types that this screen shows. */
    public static final EnumSet<FeatureType> TYPES = EnumSet.of(FeatureType.TRACK, FeatureType.RSS, FeatureType.YOUTUBE, FeatureType.SOCIAL,
            FeatureType.CONTACT, FeatureType.FAVOURITES, FeatureType.STATIONS, FeatureType.RECORD_AUDIO, FeatureType.OTHER_APPS, FeatureType.MGS);
    /**
     * Request code that ties the system's permission answer back to checkPermissionsRecordAudio.
     * Results with any other code are ignored in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 4041;

    /**
     * Index of this screen's feature in the application's feature list, or -1 when the extra is
     * missing. getFeature resolves it, and the RSS and video detail screens receive it as
     * feature_idx.
     */
    protected int featureIdx;
    /**
     * Callback of the latest record-audio request. A newer request replaces it before the system
     * answers the older one.
     */
    private ATCheckPermissionCallback recordAudioCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureIdx = getIntent().getIntExtra(EXTRA_FEATURE_IDX, -1);
        final ATStartup.Station.Feature feature = getFeature();
        // The layout must be set before the fragment transaction, because the transaction targets
        // lytContentFrame inside this layout.
        DataBindingUtil.setContentView(this, getLayout(feature.type));
        setTitle(feature.title);
        // Only on a fresh start. After a recreation the fragment manager restores its own
        // fragment, and adding another here would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.lytContentFrame, createFragment(feature.type)).commit();
    }

    /**
     * RSS and YouTube share one layout. TRACK, OTHER_APPS and any other type fall to the tracks
     * layout.
     */
    private static int getLayout(FeatureType type) {
        switch (type) {
            case RSS: case YOUTUBE: return R.layout.activity_atrss;
            case SOCIAL: return R.layout.activity_atsocial;
            case CONTACT: return R.layout.activity_atcontact;
            case FAVOURITES: return R.layout.activity_atfavourites;
            case RECORD_AUDIO: return R.layout.activity_atrecord_message;
            case STATIONS: return R.layout.activity_atstations;
            case MGS: return R.layout.activity_atmgs;
            default: return R.layout.activity_attracks;
        }
    }

    /**
     * Types without their own case, TRACK included, get the tracks fragment, the same default
     * getLayout uses, so fragment and layout always agree.
     */
    private Fragment createFragment(FeatureType type) {
        switch (type) {
            case RSS: return ATRSSFragment.newInstance(0, featureIdx, true);
            case YOUTUBE: return ATYoutubeFragment.newInstance(0, featureIdx, true);
            case SOCIAL: return ATSocialFragment.newInstance();
            case CONTACT: return ATContactFragment.newInstance(atApp.getContacts(), true);
            case FAVOURITES: return ATFavouritesFragment.newInstance(true);
            case RECORD_AUDIO: return ATRecordMessageFragment.newInstance();
            case STATIONS: return ATStationsFragment.newInstance(atApp.getStationsExcludingCurrent(), true);
            case OTHER_APPS: return ATOtherAppsFragment.newInstance(true);
            case MGS: return ATMGSFragment.newInstance();
            default: return ATTracksFragment.newInstance(true);
        }
    }

    /** Opens the feature on a screen of its own. */
    public static void start(Activity from, ATStartup.Station.Feature feature) {
        // The feature goes out as an index here and is turned back into a feature by getFeature,
        // so both sides rely on the same application feature list.
        from.startActivity(new Intent(from, ATFeatureActivity.class).putExtra(EXTRA_FEATURE_IDX, ATApplication.getInstance().getIndexOfFeature(feature)));
    }

    @Override
    public ATStartup.Station.Feature getFeature() {
        return atApp.getFeature(featureIdx);
    }

    /**
     * Wraps startActivity so that a device with no app for the intent only logs the intent's URI
     * instead of crashing.
     */
    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("No app for " + intent.getData());
        }
    }

    private void openWeb(String title, String url) {
        // A null link opens nothing.
        if (url != null) open(new Intent(this, ATWebView.class).putExtra("title", title).putExtra("url", url));
    }

    /** As the HOME2 tabs: a video or (when the news are native) an article in its detail screen, else its page. */
    @Override
    public void onRSSItemSelected(ATRSSItem item, View view, ATStartup.Station.Feature.Feed feed, ATStartup.Station.Feature feature) {
        // Checked in order: an RSS item marked for the external browser goes to whatever app
        // handles its link; an RSS item with native view off opens in ATWebView; otherwise, for a
        // video or a native article, the detail screen opens on the item.
        final boolean video = feature.type == FeatureType.YOUTUBE;
        // The detail screen indexes into this same list. For example, the third item of the second
        // feed gives start_idx 2 and feed_idx 1.
        final List<? extends ATODItem> items = video ? ATYouTubeFeed.getItemsForFeatureFeed(feature, feed) : ATRSSFeed.getItemsForFeatureFeed(feature, feed);
        if (!video && item.shouldOpenInExternalBrowser()) {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
        } else if (!video && !atApp.getRssShowNativeView()) {
            openWeb(item.title, item.link);
        } else if (items != null) {
            startActivity(new Intent(this, video ? ATYoutubeDetailActivity.class : ATRSSDetailActivity.class)
                    .putExtra("start_idx", items.indexOf(item)).putExtra("feed_idx", feature.feeds.indexOf(feed)).putExtra("feature_idx", featureIdx));
        }
    }

    @Override
    public void onSocialItemSelected(ATSocialItem item) {
        openWeb(item.text, item.linkUrl);
    }

    @Override
    public void onMgsItemSelected(ATMGSGame game, View view, ATStartup.Station.Feature feature) {
        // As the games belt: the game's page in the browser.
        if (game != null && game.url != null) open(new Intent(Intent.ACTION_VIEW, Uri.parse(game.url)));
    }

    /** The home screen restarts on the station chosen. */
    @Override
    public void onStationSelected(ATStartup.Station station, View parent) {
        final int idx = atApp.getStartUpManager().getIndexForStation(station);
        // An unknown station (index below 0) or the station already current does nothing.
        if (idx < 0 || idx == atApp.getCurrentStationIdx()) return;
        // CLEAR_TOP brings back the home activity already on the stack and drops the screens above
        // it. The home reads switch_to_station in onCreate, and finish removes this screen too.
        startActivity(new Intent(this, atApp.getHomeActivityClass()).putExtra("switch_to_station", idx).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void callStation() {
        // The station's number is added as it is to a tel: URI. A device with no dialler only
        // logs.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + atApp.getStationTelephone(atApp.getCurrentStationIdx()))));
    }

    @Override
    public void sendSMS() {
        final ATStartup.Station.Contact.SMS sms = atApp.getStationSMS(atApp.getCurrentStationIdx());
        // sms_body pre-fills the message with the station's prefix. A station without SMS details
        // opens nothing.
        if (sms != null) open(new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + sms.number)).putExtra("sms_body", sms.prefix));
    }

    @Override
    public void sendEmail() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + atApp.getStationEmail(atApp.getCurrentStationIdx()))));
    }

    @Override
    public void whatsAppClickToChat() {
        // Builds the click-to-chat web address from the station's number, so the intent goes to
        // the chat app or to the browser.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + atApp.getStationWhatsApp(atApp.getCurrentStationIdx()))));
    }

    /** As the home's contact: once the microphone is granted, the station's record feature on its screen. */
    @Override
    public void recordAudio() {
        // On grant, the record feature opens on a new screen of this same activity. On denial,
        // handlePermissionDenied shows the message as a toast.
        checkPermissionsRecordAudio(ATCheckPermissionCallback.recordAudio(() -> start(this, atApp.getFeature(FeatureType.RECORD_AUDIO)), this::handlePermissionDenied));
    }

    @Override
    public void checkPermissionsRecordAudio(ATCheckPermissionCallback callback) {
        // Stored before the check so that the asynchronous answer in onRequestPermissionsResult
        // can reach it.
        recordAudioCallback = callback;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Already granted: the callback runs at once and no dialog appears.
            if (callback != null) callback.permissionGranted(Manifest.permission.RECORD_AUDIO);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or arriving with no callback stored, stop after super.
        if (requestCode != REQUEST_RECORD_AUDIO || recordAudioCallback == null) return;
        // An empty result array, which the system gives when the request is interrupted, counts as
        // a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) recordAudioCallback.permissionGranted(Manifest.permission.RECORD_AUDIO);
        else recordAudioCallback.permissionDenied(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void handleShowRationale(String message) {
        // A null message shows nothing.
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void handlePermissionDenied(String message) {
        // A denial shows its message the same way as a rationale.
        handleShowRationale(message);
    }
}
