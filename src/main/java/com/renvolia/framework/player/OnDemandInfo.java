/*
 * Plain mutable holder with no behaviour of its own; callers fill both fields.
 */
package com.renvolia.framework.player;

/**
 * Last known playback position and duration of an on-demand item.
 */
public class OnDemandInfo {

    public int position;
    public int duration;
}
