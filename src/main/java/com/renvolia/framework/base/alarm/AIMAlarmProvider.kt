package com.renvolia.framework.base.alarm

/**
 * Base of the alarm providers, each with a configuration of its own type.
 */
abstract class AIMAlarmProvider<Config, AlarmType : AIMAlarmType> : AIMAlarmProviderType<AlarmType>
