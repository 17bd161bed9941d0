/*
 * Runs one on-demand feature. It reads feature_idx once into featureIdx, titles the screen from
 * that feature, and on first creation puts the fragment from createFragment into lytContentFrame.
 * Subclasses swap in their own fragment by overriding that method. Selecting a channel replaces
 * the list with that channel's episodes on the back stack. While the activity is started it
 * listens to audio events and, during on-demand playback, pushes skip and progress updates to the
 * episode fragment it was given through setFragment.
 */
package com.renvolia.apptemplate.controller.activity.od;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.fragment.od.ATOnDemandChannelFragment;
import com.renvolia.apptemplate.controller.fragment.od.ATOnDemandFragment;
import com.renvolia.apptemplate.databinding.ActivityAtonDemandChannelBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODFeed;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;

import java.util.List;

/**
 * An on-demand feature (extra feature_idx): its channels, or with channel_idx that channel's
 * episodes; a selected channel opens its episodes on top. The episode list follows the player.
 */
public class ATOnDemandActivity extends ATActivity implements ATOnDemandChannelFragment.OnDemandChannelFragmentListener, ATOnDemandFragment.ODFragmentListener, AudioEventListener {

    /**
     * Reuses the fragment's keys so the activity's extras and the fragment's arguments use the
     * same names.
     */
    public static final String EXTRA_FEATURE_IDX = ATOnDemandFragment.EXTRA_FEATURE_IDX;
    public static final String EXTRA_CHANNEL_IDX = ATOnDemandFragment.EXTRA_CHANNEL_IDX;

    protected ActivityAtonDemandChannelBinding binding;
    protected int featureIdx;
    protected ATOnDemandFragment odFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aton_demand_channel);
        // -1 when the intent carries no feature index. The downloads screen uses -1 to mean every
        // feature.
        featureIdx = getIntent().getIntExtra(EXTRA_FEATURE_IDX, -1);
        final ATStartup.Station.Feature feature = getFeature();
        if (feature != null) setTitle(feature.title);
        // After recreation the fragment manager restores the previous fragment, so a new one is
        // added only on first creation, which avoids stacking a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.lytContentFrame, createFragment()).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered only between onStart and onStop, so a stopped screen gets no
        // audio events.
        atApp.addAudioEventListener(this);
    }

    @Override
    protected void onStop() {
        atApp.removeAudioEventListener(this);
        super.onStop();
    }

    @Override
    public void audioEventReceived(final AudioEvent event) {
        // Events are ignored unless playback is on-demand. Null events are dropped before anything
        // else is read.
        if (event == null || atApp.currentPlaybackType != ATApplication.PlayBackType.ON_DEMAND) return;
        // runOnUiThread runs the block at once on the main thread or posts it there from any
        // other, so the fragment is only touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No fragment has registered yet, or its view is gone, for example while the
                // channel list is shown or after the view is destroyed.
                if (odFragment == null || odFragment.getView() == null) return;
                // NEXT and PREVIOUS get their own update first. Every accepted event then
                // refreshes the list's playback progress.
                if (event.state == StreamingApplication.PlayerState.NEXT) odFragment.updateSkipNext();
                else if (event.state == StreamingApplication.PlayerState.PREVIOUS) odFragment.updateSkipPrevious();
                odFragment.updateListWithPlaybackProgress();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // the downloads of every feature, as the home's menu opens them on HOME2
        if (!(this instanceof ATOnDemandDownloadsActivity)) {
            // Skipped on the downloads screen itself so it does not offer a link to itself. The -1
            // feature index asks for downloads of all features.
            addDownloadsMenuItem(menu, v -> startActivity(new Intent(this, ATOnDemandDownloadsActivity.class).putExtra(EXTRA_FEATURE_IDX, -1)));
        }
        return super.onCreateOptionsMenu(menu);
    }

    protected Fragment createFragment() {
        // A missing or negative channel_idx shows the feature's channel list. Any index of 0 or
        // more opens that channel's episodes, for example channel_idx 2 opens ATOnDemandFragment
        // for channel 2 of featureIdx.
        final int channelIdx = getIntent().getIntExtra(EXTRA_CHANNEL_IDX, -1);
        return channelIdx < 0 ? ATOnDemandChannelFragment.newInstance(featureIdx) : ATOnDemandFragment.newInstance(channelIdx, featureIdx);
    }

    @Override
    public ATStartup.Station.Feature getFeature() {
        return atApp.getFeature(featureIdx);
    }

    @Override
    public void channelSelected(ATStartup.Station.Feature.Feed feed, int featureIdx) {
        // Uses the featureIdx passed by the fragment rather than the field, and looks the channels
        // up again so the index matches the current channel list.
        final List<ATStartup.Station.Feature.Feed> channels = ATODFeed.getChannels(atApp.getFeature(featureIdx));
        // A feed that is not among the channels, or a feature with no channel list, leaves the
        // screen unchanged.
        if (channels == null || !channels.contains(feed)) return;
        // indexOf gives the first equal feed's position. The back stack entry lets Back return to
        // the channel list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lytContentFrame, ATOnDemandFragment.newInstance(channels.indexOf(feed), featureIdx))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void toggleOnDemand(ATODItem item, List<? extends ATODItem> items) {
        atApp.toggleOnDemand(item, items);
    }

    @Override
    public void showSettingsSnackBar(String messsage) {
        // The message is shown as a long toast.
        Toast.makeText(this, messsage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStoragePermissionRationale() {
        final ATLanguages.Language.Strings strings = atApp.getLanguageStrings();
        // Nothing is shown when language strings are not loaded.
        if (strings != null) Toast.makeText(this, strings.android_permissions_storage_denied, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setFragment(ATOnDemandFragment fragment) {
        // Keeps the fragment that audioEventReceived updates.
        odFragment = fragment;
    }

    /**
     * Download progress is not acted on here.
     */
    @Override
    public void downloadProgressUpdated(AIMDownloadEvent downloadEvent) {
    }
}
