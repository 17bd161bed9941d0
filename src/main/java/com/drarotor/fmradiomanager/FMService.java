/*
 * Bound Android service that owns one FmRadio, chosen by RadioResolver when the service is
 * created, and exposes it to clients through FMServiceBinder. Each binder call first checks that a
 * radio was resolved and otherwise returns false or -1, and a return code of 0 from the radio
 * counts as success. Mute, speaker and antenna choices are cached in the service only after the
 * radio accepts them. A single client registered through the binder receives radio events, which
 * the service gets as an IRadioEventListener and relays. Headset plug broadcasts are passed on to
 * the radio, and on destroy the radio is powered off and released and the receiver unregistered.
 */
package com.drarotor.fmradiomanager;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class FMService extends Service implements IRadioEventListener
{
    /**
     * Created together with the service, so onBind hands every client this same binder.
     */
    private FMServiceBinder mBinder = new FMServiceBinder(this);
    private FmRadio mRadio;
    private HeadsetBroadcastReceiver mHeadsetReceiver;
    /**
     * Last antenna the radio accepted; it starts at the headset antenna and changes only when
     * switchAntenna succeeds.
     */
    private int mAntennaID = ANTENNA_ID_HEADSET;
    /**
     * mSpeakerMode and mMuted mirror the last successful calls rather than a value read back from
     * the radio, so a failed call leaves the old value reported.
     */
    private boolean mSpeakerMode = false;
    private boolean mMuted = false;
    /**
     * Only one client is kept; a new registration replaces the earlier one.
     */
    private IFMServiceListener mListener;

    public static final String LOGTAG = "FMService";
    public static final int ANTENNA_ID_HEADSET = 0;
    public static final int ANTENNA_ID_SHORT = 1;

    protected FmRadio getRadio()
    {
        return mRadio;
    }

    /**
     * Static nested binder that reaches the service's private fields through the held reference
     * and forwards each operation to mService.mRadio.
     */
    public static class FMServiceBinder extends Binder implements IFMService
    {
        FMService mService;

        public FMServiceBinder(FMService service)
        {
            mService = service;
        }

        FMService getServiceInstance()
        {
            return mService;
        }

        @Override
        public boolean tune(float freqMHz)
        {
            if (mService.mRadio != null)
            {
                // Clients pass MHz while the radio is driven in Hz.
                int freqinHz = Util.convertMHzToHz(freqMHz);
                return mService.mRadio.tune(freqinHz) == 0;
            }
            return false;
        }

        @Override
        public int getRSSI()
        {
            if (mService.mRadio != null)
            {
                return mService.mRadio.getAnalogSignalStrength();
            }
            return -1;
        }

        @Override
        public float getFrequency()
        {
            // -1 serves both as the no-radio result and as a value the radio may report, and in
            // both cases it is returned unconverted.
            int freqInHz = -1;

            if(mService.mRadio != null)
                freqInHz = mService.mRadio.getFrequency();

            // Warning: implicit lossy conversion: do not do this blindly without ensuring this conversion is what you want
            if(freqInHz != -1)
                return Util.convertHzToMHz(freqInHz);
            else
                return freqInHz;
        }

        @Override
        public boolean seek(boolean rewind)
        {
            if (mService.mRadio != null)
            {
                if(mService.mRadio.seek(rewind) == 0)
                    return true;
                else
                    return false;
            }
            return false;
        }

        @Override
        public boolean setMute(boolean mute)
        {
            boolean res = (mService.mRadio != null) ? mService.mRadio.setMute(mute) : false;
            if(res)
                mService.mMuted = mute;
            return res;
        }

        @Override
        public boolean forceAudioToSpeaker(boolean onOff)
        {
            boolean res = (mService.mRadio != null) ? mService.mRadio.setSpeakerPhoneOn(onOff) : false;
            if(res)
                mService.mSpeakerMode = onOff;
            return res;
        }

        @Override
        public boolean isAudioForcedToSpeaker()
        {
            return mService.mSpeakerMode;
        }

        @Override
        public boolean setFMPower(boolean onOff, boolean sync)
        {
            if (mService.mRadio != null)
            {
                boolean powerChange = false;

                // With sync set the radio is powered on through powerOnSilent, otherwise through
                // powerOn; no power state is cached here, so isFMOn always asks the radio.
                if (onOff)
                {
                    if (sync)
                    {
                        powerChange = mService.mRadio.powerOnSilent() == 0;
                    }
                    else
                    {
                        powerChange = mService.mRadio.powerOn() == 0;
                    }
                }
                else
                {
                    powerChange = mService.mRadio.powerOff() == 0;
                }

                if (powerChange)
                {
                    return true;
                }
            }

            return false;
        }

        @Override
        public boolean isFMOn()
        {
            return (mService.mRadio != null) ?  mService.mRadio.isPoweredUp() : false;
        }

        @Override
        public boolean switchAntenna(int antennaID)
        {
            if (mService.mRadio != null)
            {
                boolean isSuccess = mService.mRadio.switchAntenna(antennaID) == 0;

                if(isSuccess)
                    mService.mAntennaID = antennaID;

                return isSuccess;
            }

            return false;
        }

        @Override
        public int getAntenna()
        {
            return mService.mAntennaID;
        }

        @Override
        public boolean isMuted()
        {
            return mService.mMuted;
        }

        @Override
        public boolean isRecording()
        {
            if(mService.mRadio != null)
            {
                return mService.mRadio.isRecording();
            }

            Log.e(LOGTAG, "could not check to see if we are currently recording because radio handle is null");

            return false;
        }

        @Override
        public boolean record(boolean start)
        {
            if (mService.mRadio != null)
            {
                // The flag picks between starting and stopping; each succeeds when the radio
                // returns 0.
                if(start)
                    return mService.mRadio.startRecording() == 0;
                else
                    return mService.mRadio.stopRecording() == 0;
            }
            return false;
        }

        @Override
        public boolean processRDS(boolean start)
        {
            if (mService.mRadio != null)
            {
                if(start)
                    return mService.mRadio.startRdsProcessing() == 0;
                else
                    return mService.mRadio.stopRdsProcessing() == 0;
            }
            return false;
        }

        @Override
        public boolean isReady()
        {
            return (mService.mRadio != null) ? mService.mRadio.isReady() : false;
        }

        @Override
        public void registerListener(IFMServiceListener client)
        {
            mService.mListener = client;
            // Without a radio the client is stored but no events can arrive, because the service
            // subscribes to radio events only here.
            if(mService.mRadio != null)
            {
                mService.mRadio.registerEventListener(mService);
            }
        }
    }

    @Override
    public void onCreate()
    {
        // Null when no supported implementation matches the device; every binder call then falls
        // back to its failure result.
        mRadio = RadioResolver.resolveRadio(getApplicationContext());
        mHeadsetReceiver = new HeadsetBroadcastReceiver();

        if(mRadio != null)
        {
            mRadio.initialize();
        }
        else
        {
            Log.e(LOGTAG, "FMService::onCreate; unable to init the fm radio impl because mRadio is null after resolveRadio");


        }

        // Registered even when no radio was found, so onDestroy can unregister it unconditionally.
        registerReceiver(mHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));

        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(LOGTAG, "onTaskRemoved");
        // Asks the service to stop once its task is removed, which ends in onDestroy shutting the
        // radio down.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy()
    {
        if (mRadio != null)
        {
            // powerOff is sent only if the radio is up, but release runs in either case.
            if (mRadio.isPoweredUp())
            {
                mRadio.powerOff();
            }

            mRadio.release();
        }

        unregisterReceiver(mHeadsetReceiver);
        mHeadsetReceiver = null;
        super.onDestroy();
    }

    private void handleHeadsetStateChange(int state)
    {
        if(mRadio != null)
        {
            mRadio.fmActionOnHeadsetStateChange(state);
        }
    }

    public class HeadsetBroadcastReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "headset -- HeadsetBroadcastReceiver::onReceive");

            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) {
                // Registering for this sticky action replays the last plug state at once; that
                // replay is skipped so only real plug changes reach the radio.
                if (!isInitialStickyBroadcast()){
                    // A missing state extra is read as 0.
                    int state = intent.getIntExtra("state", 0);
                    Log.d(TAG, "headset -- [receiving broadcast ACTION_HEADSET_PLUG] with state " + state);
                    handleHeadsetStateChange(state);
                }
                else
                {
                    // Ignore the initial broadcast, which is a STICKY broadcast.
                }
            }
        }
    }

    @Override
    public void onSeekComplete(int frequency)
    {
        if(mListener != null)
        {
            // Seek results arrive in Hz and are handed to the client in MHz.
            mListener.onSeekComplete(Util.convertHzToMHz(frequency));
        }
    }

    @Override
    public void onRadioTextAvailable(String text)
    {
        if(mListener != null)
        {
            mListener.onRadioDataAvailable_RDS_RT(text);
        }
    }

    @Override
    public void onRadioReady()
    {
        if(mListener != null)
        {
            mListener.onRadioReady();
        }
        else
        {
            Log.w(LOGTAG, "onRadioReady; IFMServiceListener is null, so we cannot propagate radio ready signal");
        }
    }

    @Override
    public void onRadioPowerChanged(boolean powerOn)
    {
        if(mListener != null)
        {
            mListener.onRadioPowerChanged(powerOn);
        }
    }

    @Override
    public void onRadioPIAvailable(int pi)
    {
        if(mListener != null)
        {
            mListener.onRadioDataAvailable_RDS_PI(pi);
        }
    }

    @Override
    public void onRadioPTYAvailable(int pty)
    {
        if(mListener != null)
        {
            mListener.onRadioDataAvailable_RDS_PTY(pty);
        }
    }
}
