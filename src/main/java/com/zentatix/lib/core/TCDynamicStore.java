/*
 * A LinkedHashMap sits behind the store methods, and whole-map access lets TCPostData merge stores
 * into one body.
 */
package com.zentatix.lib.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value data of a hit, kept in insertion order.
 */
public class TCDynamicStore implements ITCDynamicStore {
    /**
     * Adding an existing key again replaces its value but keeps its first position.
     */
    private final Map<String, String> data = new LinkedHashMap<>();

    @Override
    public void addData(TCDynamicStore store) {
        // Copies the other store's entries, overwriting values under equal keys.
        data.putAll(store.data);
    }

    @Override
    public void addData(String key, String value) {
        data.put(key, value);
    }

    @Override
    public String getData(String key) {
        return data.get(key);
    }

    @Override
    public String removeData(String key) {
        return data.remove(key);
    }

    /**
     * Returns the live map, not a copy, so changes made through it change the store.
     */
    public Map<String, String> getAll() {
        return data;
    }

    public void clearData() {
        data.clear();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Writes one line per entry as key = value, with a null value printed as null; an empty
        // store gives an empty string.
        for (Map.Entry<String, String> e : data.entrySet()) {
            sb.append(e.getKey()).append(" = ").append(e.getValue()).append('\n');
        }
        return sb.toString();
    }
}
