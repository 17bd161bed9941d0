/*
 * A key/value store: merge another store, or add, read and remove single values.
 */
package com.zentatix.lib.core;

public interface ITCDynamicStore {
    void addData(TCDynamicStore store);

    void addData(String key, String value);

    String getData(String key);

    String removeData(String key);
}
