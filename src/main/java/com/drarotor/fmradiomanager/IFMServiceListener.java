/*
 * Callbacks a service client receives: seek results in MHz, RDS radio text, PI and PTY codes,
 * readiness and power changes.
 */
package com.drarotor.fmradiomanager;

public interface IFMServiceListener
{
    public void onSeekComplete(float freqInMHz);
    public void onRadioDataAvailable_RDS_RT(String text);
    public void onRadioReady();
    public void onRadioPowerChanged(boolean on);
    public void onRadioDataAvailable_RDS_PI(int pi);
    public void onRadioDataAvailable_RDS_PTY(int pty);
}
