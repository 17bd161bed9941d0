/*
 * Wraps one store; adding a key again replaces its value, and toString lists the entries one per
 * line as key = value.
 */
package com.zentatix.lib;

import com.zentatix.lib.core.TCDynamicStore;

/**
 * Values of one hit passed to ZentaTix.execute, merged last into its payload.
 */
public class TCAppVars {
    final TCDynamicStore dynamicStore = new TCDynamicStore();

    public void addData(String key, String value) {
        dynamicStore.addData(key, value);
    }

    @Override
    public String toString() {
        return dynamicStore.toString();
    }
}
