/*
 * One shared instance keeps the application context and a set of disabled names. Each request
 * reads the file freshly from assets, with nothing cached between calls. setAppContext must come
 * first; before it, every request gets null.
 */
package com.zentatix.lib.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Serves the SDK's configuration files ("privacy", "vendor-list", "purposes-fr", ...) from the
 * app's assets, as name + ".json". Optional files are served only once enabled.
 */
public class TCConfigurationFileFactory {
    private static final TCConfigurationFileFactory instance = new TCConfigurationFileFactory();
    /**
     * Names that getConfigurationFile refuses until enableConfigurationFile removes them; enabling
     * a name that is not in the set does nothing.
     */
    private final Set<String> disabled = new HashSet<>();
    private Context appContext;

    private TCConfigurationFileFactory() {
        // The publisher restrictions file starts disabled;
        // TCPrivacy.useCustomPublisherRestrictions enables it.
        disabled.add("TCIABPublisherRestrictions");
    }

    public static TCConfigurationFileFactory getInstance() {
        return instance;
    }

    public void setAppContext(Context context) {
        // Keeps the application context, so an Activity passed in is not held.
        appContext = context.getApplicationContext();
    }

    public void enableConfigurationFile(String name) {
        disabled.remove(name);
    }

    /** @return the file, or null when it is absent or not enabled */
    public TCConfigurationFile getConfigurationFile(String name) {
        if (appContext == null || disabled.contains(name)) return null;
        // The asset name is name + ".json", so "vendor-list" opens vendor-list.json.
        // Try-with-resources closes the stream on every path.
        try (InputStream in = appContext.getAssets().open(name + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Reads in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new TCConfigurationFile(out.toString("UTF-8"));
        } catch (IOException e) {
            TCLogger.getInstance().logMessage("No configuration file " + name + ": " + e.getMessage(), android.util.Log.WARN);
            return null;
        }
    }
}
