/*
 * Contract of a chip-specific FM tuner. Subclasses implement power, tuning, seeking, audio
 * routing, recording and RDS, and report their events to the single listener held in mListener.
 */
package com.drarotor.fmradiomanager;

/**
 * A platform FM tuner. Frequencies are in Hz; int results are 0 on success.
 */
public abstract class FmRadio {
    /**
     * Protected so that subclasses can notify it. It stays null until a listener is registered,
     * and a second registration replaces the first.
     */
    protected IRadioEventListener mListener;

    public void registerEventListener(IRadioEventListener listener) {
        mListener = listener;
    }

    public abstract void initialize();

    public abstract void release();

    public abstract boolean isReady();

    public abstract int powerOn();

    /** Powers the tuner on with its audio muted. */
    public abstract int powerOnSilent();

    public abstract int powerOff();

    public abstract boolean isPoweredUp();

    /**
     * Takes Hz; Util.convertMHzToHz turns 98.7 MHz into 98700000.
     */
    public abstract int tune(int freqHz);

    /** @return the tuned frequency in Hz, or -1 when none */
    public abstract int getFrequency();

    public abstract int seek(boolean rewind);

    public abstract int getAnalogSignalStrength();

    public abstract boolean setMute(boolean mute);

    public abstract boolean setSpeakerPhoneOn(boolean on);

    public abstract int switchAntenna(int antennaId);

    public abstract boolean isRecording();

    public abstract int startRecording();

    public abstract int stopRecording();

    public abstract int startRdsProcessing();

    public abstract int stopRdsProcessing();

    /** state is ACTION_HEADSET_PLUG's "state" extra: 0 unplugged, 1 plugged. */
    public abstract void fmActionOnHeadsetStateChange(int state);
}
