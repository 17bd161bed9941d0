/*
 * Parses the feed body into a Config and notifies observers with either the Config or the parse
 * exception; a failed parse keeps the previous config. A config read back from the cache replaces
 * the current one. A missing cache keeps the current one and sends an Exception instead. Lookups
 * answer false or null until a config has arrived.
 */
package com.renvolia.framework.model.okhttp3;

import com.renvolia.framework.core.model.config.Config;

import org.xml.sax.InputSource;

/**
 * The app configuration as a legacy feed; observers get the Config, or an Exception when it
 * can't be read.
 */
public class ConfigFeed extends Feed<Config> {

    private Config config;

    @Override
    public void parseData(InputSource inputSource) {
        try {
            config = Config.Companion.parse(inputSource.getByteStream());
        } catch (Exception e) {
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(config);
    }

    @Override
    protected void onCachedResult(Config result) {
        if (result != null) config = result;
        setChanged();
        notifyObservers(result != null ? result : new Exception("No cached config"));
    }

    @Override
    protected Config getResultForCache() {
        return config;
    }

    public boolean hasValue(String section, String key) {
        return config != null && config.hasValue(section, key);
    }

    public String getValue(String section, String key) {
        return config == null ? null : config.getValue(section, key);
    }
}
