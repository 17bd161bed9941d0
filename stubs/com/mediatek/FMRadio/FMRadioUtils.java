package com.mediatek.FMRadio;

import android.os.Environment;

/**
 * Stand-in for MediaTek's platform FMRadioUtils (on MediaTek devices only): the external storage
 * path recordings are saved under.
 */
public class FMRadioUtils {
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
