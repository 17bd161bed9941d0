/*
 * Computes two constants once at class load from the device SDK level: a Honeycomb-or-later flag,
 * and AAC as the recorder encoder from Gingerbread MR1 on.
 */
package com.renvolia.apptemplate.utils.recorder;

import android.media.MediaRecorder;
import android.os.Build;

public class ApiHelper
{
    public final static boolean HAS_EXECUTE_ON_EXECUTOR_METHOD = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? true : false;
    public final static int DEFAULT_AUDIO_ENCODER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1 ? MediaRecorder.AudioEncoder.AAC : MediaRecorder.AudioEncoder.DEFAULT;
}
