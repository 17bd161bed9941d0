package com.drarotor.fmradiomanager;

import android.content.Context;

/** Stand-in for the vendor tuner HiSiliconFmRadio (see StandInFmRadio). */
public class HiSiliconFmRadio extends StandInFmRadio {
    public HiSiliconFmRadio(Context context) {
        super(context);
    }
}
