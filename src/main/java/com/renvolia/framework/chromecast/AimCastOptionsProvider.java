/*
 * The Cast framework calls getCastOptions when it builds the shared CastContext, so the receiver
 * used is whatever receiverAppId holds then, which AimChromecast.initialise sets just before it
 * first asks for that context.
 */
package com.renvolia.framework.chromecast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * Cast options named in the manifest: the receiver chosen by AimChromecast.initialise.
 */
public class AimCastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder().setReceiverApplicationId(AimChromecast.receiverAppId).build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
