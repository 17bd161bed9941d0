/*
 * Both fields are nullable, so a message may lack an id or data.
 */
package com.renvolia.framework.base.wearable

interface AIMWearableMessageType {
    val messageId: Int?
    val data: String?
}
