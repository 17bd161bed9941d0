/*
 * The received message may be null; replies go through post.
 */
package com.renvolia.framework.base.wearable

/**
 * A message received from a wearable, with the way to answer it.
 */
interface AIMWearableMessageResponse {
    val message: AIMWearableMessageType?
    fun post(message: AIMWearableMessageType)
}
