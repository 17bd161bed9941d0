/*
 * Builds the Gson feed for externally served hero slides, using the feed defaults, the content
 * refresh rate and the dynamic hero URL from ATStartUpManager; getNewFeed rebuilds it from the
 * current values.
 */
package com.renvolia.apptemplate.model.hero;

import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.manager.startup.ATStartUpManager;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

/** The dynamic hero API: observers get ATExternalHeroSlides, or the exception. */
public class ATExternalHeroSlideDefFeed extends ATGsonFeed<ATExternalHeroSlides> {

    public ATExternalHeroSlideDefFeed() {
        super(ATExternalHeroSlides.class);
    }

    public static ATExternalHeroSlideDefFeed newInstance(ATApplication app) {
        ATExternalHeroSlideDefFeed feed = new ATExternalHeroSlideDefFeed();
        ATFeedUtils.applyFeedDefaults(feed, app);
        // Set after applyFeedDefaults, so this interval replaces any that step set.
        feed.setUpdateInterval(app.getContentFeedUpdateRate());
        feed.setUrl(ATStartUpManager.getInstance(app).getDynamicHeroApiUrl());
        return feed;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app);
    }
}
