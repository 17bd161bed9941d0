/*
 * Callback that receives AIMLocationEvent objects, either UPDATED or FAILED.
 */
package com.renvolia.framework.base.location

interface AIMLocationEventListener {
    fun locationEventReceived(evt: AIMLocationEvent)
}
