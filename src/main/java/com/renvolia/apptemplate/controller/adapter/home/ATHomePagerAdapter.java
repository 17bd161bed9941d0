/*
 * Base for the home section pagers: each page is one inflated view that serves both as the page
 * object and as its view. Subclasses build a page with inflateItem, fill it with setItem or their
 * own views, add it to the container in instantiateItem, and return it. Destroying and matching
 * pages then only needs that same view.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;
import com.renvolia.apptemplate.utils.ATViewUtils;
import com.renvolia.apptemplate.utils.image.AimGlideImageRequest;
import com.renvolia.apptemplate.utils.image.AimImageRequest;
import com.renvolia.apptemplate.views.ATTextView;

/**
 * Base of the pager adapters of the home sections
 */
public abstract class ATHomePagerAdapter extends PagerAdapter {

    /**
     * Pages are rebuilt on notifyDataSetChanged, so a login change redraws the lock icons.
     */
    @Override
    public int getItemPosition(final Object object) {
        // Because every object reports POSITION_NONE, ViewPager destroys and re-instantiates all
        // live pages on each notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Relies on instantiateItem returning the page view itself.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Identity holds because subclasses return the same view they add to the container.
        return view == object;
    }

    /**
     * Inflates a content item (art, title, sub title), styled for the theme, with the tagged item
     * behind its click area.
     */
    protected static ViewGroup inflateItem(final LayoutInflater inflater,
                                           final ViewGroup container,
                                           final int layoutRes,
                                           final ATStyles.Style style,
                                           final ATStartup.LayoutType theme,
                                           final ATStyles.StyleType styleType,
                                           final Object item,
                                           final View.OnClickListener onClick) {
        // Not attached here because the subclass adds the view itself; passing the container still
        // gives it matching layout params.
        final ViewGroup view = (ViewGroup) inflater.inflate(layoutRes, container, false);
        // With a null style the layout's own colours stay and no ripple is set. Example: theme one
        // with a DARK style type gets the secondary background, theme one with any other or null
        // style type gets the primary one, and every other theme gets the secondary one.
        if (style != null) {
            // theme one on a light style sits on the primary background, everything else on the secondary one
            view.findViewById(R.id.lytInfoWrapper).setBackgroundColor(ATViewUtils.parseColor(
                    theme == ATStartup.LayoutType.THEME_ONE && styleType != ATStyles.StyleType.DARK ?
                            style.primaryBackgroundColor :
                            style.secondaryBackgroundColor));
            final ATTextView txtVwTitle = view.findViewById(R.id.txtVwTitle);
            txtVwTitle.setTextColor(ATViewUtils.parseColor(style.listTitleTextColor));
            final ATTextView txtVwSubTitle = view.findViewById(R.id.txtVwSubTitle);
            txtVwSubTitle.setTextColor(ATViewUtils.parseColor(style.listDescriptionTextColor));
        }
        final View vwClickArea = view.findViewById(R.id.vwClickArea);
        // The item travels on the click area's tag, so a listener can read which item was tapped;
        // subclasses cast it back to their own type.
        vwClickArea.setTag(item);
        vwClickArea.setOnClickListener(onClick);
        if (style != null) {
            // A ripple in the highlighted panel colour at the style's opacity over a transparent
            // base; set only when a style exists.
            vwClickArea.setBackground(ATViewUtils.getColorRippleDrawable(Color.TRANSPARENT,
                    ATViewUtils.parseColor(style.highlightedPanelColor),
                    style.highlightedPanelOpacity));
        }
        return view;
    }

    /**
     * Sets the title, sub title and art of an item inflated by inflateItem
     */
    protected static void setItem(final View view,
                                  final String title,
                                  final String subTitle,
                                  final String imageUrl,
                                  final String errorImageUrl,
                                  final int errorImageRes) {
        ((ATTextView) view.findViewById(R.id.txtVwTitle)).setText(title);
        final ATTextView txtVwSubTitle = view.findViewById(R.id.txtVwSubTitle);
        txtVwSubTitle.setText(subTitle);
        // A null or empty sub title hides the line, so the title is not followed by a blank gap.
        txtVwSubTitle.setVisibility(subTitle == null || subTitle.isEmpty() ? View.GONE : View.VISIBLE);
        // Art loads through the Glide-backed request, with errorImageUrl and errorImageRes as the
        // fallbacks it is given.
        AimImageRequest.request(AimGlideImageRequest.class)
                .setImageUrl(imageUrl)
                .setErrorImageUrl(errorImageUrl)
                .setErrorImageRes(errorImageRes)
                .load((ImageView) view.findViewById(R.id.imgVwArt));
        view.setContentDescription(title);
    }
}
