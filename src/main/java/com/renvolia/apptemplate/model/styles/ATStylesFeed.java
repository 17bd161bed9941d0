/*
 * Loads the light and dark styles and resolves one of them, falling back to the built-in default
 * before the feed parses or when a style is absent.
 */
package com.renvolia.apptemplate.model.styles;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

/** The light and dark styles. */
public class ATStylesFeed extends ATGsonFeed<ATStyles> {

    public ATStylesFeed() {
        super(ATStyles.class);
    }

    public static ATStylesFeed newInstance(ATApplication app, String url) {
        ATStylesFeed feed = new ATStylesFeed();
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUrl(url);
        return feed;
    }

    /** The style of that type; the default style when it is missing. */
    public ATStyles.Style getStyle(ATStyles.StyleType type) {
        // Any type other than LIGHT, null included, selects dark.
        ATStyles.Style style = result == null ? null : type == ATStyles.StyleType.LIGHT ? result.light : result.dark;
        return style != null ? style : ATStyles.defaultStyle;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app, url);
    }
}
