/*
 * Supplies a home-screen pager of YouTube videos, limited to the first MAX_ITEMS entries. Each
 * page shows the video title and image. The feature's default image URL and the application's
 * default resource for that feature are the fallback. A tap sends the video, the view and the
 * feature to a YoutubePagerPagerCallback.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.model.youtube.ATYouTubeItem;

import java.util.ArrayList;

/**
 * Adapter for the YouTube videos in the Home Activity
 */
public class ATYoutubePagerAdapter extends ATHomePagerAdapter {

    /**
     * The pager shows at most this many videos, the rest are under "see all".
     */
    public static final int MAX_ITEMS = 5;
    private final Context context;
    private final ATStyles.Style style;
    private final ArrayList<ATYouTubeItem> items;
    private final YoutubePagerPagerCallback listener;
    /**
     * instantiateItem reads feature.defaultImageUrl without a null check, so a non-null feature is
     * required once pages are built.
     */
    private final ATStartup.Station.Feature feature;
    private final ATStartup.LayoutType theme;
    private final float pageWidth;
    private final ATStyles.StyleType styleType;

    public ATYoutubePagerAdapter(final Context context,
                                 final ATStyles.Style style,
                                 final ArrayList<ATYouTubeItem> items,
                                 final YoutubePagerPagerCallback listener,
                                 final ATStartup.Station.Feature feature,
                                 final ATStartup.LayoutType theme,
                                 final float pageWidth,
                                 final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.style = style;
        this.items = items;
        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
        this.pageWidth = pageWidth;
        this.styleType = styleType;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATYouTubeItem item = items.get(position);
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, item, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The video comes from the view tag that inflateItem is expected to set to the
                // item passed above.
                listener.youtubeSelected((ATYouTubeItem) view.getTag(), view, feature);
            }
        });
        final ATApplication application = (ATApplication) context.getApplicationContext();
        // There is no subtitle. The fallback resource is chosen by the application for this
        // feature.
        setItem(view, item.title, null, item.imageUrl, feature.defaultImageUrl, application.getFeatureDefaultImageRes(feature));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Caps the page count, so 8 videos give 5 pages and 3 give 3. Positions past 4 are never
        // requested.
        return items == null ? 0 : Math.min(items.size(), MAX_ITEMS);
    }

    @Override
    public float getPageWidth(final int position) {
        return pageWidth;
    }

    public interface YoutubePagerPagerCallback {
        void youtubeSelected(ATYouTubeItem item, View view, ATStartup.Station.Feature feature);
    }
}
