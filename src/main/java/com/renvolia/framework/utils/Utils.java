/*
 * Static helpers for Java callers: null-tolerant empty and equality checks, the app's version
 * name, an HLS test, and queries on the active network. Every network check goes through one
 * lookup of the active network's capabilities. Each returns false when that lookup yields nothing.
 */
package com.renvolia.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.Collection;
import java.util.Map;

/**
 * Static helpers for the Java classes: empty checks, string comparison, version name, network type.
 */
public class Utils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean safeStringCompare(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The version name of the app's package; the class names the caller only.
     */
    public static String getVersionName(Context context, Class<?> cls) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty string rather than null.
            return "";
        }
    }

    public static boolean isHLS(String mimeType, String url) {
        return "application/x-mpegurl".equalsIgnoreCase(mimeType)
                || "application/vnd.apple.mpegurl".equalsIgnoreCase(mimeType)
                || (url != null && url.toLowerCase().split("\\?")[0].endsWith(".m3u8"));
    }

    /**
     * Checks that the network declares internet capability, not that the internet was verified
     * reachable.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkWiFi(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isNetworkWiFiOrLan(Context context) {
        return isNetworkWiFi(context) || hasTransport(context, NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    public static boolean isConnectedMobile(Context context) {
        return hasTransport(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    private static boolean hasTransport(Context context, int transport) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(transport);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service the result is null, and every check above returns false.
        return cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }
}
