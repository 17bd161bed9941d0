package com.drarotor.fmradiomanager;

import android.content.Context;

/** Stand-in for the vendor tuner MotoClientFmRadio (see StandInFmRadio). */
public class MotoClientFmRadio extends StandInFmRadio {
    public MotoClientFmRadio(Context context) {
        super(context);
    }
}
