/*
 * Builds up to five pager pages for a list of RSS items. Each page is inflated from a layout
 * chosen by theme, coloured from the style, and filled with the item's title, image and lock icon.
 * The item is stored as the click area's tag, so a tap reports it to RSSPagerCallback. At
 * construction the adapter registers on the application's login observable; each login change
 * updates isLoggedIn and calls notifyDataSetChanged, and setView reads isLoggedIn when it decides
 * whether to show the lock. clearDown removes that registration and the listener.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.rss.ATRSSItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATUtils;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.apptemplate.views.ATTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the RSS Pager in the Home Activity
 */
public class ATRSSPagerAdapter extends ATHomePagerAdapter {

    /**
     * Upper bound on pages: getCount returns the smaller of this and the item count.
     */
    public static final int MAX_ITEMS = 5;
    private final ATStyles.Style style;
    /**
     * Not final, because swapItems replaces it; getCount and setView read whichever list is
     * current.
     */
    private List<? extends ATRSSItem> items;
    protected final ATStartup.LayoutType theme;
    private Context context;
    /**
     * Returned unchanged by getPageWidth for every position, as a fraction of the pager's width.
     */
    private final float pageWidth;
    private final ATStyles.StyleType styleType;
    protected ATStartup.Station.Feature feature;
    private RSSPagerCallback listener;
    private final ObservableField<Boolean> loginObservable;
    private final String primaryColor;
    /**
     * Seeded in the constructor and refreshed by handleLoginStateChange; setView passes it to each
     * item's feature to decide whether the lock icon shows.
     */
    private Boolean isLoggedIn = false;
    /**
     * Created during field initialisation, before the constructor body runs, so it already exists
     * when the constructor registers it. As an anonymous inner class it holds a reference to this
     * adapter, which keeps the adapter reachable from the application-wide observable until
     * clearDown removes it.
     */
    private final Observable.OnPropertyChangedCallback onLoginStateChangesCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable dataBinding, final int fieldId) {
            handleLoginStateChange(loginObservable);
        }
    };

    public ATRSSPagerAdapter(final Context context,
                             final ATStyles.Style style,
                             final ArrayList<? extends ATRSSItem> items,
                             final RSSPagerCallback listener,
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
        // Requires the application context to be an ATApplication; any other Application class
        // makes this cast throw ClassCastException.
        final ATApplication application = (ATApplication) context.getApplicationContext();
        loginObservable = application.getLoginObservable();

        // With no observable, isLoggedIn stays false and nothing is registered, so login changes
        // never reach this adapter.
        if (loginObservable != null) {
            isLoggedIn = loginObservable.get();
            loginObservable.addOnPropertyChangedCallback(onLoginStateChangesCallback);
        }

        primaryColor = application.getPrimaryColor();
    }

    /**
     * Copies the new login value, then signals a data change so the pager can rebuild pages whose
     * lock icon depends on it.
     */
    private void handleLoginStateChange(ObservableField<Boolean> observable) {
        if (observable == null) return;
        isLoggedIn = observable.get();
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        // setView looks views up by id, so a layout from an overriding getLayout must contain the
        // same ids.
        final ViewGroup view = getLayout(inflater, container);

        // populate the view
        setView(view, position);
        // The pager requires the page to be added to the container here; the returned view is the
        // key that isViewFromObject and destroyItem later receive.
        container.addView(view);
        return view;
    }

    /**
     * Get the layout
     *
     * @param inflater  the {@link LayoutInflater} used to inflate the view
     * @param container the {@link ViewGroup} parent of the layout
     * @return the layout
     */
    protected ViewGroup getLayout(final LayoutInflater inflater, final ViewGroup container) {
        // THEME_TWO and THEME_THREE each have their own layout; THEME_ONE, any other value and
        // null fall back to the theme one layout. Inflating with attachToRoot false leaves the
        // adding to instantiateItem.
        ViewGroup layout;
        // get the layout
        if (theme == ATStartup.LayoutType.THEME_TWO) {
            layout = (ViewGroup) inflater.inflate(R.layout.home_rss_item_view_theme_two, container, false);
        } else if (theme == ATStartup.LayoutType.THEME_THREE) {
            layout = (ViewGroup) inflater.inflate(R.layout.home_rss_item_view_theme_three, container, false);
        } else {
            layout = (ViewGroup) inflater.inflate(R.layout.home_rss_item_view_theme_one, container, false);
        }

        return layout;
    }

    /**
     * Set the view
     *
     * @param container the {@link ViewGroup} parent of the layout
     * @param position  the position in the adapter
     */
    private void setView(final ViewGroup container, final int position) {

        // Set colours if theme 1 or 3
        if (theme == ATStartup.LayoutType.THEME_ONE) {
            // Only themes one and three recolour a wrapper; theme two keeps the layout's colours.
            // Color.parseColor throws IllegalArgumentException on a malformed colour string.
            final View rssInfoWrapper = container.findViewById(R.id.lytRSSInfoWrapper);
            rssInfoWrapper.setBackgroundColor(Color.parseColor(style.secondaryBackgroundColor));
        } else if (theme == ATStartup.LayoutType.THEME_THREE) {
            final View rssTitleWrapper = container.findViewById(R.id.lytTitleWrapper);
            // With theme three, a dark style uses the secondary background and any other style
            // uses the primary one.
            if (styleType == ATStyles.StyleType.DARK) {
                rssTitleWrapper.setBackgroundColor(Color.parseColor(style.secondaryBackgroundColor));
            } else {
                rssTitleWrapper.setBackgroundColor(Color.parseColor(style.primaryBackgroundColor));
            }
        }

        // used to handle the click of the view
        final View vwClickArea = container.findViewById(R.id.vwClickArea);
        // get the colour resource parsed
        final int highlightColor = ATViewUtils.parseColor(style.highlightedPanelColor);
        // create a ripple drawable that will be used as the pressed state of the button
        final Drawable rippleDrawable = ATViewUtils.getColorRippleDrawable(Color.TRANSPARENT, highlightColor, style.highlightedPanelOpacity);
        // The listener reads the item from the tag, which is set further down only after the
        // position and item checks pass; if setView returns early, the tag stays unset and a tap
        // passes null to rssSelected.
        vwClickArea.setOnClickListener(getOnItemClick());
        // set the drawable as the background of the button
        vwClickArea.setBackground(rippleDrawable);

        // used for the title
        final ATTextView txtVwTitle = (ATTextView) container.findViewById(R.id.txtVwTitle);

        // Theme two uses the inverse title colour; every other theme uses the normal one.
        if (theme == ATStartup.LayoutType.THEME_TWO) {
            txtVwTitle.setTextColor(Color.parseColor(style.rssTitleTextColorInverse));
        } else {
            txtVwTitle.setTextColor(Color.parseColor(style.rssTitleTextColor));
        }

        txtVwTitle.setTextSize(style.rssTitleFontSize);
        txtVwTitle.setTypeface(style.rssTitleFontName);

        // Styling is done before this check, so a page with no item is still coloured. Because
        // getCount caps at MAX_ITEMS, a list of 8 items only ever reaches this line with positions
        // 0 to 4.
        if (position < 0 || position >= items.size()) return;

        final ATRSSItem item = items.get(position);

        // A null entry leaves the page styled but with no title, image or tag.
        if (item == null) return;

        final ATApplication application = (ATApplication) context.getApplicationContext();

        ImageView lockIcon = container.findViewById(R.id.imgVwLockIcon);
        // The lock is touched only when hasFirebaseLogin is true and the item has its own feature;
        // otherwise its visibility stays as the layout defines it. When touched, the lock's
        // background is tinted with the application's primary colour.
        if (application.hasFirebaseLogin() && item.feature != null) {
            lockIcon.setVisibility(item.feature.shouldLockForLoginState(isLoggedIn) ? View.VISIBLE : View.GONE);
            int tint = ATViewUtils.parseColor(primaryColor);
            ATViewUtils.colorDrawable(tint, lockIcon.getBackground());
        }

        // set the view tag
        vwClickArea.setTag(item);

        // set the title
        txtVwTitle.setText(item.title);

        // used for the album art
        final ImageView imgVwArt = (ImageView) container.findViewById(R.id.imgVwArt);

        String defaultImageUrl = application.getDefaultImage(item);
        // These per-item fallbacks are used when the image load fails. Theme one loads
        // item.thumbnail, while every other theme loads item.imageUrl.
        int defaultImageRes = application.getDefaultODImageRes(item);

        // load in the item thumbnail/image
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(theme == ATStartup.LayoutType.THEME_ONE ? item.thumbnail :
                        item.imageUrl)
                .setErrorImageRes(defaultImageRes)
                .setErrorImageUrl(defaultImageUrl)
                .load(imgVwArt);
        // The title doubles as the whole page's accessibility description.
        container.setContentDescription(item.title);
    }

    /**
     * Returns a new listener on each call. It passes the adapter's feature, not item.feature.
     */
    protected View.OnClickListener getOnItemClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    // After clearDown the listener is null, so taps are ignored.
                    listener.rssSelected((ATRSSItem) view.getTag(), view, feature);
                }
            }
        };
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. For example, 3 items give 3 pages, and 8 items give 5.
        if (items == null) return 0;
        return items.size() < MAX_ITEMS ? items.size() : MAX_ITEMS;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Identity comparison works because instantiateItem uses the page view itself as the key.
        return view == object;
    }

    @Override
    public float getPageWidth(final int position) {
        return pageWidth;
    }

    /**
     * Replace the currently stored RSS items, ignoring empty lists
     *
     * @param items the new RSS items
     */
    public void swapItems(final ArrayList<? extends ATRSSItem> items) {
        // The current list is kept in this case. Pages already built keep their content; getCount
        // and setView use the new list the next time they run.
        if (ATUtils.isEmpty(items)) return;
        this.items = items;
    }

    /**
     * Release the listener and the login state callback
     */
    public void clearDown() {
        // Drops the listener and stops login updates from reaching this adapter.
        listener = null;
        if (loginObservable != null) {
            loginObservable.removeOnPropertyChangedCallback(onLoginStateChangesCallback);
        }
    }

    public interface RSSPagerCallback {
        /**
         * item is the tapped click area's tag, view is that click area, and feature is the
         * adapter's feature.
         */
        void rssSelected(ATRSSItem item, View view, ATStartup.Station.Feature feature);
    }
}
