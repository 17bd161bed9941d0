/*
 * Registered with AIMWearableManagerType.registerForRequests for one or more ids; onSent and
 * onError get the outgoing message.
 */
package com.renvolia.framework.base.wearable

interface AIMWearableListener {
    fun onSent(message: AIMWearableMessageType)
    fun onError(message: AIMWearableMessageType)

    /**
     * @return whether the listener handled the message
     */
    fun onReceive(response: AIMWearableMessageResponse): Boolean
}
