/*
 * Declares how alarms of one type are kept in an Int-keyed map, added, removed, and how alarm
 * listeners register.
 */
package com.renvolia.framework.base.alarm

interface AIMAlarmProviderType<AlarmType : AIMAlarmType> {

    fun getAlarms(): HashMap<Int, AlarmType>

    fun putAlarm(alarm: AlarmType)

    fun removeAlarm(alarm: AlarmType)

    fun addAlarmListener(listener: AIMAlarmListener)

    fun removeAlarmListener(listener: AIMAlarmListener)

}
