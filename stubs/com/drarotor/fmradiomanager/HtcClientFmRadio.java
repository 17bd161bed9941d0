package com.drarotor.fmradiomanager;

import android.content.Context;

/** Stand-in for the vendor tuner HtcClientFmRadio (see StandInFmRadio). */
public class HtcClientFmRadio extends StandInFmRadio {
    public HtcClientFmRadio(Context context) {
        super(context);
    }
}
