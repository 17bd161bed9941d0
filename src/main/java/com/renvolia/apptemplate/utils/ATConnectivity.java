/*
 * Reports no connection for a null context; otherwise the framework's network check decides.
 */
package com.renvolia.apptemplate.utils;

import android.content.Context;

import com.renvolia.framework.utils.Utils;

public class ATConnectivity {

    public static boolean isConnected(Context context) {
        return context != null && Utils.isNetworkConnected(context);
    }
}
