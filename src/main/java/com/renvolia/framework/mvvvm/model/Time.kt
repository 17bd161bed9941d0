package com.renvolia.framework.mvvvm.model

/**
 * A time of day, as picked in the time picker and stored on an alarm.
 */
data class Time(val hour: Int = 0, val minute: Int = 0)
