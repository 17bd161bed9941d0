/*
 * Builds share text and opens the system chooser with a plain-text send intent. A null activity
 * does nothing.
 */
package com.renvolia.apptemplate.utils;

import android.app.Activity;
import android.content.Intent;

public class ATSocialUtils {

    /**
     * Shares an episode through the system chooser. The template's #TITLE#, #STATION#, #TWITTER#
     * and #LINK# are filled in; without a template the title and link are sent.
     */
    public static void shareOnDemand(Activity activity, String template, String title, String stationName, String twitterHandle, String link) {
        if (activity == null) return;
        // With no template, for example, title "Show" and link null give "Show ", which the trim
        // below turns into "Show". With the template "#TITLE# on #STATION#", title "Show" and
        // station null give "Show on ", trimmed to "Show on".
        String text = template == null ? (title == null ? "" : title + " ") + (link == null ? "" : link)
                : template.replace("#TITLE#", title == null ? "" : title)
                .replace("#STATION#", stationName == null ? "" : stationName)
                .replace("#TWITTER#", twitterHandle == null ? "" : twitterHandle)
                .replace("#LINK#", link == null ? "" : link);
        // trim removes the space left by a missing link or empty placeholders at either end.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.trim());
        // The chooser's heading is the episode title, which may be null.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
