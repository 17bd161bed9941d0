/*
 * The order of insertStore calls decides which value wins for a shared key. getParameters then
 * writes the merged map as key=value pairs joined by '&'.
 */
package com.zentatix.lib;

import com.zentatix.lib.core.TCDynamicStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Merges stores into one form-encoded POST body; a later store overrides an earlier one's keys.
 */
class TCPostData {
    /**
     * Keys keep their first-insertion order even when a later store replaces a value.
     */
    private final Map<String, String> data = new LinkedHashMap<>();

    void insertStore(TCDynamicStore store) {
        data.putAll(store.getAll());
    }

    String getParameters() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : data.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // Form encoding turns a space into '+' and '&' into %26, so key "a b" with value
                // "c&d" gives a+b=c%26d. A null value gives key= with nothing after it.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
