package com.drarotor.fmradiomanager;

import android.content.Context;

/** Stand-in for the vendor tuner MtkFmRadio (see StandInFmRadio). */
public class MtkFmRadio extends StandInFmRadio {
    public MtkFmRadio(Context context) {
        super(context);
    }
}
