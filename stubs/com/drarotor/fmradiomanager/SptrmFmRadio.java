package com.drarotor.fmradiomanager;

import android.content.Context;

/** Stand-in for the vendor tuner SptrmFmRadio (see StandInFmRadio). */
public class SptrmFmRadio extends StandInFmRadio {
    public SptrmFmRadio(Context context) {
        super(context);
    }
}
