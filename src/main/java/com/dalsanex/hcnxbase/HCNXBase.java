/*
 * Shared base of the HCNX clients. It reads the consumer id and the log flag from the manifest
 * once, at construction, and takes the API key and signing secret later from configure. It also
 * keeps a per-device id in private preferences. Subclasses build an HNHttpRequest and pass it
 * through addHeader, which adds the identification headers and an HMAC-SHA256 signature over the
 * service, a seconds timestamp and the sorted parameters. configure must therefore run before any
 * request that is to be signed.
 */
package com.dalsanex.hcnxbase;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base of the HCNX clients: credentials (key and secret from configure, consumer id from the
 * manifest's meta-data), the device's HCNX id, and the signed headers of each request.
 */
public class HCNXBase {
    /**
     * Manifest meta-data keys. The consumer id is read as a string and the other two as booleans;
     * a missing boolean reads as false.
     */
    public static final String META_CONSUMER_ID = "com.dalsanex.hcnx.CONSUMER_ID";
    public static final String META_SUPER_TESTING = "com.dalsanex.hcnx.SUPER_TESTING";
    public static final String META_SHOW_LOG = "com.dalsanex.hcnx.SHOW_LOG";
    /**
     * Name of the private preferences file that holds "hnId" and "hnCode".
     */
    private static final String PREFS = "com.dalsanex.hcnx";

    /**
     * Always the application context, so the client never keeps an activity alive.
     */
    protected final Context mContext;
    protected boolean mIsTesting;
    protected boolean mShowLog;
    /**
     * Both stay null until configure runs; addHeader then sends an empty key and an empty
     * signature.
     */
    protected String mApiKey;
    protected String mHmac;
    protected String mConsumerId;

    public HCNXBase(Context context) {
        mContext = context.getApplicationContext();
        Bundle meta = metaData(mContext);
        // Read once here, so a later change to the meta-data is not seen by this instance.
        mConsumerId = meta.getString(META_CONSUMER_ID);
        mShowLog = meta.getBoolean(META_SHOW_LOG);
    }

    /**
     * Returns an empty Bundle when the package is not found or declares no meta-data, so callers
     * never check for null and every key simply reads as absent.
     */
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public void configure(String key, String pass) {
        mApiKey = key;
        mHmac = pass;
    }

    /** True unless the app was installed by the Play Store. */
    protected boolean isNotStoreApp() {
        // The installer is null for a side-loaded app, so such an install also counts as not
        // coming from the store.
        String installer = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
        return !"com.android.vending".equals(installer);
    }

    /**
     * Unlike the constructor, this reads the meta-data again on every call, from whatever context
     * it is given.
     */
    protected boolean isSuperTestingModeEnabled(Context context) {
        return metaData(context).getBoolean(META_SUPER_TESTING);
    }

    /** The clients need the consumer id from the manifest. */
    protected boolean hasManifestMetadata() {
        if (mConsumerId == null || mConsumerId.isEmpty()) {
            Log.e("HCNX", "Missing meta-data " + META_CONSUMER_ID + " in the manifest");
            return false;
        }
        return true;
    }

    protected boolean isLoggingEnabled() {
        return mShowLog;
    }

    /**
     * mShowLog is not consulted here; callers check isLoggingEnabled themselves.
     */
    protected void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Copying into a TreeMap prints the entries sorted by key, so {b=2, a=1} prints as {a=1, b=2};
     * a null key throws NullPointerException.
     */
    protected String printMap(Map<String, String> map) {
        return new TreeMap<>(map).toString();
    }

    /** This device's HCNX id, made once and kept. */
    protected String getHnId(Context context) {
        // The id is created on first use as a random UUID and stored with apply, so the disk write
        // happens later while later calls already read the value back.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("hnId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("hnId", id).apply();
        }
        return id;
    }

    /** The participation code the HCNX services gave this device, or null. */
    protected String getHnCode(Context context) {
        // Only read here; it stays null until something stores a value under "hnCode".
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("hnCode", null);
    }

    /**
     * Adds the identification headers and a signature: HMAC-SHA256 with the secret over
     * service, timestamp and the parameters sorted by name.
     */
    protected void addHeader(Context context, String service, String apiKey, String consumerId, String hmac,
                             HNHttpRequest request, Map<String, String> params) {
        // Whole seconds since the epoch; the same string goes into the signed payload and into the
        // timestamp header.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder payload = new StringBuilder(service).append('\n').append(timestamp);
        // Sorting makes the payload independent of the map's iteration order. With service
        // "games", timestamp "100" and params {b=2, a=1}, the signed text is games, 100, a=1, b=2
        // joined by newlines. params must be non-null and hold no null key.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            payload.append('\n').append(e.getKey()).append('=').append(e.getValue());
        }
        request.header("X-HCNX-Service", service)
                .header("X-HCNX-Api-Key", apiKey != null ? apiKey : "")
                .header("X-HCNX-Consumer-Id", consumerId)
                .header("X-HCNX-Id", getHnId(context))
                .header("X-HCNX-Timestamp", timestamp)
                .header("X-HCNX-Signature", hmac != null ? hmacDigest(payload.toString(), hmac, "HmacSHA256") : "");
    }

    /** @return the lower-case hex MAC of input, or null if the algorithm is unknown */
    protected String hmacDigest(String input, String key, String algo) {
        // Every exception is caught, not only an unknown algorithm, so an invalid or null key also
        // ends in a logged error and a null result.
        try {
            Mac mac = Mac.getInstance(algo);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algo));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(input.getBytes(StandardCharsets.UTF_8))) {
                // %02x formats a byte as its unsigned value in two digits: 0x0f gives 0f and -1
                // gives ff. HmacSHA256 produces 32 bytes, so the result has 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e("HCNX", "hmacDigest failed", e);
            return null;
        }
    }
}
