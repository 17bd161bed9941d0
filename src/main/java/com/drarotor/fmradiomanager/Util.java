/*
 * Static helpers for the FM code. They convert between MHz and Hz and format a file-name style
 * timestamp. They also detect the tuner by matching the lower-cased manufacturer and hardware
 * strings against prefixes, or by checking for an installed package.
 */
package com.drarotor.fmradiomanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unit conversions and the checks telling which FM tuner, if any, this device has.
 */
public class Util {

    /** What identifies a device's FM chip family. */
    public static class DeviceData {
        final String manufacturer;
        final String hardware;

        /**
         * Lower-casing with Locale.ROOT keeps the prefix tests independent of the device language;
         * a null argument throws here.
         */
        DeviceData(String manufacturer, String hardware) {
            this.manufacturer = manufacturer.toLowerCase(Locale.ROOT);
            this.hardware = hardware.toLowerCase(Locale.ROOT);
        }
    }

    public static int convertMHzToHz(float freqMHz) {
        // The value is rounded to whole kHz first. 98.7f * 1000 is about 98699.99, which rounds to
        // 98700 and gives 98700000 Hz, so float noise does not leak into the result.
        return Math.round(freqMHz * 1000) * 1000;
    }

    public static float convertHzToMHz(int freqHz) {
        // 98700000 Hz becomes 98.7f.
        return freqHz / 1000000f;
    }

    public static String getTimestamp() {
        // Uses local time with US digits, so the string stays ASCII in every locale.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static DeviceData mineDeviceData() {
        return new DeviceData(Build.MANUFACTURER, Build.HARDWARE);
    }

    public static boolean isDeviceSupported(int radioType, DeviceData deviceData) {
        // Any radio type not listed here reads as unsupported.
        switch (radioType) {
            case RadioResolver.MEDIATEK_FM_RADIO:
                return deviceData.hardware.startsWith("mt");
            case RadioResolver.HTC_FM_RADIO:
                return deviceData.manufacturer.equals("htc");
            case RadioResolver.SPREADTRUM_TROUT_FM_RADIO:
                return deviceData.hardware.startsWith("sc") || deviceData.hardware.startsWith("sp");
            default:
                return false;
        }
    }

    public static boolean isMtkDeviceSupported(Context context) {
        return hasPackage(context, "com.mediatek.FMRadio");
    }

    public static boolean isMotoDeviceSupported(Context context) {
        return Build.MANUFACTURER.equalsIgnoreCase("motorola") && hasPackage(context, "com.motorola.android.fmradio");
    }

    public static boolean isHisilDeviceSupported() {
        String hardware = Build.HARDWARE.toLowerCase(Locale.ROOT);
        return hardware.startsWith("hi3") || hardware.startsWith("kirin");
    }

    /**
     * A presence test only. getPackageInfo with no flags throws NameNotFoundException when the
     * package is absent or not visible to this app.
     */
    private static boolean hasPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
