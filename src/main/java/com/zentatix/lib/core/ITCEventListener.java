/*
 * A broadcast receiver: registerBroadcastReceiver attaches it, and onReceive handles each
 * delivered intent.
 */
package com.zentatix.lib.core;

import android.content.Context;
import android.content.Intent;

public interface ITCEventListener {
    void onReceive(Context context, Intent intent);

    void registerBroadcastReceiver(Context context);
}
