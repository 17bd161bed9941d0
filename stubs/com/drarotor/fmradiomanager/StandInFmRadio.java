package com.drarotor.fmradiomanager;

import android.content.Context;

/**
 * Stand-in for the vendor FM tuner implementations (MediaTek, Motorola, HiSilicon, HTC,
 * Spreadtrum), whose platform libraries exist only on their devices. It keeps the tuner's state
 * (power, frequency, recording) and reports it through the listener as the
 * real ones do; it plays no audio and finds no stations (seek fails, signal strength 0).
 */
abstract class StandInFmRadio extends FmRadio {
    private boolean ready, poweredUp, recording;
    private int frequency = -1;

    StandInFmRadio(Context context) {
    }

    @Override
    public void initialize() {
        ready = true;
        if (mListener != null) mListener.onRadioReady();
    }

    @Override
    public void release() {
        ready = false;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public int powerOn() {
        return setPower(true);
    }

    @Override
    public int powerOnSilent() {
        return setPower(true);
    }

    @Override
    public int powerOff() {
        recording = false;
        return setPower(false);
    }

    private int setPower(boolean on) {
        if (!ready) return -1;
        poweredUp = on;
        if (mListener != null) mListener.onRadioPowerChanged(on);
        return 0;
    }

    @Override
    public boolean isPoweredUp() {
        return poweredUp;
    }

    @Override
    public int tune(int freqHz) {
        if (!poweredUp || freqHz < 76000000 || freqHz > 108000000) return -1;
        frequency = freqHz;
        return 0;
    }

    @Override
    public int getFrequency() {
        return poweredUp ? frequency : -1;
    }

    @Override
    public int seek(boolean rewind) {
        return -1;
    }

    @Override
    public int getAnalogSignalStrength() {
        return 0;
    }

    @Override
    public boolean setMute(boolean mute) {
        return poweredUp;
    }

    @Override
    public boolean setSpeakerPhoneOn(boolean on) {
        return poweredUp;
    }

    @Override
    public int switchAntenna(int antennaId) {
        return antennaId == FMService.ANTENNA_ID_HEADSET || antennaId == FMService.ANTENNA_ID_SHORT ? 0 : -1;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public int startRecording() {
        if (!poweredUp) return -1;
        recording = true;
        return 0;
    }

    @Override
    public int stopRecording() {
        recording = false;
        return 0;
    }

    @Override
    public int startRdsProcessing() {
        return poweredUp ? 0 : -1;
    }

    @Override
    public int stopRdsProcessing() {
        return 0;
    }

    /** Unplugging the headset (the antenna) powers the tuner off. */
    @Override
    public void fmActionOnHeadsetStateChange(int state) {
        if (state == 0 && poweredUp) powerOff();
    }
}
