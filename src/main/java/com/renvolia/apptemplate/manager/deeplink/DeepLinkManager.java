/*
 * A singleton that holds at most one deep link. Every parsePotentialDeeplink call replaces the
 * stored link, so an intent without data clears any earlier one. Readers check hasLink and read
 * getDeepLink, then call clear once the link has been acted on.
 */
package com.renvolia.apptemplate.manager.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Holds the deep link the app was opened with (the intent's data URI) until it is consumed. */
public class DeepLinkManager {

    public interface DeepLinkParseCallback {
        void onComplete(boolean result);
    }

    public static class DeepLink {
        public final Uri uri;

        DeepLink(Uri uri) {
            this.uri = uri;
        }

        public String getQueryValueFor(String key) {
            // Returns null when the query has no such key.
            return uri.getQueryParameter(key);
        }
    }

    private static DeepLinkManager instance;
    private DeepLink deepLink;

    public static synchronized DeepLinkManager getInstance() {
        if (instance == null) instance = new DeepLinkManager();
        return instance;
    }

    public void parsePotentialDeeplink(Activity activity, Intent intent, DeepLinkParseCallback callback) {
        Uri uri = intent == null ? null : intent.getData();
        // Opaque URIs such as mailto:x are refused because Uri.getQueryParameter throws
        // UnsupportedOperationException on them; a null intent or null data also leaves no link.
        deepLink = uri == null || uri.isOpaque() ? null : new DeepLink(uri);
        // The callback gets true only when a link was kept.
        if (callback != null) callback.onComplete(deepLink != null);
    }

    public boolean hasLink() {
        return deepLink != null;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public void clear() {
        deepLink = null;
    }
}
