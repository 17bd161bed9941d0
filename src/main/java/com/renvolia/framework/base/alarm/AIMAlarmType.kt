/*
 * Every alarm field except id is mutable. Repeat days come as one Boolean flag per week day.
 */
package com.renvolia.framework.base.alarm

/**
 * An alarm: time of day, snooze length and the week days it repeats on (index 0 = Sunday).
 */
interface AIMAlarmType {
    val id: Int
    var isEnabled: Boolean
    var hour: Int
    var minute: Int
    var snoozeMin: Int
    fun repeatDays(): BooleanArray
}
