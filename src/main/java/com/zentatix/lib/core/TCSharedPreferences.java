/*
 * Static overloads read and write string or int values, choosing one of two preference files on
 * each call. Reads return every value as text, so callers need not know the stored type.
 */
package com.zentatix.lib.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The SDK's stored values. IAB values (useDefault = true) go to the app's default preferences,
 * where the TCF says other SDKs read them; the rest to the SDK's own file.
 */
public class TCSharedPreferences {
    /**
     * Name of the SDK's own private preference file.
     */
    private static final String PREFS_NAME = "TCPrivacy";

    private static SharedPreferences prefs(boolean useDefault, Context context) {
        return useDefault ? PreferenceManager.getDefaultSharedPreferences(context)
                : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** @return the stored value as text, or "" when there is none */
    public static String retrieveInfoFromSharedPreferences(String key, boolean useDefault, Context context) {
        // Reads through getAll so a value stored as an int or a string both come back, an int 2 as
        // "2"; a missing key gives an empty string.
        Object value = prefs(useDefault, context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Reads from the SDK's own file, not the default preferences.
     */
    public static String retrieveInfoFromSharedPreferences(String key, Context context) {
        return retrieveInfoFromSharedPreferences(key, false, context);
    }

    public static void saveInfoToSharedPreferences(String key, String value, boolean useDefault, Context context) {
        // apply updates the in-memory values at once and writes the file in the background.
        prefs(useDefault, context).edit().putString(key, value).apply();
    }

    public static void saveInfoToSharedPreferences(String key, int value, boolean useDefault, Context context) {
        prefs(useDefault, context).edit().putInt(key, value).apply();
    }
}
