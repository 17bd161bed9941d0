package com.renvolia.apptemplate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.record.ATRecordMessageFragment;
import com.renvolia.apptemplate.controller.fragment.rss.ATRSSFragment;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.utils.ATCheckPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/** A bare host for the feature pages whose asks of the home screen are checked: records what they ask of it. */
public class TestHostActivity extends ATActivity implements ATRSSFragment.RSSFragmentListener, ATRecordMessageFragment.RecordMessageFragmentListener {

    public final List<Object> calls = new ArrayList<>();
    public ATCheckPermissionCallback permissionCallback;

    public <T extends Fragment> T show(T fragment) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Override public void onRSSItemSelected(ATRSSItem item, View view, ATStartup.Station.Feature.Feed feed, ATStartup.Station.Feature feature) { calls.add(item); }
    @Override public void checkPermissionsRecordAudio(ATCheckPermissionCallback callback) { permissionCallback = callback; }
    @Override public void handleShowRationale(String message) { calls.add("rationale"); }
    @Override public void handlePermissionDenied(String message) { calls.add("denied"); }
}
