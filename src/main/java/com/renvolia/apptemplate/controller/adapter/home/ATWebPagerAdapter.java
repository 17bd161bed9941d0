/*
 * Builds pager pages, at most five, for a feature's web links. Each page is coloured from the
 * style and style type, shows the link's title and thumbnail, and stores the link as the click
 * area's tag so a tap reports it to WebPagerCallback. A callback registered in the constructor
 * keeps isLoggedIn in sync with the application's login observable and calls notifyDataSetChanged;
 * setView reads isLoggedIn for the lock icon, and clearDown detaches the callback and the
 * listener.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.apptemplate.views.ATTextView;

import java.util.ArrayList;

/**
 * Adapter for the Web Pager in the Home Activity
 */
public class ATWebPagerAdapter extends ATHomePagerAdapter {

    /**
     * Upper bound on pages: getCount returns the smaller of this and the number of links.
     */
    public static final int MAX_ITEMS = 5;
    private final ATStyles.Style style;
    /**
     * Final, so the adapter shows the same list for its whole life.
     */
    private final ArrayList<ATStartup.Station.Feature.Link> links;
    private final ATStartup.LayoutType theme;
    private final ATStyles.StyleType styleType;
    private Context context;
    private WebPagerCallback listener;
    /**
     * A single fallback image, used for every link whose thumbnail fails to load.
     */
    private final String defaultImageUrl;
    private final int defaultImageRes;
    /**
     * One feature for all pages: it decides the lock state on every page and is passed to
     * webSelected.
     */
    private final ATStartup.Station.Feature feature;
    private final ObservableField<Boolean> loginObservable;
    private final String primaryColor;
    private Boolean isLoggedIn = false;
    /**
     * Exists before the constructor body runs, so it can be registered there. It holds a reference
     * to this adapter until clearDown removes it.
     */
    private final Observable.OnPropertyChangedCallback onLoginStateChangesCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final Observable dataBinding, final int fieldId) {
            handleLoginStateChange(loginObservable);
        }
    };

    public ATWebPagerAdapter(final Context context,
                             final ATStyles.Style style,
                             final ArrayList<ATStartup.Station.Feature.Link> links,
                             final WebPagerCallback listener,
                             final ATStartup.Station.Feature feature,
                             final String defaultImageUrl,
                             final int defaultImageRes,
                             final ATStartup.LayoutType theme,
                             final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.style = style;
        this.links = links;
        this.listener = listener;
        this.defaultImageUrl = defaultImageUrl;
        this.defaultImageRes = defaultImageRes;
        this.theme = theme;
        this.styleType = styleType;
        this.feature = feature;
        // Requires the application context to be an ATApplication, or this cast throws
        // ClassCastException.
        final ATApplication application = (ATApplication) context.getApplicationContext();
        loginObservable = application.getLoginObservable();

        // With no observable, isLoggedIn stays false and no updates arrive.
        if (loginObservable != null) {
            isLoggedIn = loginObservable.get();
            loginObservable.addOnPropertyChangedCallback(onLoginStateChangesCallback);
        }

        primaryColor = application.getPrimaryColor();
    }

    /**
     * Stores the new login value and signals a data change, so rebuilt pages pick up the new lock
     * state.
     */
    private void handleLoginStateChange(ObservableField<Boolean> observable) {
        if (observable == null) return;
        isLoggedIn = observable.get();
        notifyDataSetChanged();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Every theme uses the same layout; the theme and style type only change the background
        // colour.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.home_web_item_view, container, false);

        // populate the view
        setView(view, position);
        container.addView(view);
        return view;
    }

    private void setView(
            final ViewGroup container,
            final int position) {
        // get the web info wrapper
        final View lytWebInfoWrapper = container.findViewById(R.id.lytWebInfoWrapper);
        // dark style and non theme 1 layouts use the secondary background colour

        if (styleType == ATStyles.StyleType.DARK) {
            // A dark style takes priority. For example, dark with THEME_ONE uses secondary, light
            // with THEME_ONE uses primary, and light with THEME_TWO uses secondary.
            lytWebInfoWrapper.setBackgroundColor(Color.parseColor(style.secondaryBackgroundColor));
        } else if (theme == ATStartup.LayoutType.THEME_ONE) {
            lytWebInfoWrapper.setBackgroundColor(Color.parseColor(style.primaryBackgroundColor));
        } else {
            lytWebInfoWrapper.setBackgroundColor(Color.parseColor(style.secondaryBackgroundColor));
        }
        // used to handle the click of the view
        final View vwClickArea = container.findViewById(R.id.vwClickArea);
        // Without a click area the page keeps only its background colour: no title, lock or image
        // is set.
        if (vwClickArea == null) return;
        // get the colour resource parsed
        final int highlightColor = ATViewUtils.parseColor(style.highlightedPanelColor);
        // create a ripple drawable that will be used as the pressed state of the button
        final Drawable rippleDrawable = ATViewUtils.getColorRippleDrawable(Color.TRANSPARENT, highlightColor, style.highlightedPanelOpacity);
        // The link is read from the tag, which is set only after the position and link checks
        // pass; an unset tag passes null to webSelected.
        vwClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (listener != null) {
                    listener.webSelected((ATStartup.Station.Feature.Link) view.getTag(), feature);
                }
            }
        });
        // set the drawable as the background of the button
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            vwClickArea.setBackground(rippleDrawable);
        } else {
            vwClickArea.setBackgroundDrawable(rippleDrawable);
        }
        // used for the title
        final ATTextView txtVwTitle = container.findViewById(R.id.txtVwTitle);

        // The title is styled from the track artist colour, size and font.
        txtVwTitle.setTextColor(Color.parseColor(style.trackArtistTextColor));
        txtVwTitle.setTextSize(style.trackArtistFontSize);
        txtVwTitle.setTypeface(style.trackArtistFontName);

        // getCount caps at MAX_ITEMS, so with 7 links only positions 0 to 4 arrive here.
        if (position < 0 || position >= links.size()) return;

        final ATStartup.Station.Feature.Link item = links.get(position);

        if (item == null) return;

        final ATApplication application = (ATApplication) context.getApplicationContext();

        ImageView lockIcon = container.findViewById(R.id.imgVwLockIcon);
        // Because this uses the adapter-wide feature, every page shows the same lock state.
        if (application.hasFirebaseLogin() && feature != null) {
            lockIcon.setVisibility(feature.shouldLockForLoginState(isLoggedIn) ? View.VISIBLE : View.GONE);
            int tint = ATViewUtils.parseColor(primaryColor);
            ATViewUtils.colorDrawable(tint, lockIcon.getBackground());
        }

        // set the view tag
        vwClickArea.setTag(item);

        // set the title
        txtVwTitle.setText(item.title);

        // used for the thumbnail
        final ImageView imgVwArt = container.findViewById(R.id.imgVwArt);
        // load in the item thumbnail
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(item.thumbnailImageUrl)
                .setErrorImageUrl(defaultImageUrl)
                .setErrorImageRes(defaultImageRes)
                .load(imgVwArt);

        // set the content description
        container.setContentDescription(item.title);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // object is the view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; for example, 2 links give 2 pages and 9 give 5.
        if (links == null) return 0;
        return links.size() < MAX_ITEMS ? links.size() : MAX_ITEMS;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Works because instantiateItem uses the page view itself as its key.
        return view == object;
    }

    @Override
    public float getPageWidth(final int position) {
        // Each page takes 45% of the pager's width, so about 1 / 0.45 ≈ 2.2 pages are visible at
        // once.
        return 0.45F;
    }

    /**
     * Release the listener and the login state callback
     */
    public void clearDown() {
        // Later taps are dropped by the null check in the click listener.
        listener = null;
        if (loginObservable != null) {
            loginObservable.removeOnPropertyChangedCallback(onLoginStateChangesCallback);
        }
    }

    public interface WebPagerCallback {
        /**
         * link is the tapped click area's tag, which is null if setView returned before setting
         * it.
         */
        void webSelected(ATStartup.Station.Feature.Link link, ATStartup.Station.Feature feature);
    }
}
