/*
 * Groups small helpers: string and collection checks delegated to the framework Utils, a URL shape
 * check, and package-manager and location-service queries. Lookups that fail return false or 0
 * rather than throwing.
 */
package com.renvolia.apptemplate.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.renvolia.framework.utils.Utils;

import java.util.Collection;

public class ATUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return Utils.isEmpty(collection);
    }

    public static boolean isEmpty(String s) {
        return Utils.isEmpty(s);
    }

    public static boolean safeStringCompare(String a, String b) {
        return Utils.safeStringCompare(a, b);
    }

    /** An http(s) URL that an image loader can fetch. */
    public static boolean isValidPicassoUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://")) && url.length() > 8;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the app's own package can't be found.
            return 0;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True if either the GPS or the network provider is enabled; a missing LocationManager
        // gives false.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
