/*
 * Loads the app's localised text from a URL, using the bundled raw resource as a fallback, and
 * looks up one language by code once the feed has parsed. getNewFeed rebuilds the feed with the
 * same URL, so a refresh keeps the source.
 */
package com.renvolia.apptemplate.model.languages;

import android.content.Context;

import com.renvolia.apptemplate.R;
import com.renvolia.apptemplate.controller.ATApplication;
import com.renvolia.apptemplate.model.ATGsonFeed;
import com.renvolia.apptemplate.utils.ATFeedUtils;
import com.renvolia.framework.model.okhttp3.Feed;

/** The app's text in each language. */
public class ATLanguagesFeed extends ATGsonFeed<ATLanguages> {

    public ATLanguagesFeed() {
        super(ATLanguages.class);
    }

    public static ATLanguagesFeed newInstance(ATApplication app, String url) {
        ATLanguagesFeed feed = new ATLanguagesFeed();
        // The shared defaults are applied before the URL, so the URL set here is the one the feed
        // uses.
        ATFeedUtils.applyFeedDefaults(feed, app);
        feed.setUrl(url);
        return feed;
    }

    /** The language with that code (any case), else null. */
    public ATLanguages.Language getLanguage(String code) {
        // Returns null before the first parse or when the parsed feed has no list, so callers must
        // handle null.
        if (result == null || result.languages == null || code == null) return null;
        // This is a linear scan where the first match wins; with "EN" and "en" both present, the
        // earlier entry is returned.
        for (ATLanguages.Language language : result.languages) {
            if (language != null && code.equalsIgnoreCase(language.code)) return language;
        }
        return null;
    }

    /** The bundled languages, read when neither the network nor the cache has them. */
    @Override
    public int getBundledResource(Context context) {
        return R.raw.languages;
    }

    @Override
    public Feed getNewFeed(ATApplication app) {
        return newInstance(app, url);
    }
}
