/*
 * SleepTimer calls timeUpdated, in milliseconds, just before each PROGRESS event.
 */
package com.renvolia.framework.base.player.sleeptimer

interface AIMSleepTimerEventListener {
    fun sleepTimerEventReceived(evt: AIMSleepTimerEvent)
    fun timeUpdated(remainingMs: Long, elapsedTimerMs: Long)
}
