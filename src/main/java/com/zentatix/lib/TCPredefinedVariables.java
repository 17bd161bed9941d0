/*
 * One eagerly created instance holds a store of #TC_...# keys. init fills the fixed values,
 * computeTimeChangingVariables refreshes the timestamp, and firstExecute clears the first-hit
 * flag. Between calls, the stored values stay as they were last set.
 */
package com.zentatix.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zentatix.lib.core.TCDynamicStore;

import java.util.Locale;

/**
 * Values the SDK adds to every hit: application, device and time.
 */
class TCPredefinedVariables {
    private static final TCPredefinedVariables instance = new TCPredefinedVariables();
    final TCDynamicStore dynamicStore = new TCDynamicStore();

    static TCPredefinedVariables getInstance() {
        return instance;
    }

    void init(Context context) {
        dynamicStore.addData("#TC_SDK_VERSION#", "4.4.2");
        dynamicStore.addData("#TC_APPLICATION_ID#", context.getPackageName());
        try {
            // The versionName of this app's own package; if the lookup fails, the key is still
            // set, to an empty value.
            dynamicStore.addData("#TC_APPLICATION_VERSION#",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            dynamicStore.addData("#TC_APPLICATION_VERSION#", "");
        }
        // Manufacturer and model joined by a space.
        dynamicStore.addData("#TC_DEVICE#", Build.MANUFACTURER + " " + Build.MODEL);
        // Language code of the default locale at the time init runs, such as "fr"; later locale
        // changes are not picked up until init runs again.
        dynamicStore.addData("#TC_LANGUAGE#", Locale.getDefault().getLanguage());
        // Marks the next hit as the first. firstExecute changes it to "0", and running init again
        // sets it back to "1".
        dynamicStore.addData("#TC_IS_FIRST_HIT#", "1");
    }

    void computeTimeChangingVariables() {
        // Whole seconds, truncated: 12345678 ms gives "12345".
        dynamicStore.addData("#TC_TIMESTAMP#", String.valueOf(System.currentTimeMillis() / 1000));
    }

    void firstExecute() {
        dynamicStore.addData("#TC_IS_FIRST_HIT#", "0");
    }
}
