package com.renvolia.apptemplate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.contact.ATContactFragment;
import com.renvolia.apptemplate.controller.fragment.record.ATRecordMessageFragment;
import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.controller.fragment.social.ATSocialFragment;
import com.renvolia.apptemplate.controller.fragment.stations.ATStationsFragment;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the home screen that hosts the feature pages (ATHomeTwoActivity is not in the build yet): records what they ask of it. */
public class TestHostActivity extends ATActivity implements ATRSSFragment.RSSFragmentListener, ATSocialFragment.SocialFragmentListener,
        ATContactFragment.ContactFragmentInterface, ATRecordMessageFragment.RecordMessageFragmentListener, ATStationsFragment.StationsFragmentListener {

    public final List<Object> calls = new ArrayList<>();
    public ATCheckPermissionCallback permissionCallback;

    public <T extends Fragment> T show(T fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Override public void onRSSItemSelected(ATRSSItem item, View view, ATStartup.Station.Feature.Feed feed, ATStartup.Station.Feature feature) { calls.add(item); }
    @Override public void onSocialItemSelected(ATSocialItem item) { calls.add(item); }
    @Override public void onStationSelected(ATStartup.Station station, View parent) { calls.add(station); }
    @Override public void callStation() { calls.add("call"); }
    @Override public void recordAudio() { calls.add("record"); }
    @Override public void sendEmail() { calls.add("email"); }
    @Override public void sendSMS() { calls.add("sms"); }
    @Override public void whatsAppClickToChat() { calls.add("whatsapp"); }
    @Override public void checkPermissionsRecordAudio(ATCheckPermissionCallback callback) { permissionCallback = callback; }
    @Override public void handleShowRationale(String message) { calls.add("rationale"); }
    @Override public void handlePermissionDenied(String message) { calls.add("denied"); }
}
