/*
 * Supplies a home-screen pager with one page per social post. Each page shows the post text as its
 * title and the author name as its subtitle. The post image is used, with the default URL and
 * resource as fallback. A tap sends the post, read back from the view tag, to a
 * SocialPagerCallback. The page width is fixed and does not depend on the theme.
 */
package com.renvolia.apptemplate.controller.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.model.languages.ATLanguages;
import com.renvolia.apptemplate.model.social.ATSocialItem;
import com.renvolia.apptemplate.model.startup.ATStartup;
import com.renvolia.apptemplate.model.styles.ATStyles;

import java.util.ArrayList;

/**
 * Adapter for the social posts in the Home Activity
 */
public class ATSocialPagerAdapter extends ATHomePagerAdapter {

    private final Context context;
    private final ATStyles.Style style;
    /**
     * May be null, which gives zero pages.
     */
    private final ArrayList<ATSocialItem> items;
    private final SocialPagerCallback listener;
    private final String defaultImageUrl;
    private final int defaultImageRes;
    private final ATStartup.LayoutType theme;
    private final ATStyles.StyleType styleType;

    public ATSocialPagerAdapter(final Context context,
                                final ATStyles.Style style,
                                final ArrayList<ATSocialItem> items,
                                final ATLanguages.Language.Strings strings,
                                final SocialPagerCallback listener,
                                final String defaultImageUrl,
                                final int defaultImageRes,
                                final ATStartup.LayoutType theme,
                                final ATStyles.StyleType styleType) {
        super();
        this.context = context;
        this.style = style;
        this.items = items;
        this.listener = listener;
        this.defaultImageUrl = defaultImageUrl;
        this.defaultImageRes = defaultImageRes;
        this.theme = theme;
        this.styleType = styleType;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ATSocialItem item = items.get(position);
        final ViewGroup view = inflateItem(LayoutInflater.from(context), container, R.layout.home_content_item_view, style, theme, styleType, item, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The post is taken from the view tag that inflateItem is expected to set.
                listener.socialSelected((ATSocialItem) view.getTag());
            }
        });
        // The full image URL is preferred. The thumbnail is used only when imageUrl is null, and
        // the constructor defaults cover the case where both are missing.
        setItem(view, item.text, item.fromName, item.imageUrl != null ? item.imageUrl : item.thumbnailUrl, defaultImageUrl, defaultImageRes);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public float getPageWidth(final int position) {
        // Always 0.9, whatever the theme, unlike the other home pagers.
        return 0.9F;
    }

    public interface SocialPagerCallback {
        void socialSelected(ATSocialItem item);
    }
}
