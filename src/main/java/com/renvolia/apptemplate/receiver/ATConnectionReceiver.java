/*
 * Sets a process-wide flag on any connectivity broadcast that finds the device offline. Nothing
 * here clears it, so it stays true for the rest of the process.
 */
package com.renvolia.apptemplate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvolia.apptemplate.utils.ATConnectivity;

/** Remembers whether the device has been offline since start-up, from connectivity broadcasts. */
public class ATConnectionReceiver extends BroadcastReceiver {

    public static boolean wasDisconnected;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ATConnectivity.isConnected(context)) wasDisconnected = true;
    }
}
