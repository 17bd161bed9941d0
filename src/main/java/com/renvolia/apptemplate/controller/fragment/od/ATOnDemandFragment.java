/*
 * Shows the episodes of one on-demand channel, chosen by a channel index and a feature index, as a
 * list under a blurred header with the channel title, an episode count and an optional search box.
 * init runs from onCreateView once the binding is inflated: it resolves the feature, fills odItems
 * from the channel, builds the adapter, then subscribes to the channel's feed and to the download
 * manager. Feed notifications reload odItems and swap them into the adapter on the UI thread.
 * Download events and playback changes find their row by its generated hash file name and redraw
 * only that row. Row actions are checked against the login lock and passed to the host activity
 * through ODFragmentListener, and onDestroyView unregisters what init registered.
 */
package com.renvolia.apptemplate.controller.fragment.od;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvolia.apptemplate.Constants;
import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.controller.activity.ATActivity;
import com.renvolia.apptemplate.controller.activity.od.ATODSearchResultsActivity;
import com.renvolia.apptemplate.controller.adapter.od.ATOnDemandAdapter;
import com.renvolia.apptemplate.controller.fragment.ATFragment;
import com.renvolia.apptemplate.databinding.FragmentAtonDemandBinding;
import com.renvolia.apptemplate.databinding.SearchViewBinding;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.od.ATODFeed;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATSocialUtils;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.BlurTransformation;
import com.renvolia.apptemplate.utils.WrappedContentLinearLayoutManager;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimGlideTransform;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.utils.Log;
import com.renvolia.framework.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import okhttp3.HttpUrl;

/**
 * Receives input from three sources: the channel feed as an Observer, row actions from the
 * adapter, and events from the download manager.
 */
public class ATOnDemandFragment extends ATFragment
        implements Observer, ATOnDemandAdapter.OnDemandAdapterListener, AIMDownloadEventListener {

    /**************************************************************************************************
     **************************************** Inner classes ********************************************
     *************************************************************************************************/

    public interface ODFragmentListener {
        /**
         * Gets the tapped item and the whole list in reversed order, as play builds it.
         */
        void toggleOnDemand(ATODItem item, List<? extends ATODItem> items);

        /**
         * Called when storage permission is denied and the system says no rationale should be
         * shown.
         */
        void showSettingsSnackBar(String messsage);

        /**
         * Called when storage permission is denied and the system says a rationale should be
         * shown.
         */
        void showStoragePermissionRationale();

        /**
         * Called from onAttach with this fragment.
         */
        void setFragment(ATOnDemandFragment fragment);

        /**
         * Gets every download event that updateListWithDLProgress handles, before the row lookup,
         * so the host also sees events for items not in this list.
         */
        void downloadProgressUpdated(AIMDownloadEvent downloadEvent);
    }

    /**************************************************************************************************
     *************************************** Bindings and views ******************************************
     *************************************************************************************************/

    protected FragmentAtonDemandBinding binding;


    /**************************************************************************************************
     ****************************************** Constants ********************************************
     *************************************************************************************************/

    public static final String EXTRA_CHANNEL_IDX = "channel_idx";
    /**
     * Also used as the extra key when starting the search results activity.
     */
    public static final String EXTRA_FEATURE_IDX = "feature_idx";

    /**************************************************************************************************
     ********************************************* Data **********************************************
     *************************************************************************************************/

    public ArrayList<ATODItem> odItems;
    /**
     * Created only when initODList finds a valid channel and nulled in onDestroyView, so most
     * update methods return early when it is null.
     */
    protected ATOnDemandAdapter adapter;
    /**
     * Loaded in init and nulled in onDestroyView.
     */
    protected ATLanguages.Language.Strings strings;
    /**
     * Set once in init from the size of odItems; feed refreshes do not change it, so the subtitle
     * keeps the count from view creation.
     */
    private int eisodesInChannel;
    /**
     * The channel's feed from the application; a pull to refresh restarts it, and its
     * notifications drive update.
     */
    private Feed onDemandfeed;
    /**
     * Index of the channel within the feature's channels; -1 or any index out of range selects no
     * channel.
     */
    private int position;
    /**
     * Index of the feature in the application, used here and passed on to the search results
     * activity.
     */
    private int featureIdx;
    private ATStartup.Station.Feature feature;
    protected SlideInUpAnimator animator;
    private ODFragmentListener listener;
    /**
     * Item waiting on the storage permission request, so the download can resume in
     * onRequestPermissionsResult.
     */
    private ATODItem downloadItem;
    /** The row last drawn as the app's current episode. */
    private ATODItem shownAsCurrent;

    /**
     * Stays null when the feature has no search URL.
     */
    private SearchView odSearchView;
    /**
     * Passed to every download and delete request built here.
     */
    AIMPermissionsRationalText permissionRational = new AIMPermissionsRationalText(
            "It won't download otherwise",
            "I'm sure", "Retry");
    /**
     * MPU advert handed to the adapter; stays null when no feature is found.
     */
    private ATStartup.Station.Advert advert;
    /**
     * Set by initODList only when position is valid; while it is null, init skips the header and
     * the feed lookup gets null.
     */
    private ATStartup.Station.Feature.Feed channel;

    /**************************************************************************************************
     ************************************* Utils and helpers *****************************************
     ** ***********************************************************************************************/

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * The indices are stored in fields, not in arguments; init replaces them only when an
     * arguments bundle exists.
     */
    public static ATOnDemandFragment newInstance(int channelIdx, int featureIdx) {
        ATOnDemandFragment fragment = new ATOnDemandFragment();
        fragment.position = channelIdx;
        fragment.featureIdx = featureIdx;
        return fragment;
    }

    /**************************************************************************************************
     ****************************************** Lifecycle ********************************************
     *************************************************************************************************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is inflated and rootView set before the superclass call, and init then runs
        // against the finished binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aton_demand, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        return rootView;
    }

    /**
     * Order matters: strings must load before setNoDataText and initSearch read them, and
     * initODList must run before the header code because it sets channel and odItems.
     */
    protected void init() {

        strings = atApp.getLanguageStrings();
        // The cast throws ClassCastException when the host context does not implement
        // ODFragmentListener.
        listener = (ODFragmentListener) getContext();

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives -1, which fails the range check in initODList, so no channel and
            // no adapter are set up.
            position = arguments.getInt(EXTRA_CHANNEL_IDX, -1);
            featureIdx = arguments.getInt(EXTRA_FEATURE_IDX, -1);
        }
        feature = atApp.getFeature(featureIdx);

        if (feature != null) {
            advert = feature.getAdvertByType(ATStartup.AdvertType.MPU);
        }

        setNoDataText();

        // Restarting the feed leaves the spinner running until update stops it; without a feed it
        // is stopped at once.
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != onDemandfeed) {
                    onDemandfeed.stopFeed();
                    onDemandfeed.startFeed();
                } else {
                    binding.sTROnDemand.setRefreshing(false);
                }
            }
        };

        initSearch(feature);
        initODList(feature);

        if (channel != null) {
            AimImageRequest
                    .request(AimGlideImageRequest.class)
                    .setImageUrl(channel.thumbnailImageUrl)
                    .setErrorImageRes(atApp.getDefaultFeedImageRes(feature, channel))
                    .load(binding.imgVwArt);

            // 25 dp converted to pixels, e.g. 75 px at density 3.0; despite its name the value is
            // used as the maximum width and height of the background image request.
            final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
            AimGlideTransform transformation = new AimGlideTransform();
            transformation.setTransform(new BlurTransformation(channel.thumbnailImageUrl, atApp));
            AimImageRequest
                    .request(AimGlideImageRequest.class)
                    .setImageUrl(channel.thumbnailImageUrl)
                    .setMaxHeight((int) radius)
                    .setMaxWidth((int) radius)
                    .setTransform(transformation)
                    .setErrorImageRes(atApp.getDefaultFeedImageRes(feature, channel))
                    .load(binding.imgVwHeroBackground);

            // Counts odItems as filled by initODList, e.g. 12 items gives a subtitle of 12
            // followed by the episodes label.
            eisodesInChannel = odItems == null ? 0 : odItems.size();
            binding.txtVwTitle.setText(channel.title);
            binding.txtVwSubTitle.setText(eisodesInChannel + " " + strings.podcasts_episodes);
        }
    }

    /**
     * Sets up search only when the feature has a non-empty search URL; otherwise the stub is never
     * inflated and odSearchView stays null.
     */
    private void initSearch(final ATStartup.Station.Feature feature) {
        if (feature != null && !ATUtils.isEmpty(feature.searchUrl)) {
            binding.lytAppBar.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));
            // The inflate listener must be set before inflate() so onSearchStubInflate styles the
            // new view.
            binding.viewStubSearchView.setOnInflateListener(onSearchStubInflate);
            // A ViewStub can be inflated only once; initSearch runs once per view creation.
            odSearchView = (SearchView) binding.viewStubSearchView.getViewStub().inflate();
            odSearchView.setQueryHint(strings != null ? strings.podcast_search_placeholder : "");
            odSearchView.setOnQueryTextListener(queryListener);
            odSearchView.setOnSearchClickListener(onSearchClicked);
            odSearchView.setOnCloseListener(onSearchClosed);
        }
    }

    /**
     * Picks the channel, copies its items, shows or hides the empty state, builds the adapter, and
     * subscribes to the feed and to download events.
     */
    protected void initODList(final ATStartup.Station.Feature feature) {
        binding.recyclerOnDemand.setLayoutManager(new WrappedContentLinearLayoutManager(getActivity()));

        final ArrayList<ATStartup.Station.Feature.Feed> channels = ATODFeed.getChannels(feature);
        odItems = new ArrayList<>();
        // For example, position 2 with two channels fails this check: odItems stays empty, channel
        // stays null and no adapter is built.
        if (position >= 0 && channels != null && position < channels.size()) {
            channel = channels.get(position);
            final ArrayList<ATODItem> channelItems = ATODFeed.getItemsForChannel(feature, channel);
            // A new list is made so the adapter does not hold the list object that ATODFeed
            // returned.
            odItems = channelItems != null ? new ArrayList<>(channelItems) : new ArrayList<ATODItem>();
            handleEmptyList(odItems, channel);
            initAdapter();
        }
        // Runs even when channel is null; with no feed, no observer is added and refresh just
        // stops the spinner.
        onDemandfeed = atApp.getODFeedFromChannel(channel);
        if (null != onDemandfeed) onDemandfeed.addObserver(this);

        // Registered on every view creation and removed in onDestroyView.
        DownloadManager.INSTANCE.addDownloadListener(this);

        binding.sTROnDemand.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Sets the default empty-state text and image; handleEmptyList may later switch the image to
     * the feed error one.
     */
    protected void setNoDataText() {
        if (strings != null) {
            binding.txVwNoData.setText(strings.podcasts_no_data);
        }
        final Context context = getContext();
        if (context != null) {
            binding.imgVwNoData.setImageDrawable(context.getDrawable(R.drawable.aim_noentries_podcasts));
        }
    }

    /**
     * Uses odItems as the adapter's list and registers this fragment for row actions.
     */
    protected void initAdapter() {
        adapter = new ATOnDemandAdapter(getActivity(),
                odItems,
                atApp.getStyle(),
                atApp.getPrimaryColor(),
                atApp.getLanguageStrings(),
                advert);
        adapter.setListener(this);
        binding.recyclerOnDemand.setAdapter(adapter);
        // The overshoot tension of 1 makes rows that slide up pass their place slightly and settle
        // back.
        animator = new SlideInUpAnimator(new OvershootInterpolator(1f));
        binding.recyclerOnDemand.setItemAnimator(animator);
    }

    /**
     * Three cases: no items from a failed channel shows the error image and hides the list; no
     * items otherwise shows the empty image and leaves the list's visibility as it was; any items
     * hide the empty state and show the list.
     */
    protected void handleEmptyList(ArrayList<ATODItem> items, ATStartup.Station.Feature.Feed channel) {
        if (null == items || items.size() == 0) {
            final Context context = getContext();
            if (null != channel && channel.failed) {
                if (context != null) {
                    binding.imgVwNoData.setImageDrawable(context.getDrawable(R.drawable.aim_error_feed));
                }
                binding.lytNoData.setVisibility(View.VISIBLE);
                binding.recyclerOnDemand.setVisibility(View.INVISIBLE);
            } else {
                if (context != null) {
                    binding.imgVwNoData.setImageDrawable(context.getDrawable(R.drawable.aim_noentries_podcasts));
                }
                binding.lytNoData.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lytNoData.setVisibility(View.INVISIBLE);
            binding.recyclerOnDemand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before an adapter exists; playListAppended is passed through to the adapter's
     * swap.
     */
    public void updateItems(final boolean playListAppended) {
        if (null != adapter && null != binding.recyclerOnDemand) {
            // Sets a 500 ms add animation before the swap, so new rows animate in over half a
            // second.
            binding.recyclerOnDemand.getItemAnimator().setAddDuration(500);
            adapter.swapItems(odItems, playListAppended);
        }
    }

    /**
     * Unregisters everything init set up, and clears binding last because the steps before it
     * still use it.
     */
    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.viewStubSearchView.setOnInflateListener(null);
        }
        super.onDestroyView();

        // Without this the feed would keep a reference to the destroyed view through this
        // observer.
        if (onDemandfeed != null) onDemandfeed.deleteObserver(this);

        if (binding != null) {
            binding.recyclerOnDemand.setAdapter(null);
            binding.sTROnDemand.setOnRefreshListener(null);
        }
        onRefreshListener = null;

        // Removes the listener added in initODList, so download events no longer reach a fragment
        // with no binding.
        DownloadManager.INSTANCE.removeDownloadListener(this);

        if (adapter != null) {
            // The adapter is released and unhooked before the field is nulled.
            adapter.clearDown();
            adapter.setListener(null);
        }
        listener = null;
        adapter = null;
        downloadItem = null;
        strings = null;
        if (null != odSearchView) {
            odSearchView.setOnQueryTextListener(null);
            odSearchView.setOnSearchClickListener(null);
            odSearchView.setOnCloseListener(null);
        }
        binding = null;
    }

    /**************************************************************************************************
     ******************************************* Styles **********************************************
     *************************************************************************************************/

    @Override
    public void applyStyles(ATStyles.Style style) {

        // Root view background
        binding.lytFragBackground.setBackgroundColor(ATViewUtils.parseColor(style.primaryBackgroundColor));

        // No data text view
        binding.txVwNoData.setTypeface(style.listErrorFontName);
        binding.txVwNoData.setTextSize(style.listErrorFontSize);
        binding.txVwNoData.setTextColor(ATViewUtils.parseColor(style.listErrorTextColor));

        // The title and subtitle use the style's show name and show time groups, while the
        // empty-state text uses the list error group.
        binding.txtVwTitle.setTextColor(ATViewUtils.parseColor(style.showNameTextColor));
        binding.txtVwTitle.setTextSize(style.showNameFontSize);
        binding.txtVwTitle.setTypeface(style.showNameFontName);

        binding.txtVwSubTitle.setTextColor(ATViewUtils.parseColor(style.showTimeTextColor));
        binding.txtVwSubTitle.setTextSize(style.showTimeFontSize);
        binding.txtVwSubTitle.setTypeface(style.showTimeFontName);
    }

    /**************************************************************************************************
     ******************************************** Utils  *********************************************
     *************************************************************************************************/

    @Override
    public void play(ATODItem item, final List<ATODItem> items) {
        // A null item is ignored.
        if (item == null) {
            return;
        }
        // When the app has login and the item's feature is locked for the current login state,
        // login starts and playback does not.
        if (atApp.hasFirebaseLogin() && item.feature != null && item.feature.shouldLockForLoginState(atApp.isFirebaseLoggedIn())) {
            atApp.startLoginProcess(false);
            return;
        }
        // The reversal is on a copy: for items [A, B, C] the host gets [C, B, A], and the
        // adapter's list stays as it was.
        final ArrayList<ATODItem> reversedUnmodifiableItems = new ArrayList<>(items);
        Collections.reverse(reversedUnmodifiableItems);
        listener.toggleOnDemand(item, reversedUnmodifiableItems);
        // Redraws the current row now instead of waiting for another update.
        updateListWithPlaybackProgress();
    }

    /**
     * Same null and login checks as play, then a runtime storage permission check before
     * downloading.
     */
    @Override
    public void download(ATODItem item, final List<ATODItem> items) {
        if (item == null) {
            return;
        }
        if (atApp.hasFirebaseLogin() && item.feature != null && item.feature.shouldLockForLoginState(atApp.isFirebaseLoggedIn())) {
            atApp.startLoginProcess(false);
            return;
        }
        // Remembered so the download can resume once the permission result arrives.
        downloadItem = item;
        // From API 23 storage permission is granted at runtime; below it, it is granted at
        // install, so the download starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            final int storagePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // PERMISSIONS_REQUEST_OD_WRITE_STORAGE is the request code that
                // onRequestPermissionsResult matches on. Both places must use the same value.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.PERMISSIONS_REQUEST_OD_WRITE_STORAGE);
            } else {
                downloadItem(item);
            }
        } else {
            downloadItem(item);
        }
    }

    /**
     * Checks the permission again, so a call after a denied request does nothing.
     */
    private void downloadItem(final ATODItem item) {
        if (item == null) {
            return;
        }
        final ATActivity activity = (ATActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            final int storagePermission = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // The download URL is hqUrl with the feed's download parameters set on it.
        String url = item.hqUrl;
        if (null != item.feed && !Utils.isEmpty(item.feed.downloadParameters)) {
            final HttpUrl.Builder builder = HttpUrl.parse(item.hqUrl).newBuilder();
            // Matches each name=value pair between & signs; the name must not be empty but the
            // value may be, so "x&y=" sets only y, to an empty value.
            Pattern pattern = Pattern.compile("([^&=]+)=([^&]*)");
            String query = item.feed.downloadParameters;
            Matcher matcher = pattern.matcher(query);
            while (matcher.find()) {
                // setQueryParameter replaces any existing values of that name: a URL whose query
                // has a=0, with parameters "a=1&b=2", ends up with a=1 and b=2.
                builder.setQueryParameter(matcher.group(1), matcher.group(2));
            }
            url = builder.build().url().toString();
        }

        // The request carries the item as its content, which is downloaded from its hqUrl.
        item.hqUrl = url;
        // The request carries the item as its content and "Downloading " plus the item title as
        // its text.
        DownloadManager.INSTANCE.startDownload(new AIMDownloadRequest("Downloading " + item.title, permissionRational, item, null), getActivity());
    }

    /**
     * Handles only the storage request code that download uses.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.PERMISSIONS_REQUEST_OD_WRITE_STORAGE) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (downloadItem != null) downloadItem(downloadItem);
            } else {
                // Shows a rationale when the system says one is due; otherwise, for example after
                // a permanent denial, the host shows a snackbar pointing to settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    listener.showStoragePermissionRationale();
                } else {
                    listener.showSettingsSnackBar(strings.android_permissions_storage_denied);
                }
            }
        }
    }

    @Override
    public void deleteDownload(ATODItem item, final List<ATODItem> items) {
        if (item == null) {
            return;
        }
        // The delete request has no title text; the list argument is not used.
        DownloadManager.INSTANCE.deleteDownload(new AIMDownloadRequest(null, permissionRational, item, null));
    }

    /**
     * Cancels only if the download manager has a live request for this item; otherwise nothing
     * happens.
     */
    @Override
    public void cancelDownload(ATODItem item, final List<ATODItem> items) {
        if (item == null) {
            return;
        }
        final AIMDownloadRequest request = DownloadManager.INSTANCE.getRequestForContent(item);
        if (request != null) {
            DownloadManager.INSTANCE.cancel(request);
        }
    }

    /**
     * Builds a link for the item and shares it with the share text, the item title and the current
     * station's name and handle.
     */
    @Override
    public void share(final ATODItem item, final List<ATODItem> items) {
        if (item == null || atApp == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        atApp.getOdDynamicLink(getActivity(), item, new ATApplication.DynamicLinkCallback() {
            @Override
            public void onComplete(final boolean generateWithFb, final String link) {
                // Checks again because the link callback can arrive after the fragment has left
                // its activity.
                if (getActivity() != null) {
                    ATSocialUtils.shareOnDemand(getActivity(),
                            strings.share_podcast_text,
                            item.title,
                            atApp.getStationName(atApp.getCurrentStationIdx()),
                            atApp.getTwitterHandle(atApp.getCurrentStationIdx()),
                            generateWithFb ? link : atApp.getPlayStoreUrl());
                }
            }
        });
    }

    /**
     * Marks the row of the app's current episode as playing or paused with its playback progress
     * and redraws it; the row shown as current before is cleared and redrawn when that changes.
     */
    public void updateListWithPlaybackProgress() {
        // Skipped before the view is built and after onDestroyView.
        if (atApp == null || adapter == null || binding == null) return;
        // The row in this list matching the app's current episode by hash file name; null when the
        // episode is not in this list or is not an ATODItem.
        final ATODItem current = atApp.currentOnDemand instanceof ATODItem
                ? getODItemForId(((ATODItem) atApp.currentOnDemand).generateHashFileName()) : null;
        // Compares by reference, so after a feed reload the old row object is cleared even if the
        // same episode is still current; if it is no longer in the adapter its position is
        // negative and no redraw runs.
        if (shownAsCurrent != null && shownAsCurrent != current) {
            shownAsCurrent.isPlaying = false;
            shownAsCurrent.isPaused = false;
            final int shownIndex = adapter.getPosition(shownAsCurrent);
            if (shownIndex >= 0) adapter.notifyItemChanged(shownIndex);
        }
        // Remembered so the next call can clear this row once the current episode changes.
        shownAsCurrent = current;
        if (current == null) return;
        // the app keeps its current episode's state; this row may be another copy of it (a reloaded feed)
        final ATODItem playing = (ATODItem) atApp.currentOnDemand;
        // Copies playing, paused and progress state from the app's object onto this row.
        current.isPlaying = playing.isPlaying;
        current.isPaused = playing.isPaused;
        current.playbackProgress = playing.playbackProgress;
        adapter.notifyItemChanged(adapter.getPosition(current));
    }

    /**
     * Reacts only to this fragment's own feed and moves the work to the UI thread, since
     * Observable notifies on the thread that fired.
     */
    @Override
    public void update(Observable observable, Object o) {
        // onDemandfeed is triggering
        if (atApp != null && getActivity() != null) {
            if (observable == onDemandfeed) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return;
                        // Looks up the feature and channel again, so refreshed objects are used
                        // instead of the ones from init.
                        final ATStartup.Station.Feature feature = atApp.getFeature(featureIdx);
                        final ArrayList<ATStartup.Station.Feature.Feed> channels = ATODFeed.getChannels(feature);
                        if (position >= 0 && channels != null && position < channels.size()) {
                            final ATStartup.Station.Feature.Feed channel = channels.get(position);
                            // Unlike initODList, the returned list is stored as it is, without a
                            // copy.
                            final ArrayList<ATODItem> items = atApp.getODItemsForChannel(feature, channel);
                            handleEmptyList(items, channel);
                            odItems = items;
                            updateItems(false);
                        }
                        // The spinner stops in every case, even when the channel index is out of
                        // range.
                        binding.sTROnDemand.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * Logs the progress and hands the event to the UI thread for updateListWithDLProgress.
     */
    @Override
    public void downloadEventReceived(final AIMDownloadEvent downloadEvent) {
        if (binding.recyclerOnDemand == null) return;
        Log.d("updateProgress(" + downloadEvent.getRequest().getProgress() + ")");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateListWithDLProgress(downloadEvent);
            }
        });
    }

    /**
     * Redraws the row before the current episode: current at index 3 redraws row 2; current at
     * index 0 gives -1 and nothing is redrawn.
     */
    public void updateSkipNext() {

        if (atApp.currentOnDemand == null) return;

        if (binding.recyclerOnDemand == null || adapter == null) return;

        if (!(atApp.currentOnDemand instanceof ATODItem)) return;
        final ATODItem playedItem = getODItemForId(((ATODItem) atApp.currentOnDemand).generateHashFileName());

        final int playedIndex = adapter.getPosition(playedItem) - 1;
        if (playedIndex < 0) return;

        binding.recyclerOnDemand.getAdapter().notifyItemChanged(playedIndex);
    }

    /**
     * Redraws the row after the current episode: with 5 rows and current at index 4, index 5 is
     * out of range and nothing is redrawn.
     */
    public void updateSkipPrevious() {

        if (atApp.currentOnDemand == null) return;

        if (binding.recyclerOnDemand == null || adapter == null) return;

        if (!(atApp.currentOnDemand instanceof ATODItem)) return;
        final ATODItem playedItem = getODItemForId(((ATODItem) atApp.currentOnDemand).generateHashFileName());

        final int playedIndex = adapter.getPosition(playedItem) + 1;
        if (playedIndex >= adapter.getItemCount()) return;

        binding.recyclerOnDemand.getAdapter().notifyItemChanged(playedIndex);
    }

    /**
     * Passes the event to the host first, then finds the row by the file_id_hash extra, updates
     * its status and redraws it; returns quietly when there are no extras, no matching item or no
     * position.
     */
    private void updateListWithDLProgress(final AIMDownloadEvent downloadEvent) {
        if (binding.recyclerOnDemand != null && adapter != null) {
            listener.downloadProgressUpdated(downloadEvent);
            // Reads the adapter back from the RecyclerView into the field.
            adapter = (ATOnDemandAdapter) binding.recyclerOnDemand.getAdapter();

            final String downloadStatus = downloadEvent.getEvent() + "";
            Log.d("status: " + downloadStatus + ")");

            final HashMap<String, Serializable> extras = downloadEvent.getRequest().getContent().getContentSpecificExtras();

            if (extras == null) return;

            // Matched against each row's generateHashFileName in getODItemForId.
            final String id = (String) extras.get("file_id_hash");
            final ATODItem currentDownload = getODItemForId(id);
            if (currentDownload == null) return;

            final int position = adapter.getPosition(currentDownload);
            if (position < 0) return;

            updateItemStatus(currentDownload, downloadEvent);

            binding.recyclerOnDemand.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Sets downloading only for IN_PROGRESS events, so any other event type clears the flag and
     * stores the request's progress.
     */
    protected void updateItemStatus(ATODItem currentDownload, AIMDownloadEvent downloadEvent) {
        if (currentDownload == null || downloadEvent == null) {
            return;
        }

        final boolean isDowloading = downloadEvent.getEvent() == AIMDownloadEvent.DownloadEventType.IN_PROGRESS;

        if (currentDownload.downloadProgress != downloadEvent.getRequest().getProgress()
                || currentDownload.downloading != isDowloading) {
            currentDownload.downloadProgress = downloadEvent.getRequest().getProgress();
            currentDownload.downloading = isDowloading;
        }
    }

    /**
     * Scans the adapter's rows in order and returns the first whose hash file name equals the
     * given one; null rows are skipped, and a null hash or adapter gives null.
     */
    protected ATODItem getODItemForId(final String generatedFileHash) {
        if (generatedFileHash == null || adapter == null) {
            return null;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            final ATODItem item = adapter.getItem(i);
            if (item == null) {
                continue;
            }

            final String itemId = item.generateHashFileName();
            if (itemId.equals(generatedFileHash)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Starts the search results activity with the feature index and the query under the "query"
     * extra; does nothing for a null query or a detached fragment.
     */
    private void startSearchResultActivityWithQuery(final String searchQuery) {
        if (searchQuery == null)
            return;
        final FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        final Intent searchActivity = new Intent(activity, ATODSearchResultsActivity.class);
        searchActivity.putExtra(EXTRA_FEATURE_IDX, featureIdx);
        searchActivity.putExtra("query", searchQuery);
        startActivity(searchActivity);
    }

    private SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        // Returns true so SearchView treats the submit as handled, including when the activity is
        // finishing and no search starts.
        public boolean onQueryTextSubmit(String query) {
            final FragmentActivity activity = getActivity();
            if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
            startSearchResultActivityWithQuery(query);
            return true;
        }

        // Returns false so SearchView keeps its default handling of typing; typing alone starts no
        // search.
        public boolean onQueryTextChange(String newText) {
            return false;
        }
    };

    /**
     * The overlay appears when search opens and is hidden again by onSearchClosed.
     */
    private View.OnClickListener onSearchClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            binding.vwOverlay.setVisibility(View.VISIBLE);
        }
    };

    private SearchView.OnCloseListener onSearchClosed = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            binding.vwOverlay.setVisibility(View.GONE);
            // Returns false so SearchView still runs its own close behaviour after the overlay is
            // hidden.
            return false;
        }
    };

    /**
     * The local binding shadows the fragment's binding and styles only the inflated search view;
     * it stops early when no app or style is available.
     */
    private ViewStub.OnInflateListener onSearchStubInflate = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub viewStub, View inflated) {
            if (null == atApp) {
                return;
            }
            final ATStyles.Style style = atApp.getStyle();
            if (style == null) {
                return;
            }
            final SearchViewBinding binding = DataBindingUtil.bind(inflated);
            if (binding == null) {
                return;
            }
            binding.setAccent(ATViewUtils.parseColor(atApp.getPrimaryColor()));
            // Integer.MAX_VALUE lifts SearchView's default width limit so it can fill the bar.
            binding.searchView.setMaxWidth(Integer.MAX_VALUE);
            binding.setIconifiedByDefault(false);
        }
    };

    /**
     * Fails early with a clear message when the host does not implement ODFragmentListener, and
     * gives the host a reference to this fragment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ODFragmentListener) context;
            listener.setFragment(this);
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement ODFragmentListener");
        }
    }
}
