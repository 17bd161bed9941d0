package com.renvolia.framework.model.okhttp3;

import org.json.JSONObject;

/**
 * The app configuration: sections of string values.
 */
public class ConfigFeed {

    protected JSONObject config;

    public ConfigFeed(JSONObject config) {
        this.config = config;
    }

    /**
     * Null when the section or the key is missing.
     */
    public String getValue(String section, String key) {
        JSONObject values = config.optJSONObject(section);
        return values == null || !values.has(key) ? null : values.optString(key);
    }
}
