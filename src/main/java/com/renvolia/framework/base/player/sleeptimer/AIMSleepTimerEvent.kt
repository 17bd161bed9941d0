/*
 * SleepTimer sets caller to itself and sends PROGRESS with data, every other event without.
 */
package com.renvolia.framework.base.player.sleeptimer

import android.os.Bundle

/**
 * An event from the sleep timer; PROGRESS carries the "progress" (Float) in [data].
 */
class AIMSleepTimerEvent(val caller: Any, val event: Event, val data: Bundle? = null) {
    enum class Event { STARTED, STOPPED, PROGRESS, COMPLETE }
}
