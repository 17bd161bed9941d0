/*
 * Picks the FmRadio implementation for this device and builds it by reflection, caching the
 * instance in the static iRadio. getRadioClass tests support in a fixed order, MediaTek (only up
 * to KitKat), Motorola, HiSilicon, HTC, then Spreadtrum, records the matching type for
 * getRadioType, and returns the class or null. Every class it can return is in resolveRadio's
 * reuse list, so once an instance exists the same one is returned again until removeInstance
 * clears it.
 */
package com.drarotor.fmradiomanager;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class RadioResolver
{
    public static final int UNKNOWN_FM_RADIO = -1;
    public static final int MOTO_FM_RADIO = 1;
    public static final int MEDIATEK_FM_RADIO = 2;
    public static final int QCOM_CLIENT_FM_RADIO = 3;
    public static final int HTC_FM_RADIO = 5;
    public static final int MEDIATEK_CLIENT_FM_RADIO = 4;
    public static final int HISILICON_FM_RADIO = 6;
    public static final int SPREADTRUM_TROUT_FM_RADIO = 7;
    public static FmRadio iRadio = null;
    private static int m_radio_type = UNKNOWN_FM_RADIO;

    public static FmRadio resolveRadio(Context context)
    {
        Class<?> radioClass = (Class<?>)getRadioClass(context);

        // For these radio types an already created radio instance is reused
        // instead of making a new one.
        if(iRadio != null &&
                (radioClass == MtkFmRadio.class
                        || radioClass == HiSiliconFmRadio.class
                        || radioClass == HtcClientFmRadio.class || radioClass == MotoClientFmRadio.class || radioClass == SptrmFmRadio.class))
        {
            return iRadio;
        }

        // With no matching class null is returned, even if an instance is cached, and iRadio keeps
        // that instance.
        if (radioClass == null)
        {
            return null;
        }

        try
        {
            // Any reflection failure, including an exception thrown inside the constructor, clears
            // the cache and makes resolveRadio return null.
            Constructor<?> constructor = radioClass.getConstructor(Context.class);
            // Instantiate the radio through its (Context) constructor.
            iRadio = (FmRadio) constructor.newInstance(context);
        }
        catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
            iRadio = null;
        }
        catch (InstantiationException ex)
        {
            ex.printStackTrace();
            iRadio = null;
        }
        catch (IllegalAccessException ex)
        {
            ex.printStackTrace();
            iRadio = null;
        }
        catch (InvocationTargetException ex)
        {
            ex.printStackTrace();
            iRadio = null;
        }
        catch (NoSuchMethodException ex)
        {
            ex.printStackTrace();
            iRadio = null;
        }

        return iRadio;
    }

    public static void removeInstance()
    {
        // Dropping the cached instance makes the next resolveRadio construct a fresh one.
        iRadio = null;
    }

    private static Object getRadioClass(Context context) {

        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                && (Util.isMtkDeviceSupported(context) || Util.isDeviceSupported(MEDIATEK_FM_RADIO, Util.mineDeviceData()))) {
            // m_radio_type is assigned only on a match, so a later call that finds no match leaves
            // the previous type in place.
            m_radio_type = MEDIATEK_FM_RADIO;
            return MtkFmRadio.class;
        }

        if (Util.isMotoDeviceSupported(context)) {
            m_radio_type = MOTO_FM_RADIO;
            return MotoClientFmRadio.class;
        }
        if(Util.isHisilDeviceSupported())
        {
            m_radio_type = HISILICON_FM_RADIO;
            return HiSiliconFmRadio.class;
        }

        if (Util.isDeviceSupported(HTC_FM_RADIO, Util.mineDeviceData())) {
            m_radio_type = HTC_FM_RADIO;
            return HtcClientFmRadio.class;
        }
        if (Util.isDeviceSupported(SPREADTRUM_TROUT_FM_RADIO, Util.mineDeviceData())) {
            m_radio_type = SPREADTRUM_TROUT_FM_RADIO;
            return SptrmFmRadio.class;
        }
        return null;
    }

    public static int getRadioType() {
        return m_radio_type;
    }
}
