/*
 * Callback for alarm changes, with one method for a canceled alarm and one for an updated alarm.
 */
package com.renvolia.framework.base.alarm

interface AIMAlarmListener {
    fun onAlarmCanceled(alarm: AIMAlarmType)
    fun onAlarmUpdated(alarm: AIMAlarmType)
}
