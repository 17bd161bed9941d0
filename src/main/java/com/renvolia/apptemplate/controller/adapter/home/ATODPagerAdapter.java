/*
 * Supplies a home-screen pager with one page per on-demand item. Each page is inflated through the
 * base class's inflateItem and filled through setItem with the item title, its feed title and an
 * image with fallbacks. A tap reports the item and the adapter's whole current list to an
 * ODPagerCallback. swapItems and clearDown change shared state between page builds: the list is
 * replaced only when the new one is non-empty, and the listener can be detached. swapItems does
 * not notify the pager itself.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.od.ATODItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the recent on demand items in the Home Activity
 */
public class ATODPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    /**
     * Not final because swapItems replaces it. A null list gives zero pages in getCount.
     */
    private List<? extends ATODItem> items;
    /**
     * Not final because clearDown sets it to null. The click handler checks for null, so taps
     * after clearDown do nothing.
     */
    private ODPagerCallback listener;
    private final ATStartup.Station.Feature feature;
    private final ATStartup.LayoutType theme;
    private final ATStyles.StyleType styleType;

    public ATODPagerAdapter(final Context context,
                            final ATStyles.Style style,
                            final ArrayList<? extends ATODItem> items,
                            final ODPagerCallback listener,
                            final ATStartup.Station.Feature feature,
                            final ATStartup.LayoutType theme,
                            final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.style = style;
        this.items = items;
        this.listener = listener;
        this.feature = feature;
        this.theme = theme;
        this.styleType = styleType;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATODItem item = items.get(position);
        // The click handler casts the view's tag to ATODItem, so it depends on inflateItem tagging
        // the clicked view with the item passed here.
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, item, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    // items is read when the tap happens, not when the page is built, so after
                    // swapItems the newer list is sent.
                    listener.onODSelected((ATODItem) view.getTag(), items);
                }
            }
        });
        final ATApplication application = (ATApplication) context.getApplicationContext();
        // The subtitle is the feed title, or null when the item has no feed. The fallback URL is
        // null when there is no feature. The application chooses the fallback resource per item.
        setItem(view, item.title, item.feed == null ? null : item.feed.title, item.imageUrl,
                feature == null ? null : feature.defaultImageUrl, application.getDefaultODImageRes(item));
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public float getPageWidth(final int position) {
        // Under THEME_ONE a page takes 0.45 of the pager width, so about two show at once.
        // Otherwise 0.9, so the next page peeks in.
        return theme == ATStartup.LayoutType.THEME_ONE ? 0.45F : 0.9F;
    }

    /**
     * Replace the items, ignoring empty lists
     */
    public void swapItems(final ArrayList<? extends ATODItem> items) {
        // An empty refresh keeps the old list, so the pager is never blanked by it.
        if (ATUtils.isEmpty(items)) return;
        this.items = items;
    }

    public void clearDown() {
        listener = null;
    }

    /**
     * Gets the tapped item and the full list it came from.
     */
    public interface ODPagerCallback {
        void onODSelected(ATODItem item, List<? extends ATODItem> items);
    }
}
