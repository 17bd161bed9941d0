/*
 * In SleepTimer, timeRemaining and timeElapsed read 0 while inactive, and listeners get events
 * plus a time update on every tick.
 */
package com.renvolia.framework.base.player.sleeptimer

/**
 * Stops playback once a set time has passed.
 */
interface AIMSleepTimerType {
    val isActive: Boolean
    val timeRemaining: Long
    val timeElapsed: Long
    fun start(durationMs: Long)
    fun stop()
    fun addSleepTimerEventListener(listener: AIMSleepTimerEventListener)
    fun removeSleepTimerEventListener(listener: AIMSleepTimerEventListener)
}
