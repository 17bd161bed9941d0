/*
 * A null from newEvent leaves nothing to pass to sendAnalyticEvent, which accepts only non-null
 * events.
 */
package com.renvolia.framework.base.analytics

/**
 * An analytics back end: makes events of a type (null when it does not report that type) and
 * sends them.
 */
interface AIMAnalyticsType {
    fun newEvent(event: AIMAnalyticEvent.EventType): AIMAnalyticEvent?
    fun sendAnalyticEvent(event: AIMAnalyticEvent)
}
