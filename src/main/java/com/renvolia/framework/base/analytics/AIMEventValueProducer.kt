/*
 * A single hook that changes the given event in place; it returns nothing.
 */
package com.renvolia.framework.base.analytics

/**
 * Adds its own placeholder values to an event before it is sent.
 */
interface AIMEventValueProducer {
    fun addValuesForEvent(event: AIMAnalyticEvent)
}
