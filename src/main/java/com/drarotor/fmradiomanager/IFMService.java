/*
 * Interface through which bound clients control the FM service: power, tuning in MHz, seeking,
 * mute, speaker routing, antenna, recording and RDS. One listener can be registered for the
 * service's events.
 */
package com.drarotor.fmradiomanager;

/**
 * What a client bound to FMService can do; frequencies here are in MHz.
 */
public interface IFMService {
    /**
     * Util.convertMHzToHz converts these MHz values into the Hz that FmRadio takes.
     */
    boolean tune(float freqMHz);

    int getRSSI();

    float getFrequency();

    boolean seek(boolean rewind);

    boolean setMute(boolean mute);

    boolean forceAudioToSpeaker(boolean onOff);

    boolean isAudioForcedToSpeaker();

    boolean setFMPower(boolean onOff, boolean sync);

    boolean isFMOn();

    boolean switchAntenna(int antennaID);

    int getAntenna();

    boolean isMuted();

    boolean isRecording();

    boolean record(boolean start);

    boolean processRDS(boolean start);

    boolean isReady();

    void registerListener(IFMServiceListener client);
}
