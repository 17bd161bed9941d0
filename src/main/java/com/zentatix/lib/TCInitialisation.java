/*
 * Constructing it runs TCPredefinedVariables.init with the given context; each new construction
 * runs it again.
 */
package com.zentatix.lib;

import android.content.Context;

/**
 * Fills the predefined variables from the app and the device.
 */
class TCInitialisation {
    TCInitialisation(Context appContext) {
        TCPredefinedVariables.getInstance().init(appContext);
    }
}
