/*
 * Events a radio implementation reports; FMService implements it and relays each one, treating the
 * seek frequency as Hz.
 */
package com.drarotor.fmradiomanager;

public interface IRadioEventListener
{
    public void onSeekComplete(int freq);
    public void onRadioTextAvailable(String rds_rt);
    public void onRadioPIAvailable(int pi);
    public void onRadioPTYAvailable(int pty);
    public void onRadioReady();
    public void onRadioPowerChanged(boolean powerOn);
}
